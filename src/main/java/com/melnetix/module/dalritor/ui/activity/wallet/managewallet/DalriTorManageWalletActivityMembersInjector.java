/*
 * Fills the two injected fields of DalriTorManageWalletActivity from Dagger providers: the
 * manage-wallet presenter goes into presenter and the IdentityStatusPresenter goes into
 * walletPresenter. The instance method rejects a null target and then sets both fields in that
 * order. Each static helper sets one field on its own and does no null check.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import dagger.MembersInjector;

public final class DalriTorManageWalletActivityMembersInjector
    implements MembersInjector<DalriTorManageWalletActivity> {
  private final Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>>
      presenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> helperProvider;

  public DalriTorManageWalletActivityMembersInjector(
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<DalriTorManageWalletActivity> create(
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider,
      Provider<IdentityStatusPresenter<BaseView>> helperProvider) {
    return new DalriTorManageWalletActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(DalriTorManageWalletActivity instance) {
    // Rejects null with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.walletPresenter = helperProvider.get();
  }

  /**
   * Sets only presenter. Unlike injectMembers it does not check instance, so a null instance
   * throws only after the provider has been called.
   */
  public static void injectPresenter(
      DalriTorManageWalletActivity instance,
      Provider<ManageWalletPresenter<ManageWalletContract.ManageWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectHelper(
      DalriTorManageWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> helperProvider) {
    instance.walletPresenter = helperProvider.get();
  }
}
