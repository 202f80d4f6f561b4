/*
 * Sets the presenter field of ImportByOtherWalletActivity from a provider, either through the
 * MembersInjector interface or through the static helper.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportByOtherWalletActivityMembersInjector implements MembersInjector<ImportByOtherWalletActivity> {
  private final Provider<ImportByOtherWalletPresenter<ImportByOtherWalletContract.ImportByOtherWalletView>> presenterProvider;

  public ImportByOtherWalletActivityMembersInjector(
      Provider<ImportByOtherWalletPresenter<ImportByOtherWalletContract.ImportByOtherWalletView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImportByOtherWalletActivity> create(
      Provider<ImportByOtherWalletPresenter<ImportByOtherWalletContract.ImportByOtherWalletView>> presenterProvider) {
    return new ImportByOtherWalletActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImportByOtherWalletActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ImportByOtherWalletActivity instance,
      Provider<ImportByOtherWalletPresenter<ImportByOtherWalletContract.ImportByOtherWalletView>> presenterProvider) {
    // Unlike injectMembers, this has no null check. With a null instance the provider's get()
    // still runs first, and the NullPointerException comes at the assignment.
    instance.presenter = presenterProvider.get();
  }
}
