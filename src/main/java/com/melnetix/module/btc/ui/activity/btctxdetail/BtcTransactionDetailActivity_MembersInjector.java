/*
 * Assigns the four presenter fields of BtcTransactionDetailActivity from Dagger providers.
 * injectMembers fills all four at once, and each static inject method fills a single field. The
 * field names are paired with presenter types exactly as the activity declares them, so
 * bannerPresenter receives the analytics presenter and chainExplorerPresenter receives the banner
 * presenter.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

public final class BtcTransactionDetailActivity_MembersInjector implements MembersInjector<BtcTransactionDetailActivity> {
  /**
   * Each provider is asked again on every injection, so whether instances are shared depends on
   * how the component binds them.
   */
  private final Provider<WalletPresenter<BaseView>> commonPresenterProvider;

  private final Provider<BtcTransactionDetailPresenter<BtcTransactionDetailContract.ChainExplorerView>> btcTransactionDetailPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> chainExplorerPresenterProvider;

  public BtcTransactionDetailActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> commonPresenterProvider,
      Provider<BtcTransactionDetailPresenter<BtcTransactionDetailContract.ChainExplorerView>> btcTransactionDetailPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> chainExplorerPresenterProvider) {
    this.commonPresenterProvider = commonPresenterProvider;
    this.btcTransactionDetailPresenterProvider = btcTransactionDetailPresenterProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.chainExplorerPresenterProvider = chainExplorerPresenterProvider;
  }

  /**
   * Static entry point for the component; it only stores the four providers.
   */
  public static MembersInjector<BtcTransactionDetailActivity> create(
      Provider<WalletPresenter<BaseView>> commonPresenterProvider,
      Provider<BtcTransactionDetailPresenter<BtcTransactionDetailContract.ChainExplorerView>> btcTransactionDetailPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> chainExplorerPresenterProvider) {
    return new BtcTransactionDetailActivity_MembersInjector(commonPresenterProvider, btcTransactionDetailPresenterProvider, bannerPresenterProvider, chainExplorerPresenterProvider);
  }

  @Override
  public void injectMembers(BtcTransactionDetailActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in field order, so a provider that throws leaves the fields after
    // it unset.
    instance.commonPresenter = commonPresenterProvider.get();
    instance.btcTransactionDetailPresenter = btcTransactionDetailPresenterProvider.get();
    instance.bannerPresenter = bannerPresenterProvider.get();
    instance.chainExplorerPresenter = chainExplorerPresenterProvider.get();
  }

  /**
   * Sets only this one field and does no null check on the instance.
   */
  public static void injectChainExplorerPresenter(BtcTransactionDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> chainExplorerPresenterProvider) {
    instance.chainExplorerPresenter = chainExplorerPresenterProvider.get();
  }

  public static void injectCommonPresenter(BtcTransactionDetailActivity instance,
      Provider<WalletPresenter<BaseView>> commonPresenterProvider) {
    instance.commonPresenter = commonPresenterProvider.get();
  }

  public static void injectBtcTransactionDetailPresenter(BtcTransactionDetailActivity instance,
      Provider<BtcTransactionDetailPresenter<BtcTransactionDetailContract.ChainExplorerView>> btcTransactionDetailPresenterProvider) {
    instance.btcTransactionDetailPresenter = btcTransactionDetailPresenterProvider.get();
  }

  public static void injectBannerPresenter(BtcTransactionDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider) {
    instance.bannerPresenter = bannerPresenterProvider.get();
  }
}
