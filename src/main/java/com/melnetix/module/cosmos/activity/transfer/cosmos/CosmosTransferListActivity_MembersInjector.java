/*
 * Sets the presenter field of a CosmosTransferListActivity from a provider of
 * WalletPresenter<BaseView>. injectMembers rejects a null target, and the static injectPresenter
 * does the same assignment for a provider the caller supplies.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosTransferListActivity_MembersInjector implements MembersInjector<CosmosTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public CosmosTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CosmosTransferListActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get() is called once per injection.
    instance.presenter = presenterProvider.get();
  }

  /**
   * create stores the provider without calling it.
   */
  public static MembersInjector<CosmosTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new CosmosTransferListActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(CosmosTransferListActivity instance,
                                     Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
