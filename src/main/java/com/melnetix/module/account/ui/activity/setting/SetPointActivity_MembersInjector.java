/*
 * Fills SetPointActivity's presenter field from a Provider. injectMembers rejects a null activity
 * with a NullPointerException and then assigns a fresh result from the provider. The static
 * injectPresenter does the same assignment without the null check.
 */
package com.melnetix.module.account.ui.activity.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPointActivity_MembersInjector
    implements MembersInjector<SetPointActivity> {
  private final Provider<CustomPointPresenter<SetPointContract.SetPointView>> presenterProvider;

  public SetPointActivity_MembersInjector(
      Provider<CustomPointPresenter<SetPointContract.SetPointView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPointActivity> create(
      Provider<CustomPointPresenter<SetPointContract.SetPointView>> presenterProvider) {
    return new SetPointActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPointActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write works because presenter is package-private and this class sits in the
    // same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SetPointActivity instance,
      Provider<CustomPointPresenter<SetPointContract.SetPointView>> presenterProvider) {
    // Calls get on the provider each time, so repeated injection can hand over a different
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
