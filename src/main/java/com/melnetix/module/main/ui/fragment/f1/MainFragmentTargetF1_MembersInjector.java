/*
 * A Dagger members injector for MainFragmentTargetF1 that fills two presenter fields: the one
 * inherited from WalletFragment from the first provider, and the fragment's own ZilPresenter from
 * the second. injectMembers throws on a null target, then sets the inherited field before the
 * subclass field. The static injectPresenter sets only the subclass field.
 */
package com.melnetix.module.main.ui.fragment.f1;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class MainFragmentTargetF1_MembersInjector implements MembersInjector<MainFragmentTargetF1> {
  /**
   * Supplies the presenter declared on WalletFragment, assigned through
   * WalletFragment_MembersInjector.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
      presenterProvider;

  /**
   * Supplies MainFragmentTargetF1.presenter; get() is called once per injection, so sharing
   * depends on the provider's scope.
   */
  private final Provider<ZilPresenter<ZilContract.View>> presenterProvider2;

  public MainFragmentTargetF1_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<ZilPresenter<ZilContract.View>> presenterProvider2) {
    this.presenterProvider = presenterProvider;
    this.presenterProvider2 = presenterProvider2;
  }

  public static MembersInjector<MainFragmentTargetF1> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<ZilPresenter<ZilContract.View>> presenterProvider2) {
    return new MainFragmentTargetF1_MembersInjector(presenterProvider, presenterProvider2);
  }

  @Override
  public void injectMembers(MainFragmentTargetF1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled before the subclass field, so both are set by the time
    // injection returns.
    WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider2.get();
  }

  public static void injectPresenter(MainFragmentTargetF1 instance,
      Provider<ZilPresenter<ZilContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
