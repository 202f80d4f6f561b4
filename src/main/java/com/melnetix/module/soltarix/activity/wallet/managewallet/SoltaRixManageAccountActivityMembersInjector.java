package com.melnetix.module.soltarix.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.melnetix.module.common.base.BaseView;
import app.mvp.IdentityStatusPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;

/**
 * Dagger injector for SoltaRixManageAccountActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixManageAccountActivityMembersInjector implements MembersInjector<SoltaRixManageAccountActivity> {
    private final Provider<DeleteWalletPresenter<DeleteWalletContract.View2>> deleteWalletPresenterProvider;
    private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> backUpPresenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;

    public SoltaRixManageAccountActivityMembersInjector(
            Provider<DeleteWalletPresenter<DeleteWalletContract.View2>> deleteWalletPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> backUpPresenterProvider,
            Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider) {
        this.deleteWalletPresenterProvider = deleteWalletPresenterProvider;
        this.backUpPresenterProvider = backUpPresenterProvider;
        this.identityStatusPresenterProvider = identityStatusPresenterProvider;
    }

    public static MembersInjector<SoltaRixManageAccountActivity> create(
            Provider<DeleteWalletPresenter<DeleteWalletContract.View2>> deleteWalletPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> backUpPresenterProvider,
            Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider) {
        return new SoltaRixManageAccountActivityMembersInjector(deleteWalletPresenterProvider, backUpPresenterProvider, identityStatusPresenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixManageAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.deleteWalletPresenter = deleteWalletPresenterProvider.get();
        instance.backUpPresenter = backUpPresenterProvider.get();
        instance.identityStatusPresenter = identityStatusPresenterProvider.get();
    }
}
