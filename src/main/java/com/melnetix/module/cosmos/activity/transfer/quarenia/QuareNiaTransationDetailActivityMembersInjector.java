/*
 * Injects three presenters into a QuareNiaTransationDetailActivity: the explorer presenter into
 * explorerPresenter, the analytics presenter into logPresenter and the banner presenter into
 * blockPresenter. The provider field names do not match the types they hold, so go by the type
 * parameters to see which presenter each field receives. injectMembers fills all three after a
 * null check, and the static inject methods each set one field without it.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class QuareNiaTransationDetailActivityMembersInjector implements MembersInjector<QuareNiaTransationDetailActivity> {
  /**
   * Holds the ExplorerPresenterImpl provider, whose value lands in explorerPresenter.
   */
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> baseViewProvider;

  /**
   * Holds the AnalyticsPresenter provider, whose value lands in logPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  /**
   * Holds the BannerPresenter provider, whose value lands in blockPresenter.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider;

  public QuareNiaTransationDetailActivityMembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> baseViewProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {
    this.baseViewProvider = baseViewProvider;
    this.presenterProvider = presenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
  }

  public static MembersInjector<QuareNiaTransationDetailActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> baseViewProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {
    return new QuareNiaTransationDetailActivityMembersInjector(baseViewProvider, presenterProvider, transactionPresenterProvider);
  }

  @Override
  public void injectMembers(QuareNiaTransationDetailActivity instance) {
    // The null check runs before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order explorer, analytics, banner, each with a value from its
    // provider's get() at this call.
    instance.explorerPresenter = baseViewProvider.get();
    instance.logPresenter = presenterProvider.get();
    instance.blockPresenter = transactionPresenterProvider.get();
  }

  /**
   * Sets explorerPresenter only; a null instance fails on the field access.
   */
  public static void injectView(QuareNiaTransationDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> baseViewProvider) {
    instance.explorerPresenter = baseViewProvider.get();
  }

  public static void injectPresenter(QuareNiaTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.logPresenter = presenterProvider.get();
  }

  /**
   * Sets blockPresenter with a banner presenter, despite the method's name.
   */
  public static void injectTransactionPresenter(QuareNiaTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {
    instance.blockPresenter = transactionPresenterProvider.get();
  }
}
