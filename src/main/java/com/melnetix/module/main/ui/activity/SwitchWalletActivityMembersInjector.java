/*
 * Places a WalletJoinPresenter in a SwitchWalletActivity's walletPresenter field. Through it the
 * activity can query wallet-join products and read the current user. injectMembers throws on a
 * null activity first. The static injectPresenter writes the same field from a provider the caller
 * passes in.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchWalletActivityMembersInjector implements MembersInjector<SwitchWalletActivity> {
  private final Provider<WalletJoinPresenter<WalletJoinContract.WalletJoinView>> presenterProvider;

  public SwitchWalletActivityMembersInjector(
      Provider<WalletJoinPresenter<WalletJoinContract.WalletJoinView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwitchWalletActivity> create(
      Provider<WalletJoinPresenter<WalletJoinContract.WalletJoinView>> presenterProvider) {
    return new SwitchWalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SwitchWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field is walletPresenter, not presenter as in the other injectors here.
    instance.walletPresenter = presenterProvider.get();
  }

  public static void injectPresenter(SwitchWalletActivity instance,
      Provider<WalletJoinPresenter<WalletJoinContract.WalletJoinView>> presenterProvider) {
    instance.walletPresenter = presenterProvider.get();
  }
}
