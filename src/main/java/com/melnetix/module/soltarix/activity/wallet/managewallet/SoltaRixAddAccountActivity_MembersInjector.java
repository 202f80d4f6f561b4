/*
 * Sets the presenter field of SoltaRixAddAccountActivity from a provider, either through
 * injectMembers or the static injectPresenter.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoltaRixAddAccountActivity_MembersInjector implements MembersInjector<SoltaRixAddAccountActivity> {
    private final Provider<AddAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider;

    public SoltaRixAddAccountActivity_MembersInjector(
            Provider<AddAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SoltaRixAddAccountActivity instance) {
        // A null activity is rejected with a named message before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a fresh get from the provider, so whether the presenter is shared
        // depends on that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            SoltaRixAddAccountActivity instance,
            Provider<AddAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
        // Without the check above, a null instance fails here with a plain NullPointerException.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SoltaRixAddAccountActivity> create(
            Provider<AddAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
        return new SoltaRixAddAccountActivity_MembersInjector(presenterProvider);
    }
}
