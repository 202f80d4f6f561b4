/*
 * Dagger members injector that fills the activity's presenter field from a provider. The instance
 * method rejects a null activity with a NullPointerException, while the static overload assigns
 * directly and expects a non-null instance.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EthModifyWalletPasswordActivityMembersInjector implements MembersInjector<EthModifyWalletPasswordActivity> {
  private final Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

  public EthModifyWalletPasswordActivityMembersInjector(Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider)
  {
    this.presenterProvider = presenterProvider;

}
  public static MembersInjector<EthModifyWalletPasswordActivity> create(Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider)
  {
      return new EthModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthModifyWalletPasswordActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
        // Each injection asks the provider again, so whether activities share a presenter depends
        // on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
  }

  public static void injectMembers(EthModifyWalletPasswordActivity instance, Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider)
  {
      instance.presenter = presenterProvider.get();
  }


}
