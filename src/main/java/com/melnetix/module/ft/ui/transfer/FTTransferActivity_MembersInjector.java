/*
 * Sets the transfer activity's single presenter field from one Dagger provider. injectMembers
 * rejects a null instance before assigning. The static injectPresenter assigns directly.
 */
package com.melnetix.module.ft.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTTransferActivity_MembersInjector implements MembersInjector<FTTransferActivity> {
  private final Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider;

  public FTTransferActivity_MembersInjector(
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FTTransferActivity> create(
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider) {
    return new FTTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FTTransferActivity instance) {
    // Failing here, before the assignment, keeps a null instance from reaching
    // presenterProvider.get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each call asks the provider again, so two calls may store two different presenters, depending
   * on the provider's scope.
   */
  public static void injectPresenter(FTTransferActivity instance,
      Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
