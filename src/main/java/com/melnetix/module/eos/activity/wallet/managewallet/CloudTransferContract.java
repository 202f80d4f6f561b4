/*
 * Injects an AccountPresenter3 into the presenter field of an EosAddAccountActivity, taking a
 * presenter from the stored provider on each injection.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudTransferContract implements MembersInjector<EosAddAccountActivity> {
  private final Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider;

  public CloudTransferContract(Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EosAddAccountActivity> create(Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
    return new CloudTransferContract(presenterProvider);
  }

  @Override
  public void injectMembers(EosAddAccountActivity instance) {
    // Null input throws NullPointerException with a fixed message before the provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EosAddAccountActivity instance, Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
    // Static variant that uses the provider passed in rather than a stored one, and has no null
    // check.
    instance.presenter = presenterProvider.get();
  }
}
