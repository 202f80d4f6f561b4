/*
 * Injects two presenters into FlowManageWalletActivity, each drawn from its own Provider: a
 * WalletPresenterImpl into mPresenter and an IdentityStatusPresenter into mWalletPresenter. create
 * builds the injector from both providers. injectMembers sets both fields in one call, while
 * injectPresenter and injectBasePresenter each set only their own field.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;

public final class FlowManageWalletActivityMembersInjector implements MembersInjector<FlowManageWalletActivity> {

    private final Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider;
    /**
     * Supplies the value stored in mWalletPresenter, not a field matching this provider's name.
     */
    private final Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider;

    public FlowManageWalletActivityMembersInjector(
            Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<FlowManageWalletActivity> create(
            Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        return new FlowManageWalletActivityMembersInjector(presenterProvider, basePresenterProvider);
    }


    @Override
    public void injectMembers(FlowManageWalletActivity instance) {
        // A null activity throws here before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The two fields are set in order, so if the first provider throws, mWalletPresenter
            // stays unset.
            instance.mPresenter = presenterProvider.get();
            instance.mWalletPresenter = basePresenterProvider.get();
        }
    }

    public static void injectPresenter(FlowManageWalletActivity instance, Provider<WalletPresenterImpl<WalletContract.WalletView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Sets only mWalletPresenter, with no null check on the instance.
     */
    public static void injectBasePresenter(FlowManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        instance.mWalletPresenter = basePresenterProvider.get();
    }

}
