/*
 * Sets EnuCreateWalletSuccessActivity's presenter field from a provider. injectMembers rejects a
 * null activity with NullPointerException, while the static injectPresenter has no null check.
 * Each call asks the provider again.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuCreateWalletSuccessActivityInjector implements MembersInjector<EnuCreateWalletSuccessActivity> {
    private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

    public EnuCreateWalletSuccessActivityInjector(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EnuCreateWalletSuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<EnuCreateWalletSuccessActivity> create(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        return new EnuCreateWalletSuccessActivityInjector(presenterProvider);
    }

    public static void injectPresenter(EnuCreateWalletSuccessActivity instance, Provider<CreateAccountPresenter<CreateAccountContract.View2>> p) {
        instance.presenter = p.get();
    }
}
