package com.melnetix.module.ckb.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CkbTransferActivity_MembersInjector implements MembersInjector<CkbTransferActivity> {
  private final Provider<CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView>> presenterProvider;

  public CkbTransferActivity_MembersInjector(
      Provider<CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CkbTransferActivity> create(
      Provider<CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView>> presenterProvider) {
    return new CkbTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CkbTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
