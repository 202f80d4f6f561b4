package com.melnetix.module.soltarix.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for SoltaRixManagePermissionActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixManagePermissionActivityMembersInjector implements MembersInjector<SoltaRixManagePermissionActivity> {
    private final Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> presenterProvider;

    public SoltaRixManagePermissionActivityMembersInjector(
            Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SoltaRixManagePermissionActivity> create(
            Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> presenterProvider) {
        return new SoltaRixManagePermissionActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixManagePermissionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
