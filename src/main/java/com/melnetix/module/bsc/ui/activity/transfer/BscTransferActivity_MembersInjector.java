/*
 * Sets the presenter field of a BscTransferActivity from a Dagger provider. This happens either
 * through injectMembers on an instance built by create, or through the static injectPresenter with
 * a provider passed on each call. The value is taken from Provider.get at injection time.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscTransferActivity_MembersInjector implements MembersInjector<BscTransferActivity> {
  private final Provider<BscTransferPresenter<TransferContracts.TransferView>> presenterProvider;

  public BscTransferActivity_MembersInjector(
      Provider<BscTransferPresenter<TransferContracts.TransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BscTransferActivity> create(
      Provider<BscTransferPresenter<TransferContracts.TransferView>> presenterProvider) {
    return new BscTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BscTransferActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BscTransferActivity instance,
      Provider<BscTransferPresenter<TransferContracts.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
