/*
 * Sets the activity's presenter field from a provider, taking a new value from provider.get() on
 * each injection.
 */
package com.melnetix.module.harmony.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HarmonyAssetDetailActivity_MembersInjector
    implements MembersInjector<HarmonyAssetDetailActivity> {
  private final Provider<HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView>> presenterProvider;

  public HarmonyAssetDetailActivity_MembersInjector(Provider<HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HarmonyAssetDetailActivity> create(
        Provider<HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView>> presenterProvider) {
    return new HarmonyAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HarmonyAssetDetailActivity instance) {
    // Refuses a null activity with a NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers for a given activity and provider, but with no null
   * check, so a null instance fails on the field write.
   */
  public static void injectPresenter(HarmonyAssetDetailActivity instance,
                                     Provider<HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
