/*
 * Fills the four presenter fields of a DappRNFragment from Dagger providers captured in the
 * constructor. injectMembers rejects a null fragment. It then calls get() on each provider in a
 * fixed order and assigns the result, so each injection receives whatever instance that provider
 * hands out at that moment. The static inject methods each assign a single field from a single
 * provider, the same assignments injectMembers makes.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import com.melnetix.module.main.ui.activity.DappContract;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DappRNFragment_MembersInjector implements MembersInjector<DappRNFragment> {
  private final Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider;

  /**
   * Feeds the fragment's labelPresenter field.
   */
  private final Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider;

  /**
   * Feeds the analyticsPresenter field, whatever the provider's name suggests.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider;

  /**
   * Feeds the bannerPresenter field.
   */
  private final Provider<BannerPresenter<BannerContract.BannerView>> dappsPresenterProvider;

  public DappRNFragment_MembersInjector(
      Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider,
      Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> dappsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.rnPresenterProvider = rnPresenterProvider;
    this.dappsPresenterProvider = dappsPresenterProvider;
  }

  @Override
  public void injectMembers(DappRNFragment instance) {
    // Checked first so that a null fragment triggers no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in the order presenter, labelPresenter, analyticsPresenter,
    // bannerPresenter, so if one throws, the fields before it stay assigned.
    instance.presenter = presenterProvider.get();
    instance.labelPresenter = activityPresenterProvider.get();
    instance.analyticsPresenter = rnPresenterProvider.get();
    instance.bannerPresenter = dappsPresenterProvider.get();
  }

  /**
   * Only wraps the four providers in a new injector; no provider is called until injection.
   */
  public static MembersInjector<DappRNFragment> create(
      Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider,
      Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> dappsPresenterProvider) {
    return new DappRNFragment_MembersInjector(
        presenterProvider,
        activityPresenterProvider,
        rnPresenterProvider,
        dappsPresenterProvider);
  }

  /**
   * Assigns bannerPresenter, the same field injectMembers fills from this provider.
   */
  public static void injectDappsPresenter(DappRNFragment instance,
      Provider<BannerPresenter<BannerContract.BannerView>> dappsPresenterProvider) {
    instance.bannerPresenter = dappsPresenterProvider.get();
  }

  public static void injectPresenter(DappRNFragment instance,
      Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivityPresenter(DappRNFragment instance,
      Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider) {
    instance.labelPresenter = activityPresenterProvider.get();
  }

  public static void injectRnPresenter(DappRNFragment instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider) {
    instance.analyticsPresenter = rnPresenterProvider.get();
  }
}
