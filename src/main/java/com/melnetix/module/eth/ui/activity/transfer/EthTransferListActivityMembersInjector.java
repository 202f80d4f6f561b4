/*
 * Sets the recentTransferPresenter field of EthTransferListActivity from a WalletPresenter
 * provider. injectMembers rejects a null activity, while the static injectPresenter sets the field
 * with no such check.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthTransferListActivityMembersInjector implements MembersInjector<EthTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public EthTransferListActivityMembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new EthTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A base WalletPresenter is typed over BaseView, so this activity needs no screen-specific
    // contract.
    instance.recentTransferPresenter = presenterProvider.get();
  }

  public static void injectPresenter(EthTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.recentTransferPresenter = presenterProvider.get();
  }
}
