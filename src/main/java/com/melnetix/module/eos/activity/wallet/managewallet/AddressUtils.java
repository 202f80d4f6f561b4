/*
 * Sets the presenter field on an EosModifyWalletPasswordActivity from a provider, either through
 * an injector instance built by create or directly through the static injectPresenter helper.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressUtils implements MembersInjector<EosModifyWalletPasswordActivity> {
  private final Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider;

  public AddressUtils(Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EosModifyWalletPasswordActivity> create(Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
    return new AddressUtils(presenterProvider);
  }

  @Override
  public void injectMembers(EosModifyWalletPasswordActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EosModifyWalletPasswordActivity instance, Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
    // Each call asks the provider again; whether that yields a fresh presenter depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
