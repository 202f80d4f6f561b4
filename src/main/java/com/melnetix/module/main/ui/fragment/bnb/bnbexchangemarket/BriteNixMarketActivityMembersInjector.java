/*
 * Fills the presenter field of BriteNixMarketActivity for Dagger, taking a value from the stored
 * provider each time an injection runs. create wraps a provider in a new injector, and
 * injectMembers assigns the field on one instance. injectPresenter does the same assignment for
 * callers that hold only the provider.
 */
package com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriteNixMarketActivityMembersInjector implements MembersInjector<BriteNixMarketActivity> {
  private final Provider<BriteNixMarketPresenter<BriteNixMarketContract.BriteNixMarketView>> presenterProvider;

  public BriteNixMarketActivityMembersInjector(
      Provider<BriteNixMarketPresenter<BriteNixMarketContract.BriteNixMarketView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BriteNixMarketActivity> create(
      Provider<BriteNixMarketPresenter<BriteNixMarketContract.BriteNixMarketView>> presenterProvider) {
    return new BriteNixMarketActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BriteNixMarketActivity instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BriteNixMarketActivity instance,
      Provider<BriteNixMarketPresenter<BriteNixMarketContract.BriteNixMarketView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
