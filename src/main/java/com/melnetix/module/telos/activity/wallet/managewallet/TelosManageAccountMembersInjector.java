/*
 * Injects two presenters into TelosManageAccountActivity: a wallet-backup presenter into
 * accountPresenter and an identity-status presenter into walletPresenter. injectMembers sets both
 * fields from their providers in that order. The static injectModel and injectBasePresenter each
 * set one of the fields on its own. A null activity makes injectMembers throw a
 * NullPointerException before either field is touched.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import app.mvp.IdentityStatusPresenter;

import com.melnetix.module.common.base.BaseView;

public final class TelosManageAccountMembersInjector implements MembersInjector<TelosManageAccountActivity> {
    private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider;

    public TelosManageAccountMembersInjector(Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider
    , Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        this.modelProvider = modelProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static void injectModel(TelosManageAccountActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider) {
        instance.accountPresenter = modelProvider
                .get();
    }

    /**
     * Takes the providers in the same order as the constructor: the backup presenter first, then
     * the identity-status presenter. It adds nothing else, so each injection reads both providers
     * anew.
     */
    public static MembersInjector<TelosManageAccountActivity> create(Provider<WalletBackupPresenter<WalletBackupContract.View2>> modelProvider
    ,Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        return new TelosManageAccountMembersInjector(modelProvider, basePresenterProvider);
    }


    @Override
    public void injectMembers(TelosManageAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.accountPresenter = modelProvider
                    .get();
        }
        // This assignment sits after the if/else, but it runs only on the non-null path, because
        // the null branch has already thrown before reaching it.
        instance.walletPresenter = basePresenterProvider
                .get();
    }

    public static void injectBasePresenter(TelosManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider
                .get();
    }
}
