/*
 * Injects four presenters into FantomTransactionDetailActivity, each from its own provider.
 * injectMembers sets all four at once after a null check, and each static inject method sets one
 * field. Provider names and field names differ, so the field comments below record the actual
 * pairing to keep when editing either side.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FantomTransactionDetailActivity_MembersInjector implements MembersInjector<FantomTransactionDetailActivity> {
  /**
   * Supplies the activity's transactionPresenter field.
   */
  private final Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> chainExplorerPresenterProvider;

  /**
   * Supplies the activity's accountPresenter field.
   */
  private final Provider<WalletPresenter<BaseView>> basePresenterProvider;

  /**
   * Supplies the activity's statisticsPresenter field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider;

  /**
   * Supplies the activity's explorerPresenter field.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> blockPresenterProvider;

  public FantomTransactionDetailActivity_MembersInjector(
      Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> chainExplorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> blockPresenterProvider) {
    this.chainExplorerPresenterProvider = chainExplorerPresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
    this.blockPresenterProvider = blockPresenterProvider;
  }

  public static MembersInjector<FantomTransactionDetailActivity> create(Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> chainExplorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> blockPresenterProvider) {
    return new FantomTransactionDetailActivity_MembersInjector(chainExplorerPresenterProvider, basePresenterProvider, transactionPresenterProvider, blockPresenterProvider);
  }

  @Override
  public void injectMembers(FantomTransactionDetailActivity instance) {
    // A null target is rejected before any provider is read, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new instance or a shared one, depending on how the provider is scoped.
    instance.transactionPresenter = chainExplorerPresenterProvider.get();
    instance.accountPresenter = basePresenterProvider.get();
    instance.statisticsPresenter = transactionPresenterProvider.get();
    instance.explorerPresenter = blockPresenterProvider.get();
  }

  /**
   * Sets transactionPresenter from the chain explorer provider, the same pairing used in
   * injectMembers.
   */
  public static void injectChainExplorerPresenter(FantomTransactionDetailActivity instance,
      Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> chainExplorerPresenterProvider) {
    instance.transactionPresenter = chainExplorerPresenterProvider.get();
  }

  /**
   * Sets accountPresenter from the WalletPresenter provider, the same pairing used in
   * injectMembers.
   */
  public static void injectBasePresenter(FantomTransactionDetailActivity instance,
      Provider<WalletPresenter<BaseView>> basePresenterProvider) {
    instance.accountPresenter = basePresenterProvider.get();
  }

  /**
   * Sets statisticsPresenter from the AnalyticsPresenter provider, the same pairing used in
   * injectMembers.
   */
  public static void injectTransactionPresenter(FantomTransactionDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
    instance.statisticsPresenter = transactionPresenterProvider.get();
  }

  /**
   * Sets explorerPresenter from the BannerPresenter provider, the same pairing used in
   * injectMembers.
   */
  public static void injectBlockPresenter(FantomTransactionDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> blockPresenterProvider) {
    instance.explorerPresenter = blockPresenterProvider.get();
  }
}
