/*
 * Fills the presenter field of StrategySearchActivity from a provider. injectMembers rejects a
 * null activity with a NullPointerException and then assigns presenterProvider.get(). The static
 * injectPresenter assigns the field the same way without the null check, and create simply wraps
 * the constructor.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StrategySearchActivityMembersInjector implements MembersInjector<StrategySearchActivity> {
  private final Provider<StrategySearchPresenter<StrategySearchContract.View2>> presenterProvider;

  public StrategySearchActivityMembersInjector(Provider<StrategySearchPresenter<StrategySearchContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StrategySearchActivity> create(Provider<StrategySearchPresenter<StrategySearchContract.View2>> presenterProvider) {
    return new StrategySearchActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StrategySearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider once; whether that yields a new or a shared presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StrategySearchActivity instance,
      Provider<StrategySearchPresenter<StrategySearchContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
