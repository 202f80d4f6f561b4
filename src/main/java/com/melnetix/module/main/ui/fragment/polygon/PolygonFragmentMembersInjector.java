/*
 * Dagger members injector for PolygonFragment. It fills the parent's presenter through
 * WalletFragment_MembersInjector and then sets presenter41 from its own provider. Each injection
 * calls get() on both providers, so whether an instance is shared depends on how those providers
 * are scoped.
 */
package com.melnetix.module.main.ui.fragment.polygon;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class PolygonFragmentMembersInjector implements MembersInjector<PolygonFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
      childInjectorProvider;

  private final Provider<PolygonPresenter<PolygonContract.PolygonView>> presenterProvider;

  public PolygonFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<PolygonPresenter<PolygonContract.PolygonView>> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PolygonFragment instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's injection runs first, so WalletFragment's fields are set before the subclass
    // field.
    WalletFragment_MembersInjector.injectPresenter(instance, childInjectorProvider);
    instance.presenter41 = presenterProvider.get();
  }

  public static MembersInjector<PolygonFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<PolygonPresenter<PolygonContract.PolygonView>> presenterProvider) {
    return new PolygonFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  /**
   * Sets only presenter41 and leaves the parent's presenter untouched.
   */
  public static void injectPresenter(
      PolygonFragment instance,
      Provider<PolygonPresenter<PolygonContract.PolygonView>> presenterProvider) {
    instance.presenter41 = presenterProvider.get();
  }
}
