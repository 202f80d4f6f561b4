/*
 * Sets the four presenter fields of BscTransationDetailActivity from providers given at creation.
 * This happens either all at once through injectMembers or one field at a time through the static
 * inject methods. Follow the assignments rather than the parameter names: the
 * ChainExplorerPresenter goes to transactionPresenter, the WalletPresenter to accountPresenter,
 * the AnalyticsPresenter to bannerPresenter and the BannerPresenter to explorerPresenter.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class BscTransationDetailActivity_MembersInjector
    implements MembersInjector<BscTransationDetailActivity> {
  /**
   * Supplies transactionPresenter.
   */
  private final Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> explorerPresenterProvider;

  /**
   * Supplies accountPresenter.
   */
  private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Provides an AnalyticsPresenter, which is assigned to bannerPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  /**
   * Provides a BannerPresenter, which is assigned to explorerPresenter.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider;

  public BscTransationDetailActivity_MembersInjector(
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> explorerPresenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    this.explorerPresenterProvider = explorerPresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<BscTransationDetailActivity> create(
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> explorerPresenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    return new BscTransationDetailActivity_MembersInjector(
        explorerPresenterProvider,
        basePresenterProvider,
        walletPresenterProvider,
        recordPresenterProvider);
  }

  @Override
  public void injectMembers(BscTransationDetailActivity instance) {
    // A null activity throws before any provider is queried, so no presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs on every injection, and the fields are written in this fixed
    // order.
    instance.transactionPresenter = explorerPresenterProvider.get();
    instance.accountPresenter = basePresenterProvider.get();
    instance.bannerPresenter = walletPresenterProvider.get();
    instance.explorerPresenter = recordPresenterProvider.get();
  }

  /**
   * Each static method mirrors one assignment from injectMembers and writes the same field. None
   * checks instance for null.
   */
  public static void injectExplorerPresenter(
      BscTransationDetailActivity instance,
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> explorerPresenterProvider) {
    instance.transactionPresenter = explorerPresenterProvider.get();
  }

  public static void injectBasePresenter(
      BscTransationDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
    instance.accountPresenter = basePresenterProvider.get();
  }

  public static void injectWalletPresenter(
      BscTransationDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    instance.bannerPresenter = walletPresenterProvider.get();
  }

  public static void injectRecordPresenter(
      BscTransationDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    instance.explorerPresenter = recordPresenterProvider.get();
  }
}
