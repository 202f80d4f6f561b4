/*
 * Fills the activity's presenter field from a Provider: injectMembers rejects a null activity with
 * a NullPointerException, then assigns presenterProvider.get(). The static injectPresenter does
 * the same assignment without the null check, and create returns a new injector bound to the given
 * provider.
 */
package com.melnetix.module.main.ui.activity.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosModifyWalletPasswordActivityMembersInjector implements MembersInjector<CosmosModifyWalletPasswordActivity> {
  private final Provider<CosmosModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

  public CosmosModifyWalletPasswordActivityMembersInjector(Provider<CosmosModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CosmosModifyWalletPasswordActivity> create(Provider<CosmosModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    return new CosmosModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CosmosModifyWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injected activity; whether that yields a new or a shared presenter depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CosmosModifyWalletPasswordActivity instance, Provider<CosmosModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
