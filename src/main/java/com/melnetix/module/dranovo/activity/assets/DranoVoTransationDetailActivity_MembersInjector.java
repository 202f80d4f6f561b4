/*
 * Assigns the three presenter fields of DranoVoTransationDetailActivity from providers held since
 * construction. injectMembers rejects a null activity, then calls get on each provider once and
 * stores the results in txDetailPresenter, bannerPresenter and explorerPresenter, in that order.
 * The three static helpers each set a single field from a provider the caller passes in. The
 * activity's initInjector needs all three fields set before it calls attachView on them.
 */
package com.melnetix.module.dranovo.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class DranoVoTransationDetailActivity_MembersInjector
    implements MembersInjector<DranoVoTransationDetailActivity> {
  /**
   * Each provider is asked again on every injection, so whether two activities share a presenter
   * depends on the provider, not on this class.
   */
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>>
      txDetailPresenterProvider;

  /**
   * Types follow the activity's declarations: bannerPresenter receives an AnalyticsPresenter and
   * explorerPresenter a BannerPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
      bannerPresenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>>
      explorerPresenterProvider;

  public DranoVoTransationDetailActivity_MembersInjector(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> txDetailPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
    this.txDetailPresenterProvider = txDetailPresenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.explorerPresenterProvider = explorerPresenterProvider;
  }

  public static MembersInjector<DranoVoTransationDetailActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> txDetailPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
    return new DranoVoTransationDetailActivity_MembersInjector(
        txDetailPresenterProvider, bannerPresenterProvider, explorerPresenterProvider);
  }

  @Override
  public void injectMembers(DranoVoTransationDetailActivity instance) {
    // Fails before any provider is called, so no presenter is built for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.txDetailPresenter = txDetailPresenterProvider.get();
    instance.bannerPresenter = bannerPresenterProvider.get();
    instance.explorerPresenter = explorerPresenterProvider.get();
  }

  /**
   * Static helpers skip the null check; with a null instance, NullPointerException comes at the
   * field write, after the provider's get has already run.
   */
  public static void injectTxDetailPresenter(
          DranoVoTransationDetailActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> txDetailPresenterProvider) {
    instance.txDetailPresenter = txDetailPresenterProvider.get();
  }

  public static void injectBannerPresenter(
          DranoVoTransationDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider) {
    instance.bannerPresenter = bannerPresenterProvider.get();
  }

  public static void injectExplorerPresenter(
          DranoVoTransationDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
    instance.explorerPresenter = explorerPresenterProvider.get();
  }
}
