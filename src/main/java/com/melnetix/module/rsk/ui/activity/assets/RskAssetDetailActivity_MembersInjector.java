/*
 * Supplies an RskAssetDetailActivity with its presenter by writing straight into the activity's
 * presenter field, so that field must stay reachable from this package. The instance method
 * rejects a null activity, while the static injectPresenter does the same assignment without that
 * check. Each call asks the provider for a presenter, so whether activities share one depends on
 * the provider, not on this class.
 */
package com.melnetix.module.rsk.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RskAssetDetailActivity_MembersInjector implements MembersInjector<RskAssetDetailActivity> {

  private final Provider<RskAssetDetailPresenter<RskAssetDetailContract.View2>> presenterProvider;

  public RskAssetDetailActivity_MembersInjector(
      Provider<RskAssetDetailPresenter<RskAssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RskAssetDetailActivity> create(
      Provider<RskAssetDetailPresenter<RskAssetDetailContract.View2>> presenterProvider) {
    return new RskAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RskAssetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RskAssetDetailActivity instance,
      Provider<RskAssetDetailPresenter<RskAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
