/*
 * Writes the Provider's value into SetPinActivity.presenter; that field has to be set before
 * SetPinActivity.initInjector calls presenter.attachView, or that call throws a
 * NullPointerException.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.setpin.SetPinPresenter;

public final class SetPinActivity_MembersInjector implements MembersInjector<SetPinActivity> {

  private final Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider;

  public SetPinActivity_MembersInjector(Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPinActivity> create(
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    return new SetPinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPinActivity instance) {
    // A null target is refused with a NullPointerException carrying a message, rather than failing
    // on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectMembers(SetPinActivity instance,
      Provider<SetPinPresenter<SetPinContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
