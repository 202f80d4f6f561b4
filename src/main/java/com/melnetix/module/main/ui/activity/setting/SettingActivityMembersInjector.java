/*
 * Dagger members injector for SettingActivity that assigns its mPresenter field from a
 * LockPresenter<BaseView> provider. injectMembers throws on a null activity, while the static
 * injectPresenter does not check.
 */
package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.LockPresenter;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<LockPresenter<BaseView>> providerProvider;

  public SettingActivityMembersInjector(Provider<LockPresenter<BaseView>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<LockPresenter<BaseView>> providerProvider) {
    return new SettingActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection rather than cached here, so sharing of presenters
    // depends on the provider's own binding.
    instance.mPresenter = providerProvider.get();
  }

  public static void injectPresenter(SettingActivity instance, Provider<LockPresenter<BaseView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
