/*
 * Fills the presenter field of BscCollectionDetailActivity from a Dagger Provider. create wraps
 * the provider in an injector, and injectMembers calls get on it once per injection and stores the
 * result; the static injectPresenter does the same assignment for a caller that holds its own
 * provider.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BscCollectionDetailActivity_MembersInjector implements MembersInjector<BscCollectionDetailActivity> {
  private final Provider<NftAssetDetailPresenter<BscCollectionDetailContract.View>> presenterProvider;

  public BscCollectionDetailActivity_MembersInjector(Provider<NftAssetDetailPresenter<BscCollectionDetailContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BscCollectionDetailActivity> create(Provider<NftAssetDetailPresenter<BscCollectionDetailContract.View>> presenterProvider) {
    return new BscCollectionDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BscCollectionDetailActivity instance) {
    // A null instance is rejected with a NullPointerException before the provider is touched; the
    // static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BscCollectionDetailActivity instance,
      Provider<NftAssetDetailPresenter<BscCollectionDetailContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
