/*
 * Dagger members injector for CrustFragment. It first fills the parent's presenter through
 * WalletFragment_MembersInjector and then sets presenter40 from its own provider. Each injection
 * calls get() on both providers, so whether an instance is shared depends on how those providers
 * are scoped.
 */
package com.melnetix.module.main.ui.fragment.crust;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class CrustFragmentMembersInjector implements MembersInjector<CrustFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
      childInjectorProvider;

  private final Provider<CrustPresenter<CrustContract.CrustView>> presenterProvider;

  public CrustFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<CrustPresenter<CrustContract.CrustView>> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CrustFragment instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's injection runs first, so WalletFragment's fields are set before the subclass
    // field.
    WalletFragment_MembersInjector.injectPresenter(instance, childInjectorProvider);
    instance.presenter40 = presenterProvider.get();
  }

  public static MembersInjector<CrustFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<CrustPresenter<CrustContract.CrustView>> presenterProvider) {
    return new CrustFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  /**
   * Sets only presenter40 and leaves the parent's presenter untouched.
   */
  public static void injectPresenter(
      CrustFragment instance,
      Provider<CrustPresenter<CrustContract.CrustView>> presenterProvider) {
    instance.presenter40 = presenterProvider.get();
  }
}
