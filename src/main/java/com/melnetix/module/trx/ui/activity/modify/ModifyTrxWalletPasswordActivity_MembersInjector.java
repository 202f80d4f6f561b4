/*
 * Fills the activity's presenter field from a Dagger Provider, either through injectMembers on the
 * instance or through the static injectPresenter helper. The field is set to whatever the provider
 * returns on that call.
 */
package com.melnetix.module.trx.ui.activity.modify;

import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordContract.ModifyTrxWalletPasswordContractView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyTrxWalletPasswordActivity_MembersInjector
    implements MembersInjector<ModifyTrxWalletPasswordActivity> {
  private final Provider<ModifyTrxWalletPasswordPresenterImpl<ModifyTrxWalletPasswordContractView>>
      presenterProvider;

  public ModifyTrxWalletPasswordActivity_MembersInjector(
      Provider<ModifyTrxWalletPasswordPresenterImpl<ModifyTrxWalletPasswordContractView>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyTrxWalletPasswordActivity instance) {
    // A null activity is rejected at once, rather than failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection, so the presenter's scope is whatever the provider
    // enforces.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ModifyTrxWalletPasswordActivity> create(
      Provider<ModifyTrxWalletPasswordPresenterImpl<ModifyTrxWalletPasswordContractView>>
          presenterProvider) {
    return new ModifyTrxWalletPasswordActivity_MembersInjector(presenterProvider);
  }

  /**
   * Does the same field write as injectMembers, but without the null check.
   */
  public static void injectPresenter(
      ModifyTrxWalletPasswordActivity instance,
      Provider<ModifyTrxWalletPasswordPresenterImpl<ModifyTrxWalletPasswordContractView>>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
