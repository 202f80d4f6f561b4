/*
 * Fills the three injectable presenter fields of a DappRNChildFragment from Dagger providers
 * captured once in the constructor. Each injection calls get() on those providers, so whether the
 * fragment shares a presenter with other objects depends on how the providers are scoped.
 * injectMembers assigns all three fields in one pass. The static inject methods each assign one
 * field, for callers that hold only a single provider.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import com.melnetix.module.main.ui.activity.DappContract;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DappRNChildFragment_MembersInjector implements MembersInjector<DappRNChildFragment> {
  private final Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider;

  /**
   * Supplies the fragment's itemPresenter field, which is not the field this provider is named
   * after.
   */
  private final Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider;

  /**
   * Supplies the analyticsPresenter field, so the provider name and the target field name differ.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider;

  public DappRNChildFragment_MembersInjector(Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider, Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.rnPresenterProvider = rnPresenterProvider;
  }

  @Override
  public void injectMembers(DappRNChildFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no presenter is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.itemPresenter = activityPresenterProvider.get();
    instance.analyticsPresenter = rnPresenterProvider.get();
  }

  public static MembersInjector<DappRNChildFragment> create(
      Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider, Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider) {
    return new DappRNChildFragment_MembersInjector(presenterProvider, activityPresenterProvider, rnPresenterProvider);
  }

  public static void injectPresenter(DappRNChildFragment instance,
      Provider<DappRNPresenter<DappRNContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only itemPresenter, the same field injectMembers fills from this provider.
   */
  public static void injectActivityPresenter(DappRNChildFragment instance,
      Provider<DappSearchPresenter<DappContract.DappView>> activityPresenterProvider) {
    instance.itemPresenter = activityPresenterProvider.get();
  }

  public static void injectRnPresenter(DappRNChildFragment instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> rnPresenterProvider) {
    instance.analyticsPresenter = rnPresenterProvider.get();
  }
}
