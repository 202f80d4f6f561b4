/*
 * Sets the presenter field of a ModifyNeoWalletPasswordActivity from one Dagger provider.
 * injectMembers rejects a null activity and then assigns presenterProvider.get() directly to the
 * field, so that field must stay reachable from this package. create builds the injector, and
 * injectPresenter makes the same assignment without the null check.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyNeoWalletPasswordActivity_MembersInjector implements MembersInjector<ModifyNeoWalletPasswordActivity> {
  private final Provider<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>> presenterProvider;

  public ModifyNeoWalletPasswordActivity_MembersInjector(Provider<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyNeoWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched on every injection, and whether it is a fresh presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ModifyNeoWalletPasswordActivity> create(Provider<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>> presenterProvider) {
    return new ModifyNeoWalletPasswordActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ModifyNeoWalletPasswordActivity instance, Provider<ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
