/*
 * Sets the presenter field of BscAssetDetailActivity for Dagger, using the Provider supplied at
 * creation. injectMembers is the instance path and rejects a null activity. injectPresenter is a
 * static path that takes its Provider on each call.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscAssetDetailActivity_MembersInjector
    implements MembersInjector<BscAssetDetailActivity> {
  private final Provider<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider;

  public BscAssetDetailActivity_MembersInjector(
      Provider<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BscAssetDetailActivity> create(
      Provider<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    return new BscAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BscAssetDetailActivity instance) {
    // Fails with a NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so sharing of the presenter depends on how the supplied
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BscAssetDetailActivity instance,
      Provider<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    // Assigns the same field as injectMembers, but has no explicit null check on instance.
    instance.presenter = presenterProvider.get();
  }
}
