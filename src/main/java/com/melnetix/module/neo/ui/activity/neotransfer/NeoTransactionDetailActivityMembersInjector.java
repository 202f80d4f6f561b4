/*
 * Assigns three presenter fields of a NeoTransactionDetailActivity from providers held since
 * construction. injectMembers checks the target for null, then reads presenterProvider,
 * apiProvider and modelProvider in that order and writes presenter, bannerPresenter and
 * chainExplorerPresenter. Each of the three static inject methods repeats one of those assignments
 * on its own, using a provider supplied by the caller.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class NeoTransactionDetailActivityMembersInjector implements MembersInjector<NeoTransactionDetailActivity> {
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> modelProvider;

  /**
   * Only the providers are kept, not their values, so each injection asks them for values at the
   * moment it runs.
   */
  public NeoTransactionDetailActivityMembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider, Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<NeoTransactionDetailActivity> create(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider, Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    return new NeoTransactionDetailActivityMembersInjector(presenterProvider, apiProvider, modelProvider);
  }

  @Override
  public void injectMembers(NeoTransactionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectApi and injectModel repeat the same provider-to-field pairing as these lines, so
    // changing one without the other makes the two paths fill the fields differently.
    instance.presenter = presenterProvider.get();
    instance.bannerPresenter = apiProvider.get();
    instance.chainExplorerPresenter = modelProvider.get();
  }

  public static void injectPresenter(NeoTransactionDetailActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectApi(NeoTransactionDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider) {
    instance.bannerPresenter = apiProvider.get();
  }

  /**
   * Like the other static injectors, this does not check instance for null; a null activity fails
   * with a NullPointerException on the field write.
   */
  public static void injectModel(NeoTransactionDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
    instance.chainExplorerPresenter = modelProvider.get();
  }
}
