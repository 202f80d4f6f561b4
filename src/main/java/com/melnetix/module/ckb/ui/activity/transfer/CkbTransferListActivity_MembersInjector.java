package com.melnetix.module.ckb.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CkbTransferListActivity_MembersInjector implements MembersInjector<CkbTransferListActivity> {
  private final Provider<WalletPresenter<BaseView>> presenterProvider;

  public CkbTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CkbTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
    return new CkbTransferListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CkbTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
