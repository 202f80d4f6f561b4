/*
 * Dagger members injector for PolkadotFragment. injectMembers first fills the inherited
 * WalletFragment presenter from parentInjector and then sets presenter39 from its own provider, so
 * the inherited and the subclass fields are both set in one pass. The static injectPresenter sets
 * only presenter39. Whether a fresh or a shared presenter is returned depends on what each
 * provider's get() does.
 */
package com.melnetix.module.main.ui.fragment.t0;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class PolkadotFragmentMembersInjector implements MembersInjector<PolkadotFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector;

  private final Provider<PolkadotPresenter<PolkadotContract.View2>> presenter39Provider;

  public PolkadotFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector,
      Provider<PolkadotPresenter<PolkadotContract.View2>> presenter39Provider) {
    this.parentInjector = parentInjector;
    this.presenter39Provider = presenter39Provider;
  }

  public static MembersInjector<PolkadotFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector,
      Provider<PolkadotPresenter<PolkadotContract.View2>> presenter39Provider) {
    return new PolkadotFragmentMembersInjector(parentInjector,
        presenter39Provider);
  }

  @Override
  public void injectMembers(PolkadotFragment instance) {
    // A null fragment is rejected up front instead of failing partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WalletFragment_MembersInjector.injectPresenter(instance, parentInjector);
    instance.presenter39 = presenter39Provider.get();
  }

  public static void injectPresenter(
      PolkadotFragment instance, Provider<PolkadotPresenter<PolkadotContract.View2>> presenter39Provider) {
    instance.presenter39 = presenter39Provider.get();
  }
}
