/*
 * Sets four presenter fields on the transaction detail activity, each from its own provider. The
 * chain explorer presenter goes into detailPresenter, the wallet presenter into walletPresenter,
 * the analytics presenter into analyticsPresenter and the banner presenter into bannerPresenter.
 * Several provider names do not match the fields they fill, so the assignments below are the
 * reference for which provider sets which field.
 */
package com.melnetix.module.heco.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoTransactionDetailActivity_MembersInjector implements MembersInjector<HecoTransactionDetailActivity> {
  /**
   * Fills detailPresenter.
   */
  private final Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> explorerPresenterProvider;

  private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Despite its general name, this provider fills analyticsPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  /**
   * Fills bannerPresenter, even though its name suggests something else.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> txPresenterProvider;

  public HecoTransactionDetailActivity_MembersInjector(Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> explorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> txPresenterProvider) {
    this.explorerPresenterProvider = explorerPresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
    this.txPresenterProvider = txPresenterProvider;
  }

  public static MembersInjector<HecoTransactionDetailActivity> create(Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> explorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> txPresenterProvider) {
      return new HecoTransactionDetailActivity_MembersInjector(explorerPresenterProvider, basePresenterProvider, presenterProvider, txPresenterProvider);
  }

  @Override
  public void injectMembers(HecoTransactionDetailActivity instance) {
    // A null activity fails before any provider is asked, so no presenter is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection. Whether it returns a new or a shared presenter
    // depends on how that provider is bound.
    instance.detailPresenter = explorerPresenterProvider.get();
    instance.walletPresenter = basePresenterProvider.get();
    instance.analyticsPresenter = presenterProvider.get();
    instance.bannerPresenter = txPresenterProvider.get();
  }

  /**
   * The single-field setters below skip the null check and are named after their providers rather
   * than their fields. injectTxPresenter sets bannerPresenter, injectBasePresenter sets
   * walletPresenter, injectExplorerPresenter sets detailPresenter and injectPresenter sets
   * analyticsPresenter.
   */
  public static void injectTxPresenter(HecoTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> txPresenterProvider) {
    instance.bannerPresenter = txPresenterProvider.get();
  }

  public static void injectBasePresenter(HecoTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
    instance.walletPresenter = basePresenterProvider.get();
  }

  public static void injectExplorerPresenter(HecoTransactionDetailActivity instance, Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> explorerPresenterProvider) {
    instance.detailPresenter = explorerPresenterProvider.get();
  }

  /**
   * Sets analyticsPresenter despite the general method name.
   */
  public static void injectPresenter(HecoTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.analyticsPresenter = presenterProvider.get();
  }
}
