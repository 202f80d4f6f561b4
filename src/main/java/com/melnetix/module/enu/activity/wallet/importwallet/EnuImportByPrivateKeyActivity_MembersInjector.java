/*
 * Sets the presenter field of an EnuImportByPrivateKeyActivity from a Dagger provider.
 * injectMembers rejects a null activity and then delegates to the static injectPresenter, which
 * calls the provider's get once per injection. create builds an injector around the given
 * provider.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuImportByPrivateKeyActivity_MembersInjector implements MembersInjector<EnuImportByPrivateKeyActivity> {
  private final Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>> presenterProvider;
  public EnuImportByPrivateKeyActivity_MembersInjector(
          Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }


  @Override
  public void injectMembers(EnuImportByPrivateKeyActivity instance) {
    // Fails early with a descriptive message rather than dereferencing null in injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
          EnuImportByPrivateKeyActivity instance,
          Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>> presenterProvider) {
    // Whether each call yields a new presenter or a shared one depends on how the provider's
    // binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EnuImportByPrivateKeyActivity> create(Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView>> presenterProvider) {
    return new EnuImportByPrivateKeyActivity_MembersInjector(presenterProvider);
  }
}
