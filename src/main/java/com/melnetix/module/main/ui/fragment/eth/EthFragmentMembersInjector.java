/*
 * Injects both presenters of EthFragment: the inherited presenter field through
 * WalletFragment_MembersInjector.injectPresenter, and presenter17 from its own provider.
 * injectMembers rejects a null fragment with NullPointerException. The static injectPresenter sets
 * only presenter17 and skips the null check.
 */
package com.melnetix.module.main.ui.fragment.eth;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

public final class EthFragmentMembersInjector implements MembersInjector<EthFragment> {
  /**
   * Supplies the inherited TokenMarketPresenter that the base-class injector places in the
   * presenter field.
   */
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider;

  private final Provider<EthMainPresenter<EthFragmentContract.View2>> presenterProvider;

  public EthFragmentMembersInjector(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider, Provider<EthMainPresenter<EthFragmentContract.View2>> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthFragment> create(Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> childInjectorProvider, Provider<EthMainPresenter<EthFragmentContract.View2>> presenterProvider) {
      return new EthFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first and the subclass field second, and each provider is
    // queried once per injection.
    WalletFragment_MembersInjector.injectPresenter(instance, childInjectorProvider);
    instance.presenter17 = presenterProvider.get();
  }

  public static void injectPresenter(EthFragment instance, Provider<EthMainPresenter<EthFragmentContract.View2>> presenterProvider) {
    instance.presenter17 = presenterProvider.get();
  }
}
