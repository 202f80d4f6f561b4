package com.melnetix.module.main.ui.activity.crossswap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSwapTransactionDetailActivity_MembersInjector implements MembersInjector<CrossSwapTransactionDetailActivity> {
  private final Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider;

  public CrossSwapTransactionDetailActivity_MembersInjector(
      Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CrossSwapTransactionDetailActivity> create(
      Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
    return new CrossSwapTransactionDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CrossSwapTransactionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CrossSwapTransactionDetailActivity instance, Provider<CrossSwapPresenter<CrossSwapContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
