/*
 * Sets the presenter field of an AccountActivity from a provider, either through an injector
 * instance or through the static helper.
 */
package com.melnetix.module.account.ui.activity.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivityMembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> presenterProvider;

    public AccountActivityMembersInjector(Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // Fails fast on a null activity. The static injectPresenter has no such check and would
        // throw on the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Reads the provider once per call, so injecting twice replaces the presenter with
        // whatever the provider returns next.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<AccountActivity> create(Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        return new AccountActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(AccountActivity instance, Provider<AccountPresenter<AccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
