package com.melnetix.module.main.ui.fragment.evm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmAssetsFragment_MembersInjector implements MembersInjector<EvmAssetsFragment> {
  private final Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenter8Provider;

  public EvmAssetsFragment_MembersInjector(
      Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenter8Provider) {
    assert presenter8Provider != null;
    this.presenter8Provider = presenter8Provider;
  }

  public static MembersInjector<EvmAssetsFragment> create(
      Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenter8Provider) {
    return new EvmAssetsFragment_MembersInjector(presenter8Provider);
  }

  @Override
  public void injectMembers(EvmAssetsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter8 = presenter8Provider.get();
  }

  public static void injectPresenter8(EvmAssetsFragment instance, Provider<EvmAssetsPresenter<EvmAssetsContract.View2>> presenter8Provider) {
    instance.presenter8 = presenter8Provider.get();
  }
}
