package com.melnetix.module.vapor.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaporTransferListActivity_MembersInjector implements MembersInjector<VaporTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public VaporTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VaporTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new VaporTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VaporTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VaporTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
