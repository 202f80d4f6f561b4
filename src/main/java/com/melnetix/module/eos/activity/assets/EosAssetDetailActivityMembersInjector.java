/*
 * Fills the three presenter fields of an EosAssetDetailActivity from Dagger providers.
 * injectMembers sets all three at once after a null check. The static inject methods each set one
 * field from one provider. Each provider's get is called at injection time, so whether the
 * activity receives a shared or a new presenter depends on how that provider is bound, not on this
 * class.
 */
package com.melnetix.module.eos.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

public final class EosAssetDetailActivityMembersInjector implements MembersInjector<EosAssetDetailActivity> {
  /**
   * Supplies the presenter for the asset detail screen, which is assigned to the activity's
   * presenter field.
   */
  private final Provider<EosAssetDetailPresenter<EosAssetDetailContract.View2>> presenterProvider;

  /**
   * Supplies the transfer presenter, which is assigned to the activity's transferPresenter field.
   */
  private final Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider;

  /**
   * Supplies a BackUpKeyPresenter, which is assigned to the activity's refundPresenter field even
   * though the provider is named for records.
   */
  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider;
  public EosAssetDetailActivityMembersInjector(
      Provider<EosAssetDetailPresenter<EosAssetDetailContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<EosAssetDetailActivity> create(
      Provider<EosAssetDetailPresenter<EosAssetDetailContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider) {
    return new EosAssetDetailActivityMembersInjector(presenterProvider, transactionPresenterProvider, recordPresenterProvider);
  }

  @Override
  public void injectMembers(EosAssetDetailActivity instance) {
    // Fails fast before any provider is asked for an instance, so a null activity never triggers
    // presenter creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.transferPresenter = transactionPresenterProvider.get();
    instance.refundPresenter = recordPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the other two untouched, for callers that inject fields
   * one at a time.
   */
  public static void injectPresenter(EosAssetDetailActivity instance,
      Provider<EosAssetDetailPresenter<EosAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTransactionPresenter(EosAssetDetailActivity instance,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider) {
    instance.transferPresenter = transactionPresenterProvider.get();
  }

  /**
   * Writes to refundPresenter, matching injectMembers.
   */
  public static void injectRecordPresenter(EosAssetDetailActivity instance,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> recordPresenterProvider) {
    instance.refundPresenter = recordPresenterProvider.get();
  }
}
