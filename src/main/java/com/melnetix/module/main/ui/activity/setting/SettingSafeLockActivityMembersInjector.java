/*
 * Dagger members injector for SettingSafeLockActivity that fills lockPresenter and verifyPresenter
 * from two providers. injectMembers sets both after a null check. injectLockPresenter and
 * injectVerifyPresenter each set one field without checking the activity. The activity attaches
 * itself to both presenters in initInjector, so both fields must be set by then.
 */
package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.LockPresenter;

public final class SettingSafeLockActivityMembersInjector implements MembersInjector<SettingSafeLockActivity> {
  private final Provider<LockPresenter<BaseView>> lockPresenterProvider;

  private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> verifyPresenterProvider;

  /**
   * Argument order matches create: the lock presenter provider first, the fingerprint presenter
   * provider second. The differing generic types keep them from being swapped.
   */
  public SettingSafeLockActivityMembersInjector(
      Provider<LockPresenter<BaseView>> lockPresenterProvider,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> verifyPresenterProvider) {
    this.lockPresenterProvider = lockPresenterProvider;
    this.verifyPresenterProvider = verifyPresenterProvider;
  }

  public static MembersInjector<SettingSafeLockActivity> create(
      Provider<LockPresenter<BaseView>> lockPresenterProvider,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> verifyPresenterProvider) {
    return new SettingSafeLockActivityMembersInjector(lockPresenterProvider, verifyPresenterProvider);
  }

  @Override
  public void injectMembers(SettingSafeLockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens on every injection, and the injector holds no presenter itself.
    instance.lockPresenter = lockPresenterProvider.get();
    instance.verifyPresenter = verifyPresenterProvider.get();
  }

  public static void injectLockPresenter(SettingSafeLockActivity instance,
      Provider<LockPresenter<BaseView>> lockPresenterProvider) {
    instance.lockPresenter = lockPresenterProvider.get();
  }

  public static void injectVerifyPresenter(SettingSafeLockActivity instance,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> verifyPresenterProvider) {
    instance.verifyPresenter = verifyPresenterProvider.get();
  }
}
