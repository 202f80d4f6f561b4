/*
 * Fills WalletFragment's presenter field from a Dagger provider, either for a whole instance
 * through injectMembers or through the static injectPresenter.
 */
package com.melnetix.module.main.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  /**
   * Asked again on every inject call.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;

  public WalletFragment_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider) {
    return new WalletFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the protected field must be visible to this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WalletFragment instance,
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider) {
    // No null check here, so a null instance throws on assignment.
    instance.presenter = presenterProvider.get();
  }
}
