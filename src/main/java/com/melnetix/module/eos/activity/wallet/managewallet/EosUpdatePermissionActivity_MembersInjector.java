/*
 * Supplies an EosUpdatePermissionActivity with three presenters: a transfer presenter in
 * transactionPresenter, a key backup presenter in backUpPresenter and a permission presenter in
 * transferPresenter. injectMembers sets all three from the stored providers, while each static
 * helper sets one field from a provider passed in.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.TransferContract;
import app.eos.wallet2.EosTransferPresenter2;

public final class EosUpdatePermissionActivity_MembersInjector implements MembersInjector<EosUpdatePermissionActivity> {
  private final Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider;

  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpPresenterProvider;

  /**
   * Feeds the activity's transferPresenter field with an EosManagePermissionPresenter.
   */
  private final Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> transferPresenterProvider;

  public EosUpdatePermissionActivity_MembersInjector(Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpPresenterProvider, Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> transferPresenterProvider) {
    this.transactionPresenterProvider = transactionPresenterProvider;
    this.backUpPresenterProvider = backUpPresenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
  }

  @Override
  public void injectMembers(EosUpdatePermissionActivity instance) {
    // The null check comes before any provider is asked, so a null activity triggers no presenter
    // creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each provider's get may build a new presenter on
    // every call.
    instance.transactionPresenter = transactionPresenterProvider.get();
    instance.backUpPresenter = backUpPresenterProvider.get();
    instance.transferPresenter = transferPresenterProvider.get();
  }

  public static MembersInjector<EosUpdatePermissionActivity> create(Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpPresenterProvider, Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> transferPresenterProvider) {
    return new EosUpdatePermissionActivity_MembersInjector(transactionPresenterProvider, backUpPresenterProvider, transferPresenterProvider);
  }

  public static void injectTransactionPresenter(EosUpdatePermissionActivity instance, Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider) {
    instance.transactionPresenter = transactionPresenterProvider.get();
  }

  public static void injectBackUpPresenter(EosUpdatePermissionActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> backUpPresenterProvider) {
    instance.backUpPresenter = backUpPresenterProvider.get();
  }

  /**
   * Sets only transferPresenter; the other two fields keep whatever they already held.
   */
  public static void injectTransferPresenter(EosUpdatePermissionActivity instance, Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }
}
