/*
 * Supplies a NearManagePermissionActivity with its presenter through Dagger's MembersInjector
 * contract. The stored provider is asked for a presenter on each injectMembers or injectPresenter
 * call, and that presenter is written straight into the activity's presenter field.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearManagePermissionActivity_MembersInjector
        implements MembersInjector<NearManagePermissionActivity> {
    private final Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider;

    public NearManagePermissionActivity_MembersInjector(
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NearManagePermissionActivity instance) {
        if (instance == null) {
            // A null activity is rejected up front with a message, instead of failing later on the
            // field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() call happens per injection, so two activities share a presenter only if the
        // provider's scope makes them.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<NearManagePermissionActivity> create(
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        return new NearManagePermissionActivity_MembersInjector(presenterProvider);
    }

    /**
     * Injects the presenter into the given instance.
     */
    public static void injectPresenter(
            NearManagePermissionActivity instance,
            Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
