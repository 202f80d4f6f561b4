/*
 * Dagger member injector for FantomModifyWalletPasswordActivity. It sets the activity's
 * package-visible presenter field from a provider. injectMembers rejects a null activity with
 * NullPointerException, while the static injectPresenter performs no null check.
 */
package com.melnetix.module.fantom.ui.activity.wallet.managewallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FantomModifyWalletPasswordActivity_MembersInjector implements MembersInjector<FantomModifyWalletPasswordActivity> {
  private final Provider<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

  public FantomModifyWalletPasswordActivity_MembersInjector(
      Provider<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FantomModifyWalletPasswordActivity> create(
      Provider<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    return new FantomModifyWalletPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FantomModifyWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FantomModifyWalletPasswordActivity instance,
      Provider<FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
