/*
 * A Dagger members injector for FtFragment that fills two presenter fields: the one inherited from
 * WalletFragment from the first provider, and FtFragment's own presenter from the second.
 * injectMembers rejects a null target, then sets the inherited field before the subclass field.
 * The static injectPresenter sets only the subclass field.
 */
package com.melnetix.module.main.ui.fragment.f0;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class FtFragment_MembersInjector implements MembersInjector<FtFragment> {
  /**
   * Supplies the presenter declared on WalletFragment, which is set through
   * WalletFragment_MembersInjector rather than directly here.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>>
      presenterProvider;

  /**
   * Supplies FtFragment.presenter; each injection calls get() once, so whether fragments share a
   * presenter depends on the provider's scope.
   */
  private final Provider<FtPresenter<FtContract.View>> presenterProvider2;

  public FtFragment_MembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<FtPresenter<FtContract.View>> presenterProvider2) {
    this.presenterProvider = presenterProvider;
    this.presenterProvider2 = presenterProvider2;
  }

  public static MembersInjector<FtFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> presenterProvider,
      Provider<FtPresenter<FtContract.View>> presenterProvider2) {
    return new FtFragment_MembersInjector(presenterProvider, presenterProvider2);
  }

  @Override
  public void injectMembers(FtFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled first and the subclass field second, so both presenters are
    // set when injection returns.
    WalletFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider2.get();
  }

  public static void injectPresenter(FtFragment instance,
      Provider<FtPresenter<FtContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
