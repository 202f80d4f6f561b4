/*
 * Sets the presenter field of CreateTrxWalletSuccessfulActivity from a provider, either through an
 * injector instance or through the static helper.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTrxWalletSuccessfulActivity_MembersInjector
        implements MembersInjector<CreateTrxWalletSuccessfulActivity> {

    private final Provider<WalletPresenter<BaseView>> presenterProvider;

    public CreateTrxWalletSuccessfulActivity_MembersInjector(
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateTrxWalletSuccessfulActivity> create(
            Provider<WalletPresenter<BaseView>> presenterProvider) {
        return new CreateTrxWalletSuccessfulActivity_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(CreateTrxWalletSuccessfulActivity instance) {
        // Rejects a null activity up front with an explicit message instead of failing later on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Makes the same assignment without the null check, so a null instance fails with a
     * NullPointerException at the write.
     */
    public static void injectMembers(
            CreateTrxWalletSuccessfulActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
