/*
 * Injects three presenters into BosUpdatePermissionActivity: an EosTransferPresenter2 typed for
 * the transaction view, a BackUpWalletPresenter typed for the backup view, and a
 * BosAccountPresenterImpl. injectMembers sets all three in one call. The static helpers each set a
 * single field, so callers can inject the fields separately. Every field comes from its own
 * provider on each injection.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;

public final class BosUpdatePermissionActivityInjector
    implements MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity> {
  /**
   * Feeds the updatePermissionPresenter field, both in injectMembers and in injectPresenter.
   */
  private final Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> presenterProvider;

  /**
   * Feeds the signPresenter field, both in injectMembers and in injectList.
   */
  private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> listProvider;

  /**
   * Feeds the commonPresenter field, both in injectMembers and in injectAccountPresenter.
   */
  private final Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> accountPresenterProvider;

  public BosUpdatePermissionActivityInjector(
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> presenterProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> listProvider,
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> accountPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.listProvider = listProvider;
    this.accountPresenterProvider = accountPresenterProvider;
  }

  @Override
  public void injectMembers(BosUpdatePermissionActivity instance) {
    // A null activity is rejected before any provider is called, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in the order transfer, backup, account. If one throws, the fields
    // after it stay unset.
    instance.updatePermissionPresenter = presenterProvider.get();
    instance.signPresenter = listProvider.get();
    instance.commonPresenter = accountPresenterProvider.get();
  }

  public static MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity> create(
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> presenterProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> listProvider,
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> accountPresenterProvider) {
    return new BosUpdatePermissionActivityInjector(presenterProvider, listProvider, accountPresenterProvider);
  }

  /**
   * Sets only signPresenter and does no null check.
   */
  public static void injectList(com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity instance,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> listProvider) {
    instance.signPresenter = listProvider.get();
  }

  public static void injectPresenter(com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity instance,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> presenterProvider) {
    instance.updatePermissionPresenter = presenterProvider.get();
  }

  public static void injectAccountPresenter(
      BosUpdatePermissionActivity instance,
      Provider<BosAccountPresenterImpl<BosAccountContract.BosAccountView>> accountPresenterProvider) {
    instance.commonPresenter = accountPresenterProvider.get();
  }
}
