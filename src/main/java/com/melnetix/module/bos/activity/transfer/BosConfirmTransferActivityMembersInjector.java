/*
 * Fills the three presenter fields of BosConfirmTransferActivity from Dagger providers: an
 * EosTransferPresenter goes into transferPresenter, an AnalyticsPresenter into appLogPresenter and
 * a BackUpWalletPresenter into sendPresenter. The providers are fixed at construction, and each
 * injectMembers call invokes get() once on each of them, so whether the activity gets a shared or
 * a fresh presenter is decided by the provider's binding. The static inject methods each set one
 * field, for callers that wire fields one at a time.
 */
package com.melnetix.module.bos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter;
import app.eos.wallet.TransferContract;

public final class BosConfirmTransferActivityMembersInjector implements MembersInjector<BosConfirmTransferActivity> {
  private final Provider<EosTransferPresenter<TransferContract.TransferView>> presenterProvider;

  /**
   * Supplies the AnalyticsPresenter that ends up in the activity's appLogPresenter field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  /**
   * Supplies the BackUpWalletPresenter that is stored in the activity's sendPresenter field.
   */
  private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> transferPresenterProvider;

  public BosConfirmTransferActivityMembersInjector(
      Provider<EosTransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> transferPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<BosConfirmTransferActivity> create(
      Provider<EosTransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> transferPresenterProvider) {
      return new BosConfirmTransferActivityMembersInjector(
        presenterProvider, walletPresenterProvider, transferPresenterProvider);
  }

  @Override
  public void injectMembers(BosConfirmTransferActivity instance) {
    // A null activity is rejected up front with an explicit message, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is assigned as returned, with no null check, so a provider that yields
    // null leaves that field null.
    instance.transferPresenter = presenterProvider.get();
    instance.appLogPresenter = walletPresenterProvider.get();
    instance.sendPresenter = transferPresenterProvider.get();
  }

  /**
   * Sets only transferPresenter; unlike injectMembers it has no null check, so a null instance
   * fails with a plain NullPointerException at the assignment.
   */
  public static void injectPresenter(BosConfirmTransferActivity instance, Provider<EosTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectWalletPresenter(BosConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    instance.appLogPresenter = walletPresenterProvider.get();
  }

  public static void injectTransferPresenter(BosConfirmTransferActivity instance, Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> transferPresenterProvider) {
    instance.sendPresenter = transferPresenterProvider.get();
  }
}
