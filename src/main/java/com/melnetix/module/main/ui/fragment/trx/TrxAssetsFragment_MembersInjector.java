package com.melnetix.module.main.ui.fragment.trx;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxAssetsFragment_MembersInjector implements MembersInjector<TrxAssetsFragment> {
  private final Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenter9Provider;

  public TrxAssetsFragment_MembersInjector(
      Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenter9Provider) {
    assert presenter9Provider != null;
    this.presenter9Provider = presenter9Provider;
  }

  public static MembersInjector<TrxAssetsFragment> create(
      Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenter9Provider) {
    return new TrxAssetsFragment_MembersInjector(presenter9Provider);
  }

  @Override
  public void injectMembers(TrxAssetsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter9 = presenter9Provider.get();
  }

  public static void injectPresenter9(TrxAssetsFragment instance, Provider<TrxBalancePresenter<TrxAssetsContract.View2>> presenter9Provider) {
    instance.presenter9 = presenter9Provider.get();
  }
}
