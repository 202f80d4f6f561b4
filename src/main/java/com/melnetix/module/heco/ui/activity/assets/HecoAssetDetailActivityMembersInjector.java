/*
 * Sets the asset detail activity's presenter field from a provider, asking the provider for a
 * value each time an injection runs.
 */
package com.melnetix.module.heco.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoAssetDetailActivityMembersInjector implements MembersInjector<HecoAssetDetailActivity> {
  private final Provider<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>> presenterProvider;

  public HecoAssetDetailActivityMembersInjector(Provider<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HecoAssetDetailActivity> create(Provider<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>> presenterProvider) {
    return new HecoAssetDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HecoAssetDetailActivity instance) {
    // A null activity fails at once with a clear message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter field. It has no null check, so a null instance fails
   * with a plain NullPointerException on the assignment.
   */
  public static void injectPresenter(HecoAssetDetailActivity instance, Provider<HecoAssetDetailPresenter<HecoAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
