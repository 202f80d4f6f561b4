/*
 * Fills the presenter field of YasAddAccountActivity from a provider that the injector holds for
 * its whole lifetime. injectMembers refuses a null activity before touching it. The static
 * injectPresenter does the same assignment with no null check, so a null instance there fails with
 * a NullPointerException from the field write.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountActivity_MembersInjector implements MembersInjector<YasAddAccountActivity> {
  private final Provider<YasManageAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider;

  public AddAccountActivity_MembersInjector(Provider<YasManageAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YasAddAccountActivity> create(Provider<YasManageAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
    return new AddAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YasAddAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether two activities share one
    // presenter depends on what the provider returns.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(YasAddAccountActivity instance,
      Provider<YasManageAccountPresenter<AddAccountContract.AddAccountView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
