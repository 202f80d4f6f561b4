/*
 * Assigns the presenter field of EosCreateFriendPayActivity from a Provider of
 * EosCreateAccountPresenter. injectMembers throws NullPointerException for a null activity before
 * assigning, while the static injectPresenter makes the same assignment without that check.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosCreateFriendPayActivityMembersInjector implements MembersInjector<EosCreateFriendPayActivity> {

    private final Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider;

    public EosCreateFriendPayActivityMembersInjector(Provider<EosCreateAccountPresenter<CreateAccountContract.View2>>
                                                     provider) {
        this.provider = provider;
    }

    public static MembersInjector<EosCreateFriendPayActivity> create(Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider) {
        return new EosCreateFriendPayActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(EosCreateFriendPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a new value from the provider, so whether two activities share a
        // presenter depends only on the provider.
        instance.presenter = provider.get();
    }

    public static void injectPresenter(EosCreateFriendPayActivity instance, Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> provider) {
        instance.presenter = provider.get();
    }
}
