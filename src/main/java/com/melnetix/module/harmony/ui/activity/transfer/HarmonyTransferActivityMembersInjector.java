/*
 * Sets the transfer activity's presenter field from a single provider, either through
 * injectMembers on a non-null instance or through the static injectPresenter helper.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HarmonyTransferActivityMembersInjector implements MembersInjector<HarmonyTransferActivity> {
  private final Provider<HarmonyTransferPresenter<HarmonyTransferContract.HarmonyTransferView>> presenterProvider;

  public HarmonyTransferActivityMembersInjector(
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.HarmonyTransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HarmonyTransferActivity> create(
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.HarmonyTransferView>> presenterProvider) {
    return new HarmonyTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HarmonyTransferActivity instance) {
    // A null activity fails fast with a NullPointerException instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so its binding decides whether instances share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HarmonyTransferActivity instance, Provider<HarmonyTransferPresenter<HarmonyTransferContract.HarmonyTransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
