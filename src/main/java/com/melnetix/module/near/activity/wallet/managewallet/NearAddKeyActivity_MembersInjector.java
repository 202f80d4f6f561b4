/*
 * Supplies a NearAddKeyActivity with its presenter through Dagger's MembersInjector contract. The
 * constructor or create stores a provider. injectMembers rejects a null activity, then pulls one
 * presenter from the provider and writes it into the activity's presenter field.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearAddKeyActivity_MembersInjector implements MembersInjector<NearAddKeyActivity> {
    private final Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider;

    public NearAddKeyActivity_MembersInjector(
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NearAddKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called again on every injection, so whether activities share a presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<NearAddKeyActivity> create(
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        return new NearAddKeyActivity_MembersInjector(presenterProvider);
    }

    /**
     * Injects the presenter into the given instance.
     */
    public static void injectPresenter(
            NearAddKeyActivity instance,
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        // This static path has no null check of its own, so a null instance fails on the field
        // write instead.
        instance.presenter = presenterProvider.get();
    }
}
