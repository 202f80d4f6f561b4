/*
 * Fills the two presenter fields of DalriTorConfirmTransferActivity from a pair of Dagger
 * providers. injectMembers does both writes for one activity, and the two static helpers each
 * write one field on their own. Every write calls the provider's get() at that moment. Whether
 * activities share a presenter instance therefore depends on how the provider is bound, not on
 * this code.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.dalritor.transfer.DalritorTransferContract;
import app.dalritor.transfer.DalritorTransferPresenter;

public final class DalriTorConfirmTransferActivity_MembersInjector implements MembersInjector<DalriTorConfirmTransferActivity> {
  private final Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider;

  public DalriTorConfirmTransferActivity_MembersInjector(
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  @Override
  public void injectMembers(DalriTorConfirmTransferActivity instance) {
    // Rejects a null activity before either provider is asked, so no get() call is made for a
    // target that cannot be filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // transferPresenter is written before assetsPresenter, so if the first provider's get()
    // throws, the second field is left unset.
    instance.transferPresenter = presenterProvider.get();
    instance.assetsPresenter = secondPresenterProvider.get();
  }

  public static MembersInjector<DalriTorConfirmTransferActivity> create(
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    return new DalriTorConfirmTransferActivity_MembersInjector(presenterProvider, secondPresenterProvider);
  }

  public static void injectPresenter(DalriTorConfirmTransferActivity instance,
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectSecondPresenter(DalriTorConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    instance.assetsPresenter = secondPresenterProvider.get();
  }
}
