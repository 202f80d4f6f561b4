/*
 * Injects a WalletPresenter bound to BaseView into a WalletAddressActivity's presenter field. A
 * null activity is rejected in injectMembers. The static injectPresenter repeats the assignment
 * without the check, for callers holding their own provider.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletAddressActivityMembersInjector implements MembersInjector<WalletAddressActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public WalletAddressActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletAddressActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new WalletAddressActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider once per call, so the field holds whatever that provider returned last.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletAddressActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
