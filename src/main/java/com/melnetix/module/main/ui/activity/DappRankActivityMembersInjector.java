/*
 * Sets two fields on a DappRankActivity: presenter from a DappSearchPresenter provider and
 * tagPresenter from an AnalyticsPresenter provider. injectMembers checks for null, then sets both
 * in that order. The static injectPresenter and injectSearchPresenter each set one field alone,
 * using a provider the caller passes in.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class DappRankActivityMembersInjector implements MembersInjector<DappRankActivity> {
  private final Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider;

  /**
   * Supplies the AnalyticsPresenter that is assigned to tagPresenter, not to presenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider;

  public DappRankActivityMembersInjector(
      Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static void injectPresenter(DappRankActivity injectInstance,
      Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider) {
    // Sets only presenter and leaves tagPresenter as it was.
    injectInstance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DappRankActivity> create(
      Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider) {
    return new DappRankActivityMembersInjector(presenterProvider, searchPresenterProvider);
  }

  @Override
  public void injectMembers(DappRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Each injection takes a fresh get() from both providers. A failure in the first leaves
    // tagPresenter unset.
    instance.tagPresenter = searchPresenterProvider.get();
  }

  public static void injectSearchPresenter(DappRankActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    // Sets only tagPresenter, and this static path does no null check on the activity.
    instance.tagPresenter = presenterProvider.get();
  }
}
