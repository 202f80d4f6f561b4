/*
 * Fills the presenter field of a FingerLockActivity from a Provider, either through an instance
 * built by create and driven by injectMembers, or through the static injectPresenter. Each
 * injection calls get() once, so whether activities share a presenter depends on the provider's
 * scope.
 */
package com.melnetix.module.main.ui.activity.lock;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;

public final class FingerLockActivity_MembersInjector implements MembersInjector<FingerLockActivity> {
  private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider;

  public FingerLockActivity_MembersInjector(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FingerLockActivity> create(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    return new FingerLockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FingerLockActivity instance) {
    // A null target fails at once with a clear message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FingerLockActivity instance,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
