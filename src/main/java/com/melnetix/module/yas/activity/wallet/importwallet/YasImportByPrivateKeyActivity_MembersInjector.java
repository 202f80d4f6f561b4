/*
 * Sets the privateKeyPresenter field of YasImportByPrivateKeyActivity from a single provider.
 * injectMembers checks for a null activity first, while the static injectPresenter writes the
 * field directly.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YasImportByPrivateKeyActivity_MembersInjector implements MembersInjector<YasImportByPrivateKeyActivity> {
  private final Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>> presenterProvider;

  public YasImportByPrivateKeyActivity_MembersInjector(Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(YasImportByPrivateKeyActivity instance) {
    // Rejects a null activity with a descriptive NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so reinjecting replaces the presenter.
    instance.privateKeyPresenter = presenterProvider.get();
  }

  public static MembersInjector<YasImportByPrivateKeyActivity> create(Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>> presenterProvider) {    return new YasImportByPrivateKeyActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(YasImportByPrivateKeyActivity instance, Provider<ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2>> presenterProvider) {
    instance.privateKeyPresenter = presenterProvider.get();
  }
}
