/*
 * Dagger members injector that sets the transfer activity's mPresenter field from a single
 * provider, either through injectMembers or through the static injectPresenter helper.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VeChainTransferActivity_MembersInjector implements MembersInjector<VeChainTransferActivity> {
  /**
   * Provides the VeChainTransferPresenter typed to TransferContract.View2 that becomes mPresenter.
   */
  private final Provider<VeChainTransferPresenter<TransferContract.View2>> presenterProvider;

  public VeChainTransferActivity_MembersInjector(Provider<VeChainTransferPresenter<TransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VeChainTransferActivity instance) {
    // Rejects a null activity with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Factory for the injector; it holds the provider and calls get() only when injecting.
   */
  public static MembersInjector<VeChainTransferActivity> create(Provider<VeChainTransferPresenter<TransferContract.View2>> presenterProvider) {
    return new VeChainTransferActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(VeChainTransferActivity instance,
      Provider<VeChainTransferPresenter<TransferContract.View2>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
