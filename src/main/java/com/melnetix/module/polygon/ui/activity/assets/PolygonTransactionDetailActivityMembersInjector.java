/*
 * Fills the four presenter fields of a PolygonTransactionDetailActivity from four providers.
 * injectMembers rejects a null activity and then sets all four fields in one pass, while each of
 * the four static inject methods sets one field with no null check. The mapping follows the
 * assignments, not the names: gasPresenterProvider, which yields an AnalyticsPresenter, fills
 * bannerPresenter, and chainPresenterProvider, which yields a BannerPresenter, fills
 * explorerPresenter.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.melnetix.module.common.base.WalletPresenter;

public final class PolygonTransactionDetailActivityMembersInjector implements MembersInjector<PolygonTransactionDetailActivity> {
  private final Provider<PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2>> presenterProvider;

  /**
   * Yields the WalletPresenter stored in walletPresenter.
   */
  private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Yields the AnalyticsPresenter stored in bannerPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider;

  /**
   * Yields the BannerPresenter stored in explorerPresenter.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider;

  public PolygonTransactionDetailActivityMembersInjector(
      Provider<PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2>> presenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.gasPresenterProvider = gasPresenterProvider;
    this.chainPresenterProvider = chainPresenterProvider;
  }

  public static MembersInjector<PolygonTransactionDetailActivity> create(
      Provider<PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2>> presenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider) {
    return new PolygonTransactionDetailActivityMembersInjector(presenterProvider, basePresenterProvider, gasPresenterProvider, chainPresenterProvider);
  }

  @Override
  public void injectMembers(PolygonTransactionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() from its provider on every call; the provider decides whether
    // that is a new object or a shared one.
    instance.transactionPresenter = presenterProvider.get();
    instance.walletPresenter = basePresenterProvider.get();
    instance.bannerPresenter = gasPresenterProvider.get();
    instance.explorerPresenter = chainPresenterProvider.get();
  }

  /**
   * Sets only transactionPresenter; like the other static helpers it skips the null check, so a
   * null activity fails on the assignment itself.
   */
  public static void injectPresenter(PolygonTransactionDetailActivity instance,
      Provider<PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2>> presenterProvider) {
    instance.transactionPresenter = presenterProvider.get();
  }

  public static void injectBasePresenter(PolygonTransactionDetailActivity instance,
      Provider<WalletPresenter<BaseView>> basePresenterProvider) {
    instance.walletPresenter = basePresenterProvider.get();
  }

  /**
   * This stores the AnalyticsPresenter in bannerPresenter, whatever the parameter name suggests.
   */
  public static void injectGasPresenter(PolygonTransactionDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider) {
    instance.bannerPresenter = gasPresenterProvider.get();
  }

  public static void injectChainPresenter(PolygonTransactionDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> chainPresenterProvider) {
    instance.explorerPresenter = chainPresenterProvider.get();
  }
}
