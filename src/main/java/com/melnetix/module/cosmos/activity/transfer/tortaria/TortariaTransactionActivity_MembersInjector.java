/*
 * Fills three presenter fields of TortariaTransactionActivity. injectMembers rejects a null
 * activity, then sets txDetailPresenter, analyticsPresenter and dappPresenter in that order, each
 * from its own provider. The three static helpers each set one of those fields without a null
 * check. Each assignment calls the provider's get(), so the instance received depends on that
 * provider's scope.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class TortariaTransactionActivity_MembersInjector implements MembersInjector<TortariaTransactionActivity> {
  /**
   * Provides txDetailPresenter.
   */
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> rootPresenterProvider;

  /**
   * Provides analyticsPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  /**
   * Provides dappPresenter.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> modelProvider;

  public TortariaTransactionActivity_MembersInjector(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> rootPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    this.rootPresenterProvider = rootPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<TortariaTransactionActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> rootPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    return new TortariaTransactionActivity_MembersInjector(rootPresenterProvider, presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(TortariaTransactionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes require all three fields to be non-private in the activity.
    instance.txDetailPresenter = rootPresenterProvider.get();
    instance.analyticsPresenter = presenterProvider.get();
    instance.dappPresenter = modelProvider.get();
  }

  /**
   * Sets analyticsPresenter only.
   */
  public static void injectTransferPresenter(TortariaTransactionActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.analyticsPresenter = presenterProvider.get();
  }

  /**
   * Sets txDetailPresenter only.
   */
  public static void injectMainPresenter(TortariaTransactionActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> rootPresenterProvider) {
    instance.txDetailPresenter = rootPresenterProvider.get();
  }

  /**
   * Sets dappPresenter only.
   */
  public static void injectSettingsPresenter(TortariaTransactionActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    instance.dappPresenter = modelProvider.get();
  }
}
