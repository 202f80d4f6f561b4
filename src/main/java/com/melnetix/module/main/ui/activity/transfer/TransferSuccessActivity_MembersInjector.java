/*
 * Fills the three @Inject presenter fields of TransferSuccessActivity from Dagger providers. The
 * constructor, or create, captures one provider per field. injectMembers reads each provider once
 * per call, so the provider's binding decides whether the activity gets a fresh presenter or a
 * shared one.
 */
package com.melnetix.module.main.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

public final class TransferSuccessActivity_MembersInjector implements MembersInjector<TransferSuccessActivity> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks for the value again.
   */
  private final Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> statisticsPresenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

  public TransferSuccessActivity_MembersInjector(
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> statisticsPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.statisticsPresenterProvider = statisticsPresenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
  }

  public static MembersInjector<TransferSuccessActivity> create(
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> statisticsPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
    return new TransferSuccessActivity_MembersInjector(presenterProvider, statisticsPresenterProvider, bannerPresenterProvider);
  }

  @Override
  public void injectMembers(TransferSuccessActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order: presenter, then statistics presenter, then banner
    // presenter.
    instance.presenter = presenterProvider.get();
    instance.statisticsPresenter = statisticsPresenterProvider.get();
    instance.bannerPresenter = bannerPresenterProvider.get();
  }

  /**
   * Static helper that injects a single field, so a caller can set one presenter without touching
   * the other two.
   */
  public static void injectPresenter(TransferSuccessActivity instance,
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectStatisticsPresenter(TransferSuccessActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> statisticsPresenterProvider) {
    instance.statisticsPresenter = statisticsPresenterProvider.get();
  }

  public static void injectBannerPresenter(TransferSuccessActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
    instance.bannerPresenter = bannerPresenterProvider.get();
  }
}
