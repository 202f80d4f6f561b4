/*
 * Dagger members injector that fills the activity's presenter field from a provider, asking the
 * provider for a presenter on each injection.
 */
package com.melnetix.module.vechain.ui.activity.assets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VeChainAssetDetailActivity_MembersInjector implements MembersInjector<VeChainAssetDetailActivity> {
  private final Provider<VeChainAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider;

  public VeChainAssetDetailActivity_MembersInjector(
      Provider<VeChainAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static MembersInjector<VeChainAssetDetailActivity> create(
      Provider<VeChainAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider) {
    return new VeChainAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VeChainAssetDetailActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field from a given provider, without the null check.
   */
  public static void injectPresenter(
      VeChainAssetDetailActivity instance,
      Provider<VeChainAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
