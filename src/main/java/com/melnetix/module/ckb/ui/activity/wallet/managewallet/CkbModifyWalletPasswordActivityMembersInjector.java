/*
 * Dagger members injector that fills the activity's presenter field from a provider. injectMembers
 * rejects a null activity with a NullPointerException and then asks the provider for a presenter.
 * create is the static entry point, and the static injectPresenter makes the same field assignment
 * without the null check.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CkbModifyWalletPasswordActivityMembersInjector implements MembersInjector<CkbModifyWalletPasswordActivity> {
  /**
   * Queried on every injection call, so each injected activity gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>> presenterProvider;

  public CkbModifyWalletPasswordActivityMembersInjector(Provider<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CkbModifyWalletPasswordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CkbModifyWalletPasswordActivity> create(Provider<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>> presenterProvider) {  
    return new CkbModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(CkbModifyWalletPasswordActivity instance, Provider<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
