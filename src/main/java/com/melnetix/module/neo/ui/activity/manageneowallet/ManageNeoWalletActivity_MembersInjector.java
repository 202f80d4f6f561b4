/*
 * Fills the two presenter fields of a ManageNeoWalletActivity from two Dagger providers.
 * injectMembers first rejects a null activity, then takes one value from each provider and writes
 * it straight into the activity's presenter and walletPresenter fields, so those fields must stay
 * reachable from this package. create builds the injector, and each static inject method sets one
 * field without the null check.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import dagger.MembersInjector;

public final class ManageNeoWalletActivity_MembersInjector implements MembersInjector<ManageNeoWalletActivity> {
  private final Provider<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>> presenterProvider;

  private final Provider<IdentityStatusPresenter<BaseView>> dispatchingInjectorProvider;

  public ManageNeoWalletActivity_MembersInjector(Provider<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dispatchingInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
  }

  @Override
  public void injectMembers(ManageNeoWalletActivity instance) {
    // Fails fast on a null activity before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether the activity receives a shared or a fresh
    // presenter depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
    instance.walletPresenter = dispatchingInjectorProvider.get();
  }

  public static MembersInjector<ManageNeoWalletActivity> create(Provider<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dispatchingInjectorProvider) {
    return new ManageNeoWalletActivity_MembersInjector(presenterProvider, dispatchingInjectorProvider);
  }

  public static void injectPresenter(ManageNeoWalletActivity instance, Provider<ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDispatchingInjector(ManageNeoWalletActivity instance, Provider<IdentityStatusPresenter<BaseView>> dispatchingInjectorProvider) {
    instance.walletPresenter = dispatchingInjectorProvider.get();
  }
}
