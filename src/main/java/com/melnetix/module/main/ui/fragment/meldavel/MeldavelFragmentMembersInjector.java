/*
 * Built from two providers and used as a MembersInjector for MeldavelFragment; create and the
 * constructor do the same thing, and injectPresenter sets presenter26 on its own.
 */
package com.melnetix.module.main.ui.fragment.meldavel;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of MeldavelFragment: first the WalletFragment presenter, then presenter26.
 */
public final class MeldavelFragmentMembersInjector implements MembersInjector<MeldavelFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider;

  private final Provider<MeldavelPresenter<MeldavelContract.View2>> presenterProvider;

  public MeldavelFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<MeldavelPresenter<MeldavelContract.View2>> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeldavelFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider,
      Provider<MeldavelPresenter<MeldavelContract.View2>> presenterProvider) {
    return new MeldavelFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeldavelFragment instance) {
    // A null fragment raises NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every injectMembers call; whether the fragment gets a shared
    // or a fresh presenter is decided by their bindings, not here.
    WalletFragment_MembersInjector.injectPresenter(instance, childInjectorProvider);
    instance.presenter26 = presenterProvider.get();
  }

  public static void injectPresenter(
      MeldavelFragment instance,
      Provider<MeldavelPresenter<MeldavelContract.View2>> presenterProvider) {
    // Leaves the WalletFragment presenter field as it was; only presenter26 changes.
    instance.presenter26 = presenterProvider.get();
  }
}
