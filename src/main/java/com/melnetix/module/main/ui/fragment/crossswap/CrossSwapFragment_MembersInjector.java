/*
 * Fills the two presenter fields of a CrossSwapFragment from providers, calling each provider's
 * get on every injection.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSwapFragment_MembersInjector implements MembersInjector<CrossSwapFragment> {
  /**
   * Supplies the value that injectMembers stores in the fragment's walletPresenter field.
   */
  private final Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider;

  /**
   * Supplies the analytics presenter that injectMembers stores in the fragment's swapPresenter
   * field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider;

  public CrossSwapFragment_MembersInjector(
      Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<CrossSwapFragment> create(
      Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider) {
    return new CrossSwapFragment_MembersInjector(presenterProvider, loaderProvider);
  }

  @Override
  public void injectMembers(CrossSwapFragment instance) {
    // A null fragment is rejected up front, before any field assignment is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.walletPresenter = presenterProvider.get();
    instance.swapPresenter = loaderProvider.get();
  }

  /**
   * Sets only swapPresenter, from the analytics presenter provider, and leaves walletPresenter
   * unchanged.
   */
  public static void injectPresenterProvider(
      CrossSwapFragment instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider) {
    instance.swapPresenter = loaderProvider.get();
  }

  /**
   * Sets only walletPresenter, from the cross-swap presenter provider.
   */
  public static void injectLoaderProvider(
      CrossSwapFragment instance,
      Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
    instance.walletPresenter = presenterProvider.get();
  }
}
