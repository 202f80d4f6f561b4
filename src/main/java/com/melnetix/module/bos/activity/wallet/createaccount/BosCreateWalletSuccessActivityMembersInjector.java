/*
 * Sets BosCreateWalletSuccessActivity's presenter field from a Dagger provider. It does this
 * either through injectMembers, which rejects a null activity, or through the static
 * injectPresenter, which makes no null check. The field must be filled before initInjector calls
 * attachView on it.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosCreateWalletSuccessActivityMembersInjector implements MembersInjector<BosCreateWalletSuccessActivity> {
  private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  public BosCreateWalletSuccessActivityMembersInjector(
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BosCreateWalletSuccessActivity> create(
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    return new BosCreateWalletSuccessActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BosCreateWalletSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; whether that yields a new presenter depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BosCreateWalletSuccessActivity instance,
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
