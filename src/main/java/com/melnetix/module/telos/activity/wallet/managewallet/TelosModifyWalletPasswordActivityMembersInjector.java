package com.melnetix.module.telos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosModifyWalletPasswordActivityMembersInjector implements MembersInjector<TelosModifyWalletPasswordActivity> {
  private final Provider<TelosModifyWalletPasswordPresenter<TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView>> presenterProvider;

  public TelosModifyWalletPasswordActivityMembersInjector(Provider<TelosModifyWalletPasswordPresenter<TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TelosModifyWalletPasswordActivity> create(Provider<TelosModifyWalletPasswordPresenter<TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView>> presenterProvider) {
    return new TelosModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TelosModifyWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
