/*
 * Fills the presenter field of a NearAssetDetailActivity from a provider. A new instance of this
 * class is made through create, and then injectMembers is called once per activity. The static
 * injectPresenter does the same single assignment without the null check, for callers that already
 * hold both objects.
 */
package com.melnetix.module.near.activity.assets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NearAssetDetailActivity_MembersInjector implements MembersInjector<NearAssetDetailActivity> {
  private final Provider<NearAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider;

  public NearAssetDetailActivity_MembersInjector(Provider<NearAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearAssetDetailActivity> create(Provider<NearAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    return new NearAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NearAssetDetailActivity instance) {
    // A null activity fails here with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked each time an activity is injected. Whether it returns a new presenter
    // or a shared one depends on how the provider was built.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NearAssetDetailActivity instance, Provider<NearAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
