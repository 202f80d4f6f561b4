/*
 * Fills DarwiniaFragment's injected fields. It sets the inherited WalletFragment presenter through
 * WalletFragment_MembersInjector, then sets presenter42 from its own provider. A null fragment is
 * rejected with a NullPointerException, and the static injectPresenter sets presenter42 alone.
 */
package com.melnetix.module.main.ui.fragment.tokenmarket;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

public final class DarwiniaFragment_MembersInjector implements MembersInjector<DarwiniaFragment> {
  /**
   * The base presenter's type comes from app.mvp.TokenMarketContract, a different class from this
   * package's TokenMarketContract used for presenter42.
   */
  private final Provider<TokenMarketPresenter<app.mvp.TokenMarketContract.TokenMarketView>> fragmentInjector;
  private final Provider<MarketPresenterImpl<TokenMarketContract.TokenMarketView>> presenterProvider;

  public DarwiniaFragment_MembersInjector(
    Provider<TokenMarketPresenter<app.mvp.TokenMarketContract.TokenMarketView>> fragmentInjector,
    Provider<MarketPresenterImpl<TokenMarketContract.TokenMarketView>> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DarwiniaFragment> create(
    Provider<TokenMarketPresenter<app.mvp.TokenMarketContract.TokenMarketView>> fragmentInjector,
    Provider<MarketPresenterImpl<TokenMarketContract.TokenMarketView>> presenterProvider) {
    return new DarwiniaFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(DarwiniaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field; each provider is asked once per
    // injection.
    WalletFragment_MembersInjector.injectPresenter(instance, fragmentInjector);
    instance.presenter42 = presenterProvider.get();
  }

  /**
   * Sets only presenter42 and leaves the inherited presenter as it is.
   */
  public static void injectPresenter(
    DarwiniaFragment instance, Provider<MarketPresenterImpl<TokenMarketContract.TokenMarketView>> presenterProvider) {
    instance.presenter42 = presenterProvider.get();
  }
}
