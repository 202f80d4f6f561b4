/*
 * Dagger members injector for CosmosFragment. injectMembers first fills the inherited
 * WalletFragment presenter from parentInjector and then sets presenter38 from its own provider, so
 * the inherited and the subclass fields are both set in one pass. The static injectPresenter sets
 * only presenter38. Whether a fresh or a shared presenter is returned depends on what each
 * provider's get() does.
 */
package com.melnetix.module.main.ui.fragment.t;

import com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;

public final class CosmosFragmentMembersInjector implements MembersInjector<CosmosFragment> {
  private final Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector;

  private final Provider<CosmosPresenter<CosmosContract.View2>> presenter38Provider;

  public CosmosFragmentMembersInjector(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector,
      Provider<CosmosPresenter<CosmosContract.View2>> presenter38Provider) {
    this.parentInjector = parentInjector;
    this.presenter38Provider = presenter38Provider;
  }

  public static MembersInjector<CosmosFragment> create(
      Provider<TokenMarketPresenter<TokenMarketContract.TokenMarketView>> parentInjector,
      Provider<CosmosPresenter<CosmosContract.View2>> presenter38Provider) {
    return new CosmosFragmentMembersInjector(parentInjector,
        presenter38Provider);
  }

  @Override
  public void injectMembers(CosmosFragment instance) {
    // A null fragment is rejected up front instead of failing partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WalletFragment_MembersInjector.injectPresenter(instance, parentInjector);
    instance.presenter38 = presenter38Provider.get();
  }

  public static void injectPresenter(
      CosmosFragment instance, Provider<CosmosPresenter<CosmosContract.View2>> presenter38Provider) {
    instance.presenter38 = presenter38Provider.get();
  }
}
