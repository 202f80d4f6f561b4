/*
 * Dagger members injector for SettingNoSecretPayActivity that fills verifyPresenter and
 * lockManager from separate providers. injectMembers sets both after rejecting a null activity.
 * The static injectPresenter and injectLockManager each set one field with no null check. Both
 * fields must be filled before the activity's initInjector calls attachView on them.
 */
package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.main.ui.activity.lock.LockContract;
import com.melnetix.module.main.ui.activity.lock.LockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;

public final class SettingNoSecretPayActivityMembersInjector implements MembersInjector<SettingNoSecretPayActivity> {
  private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider;

  private final Provider<LockPresenter<LockContract.View>> lockManagerProvider;

  /**
   * Providers come in the same order as in create: the fingerprint presenter first, the lock
   * presenter second.
   */
  public SettingNoSecretPayActivityMembersInjector(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider,
      Provider<LockPresenter<LockContract.View>> lockManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  public static MembersInjector<SettingNoSecretPayActivity> create(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider,
      Provider<LockPresenter<LockContract.View>> lockManagerProvider) {
    return new SettingNoSecretPayActivityMembersInjector(presenterProvider, lockManagerProvider);
  }

  @Override
  public void injectMembers(SettingNoSecretPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection and its result is assigned directly; the
    // injector keeps no presenter of its own.
    instance.verifyPresenter = presenterProvider.get();
    instance.lockManager = lockManagerProvider.get();
  }

  public static void injectPresenter(SettingNoSecretPayActivity instance,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    instance.verifyPresenter = presenterProvider.get();
  }

  public static void injectLockManager(SettingNoSecretPayActivity instance,
      Provider<LockPresenter<LockContract.View>> lockManagerProvider) {
    instance.lockManager = lockManagerProvider.get();
  }
}
