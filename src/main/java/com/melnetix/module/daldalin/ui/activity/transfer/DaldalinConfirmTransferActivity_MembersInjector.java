/*
 * Fills the confirm-transfer activity's two injected fields from Dagger providers:
 * transferPresenter from the transfer presenter provider, and signPresenter from the analytics
 * presenter provider. The constructor and create only store the providers. injectMembers calls get
 * on both providers each time it runs, so the activity holds whatever instances those providers
 * return. The two static inject methods each set one of the same fields, for callers that assign
 * them separately.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsPresenter;
import app.transfer.zalralix.ZalraLixTransferContract;
import app.transfer.zalralix.ZalraLixTransferPresenterImpl;
import app.mvp.AnalyticsContract;

public final class DaldalinConfirmTransferActivity_MembersInjector implements MembersInjector<DaldalinConfirmTransferActivity> {
    private final Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>>
            presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            walletPresenterProvider;

    public DaldalinConfirmTransferActivity_MembersInjector(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider,
                                                            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<DaldalinConfirmTransferActivity> create(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider,
                                                                           Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider){
        return new DaldalinConfirmTransferActivity_MembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(DaldalinConfirmTransferActivity instance) {
        if (instance == null) {
            // A null activity fails here, before either provider is asked for an instance.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transferPresenter = presenterProvider.get();
        // The provider named walletPresenterProvider fills the field signPresenter, so the two
        // names differ.
        instance.signPresenter = walletPresenterProvider.get();
    }

    public static void injectPresenter(DaldalinConfirmTransferActivity instance,
                                       Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }
    /**
     * Sets signPresenter from the analytics presenter provider, the same assignment as the second
     * line of injectMembers.
     */
    public static void injectWalletPresenter(DaldalinConfirmTransferActivity instance,
                                             Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        instance.signPresenter = walletPresenterProvider.get();
    }


}
