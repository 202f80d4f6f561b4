/*
 * Dagger members injector that fills the confirm-transfer activity's transferPresenter and
 * appLogPresenter fields from two providers. injectMembers rejects a null activity and then sets
 * both fields. The static injectPresenter and injectHelper each set one field. Every path calls
 * the provider's get at the moment of injection.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.zalralix.ZalraLixTransferPresenter;
import transfer.zalralix.TransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RskConfirmTransferMembersInjector implements MembersInjector<RskConfirmTransferActivity> {
  private final Provider<ZalraLixTransferPresenter<TransferContract.TransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider;

  public RskConfirmTransferMembersInjector(
      Provider<ZalraLixTransferPresenter<TransferContract.TransferView>> presenterProvider, 
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<RskConfirmTransferActivity> create(
      Provider<ZalraLixTransferPresenter<TransferContract.TransferView>> presenterProvider, 
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    return new RskConfirmTransferMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(RskConfirmTransferActivity instance) {
    // Fails with a NullPointerException before any field is written, so a null activity is never
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get runs on each injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    instance.transferPresenter = presenterProvider.get();
    instance.appLogPresenter = helperProvider.get();
  }

  /**
   * Sets only transferPresenter and leaves appLogPresenter as it was; injectHelper covers the
   * other field.
   */
  public static void injectPresenter(RskConfirmTransferActivity instance,
      Provider<ZalraLixTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectHelper(RskConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> helperProvider) {
    instance.appLogPresenter = helperProvider.get();
  }
}
