/*
 * Fills the three presenter fields of a HomeFragment from Dagger providers. The constructor or
 * create keeps one provider per field. injectMembers then calls get on each provider in turn and
 * assigns the result. Each of the three static inject methods sets a single field from the
 * provider it is given.
 */
package com.melnetix.module.main.ui.fragment;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.HomeNoticePresenter;
import app.mvp.LockPresenter;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Provider for the fingerprint presenter; it is asked again on every injectMembers or
   * injectPresenter call.
   */
  private final Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider;

  /**
   * Supplies the LockPresenter that is written to lockPresenter.
   */
  private final Provider<LockPresenter<BaseView>> configProvider;

  private final Provider<HomeNoticePresenter<BaseView>> settingsProvider;

  public HomeFragment_MembersInjector(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider,
      Provider<LockPresenter<BaseView>> configProvider,
      Provider<HomeNoticePresenter<BaseView>> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider,
      Provider<LockPresenter<BaseView>> configProvider,
      Provider<HomeNoticePresenter<BaseView>> settingsProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, configProvider, settingsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejects a null fragment before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are assigned directly, so they must be visible to this package.
    instance.fingerprintVerifyPresenter = presenterProvider.get();
    instance.lockPresenter = configProvider.get();
    instance.homeNoticePresenter = settingsProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance throws when the field is
   * written.
   */
  public static void injectPresenter(
      HomeFragment instance,
      Provider<FingerprintVerifyPresenter<FingerprintContract.FingerprintView>> presenterProvider) {
    instance.fingerprintVerifyPresenter = presenterProvider.get();
  }

  public static void injectLockPresenter(HomeFragment instance, Provider<LockPresenter<BaseView>> configProvider) {
    instance.lockPresenter = configProvider.get();
  }

  public static void injectHomeNoticePresenter(HomeFragment instance, Provider<HomeNoticePresenter<BaseView>> settingsProvider) {
    instance.homeNoticePresenter = settingsProvider.get();
  }
}
