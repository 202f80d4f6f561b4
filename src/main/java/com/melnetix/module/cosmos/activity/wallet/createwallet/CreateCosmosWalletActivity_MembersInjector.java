/*
 * Dagger members injector that fills the activity's presenter and analyticsPresenter fields from
 * two providers. injectMembers sets both fields in one call, each from its provider's get. The two
 * static methods set one field each, so a caller using them must call both to get the same result.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateCosmosWalletActivity_MembersInjector implements MembersInjector<CreateCosmosWalletActivity> {
  /**
   * Supplies the create-wallet presenter typed to View2; get is called once for each injection.
   */
  private final Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider;

  public CreateCosmosWalletActivity_MembersInjector(
      Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<CreateCosmosWalletActivity> create(
      Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    return new CreateCosmosWalletActivity_MembersInjector(presenterProvider, helperProvider);}

  @Override
  public void injectMembers(CreateCosmosWalletActivity instance) {
    // A null activity is rejected before any field is touched, so no half-injected state can
    // arise.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analyticsPresenter = helperProvider.get();
  }

  /**
   * Sets only presenter and leaves analyticsPresenter as it was.
   */
  public static void injectPresenter(CreateCosmosWalletActivity instance, Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectHelper(CreateCosmosWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    instance.analyticsPresenter = helperProvider.get();
  }
}
