/*
 * Sets the presenter field of BosModifyWalletPasswordActivity from a provider, either through
 * injectMembers or through the static injectPresenter. A new provider call is made for every
 * injection. The activity then attaches itself to whatever presenter it receives.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosModifyWalletPasswordActivityInjector
    implements MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity> {
  private final Provider<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>> presenterProvider;

  public BosModifyWalletPasswordActivityInjector(
      Provider<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BosModifyWalletPasswordActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity> create(
      Provider<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>> presenterProvider) {
    return new BosModifyWalletPasswordActivityInjector(presenterProvider);
  }

  /**
   * Performs only the field write and does no null check, so a null instance fails on the
   * assignment.
   */
  public static void injectPresenter(
      com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity instance,
      Provider<BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
