/*
 * Sets the single presenter field of TelosCreateWalletSuccessActivity from its provider, through
 * either injectMembers or the static injectPresenter. initInjector attaches the view to that
 * presenter right after injection, so the field must be filled first.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosCreateWalletSuccessActivity_MembersInjector implements MembersInjector<TelosCreateWalletSuccessActivity> {
  private final Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  public TelosCreateWalletSuccessActivity_MembersInjector(
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TelosCreateWalletSuccessActivity> create(
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    return new TelosCreateWalletSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TelosCreateWalletSuccessActivity instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TelosCreateWalletSuccessActivity instance,
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    // Each call fetches from the provider again and replaces any presenter already in the field.
    instance.presenter = presenterProvider.get();
  }
}
