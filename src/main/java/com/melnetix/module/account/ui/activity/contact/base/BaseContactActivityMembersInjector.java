/*
 * Dagger members injector that sets the presenter field of BaseContactActivity from a provider.
 * ChooseContactActivityMembersInjector also calls its static injectPresenter to fill that
 * inherited field.
 */
package com.melnetix.module.account.ui.activity.contact.base;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContactActivityMembersInjector implements MembersInjector<BaseContactActivity> {
  private final Provider<BaseContactPresenter<BaseView>> presenterProvider;

  public BaseContactActivityMembersInjector(
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseContactActivity> create(
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    return new BaseContactActivityMembersInjector(presenterProvider);
}

  @Override
  public void injectMembers(BaseContactActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that assigns the same field without the null check.
   */
  public static void injectPresenter(BaseContactActivity instance,
      Provider<BaseContactPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
