package com.melnetix.module.dranovo.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector: gives the transfer list screen its WalletPresenter.
 */
public final class DranoVoTransferListActivity_MembersInjector implements MembersInjector<DranoVoTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public DranoVoTransferListActivity_MembersInjector(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DranoVoTransferListActivity> create(
      Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new DranoVoTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DranoVoTransferListActivity instance) {
    // Rejects null before calling the provider, so no presenter is created for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DranoVoTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
