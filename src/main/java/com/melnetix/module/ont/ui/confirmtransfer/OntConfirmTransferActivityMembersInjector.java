/*
 * Fills the two presenter fields of OntConfirmTransferActivity from Dagger providers. create wraps
 * the providers in an injector, and each injectMembers call takes one value from each provider.
 * The static helpers set a single field each and do no null check. Plain field assignment works
 * because the activity declares these fields package-private in this same package.
 */
package com.melnetix.module.ont.ui.confirmtransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;

public final class OntConfirmTransferActivityMembersInjector implements MembersInjector<OntConfirmTransferActivity> {
  private final Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> transferPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

  public OntConfirmTransferActivityMembersInjector(
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> transferPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    this.transferPresenterProvider = transferPresenterProvider;
    this.appLogPresenterProvider = appLogPresenterProvider;
  }

  public static MembersInjector<OntConfirmTransferActivity> create(
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> transferPresenterProvider,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    return new OntConfirmTransferActivityMembersInjector(transferPresenterProvider, appLogPresenterProvider);
  }

  @Override
  public void injectMembers(OntConfirmTransferActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call follows the provider's scope, so it may return a shared or a new presenter.
    instance.transferPresenter = transferPresenterProvider.get();
    instance.appLogPresenter=appLogPresenterProvider.get();
  }

  /**
   * A null instance here throws NullPointerException at the assignment, after the provider has
   * already been called.
   */
  public static void injectTransferPresenter(OntConfirmTransferActivity instance,
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }
  public static void injectAppLogPresenter(OntConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    instance.appLogPresenter = appLogPresenterProvider.get();
  }
}
