/*
 * Sets the activity's two injected presenter fields from Dagger providers. injectMembers rejects a
 * null instance, then assigns the analytics presenter and the wallet presenter. Each static helper
 * assigns a single field from its provider. The activity calls attachView on these fields, so
 * injection has to finish before that.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class NasCreateWalletActivity_MembersInjector implements MembersInjector<NasCreateWalletActivity> {
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>> walletPresenterProvider;

  public NasCreateWalletActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>> walletPresenterProvider) {
    // The providers are stored and queried only when members are injected.
    this.presenterProvider = presenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
  }

  public static MembersInjector<NasCreateWalletActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>> walletPresenterProvider) {
    return new NasCreateWalletActivity_MembersInjector(presenterProvider, walletPresenterProvider);
  }

  @Override
  public void injectMembers(NasCreateWalletActivity instance) {
    // Failing at once gives a clear error instead of a later failure on a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = presenterProvider.get();
    instance.walletPresenter = walletPresenterProvider.get();
  }

  public static void injectPresenter(NasCreateWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    // The analytics provider fills basePresenter, the same field that injectMembers sets.
    instance.basePresenter = presenterProvider.get();
  }

  public static void injectWalletPresenter(NasCreateWalletActivity instance,
      Provider<NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView>> walletPresenterProvider) {
    instance.walletPresenter = walletPresenterProvider.get();
  }
}
