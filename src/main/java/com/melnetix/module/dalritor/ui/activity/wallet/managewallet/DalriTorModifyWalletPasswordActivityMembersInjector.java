/*
 * Injects the single presenter field of DalriTorModifyWalletPasswordActivity from a Dagger
 * provider. It does this either through the MembersInjector interface, which rejects a null
 * activity first, or through the static injectPresenter helper, which writes the field directly.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DalriTorModifyWalletPasswordActivityMembersInjector
    implements MembersInjector<DalriTorModifyWalletPasswordActivity> {
  private final Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

  public DalriTorModifyWalletPasswordActivityMembersInjector(
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DalriTorModifyWalletPasswordActivity> create(
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    return new DalriTorModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DalriTorModifyWalletPasswordActivity instance) {
    // Checked before presenterProvider.get(), so no presenter is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here, so a null instance throws only after the provider has already produced a
   * presenter.
   */
  public static void injectPresenter(
      DalriTorModifyWalletPasswordActivity instance,
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
