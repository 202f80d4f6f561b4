/*
 * Dagger member injector for the transfer activity that, on injectMembers, takes one
 * FantomTransferPresenter from its provider and stores it in the activity's presenter field.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FantomTransferActivity_MembersInjector implements MembersInjector<FantomTransferActivity> {
  private final Provider<FantomTransferPresenter<TransferContract.TransferView>> presenterProvider;

  public FantomTransferActivity_MembersInjector(Provider<FantomTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FantomTransferActivity> create(Provider<FantomTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    return new FantomTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FantomTransferActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes the same field as injectMembers but without the null check, so a null activity fails on
   * the assignment instead.
   */
  public static void injectPresenter(FantomTransferActivity instance,
      Provider<FantomTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
