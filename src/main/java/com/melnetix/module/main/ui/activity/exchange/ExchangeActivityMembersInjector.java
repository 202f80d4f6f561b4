/*
 * Fills ExchangeActivity's injected presenter field for Dagger. injectMembers does this for an
 * instance held by the injector, and injectPresenter does it statically with any provider passed
 * in.
 */
package com.melnetix.module.main.ui.activity.exchange;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivityMembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<ExchangePresenter<ExchangeContract2.ExchangeView>> presenterProvider;

  public ExchangeActivityMembersInjector(
      Provider<ExchangePresenter<ExchangeContract2.ExchangeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<ExchangePresenter<ExchangeContract2.ExchangeView>> presenterProvider) {
    return new ExchangeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of a bare dereference on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new presenter on each call depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ExchangeActivity instance,
      Provider<ExchangePresenter<ExchangeContract2.ExchangeView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
