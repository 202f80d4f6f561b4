/*
 * Supplies the presenter field of FTManagePermissionActivity from a Provider of
 * ManageAccountPresenter. Both the instance method and the static injectPresenter call get() on
 * that provider, so each injection gets whatever the provider hands out at that moment.
 */
package com.melnetix.module.ft.ui.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTManagePermissionActivityMembersInjector implements
    MembersInjector<FTManagePermissionActivity> {
  private final Provider<ManageAccountPresenter<ManageAccountContract.View2>> presenterProvider;

  public FTManagePermissionActivityMembersInjector(
      Provider<ManageAccountPresenter<ManageAccountContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FTManagePermissionActivity> create(
      Provider<ManageAccountPresenter<ManageAccountContract.View2>> presenterProvider) {
    return new FTManagePermissionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FTManagePermissionActivity instance) {
    // A null target is rejected here with a NullPointerException, before any field write is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FTManagePermissionActivity instance,
      Provider<ManageAccountPresenter<ManageAccountContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
