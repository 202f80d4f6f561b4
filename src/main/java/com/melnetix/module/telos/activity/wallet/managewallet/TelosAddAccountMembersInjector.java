/*
 * Fills the presenter field of TelosAddAccountActivity with an EosAccountPresenter taken from a
 * provider. injectMembers rejects a null activity with a NullPointerException. The static
 * injectPresenter does the same assignment without that check.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosAddAccountMembersInjector implements MembersInjector<TelosAddAccountActivity> {
    private final Provider<EosAccountPresenter<AccountContract.View2>> presenterProvider;

    public TelosAddAccountMembersInjector(Provider<EosAccountPresenter<AccountContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(TelosAddAccountActivity instance, Provider<EosAccountPresenter<AccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TelosAddAccountActivity> create(Provider<EosAccountPresenter<AccountContract.View2>> presenterProvider) {
        return new TelosAddAccountMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TelosAddAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so injecting a second time replaces the field
            // with whatever the provider returns then.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
