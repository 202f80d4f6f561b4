package com.melnetix.module.dalritor.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector: gives the transfer list screen its WalletPresenter.
 */
public final class DalriTorTransferListActivityMembersInjector implements MembersInjector<DalriTorTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public DalriTorTransferListActivityMembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DalriTorTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new DalriTorTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DalriTorTransferListActivity instance) {
    // Rejects null before calling the provider, so no presenter is created for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DalriTorTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
