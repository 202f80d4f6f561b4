/*
 * Fills the two injected presenter fields of a DappSearchActivity, taking a new value from each
 * provider on every injection. injectMembers throws a NullPointerException for a null activity
 * before it touches any field. The static injectPresenter and injectSearchPresenter helpers each
 * set one field and skip that check. create is a static wrapper over the constructor.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import javax.inject.Provider;

public final class DappSearchActivityMembersInjector implements MembersInjector<DappSearchActivity> {
  private final Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider;

  /**
   * Supplies the AnalyticsPresenter, which lands in the activity's dappPresenter field, not a
   * field named after this provider.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider;

  public DappSearchActivityMembersInjector(
      Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public void injectMembers(DappSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter and dappPresenter are written in this order, each from its own provider.
    instance.presenter = presenterProvider.get();
    instance.dappPresenter = searchPresenterProvider.get();
  }

  public static MembersInjector<DappSearchActivity> create(
      Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider) {
    return new DappSearchActivityMembersInjector(presenterProvider, searchPresenterProvider);
  }

  public static void injectPresenter(DappSearchActivity instance, Provider<DappSearchPresenter<DappContract.DappView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes dappPresenter, the same field injectMembers fills from this provider.
   */
  public static void injectSearchPresenter(DappSearchActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> searchPresenterProvider) {
    instance.dappPresenter = searchPresenterProvider.get();
  }
}
