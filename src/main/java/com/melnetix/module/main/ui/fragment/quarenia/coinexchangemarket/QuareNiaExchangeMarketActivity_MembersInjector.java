/*
 * Fills the activity's presenter field from a Provider, taking a new value from it on each
 * injection. injectMembers throws NullPointerException for a null activity, while the static
 * injectPresenter makes the same assignment without that check, and create only wraps the
 * provider.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuareNiaExchangeMarketActivity_MembersInjector implements MembersInjector<QuareNiaExchangeMarketActivity> {
  /**
   * Source of the presenter; get is called once on every injection.
   */
  private final Provider<QuareNiaChangeMarketPresenter<QuareNiaExchangeMarketContract.View2>> presenterProvider;

  public QuareNiaExchangeMarketActivity_MembersInjector(Provider<QuareNiaChangeMarketPresenter<QuareNiaExchangeMarketContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuareNiaExchangeMarketActivity> create(Provider<QuareNiaChangeMarketPresenter<QuareNiaExchangeMarketContract.View2>> presenterProvider) {
    return new QuareNiaExchangeMarketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuareNiaExchangeMarketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(QuareNiaExchangeMarketActivity instance,
      Provider<QuareNiaChangeMarketPresenter<QuareNiaExchangeMarketContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
