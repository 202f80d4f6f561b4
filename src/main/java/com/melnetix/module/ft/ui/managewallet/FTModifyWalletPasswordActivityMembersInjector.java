/*
 * Assigns the presenter field of FTModifyWalletPasswordActivity from a Provider of
 * ModifyWalletPasswordPresenter. The activity calls presenter.attachView right after its component
 * injects it, so the field must be set by then. injectMembers adds a null check, while the static
 * injectPresenter writes the field without one.
 */
package com.melnetix.module.ft.ui.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTModifyWalletPasswordActivityMembersInjector implements
    MembersInjector<FTModifyWalletPasswordActivity> {
  private final Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider;

  public FTModifyWalletPasswordActivityMembersInjector(
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FTModifyWalletPasswordActivity> create(
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider) {
    return new FTModifyWalletPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FTModifyWalletPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from presenterProvider.get(), replacing any presenter already in
    // the field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FTModifyWalletPasswordActivity instance,
      Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
