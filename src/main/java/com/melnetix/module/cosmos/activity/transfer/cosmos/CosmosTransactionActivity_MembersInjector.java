/*
 * Fills three presenter fields of a CosmosTransactionActivity from three Dagger providers.
 * injectMembers sets all three fields at once, and each static inject method sets one field from a
 * provider passed in by the caller. Each field takes the provider whose type it is written from,
 * whatever the provider's name: transactionPresenter gets the ExplorerPresenterImpl,
 * bannerPresenter gets the AnalyticsPresenter, and explorerPresenter gets the BannerPresenter.
 * Each provider's get() is called once per injection, so whether presenters are shared depends on
 * the providers' scoping.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract.AnalyticsView;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract.BannerView;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract.ExplorerView;
import app.mvp.ExplorerPresenterImpl;

public final class CosmosTransactionActivity_MembersInjector implements MembersInjector<CosmosTransactionActivity> {
  private final Provider<ExplorerPresenterImpl<ExplorerView>> presenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsView>> chainProvider;
  private final Provider<BannerPresenter<BannerView>> walletProvider;

  public CosmosTransactionActivity_MembersInjector(
      Provider<ExplorerPresenterImpl<ExplorerView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsView>> chainProvider,
      Provider<BannerPresenter<BannerView>> walletProvider) {
    this.presenterProvider = presenterProvider;
    this.chainProvider = chainProvider;
    this.walletProvider = walletProvider;
  }

  @Override
  public void injectMembers(CosmosTransactionActivity instance) {
    // The null check runs before any provider is asked, so a null target fails without calling
    // get() on any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments are independent, so their order matters only if a provider's get() has
    // side effects.
    instance.transactionPresenter = presenterProvider.get();
    instance.bannerPresenter = chainProvider.get();
    instance.explorerPresenter = walletProvider.get();
  }

  /**
   * create only wraps the providers and asks none of them for a value until injectMembers runs.
   */
  public static MembersInjector<CosmosTransactionActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsView>> chainProvider,
      Provider<BannerPresenter<BannerView>> walletProvider) {
    return new CosmosTransactionActivity_MembersInjector(
        presenterProvider, chainProvider, walletProvider);
  }

  /**
   * This writes explorerPresenter from a BannerPresenter provider, the same field and provider
   * type that injectMembers uses.
   */
  public static void injectWalletPresenter(
      CosmosTransactionActivity instance,
      Provider<BannerPresenter<BannerView>> walletPresenterProvider) {
    instance.explorerPresenter = walletPresenterProvider.get();
  }

  /**
   * This sets transactionPresenter from the ExplorerPresenterImpl provider.
   */
  public static void injectTransferPresenter(
      CosmosTransactionActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerView>> presenterProvider) {
    instance.transactionPresenter = presenterProvider.get();
  }

  /**
   * This sets bannerPresenter from the AnalyticsPresenter provider.
   */
  public static void injectChainPresenter(
      CosmosTransactionActivity instance,
      Provider<AnalyticsPresenter<AnalyticsView>> presenterProvider) {
    instance.bannerPresenter = presenterProvider.get();
  }
}
