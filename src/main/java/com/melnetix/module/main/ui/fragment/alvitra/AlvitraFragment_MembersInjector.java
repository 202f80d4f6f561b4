/*
 * Fills both of the fragment's injected presenters from providers. The presenter declared on
 * WalletFragment is set through that class's injector, and the fragment's own presenter field is
 * set directly. create builds the injector, and injectMembers must run before the fragment touches
 * either presenter.
 */
package com.melnetix.module.main.ui.fragment.alvitra;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import dagger.MembersInjector;

public final class AlvitraFragment_MembersInjector implements MembersInjector<AlvitraFragment> {
  /**
   * Supplies the presenter field inherited from WalletFragment.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider;

  /**
   * Supplies AlvitraFragment.presenter; get() is called once per injection.
   */
  private final Provider<AssetDetailContract<GenesisProto.GenesisState>> assetDetailProvider;

  public AlvitraFragment_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<AssetDetailContract<GenesisProto.GenesisState>> assetDetailProvider) {
    this.presenterProvider = presenterProvider;
    this.assetDetailProvider = assetDetailProvider;
  }

  public static MembersInjector<AlvitraFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<AssetDetailContract<GenesisProto.GenesisState>> assetDetailProvider) {
    return new AlvitraFragment_MembersInjector(presenterProvider, assetDetailProvider);
  }

  @Override
  public void injectMembers(AlvitraFragment instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's field is filled first, then the subclass field.
    WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.presenter = assetDetailProvider.get();
  }

  /**
   * Sets only the subclass field and leaves the inherited presenter as it was.
   */
  public static void injectPresenter(AlvitraFragment instance,
      Provider<AssetDetailContract<GenesisProto.GenesisState>> assetDetailProvider) {
    instance.presenter = assetDetailProvider.get();
  }
}
