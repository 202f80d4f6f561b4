/*
 * Fills the two presenter fields of a VaporConfirmTransferActivity from Dagger providers. The
 * providers are stored once, through the constructor or create, and each injectMembers call asks
 * each of them for a value, so the providers' scoping decides whether the activity gets a new or a
 * shared presenter. The static injectPresenter and injectTransferPresenter each set one field on
 * its own and skip the null check. The activity's fields are assigned directly, so they cannot be
 * private.
 */
package com.melnetix.module.vapor.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTransferActivity_MembersInjector implements MembersInjector<VaporConfirmTransferActivity> {
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

  public ConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
  }

  public static MembersInjector<VaporConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    return new ConfirmTransferActivity_MembersInjector(presenterProvider, transferPresenterProvider);
  }

  @Override
  public void injectMembers(VaporConfirmTransferActivity instance) {
    // A null instance fails at once with a message that says what was being injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.transferPresenter = transferPresenterProvider.get();
  }

  public static void injectPresenter(VaporConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTransferPresenter(VaporConfirmTransferActivity instance, Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }
}
