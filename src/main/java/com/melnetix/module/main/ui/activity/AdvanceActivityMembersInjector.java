/*
 * Fills an AdvanceActivity's presenter field with a LockPresenter bound to BaseView, taken from a
 * Provider. This follows Dagger's MembersInjector contract. The instance method rejects a null
 * target, and the static injectPresenter makes the same assignment from a provider the caller
 * passes in.
 */
package com.melnetix.module.main.ui.activity;

import app.mvp.LockPresenter;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceActivityMembersInjector implements MembersInjector<AdvanceActivity> {
  /**
   * Read on every injectMembers call. Whether the presenter is shared between activities depends
   * on how the provider is scoped.
   */
  private final Provider<LockPresenter<BaseView>> presenterProvider;

  public AdvanceActivityMembersInjector(Provider<LockPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvanceActivity> create(Provider<LockPresenter<BaseView>> presenterProvider) {
    return new AdvanceActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvanceActivity instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AdvanceActivity instance, Provider<LockPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
