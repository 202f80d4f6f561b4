/*
 * Dagger members injector for TerraTransationDetailActivity. It keeps three presenter providers,
 * and injectMembers asks each one for an instance and stores it in one activity field. The pairing
 * follows the code, not the names: basePresenterProvider fills presenter, presenterProvider fills
 * bannerPresenter, and gasPresenterProvider fills explorerPresenter. The static create method and
 * the three static inject methods make the same assignments for callers that hold providers but no
 * injector instance.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerraTransationDetailActivity_MembersInjector implements MembersInjector<TerraTransationDetailActivity> {
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> basePresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> gasPresenterProvider;

  public TerraTransationDetailActivity_MembersInjector(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> gasPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
    this.gasPresenterProvider = gasPresenterProvider;
  }

  public static MembersInjector<TerraTransationDetailActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> gasPresenterProvider) {
    return new TerraTransationDetailActivity_MembersInjector(basePresenterProvider, presenterProvider, gasPresenterProvider);
  }

  @Override
  public void injectMembers(TerraTransationDetailActivity instance) {
    // A null activity is rejected before any provider's get() runs, so no presenter is obtained
    // when there is nowhere to store it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared presenter, depending on how the provider is bound;
    // the injector itself caches nothing.
    instance.presenter = basePresenterProvider.get();
    instance.bannerPresenter = presenterProvider.get();
    instance.explorerPresenter = gasPresenterProvider.get();
  }

  /**
   * Sets only explorerPresenter, from the BannerPresenter provider, matching injectMembers. A null
   * activity here fails with a NullPointerException on the field write.
   */
  public static void injectGasPresenter(TerraTransationDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> gasPresenterProvider) {
    instance.explorerPresenter = gasPresenterProvider.get();
  }

  public static void injectBasePresenter(TerraTransationDetailActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> basePresenterProvider) {
    instance.presenter = basePresenterProvider.get();
  }

  public static void injectPresenter(TerraTransationDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.bannerPresenter = presenterProvider.get();
  }
}
