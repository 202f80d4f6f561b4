package com.melnetix.module.eosforce.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;

/**
 * Dagger injector for SoltaRixConfirmTransferActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixConfirmTransferActivity_MembersInjector implements MembersInjector<SoltaRixConfirmTransferActivity> {
    private final Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> confirmTransferPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;
    private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> walletPresenterProvider;

    public SoltaRixConfirmTransferActivity_MembersInjector(
            Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> confirmTransferPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> walletPresenterProvider) {
        this.confirmTransferPresenterProvider = confirmTransferPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<SoltaRixConfirmTransferActivity> create(
            Provider<SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView>> confirmTransferPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> walletPresenterProvider) {
        return new SoltaRixConfirmTransferActivity_MembersInjector(confirmTransferPresenterProvider, appLogPresenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixConfirmTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.confirmTransferPresenter = confirmTransferPresenterProvider.get();
        instance.appLogPresenter = appLogPresenterProvider.get();
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
