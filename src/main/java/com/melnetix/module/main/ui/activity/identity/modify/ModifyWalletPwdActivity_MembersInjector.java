/*
 * Fills the password activity's presenter field, typed for its view interface, from a Provider.
 * create only wraps the provider. injectMembers throws NullPointerException for a null instance
 * and then assigns provider.get(). The static injectPresenter does the same assignment without the
 * null check.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyWalletPwdActivity_MembersInjector implements MembersInjector<ModifyWalletPwdActivity> {
  private final Provider<IdentityModifyPresenter<ModifyWalletPwdContract.ModifyWalletPwdView>> presenterProvider;

  public ModifyWalletPwdActivity_MembersInjector(
      Provider<IdentityModifyPresenter<ModifyWalletPwdContract.ModifyWalletPwdView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyWalletPwdActivity> create(
      Provider<IdentityModifyPresenter<ModifyWalletPwdContract.ModifyWalletPwdView>> presenterProvider) {
    return new ModifyWalletPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyWalletPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so the provider's scope decides whether activities share one
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ModifyWalletPwdActivity instance,
      Provider<IdentityModifyPresenter<ModifyWalletPwdContract.ModifyWalletPwdView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
