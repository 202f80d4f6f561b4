/*
 * Wires three presenters into TelosUpdatePermissionActivity. A transfer presenter goes into
 * signPresenter, a wallet-backup presenter into backUpPresenter, and a wallet-manage presenter
 * into accountPresenter. The names do not line up one to one: modelProvider feeds backUpPresenter
 * and presenterProvider feeds signPresenter. injectMembers fills all three fields in that order
 * from the stored providers. Three static helpers each fill a single field and leave the other two
 * alone.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

public final class TelosUpdatePermissionMembersInjector implements MembersInjector<TelosUpdatePermissionActivity> {
    private final Provider<EosTransferPresenter2<TelosTransferContract.View2>> presenterProvider;
    private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider;
    private final Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> accountPresenterProvider;

    public TelosUpdatePermissionMembersInjector(Provider<EosTransferPresenter2<TelosTransferContract.View2>> presenterProvider
    , Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider
    , Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> accountPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    public static void injectModel(TelosUpdatePermissionActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider) {
        instance.backUpPresenter = modelProvider.get();
    }

    public static void injectPresenter(TelosUpdatePermissionActivity instance, Provider<EosTransferPresenter2<TelosTransferContract.View2>> presenterProvider) {
        instance.signPresenter = presenterProvider.get();
    }

    /**
     * Argument order matches the constructor: the transfer provider, then the backup provider,
     * then the wallet-manage provider. The factory method adds no caching, so every injection
     * draws fresh values from all three providers.
     */
    public static MembersInjector<TelosUpdatePermissionActivity> create(Provider<EosTransferPresenter2<TelosTransferContract.View2>> presenterProvider
    ,Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider
    ,Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> accountPresenterProvider) {
        return new TelosUpdatePermissionMembersInjector(presenterProvider, modelProvider, accountPresenterProvider);
    }

    @Override
    public void injectMembers(TelosUpdatePermissionActivity instance) {
        // A null activity throws before any field is assigned. Otherwise signPresenter,
        // backUpPresenter and accountPresenter are set in sequence, each from one get() on its own
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.signPresenter = this.presenterProvider.get();
        }
        instance.backUpPresenter = this.modelProvider.get();
        instance.accountPresenter = this.accountPresenterProvider.get();
    }

    /**
     * Sets only accountPresenter, leaving signPresenter and backUpPresenter as they were, for
     * callers that inject fields one at a time.
     */
    public static void injectPermissionPresenter(TelosUpdatePermissionActivity instance, Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> accountPresenterProvider) {
        instance.accountPresenter  = accountPresenterProvider.get();
    }
}
