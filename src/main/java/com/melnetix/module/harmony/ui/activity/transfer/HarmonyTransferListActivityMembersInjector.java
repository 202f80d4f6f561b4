/*
 * Sets the transfer-list activity's wallet presenter from one provider. This is done through
 * injectMembers, or through the static injectPresenter helper, which skips the null check.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

public final class HarmonyTransferListActivityMembersInjector implements MembersInjector<HarmonyTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public HarmonyTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HarmonyTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new HarmonyTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HarmonyTransferListActivity instance) {
    // A null activity throws at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so sharing a presenter across activities
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HarmonyTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
