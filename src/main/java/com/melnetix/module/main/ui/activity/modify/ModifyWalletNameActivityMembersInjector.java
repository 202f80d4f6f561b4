/*
 * Assigns the activity's presenter from a Provider. injectMembers throws a NullPointerException
 * for a null activity before calling presenterProvider.get(); the static injectPresenter does the
 * same assignment without the null check, and create returns a new injector bound to the given
 * provider.
 */
package com.melnetix.module.main.ui.activity.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyWalletNameActivityMembersInjector implements MembersInjector<ModifyWalletNameActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public ModifyWalletNameActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyWalletNameActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new ModifyWalletNameActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyWalletNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injected activity.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ModifyWalletNameActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
