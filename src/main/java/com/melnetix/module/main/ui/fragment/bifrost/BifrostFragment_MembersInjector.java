/*
 * Fills a BifrostFragment's injected fields from Dagger providers. The presenter declared by
 * WalletFragment is set through that class's own injector, and then presenter25 is set. The static
 * injectPresenter sets presenter25 alone.
 */
package com.melnetix.module.main.ui.fragment.bifrost;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class BifrostFragment_MembersInjector
    implements MembersInjector<BifrostFragment> {
  /**
   * Supplies the WalletFragment-level presenter, which is handed on to
   * WalletFragment_MembersInjector.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
      baseInjectorProvider;

  /**
   * Supplies the value assigned to the fragment's presenter25 field.
   */
  private final Provider<BifrostPresenter<BifrostContract.View2>> presenterProvider;

  public BifrostFragment_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
          baseInjectorProvider,
      Provider<BifrostPresenter<BifrostContract.View2>> presenterProvider) {
    this.baseInjectorProvider = baseInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BifrostFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
          baseInjectorProvider,
      Provider<BifrostPresenter<BifrostContract.View2>> presenterProvider) {
    return new BifrostFragment_MembersInjector(
        baseInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BifrostFragment instance) {
    // A null fragment fails with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's field, and each call asks both providers
    // again for their values.
    WalletFragment_MembersInjector.injectPresenter(instance, baseInjectorProvider);
    instance.presenter25 = presenterProvider.get();
  }

  /**
   * Sets only presenter25, with no null check and without touching the base-class field.
   */
  public static void injectPresenter(
      BifrostFragment instance, Provider<BifrostPresenter<BifrostContract.View2>> presenterProvider) {
    instance.presenter25 = presenterProvider.get();
  }
}
