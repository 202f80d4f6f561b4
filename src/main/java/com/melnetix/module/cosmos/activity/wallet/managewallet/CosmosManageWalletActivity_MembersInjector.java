/*
 * Fills the two presenter fields of CosmosManageWalletActivity from providers. injectMembers sets
 * both at once, and the static methods set one at a time.
 */
package com.melnetix.module.cosmos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

public final class CosmosManageWalletActivity_MembersInjector implements MembersInjector<CosmosManageWalletActivity> {

    /**
     * get is called anew on every injection, so whether instances are shared depends on the
     * provider's scope.
     */
    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider;

    private final Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider;

    public CosmosManageWalletActivity_MembersInjector(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<CosmosManageWalletActivity> create(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
        return new CosmosManageWalletActivity_MembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(CosmosManageWalletActivity instance) {
        // A null activity is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.walletPresenter = walletPresenterProvider.get();
    }

    /**
     * Sets only presenter and leaves walletPresenter as it is; injectWalletPresenter does the
     * converse.
     */
    public static void injectPresenter(CosmosManageWalletActivity instance, Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectWalletPresenter(CosmosManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
