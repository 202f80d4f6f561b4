/*
 * Fills the presenter field of FantomAssetDetailActivity from a provider, either through
 * injectMembers on a whole instance or through the static injectPresenter.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FantomAssetDetailActivity_MembersInjector implements MembersInjector<FantomAssetDetailActivity> {
  private final Provider<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>> presenterProvider;

  public FantomAssetDetailActivity_MembersInjector(
      Provider<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FantomAssetDetailActivity> create(
      Provider<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>> presenterProvider) {
    return new FantomAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FantomAssetDetailActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without its null check, so if the field
   * changes, both must be changed together.
   */
  public static void injectPresenter(FantomAssetDetailActivity instance,
      Provider<FantomAssetDetailPresenter<FantomAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
