/*
 * Fills four presenter fields on a MovrTransactionDetailActivity from four providers: a
 * ChainExplorerPresenter, a plain WalletPresenter, an AnalyticsPresenter and a BannerPresenter.
 * injectMembers sets all four after rejecting a null activity. Each of the four static inject
 * methods sets one field on its own, without that check.
 */
package com.melnetix.module.movr.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovrTransactionDetailActivity_MembersInjector implements
    MembersInjector<MovrTransactionDetailActivity> {

  /**
   * Its value goes to the activity's detailPresenter field.
   */
  private final Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> chainExplorerPresenterProvider;

  /**
   * Its value goes to the walletPresenter field.
   */
  private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Supplies the AnalyticsPresenter that ends up in the statisticsPresenter field, so match
   * providers to fields by type rather than by name.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider;

  /**
   * Supplies the BannerPresenter that ends up in the chainPresenter field.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider;

  public MovrTransactionDetailActivity_MembersInjector(
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> chainExplorerPresenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    this.chainExplorerPresenterProvider = chainExplorerPresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<MovrTransactionDetailActivity> create(
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> chainExplorerPresenterProvider,
      Provider<WalletPresenter<BaseView>> basePresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    return new MovrTransactionDetailActivity_MembersInjector(chainExplorerPresenterProvider, basePresenterProvider, transactionPresenterProvider, recordPresenterProvider);
  }

  @Override
  public void injectMembers(MovrTransactionDetailActivity instance) {
    // Rejects a null activity with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each field gets its own provider call, and none of the four writes depends on another, so
    // their order does not matter.
    instance.detailPresenter = chainExplorerPresenterProvider.get();
    instance.walletPresenter = basePresenterProvider.get();
    instance.statisticsPresenter = transactionPresenterProvider.get();
    instance.chainPresenter = recordPresenterProvider.get();
  }

  /**
   * The static setters each write one field and skip the null check, for callers that need to
   * inject a single dependency.
   */
  public static void injectTransactionPresenter(MovrTransactionDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
    instance.statisticsPresenter = transactionPresenterProvider.get();
  }

  public static void injectRecordPresenter(MovrTransactionDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
    instance.chainPresenter = recordPresenterProvider.get();
  }

  public static void injectBasePresenter(MovrTransactionDetailActivity instance,
      Provider<WalletPresenter<BaseView>> basePresenterProvider) {
    instance.walletPresenter = basePresenterProvider.get();
  }

  public static void injectChainExplorerPresenter(MovrTransactionDetailActivity instance,
      Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> chainExplorerPresenterProvider) {
    instance.detailPresenter = chainExplorerPresenterProvider.get();
  }
}
