/*
 * Sets the identity presenter and analytics presenter fields of an IdentityImportByMnActivity from
 * two providers. injectMembers checks for null and then fills both fields. The static helpers fill
 * one field each without that check. The providers are fixed at construction and reused for every
 * injection.
 */
package com.melnetix.module.main.ui.activity.identity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityImportByMnActivity_MembersInjector
    implements MembersInjector<IdentityImportByMnActivity> {
  private final Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  public IdentityImportByMnActivity_MembersInjector(
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsPresenterProvider = analyticsPresenterProvider;
  }

  @Override
  public void injectMembers(IdentityImportByMnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The identity presenter is assigned first. A failure in its provider leaves appLogPresenter
    // unassigned.
    instance.identityPresenter = presenterProvider.get();
    instance.appLogPresenter = analyticsPresenterProvider.get();
  }

  public static MembersInjector<IdentityImportByMnActivity> create(
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    return new IdentityImportByMnActivity_MembersInjector(
        presenterProvider, analyticsPresenterProvider);
  }

  /**
   * Unlike injectMembers, this helper does not guard against a null instance.
   */
  public static void injectIdentityPresenter(
      IdentityImportByMnActivity instance,
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider) {
    instance.identityPresenter = presenterProvider.get();
  }

  public static void injectAppLogPresenter(
      IdentityImportByMnActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    instance.appLogPresenter = analyticsPresenterProvider.get();
  }
}
