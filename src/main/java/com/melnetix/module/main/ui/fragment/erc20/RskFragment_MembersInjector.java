/*
 * Fills RskFragment's injected fields. It first sets the inherited WalletFragment presenter
 * through WalletFragment_MembersInjector, then sets presenter43 from its own provider.
 * injectMembers rejects a null fragment with a NullPointerException. The static injectPresenter
 * sets only presenter43.
 */
package com.melnetix.module.main.ui.fragment.erc20;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

public final class RskFragment_MembersInjector implements MembersInjector<RskFragment> {
  /**
   * Provider for the presenter declared on WalletFragment, handed on to that class's injector.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjector;
  private final Provider<Erc20PresenterImpl<Erc20Contract.Erc20View>> presenterProvider;

  public RskFragment_MembersInjector(
    Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjector,
    Provider<Erc20PresenterImpl<Erc20Contract.Erc20View>> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RskFragment> create(
    Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> fragmentInjector,
    Provider<Erc20PresenterImpl<Erc20Contract.Erc20View>> presenterProvider) {
    return new RskFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field. Each provider is asked once per
    // injection.
    WalletFragment_MembersInjector.injectPresenter(instance, fragmentInjector);
    instance.presenter43 = presenterProvider.get();
  }

  /**
   * Sets presenter43 alone, leaving the inherited presenter untouched.
   */
  public static void injectPresenter(
    RskFragment instance, Provider<Erc20PresenterImpl<Erc20Contract.Erc20View>> presenterProvider) {
    instance.presenter43 = presenterProvider.get();
  }
}
