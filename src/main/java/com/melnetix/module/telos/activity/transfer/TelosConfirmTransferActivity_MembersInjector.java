/*
 * Fills the three presenter fields of TelosConfirmTransferActivity from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get on each
 * provider in a fixed order: presenter, then appLogPresenter, then backupPresenter. The static
 * inject methods each set one field from a provider passed in, without the null check.
 */
package com.melnetix.module.telos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.transfer.EosTransferContract;
import app.eos.transfer.EosTransferPresenter;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

public final class TelosConfirmTransferActivity_MembersInjector implements MembersInjector<TelosConfirmTransferActivity> {

    /**
     * Supplies the transfer presenter that is assigned to presenter.
     */
    private final Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider;
    /**
     * Supplies the analytics presenter that is stored in appLogPresenter, not a transfer
     * presenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferProvider;
    /**
     * Supplies the wallet backup presenter that is stored in backupPresenter.
     */
    private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> walletProvider;

    public TelosConfirmTransferActivity_MembersInjector(Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> walletProvider) {
        this.presenterProvider = presenterProvider;
        this.transferProvider = transferProvider;
        this.walletProvider = walletProvider;
    }

    /**
     * Does the same as the constructor: it keeps the providers and does not call any of them yet.
     */
    public static MembersInjector<TelosConfirmTransferActivity> create(Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> walletProvider) {
        return new TelosConfirmTransferActivity_MembersInjector(presenterProvider, transferProvider, walletProvider);
    }

    @Override
    public void injectMembers(TelosConfirmTransferActivity instance) {
        // A null activity fails at once with NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.appLogPresenter = transferProvider.get();
            instance.backupPresenter = walletProvider.get();
        }
    }

    public static void injectPresenter(TelosConfirmTransferActivity instance, Provider<EosTransferPresenter<EosTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets appLogPresenter, the same field that injectMembers fills from transferProvider.
     */
    public static void injectTransfer(TelosConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferProvider) {
        instance.appLogPresenter = transferProvider.get();
    }

    public static void injectWallet(TelosConfirmTransferActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> walletProvider) {
        instance.backupPresenter = walletProvider.get();
    }
}
