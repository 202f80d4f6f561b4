/*
 * Fills the rename activity's presenter field from a Provider. create only wraps the provider.
 * injectMembers rejects a null instance and then assigns a fresh provider result. The static
 * injectPresenter makes the same assignment without the null check.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyIdentityNameActivity_MembersInjector implements MembersInjector<ModifyIdentityNameActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public ModifyIdentityNameActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyIdentityNameActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new ModifyIdentityNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyIdentityNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ModifyIdentityNameActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
