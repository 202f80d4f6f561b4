/*
 * Fills the confirm-transfer activity's two presenter fields from Dagger providers. injectMembers
 * rejects a null instance, then sets both fields, each from its own get() call. The two static
 * helpers each set one field and skip the null check. Whether repeated injections share one
 * presenter depends on each provider's scope, not on this class.
 */
package com.melnetix.module.ft.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.ft.transfer.TransferContract;
import app.ft.transfer.TransferPresenterImpl;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class FTConfirmTransferActivity_MembersInjector implements MembersInjector<FTConfirmTransferActivity> {
  /**
   * Supplies the value stored in transferPresenter, by both injectMembers and injectPresenter.
   */
  private final Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider;

  /**
   * Despite its name, this supplies the analytics presenter that ends up in confirmPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> stateProvider;

  public FTConfirmTransferActivity_MembersInjector(
      Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> stateProvider) {
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<FTConfirmTransferActivity> create(
      Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> stateProvider) {
    return new FTConfirmTransferActivity_MembersInjector(presenterProvider, stateProvider);
  }

  @Override
  public void injectMembers(FTConfirmTransferActivity instance) {
    // The check runs before any field is written, so a failed call leaves no half-injected
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferPresenter = presenterProvider.get();
    instance.confirmPresenter = stateProvider.get();
  }

  public static void injectPresenter(FTConfirmTransferActivity instance,
      Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  /**
   * This sets confirmPresenter, not a field called stateProvider, and with a null instance it
   * fails on the field write.
   */
  public static void injectStateProvider(FTConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> stateProvider) {
    instance.confirmPresenter = stateProvider.get();
  }
}
