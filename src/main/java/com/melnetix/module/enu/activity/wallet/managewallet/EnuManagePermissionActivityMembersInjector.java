/*
 * Fills the presenter field of EnuManagePermissionActivity with an EnuDeleteWalletPresenter typed
 * to View2 taken from a provider. That activity therefore uses the delete and account-fetch
 * presenter.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuManagePermissionActivityMembersInjector implements MembersInjector<EnuManagePermissionActivity> {

    private final Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> presenterProvider;

    public EnuManagePermissionActivityMembersInjector(
            Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnuManagePermissionActivity> create(
            Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> presenterProvider) {
        return new EnuManagePermissionActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnuManagePermissionActivity instance) {
        // A null instance is rejected before the provider is queried, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant with no null check: a null instance fails on the field write after the
     * provider has already been queried.
     */
    public static void injectPresenter(
            EnuManagePermissionActivity instance,
            Provider<EnuDeleteWalletPresenter<EnuManageWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
