/*
 * Assigns YasModifyWalletPasswordActivity's presenter field from a provider of
 * ModifyWalletPasswordPresenterImpl typed to the password view. The constructor and create only
 * store the provider. injectMembers refuses a null activity and then asks the provider for a
 * presenter. The static injectPresenter performs the same single assignment without the null
 * check.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyWalletPasswordActivity_MembersInjector implements MembersInjector<YasModifyWalletPasswordActivity> {
  private final Provider<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

  public ModifyWalletPasswordActivity_MembersInjector(Provider<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YasModifyWalletPasswordActivity> create(Provider<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    return new ModifyWalletPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YasModifyWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so the activity gets whatever instance the
    // provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(YasModifyWalletPasswordActivity instance,
      Provider<ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    // A null instance here fails on the field write rather than with the descriptive message
    // above.
    instance.presenter = presenterProvider.get();
  }
}
