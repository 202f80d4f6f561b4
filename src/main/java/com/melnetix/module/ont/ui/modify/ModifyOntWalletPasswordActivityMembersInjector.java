/*
 * Supplies the activity's presenter field from a provider, either through an injector instance or
 * through the static injectPresenter helper.
 */
package com.melnetix.module.ont.ui.modify;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyOntWalletPasswordActivityMembersInjector implements MembersInjector<ModifyOntWalletPasswordActivity> {
  private final Provider<ModifyOntWalletPasswordPresenterImpl<ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView>> presenterProvider;

  public ModifyOntWalletPasswordActivityMembersInjector(
      Provider<ModifyOntWalletPasswordPresenterImpl<ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView>> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyOntWalletPasswordActivity> create(
      Provider<ModifyOntWalletPasswordPresenterImpl<ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView>> presenterProvider) {
    return new ModifyOntWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyOntWalletPasswordActivity instance) {
    // A null target is rejected up front with an explicit message rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider anew, so whether presenters are shared depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ModifyOntWalletPasswordActivity instance,
      Provider<ModifyOntWalletPasswordPresenterImpl<ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView>> presenterProvider) {
    // Unlike injectMembers, this helper does not check instance for null.
    instance.presenter = presenterProvider.get();
  }
}
