package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.wallet.module.common.presenter.LockConfigPresenter;

/**
 * Sets SettingActivity.mPresenter from the provider.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<LockConfigPresenter<BaseView>> providerProvider;

  public SettingActivityMembersInjector(Provider<LockConfigPresenter<BaseView>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<LockConfigPresenter<BaseView>> providerProvider) {
    return new SettingActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = providerProvider.get();
  }

  public static void injectPresenter(SettingActivity instance, Provider<LockConfigPresenter<BaseView>> presenterProvider) {
    // Unlike injectMembers, this does not check the instance for null.
    instance.mPresenter = presenterProvider.get();
  }
}
