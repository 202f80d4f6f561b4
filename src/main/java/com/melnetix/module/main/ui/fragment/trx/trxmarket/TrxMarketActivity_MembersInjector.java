/*
 * Dagger members injector that sets TrxMarketActivity's presenter field from a Provider, which is
 * why the activity keeps that field non-private.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TrxMarketActivity_MembersInjector implements MembersInjector<TrxMarketActivity> {
  private final Provider<TrxMarketPresenter<TrxMarketContract.TrxMarketView>> presenterProvider;

  public TrxMarketActivity_MembersInjector(
      Provider<TrxMarketPresenter<TrxMarketContract.TrxMarketView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrxMarketActivity> create(
      Provider<TrxMarketPresenter<TrxMarketContract.TrxMarketView>> presenterProvider) {
    return new TrxMarketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrxMarketActivity instance) {
    // A null instance fails at once with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider per call; it has no null check of its
   * own.
   */
  public static void injectPresenter(TrxMarketActivity instance,
      Provider<TrxMarketPresenter<TrxMarketContract.TrxMarketView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
