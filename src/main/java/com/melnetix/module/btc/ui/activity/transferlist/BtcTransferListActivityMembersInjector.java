/*
 * Fills BtcTransferListActivity's package-visible presenter field with a value taken from the
 * provider this injector was built with.
 */
package com.melnetix.module.btc.ui.activity.transferlist;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BtcTransferListActivityMembersInjector implements MembersInjector<BtcTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public BtcTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BtcTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new BtcTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BtcTransferListActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form skips the null check and asks the provider each time; a new or shared
   * instance depends on that provider.
   */
  public static void injectPresenter(BtcTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
