/*
 * Assigns YasManagePermissionActivity's presenter field from a provider of
 * ManagePermissionPresenterImpl typed to the permission view. The constructor and create only
 * store the provider. The work happens in injectMembers, which refuses a null activity, or in the
 * static injectPresenter, which assigns the same field for callers that already hold both an
 * activity and a provider.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagePermissionActivity_MembersInjector implements MembersInjector<YasManagePermissionActivity> {
  private final Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> presenterProvider;

  public ManagePermissionActivity_MembersInjector(Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YasManagePermissionActivity> create(Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> presenterProvider) {
    return new ManagePermissionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YasManagePermissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(YasManagePermissionActivity instance,
      Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> presenterProvider) {
    // Unlike injectMembers, there is no null check, so a null instance fails on the field write
    // itself.
    instance.presenter = presenterProvider.get();
  }
}
