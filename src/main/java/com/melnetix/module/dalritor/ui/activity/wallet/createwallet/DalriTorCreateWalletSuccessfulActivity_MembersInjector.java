/*
 * Dagger members injector that fills the presenter field of DalriTorCreateWalletSuccessfulActivity
 * from a Provider held since construction. injectMembers rejects a null activity, then delegates
 * to the static injectPresenter. That method calls get() once per injection, so whether the
 * activity receives a shared or a fresh presenter depends on how the provider is scoped.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DalriTorCreateWalletSuccessfulActivity_MembersInjector implements MembersInjector<DalriTorCreateWalletSuccessfulActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public DalriTorCreateWalletSuccessfulActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DalriTorCreateWalletSuccessfulActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new DalriTorCreateWalletSuccessfulActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DalriTorCreateWalletSuccessfulActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      DalriTorCreateWalletSuccessfulActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    // Assigns the field directly, so presenter must stay non-private and visible within this
    // package.
    instance.presenter = presenterProvider.get();
  }
}
