/*
 * Fills a BnbFragment's injected fields from two providers: the WalletFragment presenter through
 * WalletFragment_MembersInjector, then presenter27.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BnbFragmentMembersInjector implements MembersInjector<BnbFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider;

  private final Provider<BnbPresenter<BnbContract.View2>> presenterProvider;

  public BnbFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<BnbPresenter<BnbContract.View2>> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BnbFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<BnbPresenter<BnbContract.View2>> presenterProvider) {
    return new BnbFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BnbFragment instance) {
    // A null fragment fails at once with NullPointerException, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every injectMembers call, so whether the fragment gets a
    // shared or a fresh presenter depends on how those providers are bound.
    WalletFragment_MembersInjector.injectPresenter(instance, childInjectorProvider);
    instance.presenter27 = presenterProvider.get();
  }

  /**
   * Sets only presenter27; the WalletFragment presenter field is left as it is.
   */
  public static void injectPresenter(
      BnbFragment instance, Provider<BnbPresenter<BnbContract.View2>> presenterProvider) {
    instance.presenter27 = presenterProvider.get();
  }
}
