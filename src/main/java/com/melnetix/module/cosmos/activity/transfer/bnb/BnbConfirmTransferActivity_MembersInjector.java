/*
 * Fills the two presenter fields of BnbConfirmTransferActivity from Dagger providers: the
 * analytics presenter goes into confirmPresenter and the BNB transfer presenter goes into
 * transferPresenter. injectMembers sets both fields in one call, while each static method sets one
 * field from a provider passed in, so a caller can inject them separately.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.bnb.TransferContract;
import app.transfer.bnb.BnbTransferPresenter;

public final class BnbConfirmTransferActivity_MembersInjector implements MembersInjector<BnbConfirmTransferActivity> {
  /**
   * Source for confirmPresenter; each injection calls get() on it, so the provider's scope decides
   * whether activities share one instance.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<BnbTransferPresenter<TransferContract.TransferView>> helperProvider;

  public BnbConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BnbTransferPresenter<TransferContract.TransferView>> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<BnbConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<BnbTransferPresenter<TransferContract.TransferView>> helperProvider) {
    return new BnbConfirmTransferActivity_MembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(BnbConfirmTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above makes a null activity fail with a clear message before either field is
    // written.
    instance.confirmPresenter = presenterProvider.get();
    instance.transferPresenter = helperProvider.get();
  }

  public static void injectPresenter(BnbConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.confirmPresenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, neither static method checks the activity for null.
   */
  public static void injectHelper(BnbConfirmTransferActivity instance,
      Provider<BnbTransferPresenter<TransferContract.TransferView>> helperProvider) {
    instance.transferPresenter = helperProvider.get();
  }
}
