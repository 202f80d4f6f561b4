/*
 * Dagger members injector for the Secret Network transaction detail activity, setting three
 * presenter fields from three providers. injectMembers fills all three fields, and each static
 * helper fills one. Provider names differ from field names, so the mapping has to be read from the
 * assignments: the explorer presenter goes to transactionDetailPresenter, the analytics presenter
 * to confirmPresenter and the banner presenter to bannerPresenter.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class SecretNetworkTransationDetailActivity_MembersInjector implements MembersInjector<SecretNetworkTransationDetailActivity> {
  /**
   * Explorer presenter provider, assigned to transactionDetailPresenter.
   */
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider;

  /**
   * Analytics presenter provider, assigned to confirmPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  /**
   * Banner presenter provider, assigned to bannerPresenter.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider;

  public SecretNetworkTransationDetailActivity_MembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {

    this.detailPresenterProvider = detailPresenterProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
  }

  public static MembersInjector<SecretNetworkTransationDetailActivity> create(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {
    return new SecretNetworkTransationDetailActivity_MembersInjector(detailPresenterProvider, basePresenterProvider, transactionPresenterProvider);
  }

  @Override
  public void injectMembers(SecretNetworkTransationDetailActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection.
    instance.transactionDetailPresenter = detailPresenterProvider.get();
    instance.confirmPresenter = basePresenterProvider.get();
    instance.bannerPresenter = transactionPresenterProvider.get();
  }

  /**
   * Injects only confirmPresenter, from the analytics presenter provider.
   */
  public static void injectBasePresenter(SecretNetworkTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.confirmPresenter = basePresenterProvider.get();
  }

  /**
   * Injects only bannerPresenter, from the banner presenter provider.
   */
  public static void injectTransactionPresenter(SecretNetworkTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {
    instance.bannerPresenter = transactionPresenterProvider.get();
  }

  /**
   * Injects only transactionDetailPresenter, from the explorer presenter provider.
   */
  public static void injectDetailPresenter(SecretNetworkTransationDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider) {
    instance.transactionDetailPresenter = detailPresenterProvider.get();
  }
}
