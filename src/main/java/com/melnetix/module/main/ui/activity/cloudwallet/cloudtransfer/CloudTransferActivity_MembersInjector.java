/*
 * Assigns a WithdrawPresenter bound to WithdrawContract.View into the presenter field of a
 * CloudTransferActivity, taking it from a Dagger Provider. injectMembers rejects a null activity
 * before assigning. The static injectPresenter skips that check and assigns directly.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudTransferActivity_MembersInjector
    implements MembersInjector<CloudTransferActivity> {
  private final Provider<WithdrawPresenter<WithdrawContract.View>> presenterProvider;

  public CloudTransferActivity_MembersInjector(
      Provider<WithdrawPresenter<WithdrawContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CloudTransferActivity> create(
      Provider<WithdrawPresenter<WithdrawContract.View>> presenterProvider) {
    return new CloudTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CloudTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider get() runs on each injection; any scoping comes from the binding behind the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CloudTransferActivity instance,
      Provider<WithdrawPresenter<WithdrawContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
