/*
 * Fills WalletConnectJavaActivity.presenter from a provider; writing the field directly works only
 * because the field is package-private and this class shares its package.
 */
package com.melnetix.module.main.ui.activity.walletconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletConnectJavaActivity_MembersInjector implements
    MembersInjector<WalletConnectJavaActivity> {
  private final Provider<WalletConnectPresenter<WalletConnectContract.View2>> presenterProvider;

  public WalletConnectJavaActivity_MembersInjector(
      Provider<WalletConnectPresenter<WalletConnectContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletConnectJavaActivity> create(
      Provider<WalletConnectPresenter<WalletConnectContract.View2>> presenterProvider) {
    return new WalletConnectJavaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletConnectJavaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share a presenter depends on how
    // that provider is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field without an injector instance and skips the null check.
   */
  public static void injectPresenter(WalletConnectJavaActivity instance,
      Provider<WalletConnectPresenter<WalletConnectContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
