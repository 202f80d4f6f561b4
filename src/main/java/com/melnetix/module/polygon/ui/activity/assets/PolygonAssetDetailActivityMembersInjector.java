/*
 * Supplies a PolygonAssetDetailActivity with its presenter. The instance keeps one provider, and
 * each injectMembers call stores whatever that provider returns into the activity's presenter
 * field. The static injectPresenter makes the same assignment without the null check, so callers
 * must pass a non-null activity.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolygonAssetDetailActivityMembersInjector implements MembersInjector<PolygonAssetDetailActivity> {
  private final Provider<PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2>> presenterProvider;

  public PolygonAssetDetailActivityMembersInjector(
      Provider<PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PolygonAssetDetailActivity> create(
      Provider<PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2>> presenterProvider) {
    return new PolygonAssetDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PolygonAssetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PolygonAssetDetailActivity instance,
      Provider<PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
