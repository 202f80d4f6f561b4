/*
 * Sets the two injected presenter fields of a CosmosConfirmTransferActivity from Dagger providers:
 * the analytics presenter goes into presenter and the transfer presenter into transferPresenter.
 * injectMembers fills both at once and rejects a null activity. The two static inject methods each
 * fill one field from a provider passed in.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CosmosConfirmTransferActivity_MembersInjector implements MembersInjector<CosmosConfirmTransferActivity> {
  /**
   * Supplies the value written to the activity's presenter field; get() is called again on every
   * injection.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<CosmosTransferPresenter<CosmosConfirmTransferContract.View2>> viewPresenterProvider;

  public CosmosConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<CosmosTransferPresenter<CosmosConfirmTransferContract.View2>> viewPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewPresenterProvider = viewPresenterProvider;
  }

  /**
   * Used instead of the constructor; it only wraps the two providers and resolves neither until
   * injectMembers runs.
   */
  public static MembersInjector<CosmosConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<CosmosTransferPresenter<CosmosConfirmTransferContract.View2>> viewPresenterProvider) {
    return new CosmosConfirmTransferActivity_MembersInjector(
        presenterProvider, viewPresenterProvider);
  }

  @Override
  public void injectMembers(CosmosConfirmTransferActivity instance) {
    // A null activity fails fast with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.transferPresenter = viewPresenterProvider.get();
  }

  public static void injectPresenter(
      CosmosConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewPresenter(
      CosmosConfirmTransferActivity instance,
      Provider<CosmosTransferPresenter<CosmosConfirmTransferContract.View2>> viewPresenterProvider) {
    instance.transferPresenter = viewPresenterProvider.get();
  }
}
