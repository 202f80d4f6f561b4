/*
 * Sets the two presenter fields of a CreateIdentityActivity from two providers. injectMembers
 * fills both after a null check. The static helpers each fill one field and let a caller inject
 * the fields separately. No state is kept beyond the two providers given at construction.
 */
package com.melnetix.module.main.ui.activity.identity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateIdentityActivity_MembersInjector
    implements MembersInjector<CreateIdentityActivity> {
  private final Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  public CreateIdentityActivity_MembersInjector(
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsPresenterProvider = analyticsPresenterProvider;
  }

  @Override
  public void injectMembers(CreateIdentityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The identity presenter is fetched and assigned before the analytics presenter. If the first
    // provider throws, the second field stays unset.
    instance.identityPresenter = presenterProvider.get();
    instance.appLogPresenter = analyticsPresenterProvider.get();
  }

  public static MembersInjector<CreateIdentityActivity> create(
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    return new CreateIdentityActivity_MembersInjector(
        presenterProvider, analyticsPresenterProvider);
  }

  /**
   * Static helpers skip the null check, so a null instance fails with a plain NullPointerException
   * on assignment.
   */
  public static void injectIdentityPresenter(
      CreateIdentityActivity instance,
      Provider<IdentityPresenter2<IdentityContract.IdentityView>> presenterProvider) {
    instance.identityPresenter = presenterProvider.get();
  }

  public static void injectAppLogPresenter(
      CreateIdentityActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    instance.appLogPresenter = analyticsPresenterProvider.get();
  }
}
