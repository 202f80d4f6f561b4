/*
 * Sets the presenter field of the other-wallet import activity from one Dagger provider. There are
 * two ways to do it: through an injector built by create and its injectMembers, or through the
 * static injectPresenter. Both ask the provider for a value at call time.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthImportByOtherWalletActivity_MembersInjector implements MembersInjector<EthImportByOtherWalletActivity> {

  private final Provider<EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView>> presenterProvider;

  public EthImportByOtherWalletActivity_MembersInjector(
          Provider<EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView>>
                  presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthImportByOtherWalletActivity> create(
          Provider<EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView>>
                  presenterProvider
  ) {
    return new EthImportByOtherWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthImportByOtherWalletActivity instance) {
    // A null activity makes this throw NullPointerException with a message, before the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  /**
   * This does the same as injectMembers but without the null check. Passing a null instance fails
   * on the assignment.
   */
  public static void injectPresenter(
          EthImportByOtherWalletActivity instance,
          Provider<EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView>>
                  presenterProvider) {
    instance.presenter = presenterProvider.get();
  }



}
