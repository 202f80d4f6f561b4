/*
 * Supplies RepetAgainPinActivity with its presenter: the injector holds a Provider and, on
 * injectMembers, writes the value of provider.get() straight into the activity's presenter field,
 * so that field has to stay non-private and visible within this package.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.setpin.SetPinPresenter;

public final class RepetAgainPinActivity_MembersInjector implements MembersInjector<RepetAgainPinActivity> {

  private final Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider;

  public RepetAgainPinActivity_MembersInjector(Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepetAgainPinActivity> create(
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    return new RepetAgainPinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepetAgainPinActivity instance) {
    // Only this instance method refuses a null target with a NullPointerException; the static
    // overload below writes the field with no check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectMembers(RepetAgainPinActivity instance,
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
