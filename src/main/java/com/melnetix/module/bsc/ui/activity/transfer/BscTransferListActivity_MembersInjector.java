/*
 * Sets the mPresenter field of a BscTransferListActivity from a Dagger provider. This happens
 * either per instance through injectMembers after create, or through the static injectPresenter
 * with a provider the caller supplies. Each call takes its value from Provider.get at that moment.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscTransferListActivity_MembersInjector implements MembersInjector<BscTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public BscTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BscTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new BscTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BscTransferListActivity instance) {
    // A null activity is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(BscTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
