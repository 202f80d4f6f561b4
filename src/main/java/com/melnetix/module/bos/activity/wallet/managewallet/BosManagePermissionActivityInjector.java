/*
 * Supplies BosManagePermissionActivity with a BosAccountPresenterImpl through its
 * bosAccountPresenter field. This can happen either through injectMembers or through the static
 * injectPresenter. Each injection asks the provider again.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosManagePermissionActivityInjector
    implements MembersInjector<BosManagePermissionActivity> {
  private final Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> presenterProvider;

  public BosManagePermissionActivityInjector(
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BosManagePermissionActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bosAccountPresenter = presenterProvider.get();
  }

  public static MembersInjector<BosManagePermissionActivity> create(
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> presenterProvider) {
    return new BosManagePermissionActivityInjector(presenterProvider);
  }

  /**
   * Does the same field write as injectMembers but without the null check, for callers that inject
   * this single field.
   */
  public static void injectPresenter(BosManagePermissionActivity instance,
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> presenterProvider) {
    instance.bosAccountPresenter = presenterProvider.get();
  }
}
