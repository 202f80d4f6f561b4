/*
 * Fills two presenter fields of a BosManageAccountActivity from Dagger providers. injectMembers
 * sets both fields in one call, while each static helper sets one field from the provider it is
 * given. create only wraps the two providers in a new injector.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import com.melnetix.module.common.base.BaseView;

public final class BosManageAccountActivity_MembersInjector implements MembersInjector<BosManageAccountActivity> {

    private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> presenterProvider;

    private final Provider<IdentityStatusPresenter<BaseView>> holderProvider;

    public BosManageAccountActivity_MembersInjector(
            Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> presenterProvider,
            Provider<IdentityStatusPresenter<BaseView>> holderProvider) {
        this.presenterProvider = presenterProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public void injectMembers(BosManageAccountActivity instance) {
        // A null activity is rejected up front with a NullPointerException rather than failing on
        // the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, so whether two activities share a presenter
        // depends only on how that provider is scoped.
        instance.backUpWalletPresenter = presenterProvider.get();
        instance.identityStatusPresenter = holderProvider.get();
    }

    public static MembersInjector<BosManageAccountActivity> create(
            Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> presenterProvider,
            Provider<IdentityStatusPresenter<BaseView>> holderProvider) {
        return new BosManageAccountActivity_MembersInjector(presenterProvider, holderProvider);
    }

    /**
     * Unlike injectMembers, this skips the null check, so a null instance fails on the field write
     * instead.
     */
    public static void injectPresenter(BosManageAccountActivity instance,
                                       Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> presenterProvider) {
        instance.backUpWalletPresenter = presenterProvider.get();
    }

    public static void injectHolder(
            BosManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> holderProvider) {
        instance.identityStatusPresenter = holderProvider.get();
    }
}
