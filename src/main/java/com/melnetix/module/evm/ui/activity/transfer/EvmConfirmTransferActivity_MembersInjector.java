/*
 * Fills the two presenter fields of an EvmConfirmTransferActivity from Dagger providers.
 * injectMembers rejects a null activity, then takes one value from each provider, the transfer
 * presenter first and the analytics presenter second. The static create method builds the injector
 * from both providers. The two static helpers each set a single field without the null check.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.transfer.evm.TransferContract;
import wallet.transfer.evm.EvmTransferPresenter;

public final class EvmConfirmTransferActivity_MembersInjector implements MembersInjector<EvmConfirmTransferActivity> {
    /**
     * Supplies transferPresenter; get() is called once per injection, so the provider's own
     * scoping decides whether each activity shares one presenter.
     */
    private final Provider<EvmTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    public EvmConfirmTransferActivity_MembersInjector(Provider<EvmTransferPresenter<TransferContract.TransferView>> transferPresenterProvider,
                                                      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        this.transferPresenterProvider = transferPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    @Override
    public void injectMembers(EvmConfirmTransferActivity instance) {
        // A null activity fails here with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.transferPresenter = this.transferPresenterProvider.get();
            instance.appLogPresenter=appLogPresenterProvider.get();
        }
    }

    public static MembersInjector<com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity> create(Provider<EvmTransferPresenter<TransferContract.TransferView>> transferPresenterProvider,
                                                                                                                    Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        return new com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity_MembersInjector(transferPresenterProvider,appLogPresenterProvider);
    }

    /**
     * Sets only transferPresenter; a null instance fails with a NullPointerException at the field
     * write.
     */
    public static void injectPresenter(EvmConfirmTransferActivity instance, Provider<EvmTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
        instance.transferPresenter = transferPresenterProvider.get();
    }

    /**
     * Sets only appLogPresenter, from the analytics provider, and leaves transferPresenter
     * untouched.
     */
    public static void injectWallet(EvmConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        instance.appLogPresenter = appLogPresenterProvider.get();
    }
}
