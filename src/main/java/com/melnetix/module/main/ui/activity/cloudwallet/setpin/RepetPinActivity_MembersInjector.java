/*
 * Fills RepetPinActivity's presenter field from the Provider held here: create wraps the
 * constructor, and both injectMembers variants assign the value of provider.get() directly to the
 * field, which therefore has to stay visible within this package.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.setpin.SetPinPresenter;

public final class RepetPinActivity_MembersInjector implements MembersInjector<RepetPinActivity> {

  private final Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider;

  public RepetPinActivity_MembersInjector(Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepetPinActivity> create(
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    return new RepetPinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepetPinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike the override above, this overload does no null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectMembers(RepetPinActivity instance,
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
