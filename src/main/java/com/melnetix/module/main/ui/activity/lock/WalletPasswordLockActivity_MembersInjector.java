/*
 * Fills the presenter field of a WalletPasswordLockActivity from a Provider, through either
 * injectMembers on an instance made by create or the static injectPresenter. Each call takes one
 * get() from the provider.
 */
package com.melnetix.module.main.ui.activity.lock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPasswordLockActivity_MembersInjector implements MembersInjector<WalletPasswordLockActivity> {
  private final Provider<LockPresenter<LockContract.View>> presenterProvider;

  public WalletPasswordLockActivity_MembersInjector(
      Provider<LockPresenter<LockContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletPasswordLockActivity> create(
      Provider<LockPresenter<LockContract.View>> presenterProvider) {
    return new WalletPasswordLockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletPasswordLockActivity instance) {
    // Rejects a null target with an explicit message before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletPasswordLockActivity instance,
      Provider<LockPresenter<LockContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
