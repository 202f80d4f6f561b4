/*
 * Fills FTAssetDetailActivity's presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException and then takes one instance from the provider per call; the
 * static injectPresenter makes the same assignment without the null check. create is only a
 * shorthand for the constructor.
 */
package com.melnetix.module.ft.ui.assets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FTAssetDetailActivity_MembersInjector implements MembersInjector<FTAssetDetailActivity> {
  private final Provider<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider;

  public FTAssetDetailActivity_MembersInjector(
      Provider<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FTAssetDetailActivity> create(
      Provider<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    return new FTAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FTAssetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FTAssetDetailActivity instance,
      Provider<FTAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
