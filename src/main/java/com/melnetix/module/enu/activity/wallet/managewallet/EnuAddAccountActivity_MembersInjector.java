/*
 * Dagger members injector that sets EnuAddAccountActivity's presenter field from an
 * AccountPresenter provider, either through injectMembers or through the static injectPresenter.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuAddAccountActivity_MembersInjector implements MembersInjector<EnuAddAccountActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> presenterProvider;

    public EnuAddAccountActivity_MembersInjector(Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static variant that needs no injector instance and asks the provider passed in, not the
     * stored one.
     */
    public static void injectPresenter(EnuAddAccountActivity instance, Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<EnuAddAccountActivity> create(Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        return new EnuAddAccountActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnuAddAccountActivity instance) {
        // A null activity is rejected before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
