package com.melnetix.module.trx.ui.activity.manage;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;

/**
 * Fills the two presenter fields of TrxManageWalletActivity from Dagger providers. injectMembers
 * sets both at once, and the static helpers set one field each. Each call takes a new get() from
 * its provider, so whether instances are shared depends on how that provider is bound.
 */
public final class TrxManageWalletActivityMembersInjector implements MembersInjector<TrxManageWalletActivity> {
    private final Provider<TrxManageWalletPresenter<TrxManageContract.View2>> presenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> noSecretPayPresenterProvider;

    public TrxManageWalletActivityMembersInjector(Provider<TrxManageWalletPresenter<TrxManageContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>>
            noSecretPayPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.noSecretPayPresenterProvider = noSecretPayPresenterProvider;
    }

    public static MembersInjector<TrxManageWalletActivity> create(Provider<TrxManageWalletPresenter<TrxManageContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>>
            noSecretPayPresenterProvider) {
        return new TrxManageWalletActivityMembersInjector(presenterProvider, noSecretPayPresenterProvider);
    }

    @Override
    public void injectMembers(TrxManageWalletActivity instance) {
        if (instance == null) {
            // A null activity is rejected before any provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The activity reads these fields only in initInjector, after injection, so their
            // order here does not matter.
            instance.presenter = this.presenterProvider.get();
            instance.noSecretPayPresenter = noSecretPayPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, the static helpers do not check the instance for null.
     */
    public static void injectPresenter(TrxManageWalletActivity instance, Provider<TrxManageWalletPresenter<TrxManageContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectNoSecretPayPresenter(TrxManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> noSecretPayPresenterProvider) {
        instance.noSecretPayPresenter = noSecretPayPresenterProvider.get();
    }
}
