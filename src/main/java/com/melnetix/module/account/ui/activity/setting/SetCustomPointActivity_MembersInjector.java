/*
 * Dagger members injector for SetCustomPointActivity: it holds a presenter Provider and, on
 * injectMembers, writes provider.get() into the activity's presenter field. The static create and
 * injectPresenter helpers let callers do the same without keeping an injector of their own.
 */
package com.melnetix.module.account.ui.activity.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetCustomPointActivity_MembersInjector implements MembersInjector<SetCustomPointActivity> {
    private final Provider<CustomPointPresenter<SetPointContract.SetPointView>> presenterProvider;

    public SetCustomPointActivity_MembersInjector(Provider<CustomPointPresenter<SetPointContract.SetPointView>> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SetCustomPointActivity> create(Provider<CustomPointPresenter<SetPointContract.SetPointView>> provider) {
        return new SetCustomPointActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SetCustomPointActivity setCustomPointActivity) {
        // A null activity is rejected with NullPointerException before the provider is asked for
        // anything.
        if (setCustomPointActivity != null) {
            setCustomPointActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * There is no null check here; with a null activity provider.get() still runs first, and the
     * field write then throws NullPointerException.
     */
    public static void injectPresenter(SetCustomPointActivity setCustomPointActivity, Provider<CustomPointPresenter<SetPointContract.SetPointView>> provider) {
        setCustomPointActivity.presenter = provider.get();
    }
}
