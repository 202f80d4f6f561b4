/*
 * Fills the asset detail activity's presenter field from a provider, either through an injector
 * instance or through a static helper that takes the activity and the provider directly.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxAssetDetailActivityMembersInjector implements MembersInjector<TrxAssetDetailActivity> {

  private final Provider<TrxAssetDetailPresenter<TrxAssetDetailContract.View2>> presenterProvider;

  public TrxAssetDetailActivityMembersInjector(
      Provider<TrxAssetDetailPresenter<TrxAssetDetailContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrxAssetDetailActivity> create(
      Provider<TrxAssetDetailPresenter<TrxAssetDetailContract.View2>> presenterProvider) {
    return new TrxAssetDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrxAssetDetailActivity instance) {
    // Only injectMembers checks for a null activity; injectPresenter below writes the field
    // straight away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TrxAssetDetailActivity instance,
      Provider<TrxAssetDetailPresenter<TrxAssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
