/*
 * Sets the single injected field of NasModifyWalletPasswordActivity, its password-change
 * presenter, either through injectMembers or through the static injectPresenter helper.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NasModifyWalletPasswordActivityMembersInjector implements MembersInjector<NasModifyWalletPasswordActivity> {
  private final Provider<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>> presenterProvider;

  public NasModifyWalletPasswordActivityMembersInjector(Provider<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NasModifyWalletPasswordActivity> create(Provider<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>> presenterProvider) {
      return new NasModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NasModifyWalletPasswordActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the same field without the null check, calling get() on the given provider each time.
   */
  public static void injectPresenter(NasModifyWalletPasswordActivity instance, Provider<NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
