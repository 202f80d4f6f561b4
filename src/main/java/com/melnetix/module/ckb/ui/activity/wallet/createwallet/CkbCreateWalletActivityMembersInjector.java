/*
 * Dagger members injector that fills the two presenter fields of CkbCreateWalletActivity from the
 * providers given at construction. injectMembers sets both fields in one call, while the two
 * static helpers each set a single field on their own.
 */
package com.melnetix.module.ckb.ui.activity.wallet.createwallet;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CkbCreateWalletActivityMembersInjector implements MembersInjector<CkbCreateWalletActivity> {

  /**
   * Supplies the object stored in the activity's createWalletPresenter field.
   */
  private final Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider;

  /**
   * Supplies the object stored in the activity's walletBackUpPresenter field, despite the
   * chain-oriented name of this provider.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider;

  public CkbCreateWalletActivityMembersInjector(
          Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.chainPresenterProvider = chainPresenterProvider;
  }

  public static MembersInjector<CkbCreateWalletActivity> create(
          Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider) {
    return new CkbCreateWalletActivityMembersInjector(presenterProvider, chainPresenterProvider);
  }

  @Override
  public void injectMembers(CkbCreateWalletActivity instance) {
    // Fails fast with a clear message, because a null activity cannot receive any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the activity holds whatever instance the provider hands
    // out at that moment.
    instance.createWalletPresenter = presenterProvider.get();
    instance.walletBackUpPresenter = chainPresenterProvider.get();
  }

  /**
   * Sets only the create-wallet presenter, leaving the other field untouched.
   */
  public static void injectPresenter(
          CkbCreateWalletActivity instance,
          Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider) {
    instance.createWalletPresenter = presenterProvider.get();
  }

  /**
   * Sets only walletBackUpPresenter from the chain presenter provider.
   */
  public static void injectChainPresenter(
          CkbCreateWalletActivity instance,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> chainPresenterProvider) {
    instance.walletBackUpPresenter = chainPresenterProvider.get();
  }
}
