/*
 * Sets the single presenter field of a VaporTransferActivity from a Dagger provider of
 * VaporTransferPresenter. The provider is stored at construction. injectMembers rejects a null
 * activity and then calls get() once, while the static injectPresenter makes the same assignment
 * without that check.
 */
package com.melnetix.module.vapor.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferActivity_MembersInjector implements MembersInjector<VaporTransferActivity> {
  private final Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

  public TransferActivity_MembersInjector(
      Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    this.transferPresenterProvider = transferPresenterProvider;
  }

  public static MembersInjector<VaporTransferActivity> create(Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    return new TransferActivity_MembersInjector(transferPresenterProvider);
  }

  @Override
  public void injectMembers(VaporTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not this class, decides whether this presenter is shared or new on each call.
    instance.presenter = transferPresenterProvider.get();
  }

  public static void injectPresenter(VaporTransferActivity instance, Provider<VaporTransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
    instance.presenter = transferPresenterProvider.get();
  }
}
