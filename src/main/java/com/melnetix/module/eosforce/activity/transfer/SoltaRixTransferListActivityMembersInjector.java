/*
 * Dagger members injector that fills the transfer list activity's presenter field with a wallet
 * presenter typed for a plain BaseView. create wraps a provider in a new injector. injectMembers
 * throws on a null activity before assigning a value from the provider. The static injectPresenter
 * assigns directly to a given instance.
 */
package com.melnetix.module.eosforce.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferListActivity;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoltaRixTransferListActivityMembersInjector
    implements MembersInjector<SoltaRixTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public SoltaRixTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoltaRixTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new SoltaRixTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoltaRixTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path has no null check, so a null instance fails on the
   * field write with a NullPointerException.
   */
  public static void injectPresenter(SoltaRixTransferListActivity instance,
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
