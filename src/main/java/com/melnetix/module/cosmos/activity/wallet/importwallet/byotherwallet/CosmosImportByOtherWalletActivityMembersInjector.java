/*
 * Implements Dagger's MembersInjector to set CosmosImportByOtherWalletActivity.mPresenter from
 * presenterProvider. It can write the protected field only because it lives in the activity's
 * package.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosImportByOtherWalletActivityMembersInjector implements MembersInjector<CosmosImportByOtherWalletActivity> {
  private final Provider<CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> presenterProvider;

  public CosmosImportByOtherWalletActivityMembersInjector(
      Provider<CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CosmosImportByOtherWalletActivity> create(
      Provider<CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> presenterProvider) {
    return new CosmosImportByOtherWalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CosmosImportByOtherWalletActivity instance) {
    // The instance method rejects a null activity with a NullPointerException and an explicit
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * This static form has no null check, so the activity passed in must not be null.
   */
  public static void injectMembers(
      CosmosImportByOtherWalletActivity instance, Provider<CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
