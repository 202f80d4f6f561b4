/*
 * Dagger members injector that sets the activity's presenter field from a provider. injectMembers
 * first rejects a null activity with a NullPointerException, then assigns the provider's value;
 * the static injectPresenter does the same assignment without that check.
 */
package com.melnetix.module.telos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosTransferListActivity_MembersInjector implements MembersInjector<TelosTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public TelosTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TelosTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new TelosTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TelosTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TelosTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
