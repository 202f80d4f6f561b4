/*
 * Sets SolanaExchangeFragment.presenter from a provider, calling get() once per injection.
 * injectMembers rejects a null fragment with NullPointerException before the provider is touched.
 * The static injectPresenter sets the same field without that check.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaExchangeFragment_MembersInjector implements MembersInjector<SolanaExchangeFragment> {
  private final Provider<SolanaExchangePresenterImpl<SolanaExchangeContract.SolanaExchangeView>> presenterProvider;

  public SolanaExchangeFragment_MembersInjector(
      Provider<SolanaExchangePresenterImpl<SolanaExchangeContract.SolanaExchangeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolanaExchangeFragment> create(
      Provider<SolanaExchangePresenterImpl<SolanaExchangeContract.SolanaExchangeView>> presenterProvider) {
    return new SolanaExchangeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolanaExchangeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so the presenter field must stay visible within this package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects just the presenter field.
   */
  public static void injectPresenter(SolanaExchangeFragment instance,
      Provider<SolanaExchangePresenterImpl<SolanaExchangeContract.SolanaExchangeView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
