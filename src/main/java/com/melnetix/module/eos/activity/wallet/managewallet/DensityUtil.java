/*
 * Injects an EosManagePermissionPresenter into the presenter field of an
 * EosManagePermissionActivity; create wraps a provider in an injector, and injectPresenter does
 * the same field write directly.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DensityUtil implements MembersInjector<EosManagePermissionActivity> {
  private final Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider;

  public DensityUtil(Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EosManagePermissionActivity> create(Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
    return new DensityUtil(presenterProvider);
  }

  @Override
  public void injectMembers(EosManagePermissionActivity instance) {
    // Throws NullPointerException for a null activity, so no provider lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again, so a provider that builds new objects gives each activity
    // its own presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EosManagePermissionActivity instance, Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
