/*
 * Injects the two presenter fields of NearManageWalletActivity. injectMembers sets both fields
 * from their providers in one pass, while the static helpers set one field each. Providers are
 * stored at construction and read only when injection happens.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearManageWalletActivity_MembersInjector implements MembersInjector<NearManageWalletActivity> {
    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider;

    private final Provider<IdentityStatusPresenter<BaseView>> resourceProvider;

    public NearManageWalletActivity_MembersInjector(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> resourceProvider) {
        this.presenterProvider = presenterProvider;
        this.resourceProvider = resourceProvider;
    }

    public static MembersInjector<NearManageWalletActivity> create(Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> resourceProvider) {
        return new NearManageWalletActivity_MembersInjector(presenterProvider, resourceProvider);
    }

    @Override
    public void injectMembers(NearManageWalletActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so injecting the same activity twice can replace its
        // presenters with different objects, depending on provider scope.
        instance.presenter = presenterProvider.get();
        instance.basePresenter = resourceProvider.get();
    }

    /**
     * Unlike injectMembers, the static helpers do no null check, so a null instance fails on the
     * field write.
     */
    public static void injectPresenter(NearManageWalletActivity instance, Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectResource(NearManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> resourceProvider) {
        instance.basePresenter = resourceProvider.get();
    }
}
