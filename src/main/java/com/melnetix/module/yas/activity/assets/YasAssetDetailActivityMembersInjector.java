/*
 * Injects the three presenters that the asset detail activity needs into its fields, taking one
 * instance from each stored provider per call. The constructor or create keeps the providers.
 * injectMembers then fills all three fields at once, while each static inject helper fills a
 * single field from a provider passed to it.
 */
package com.melnetix.module.yas.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;

/**
 * Holds one provider per presenter field of the activity and asks each of them again every time an
 * activity is injected.
 */
public final class YasAssetDetailActivityMembersInjector implements MembersInjector<YasAssetDetailActivity> {
  private final Provider<YasAssetDetailPresenter<YasAssetDetailContract.View2>> presenterProvider;

  private final Provider<YasSignPresenter<YasTransferContract.YasTransferView>> assetsPresenterProvider;

  private final Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider;

  public YasAssetDetailActivityMembersInjector(
      Provider<YasAssetDetailPresenter<YasAssetDetailContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> assetsPresenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.assetsPresenterProvider = assetsPresenterProvider;
    this.balancePresenterProvider = balancePresenterProvider;
  }

  @Override
  public void injectMembers(YasAssetDetailActivity instance) {
    // A null activity is rejected before any provider is asked, so no presenter is built with
    // nowhere to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider and field names do not match: the assets provider fills signPresenter and the
    // balance provider fills refundPresenter. Keep these pairs intact when renaming either side.
    instance.assetDetailPresenter = presenterProvider.get();
    instance.signPresenter = assetsPresenterProvider.get();
    instance.refundPresenter = balancePresenterProvider.get();
  }

  public static MembersInjector<YasAssetDetailActivity> create(
      Provider<YasAssetDetailPresenter<YasAssetDetailContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> assetsPresenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider) {
    return new YasAssetDetailActivityMembersInjector(presenterProvider, assetsPresenterProvider, balancePresenterProvider);
  }

  /**
   * Sets only assetDetailPresenter and leaves the other two fields as they are. The two helpers
   * below likewise touch only their own field.
   */
  public static void injectPresenter(YasAssetDetailActivity instance,
      Provider<YasAssetDetailPresenter<YasAssetDetailContract.View2>> presenterProvider) {
    instance.assetDetailPresenter = presenterProvider.get();
  }

  public static void injectAssetsPresenter(YasAssetDetailActivity instance,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> assetsPresenterProvider) {
    instance.signPresenter = assetsPresenterProvider.get();
  }

  public static void injectBalancePresenter(YasAssetDetailActivity instance,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> balancePresenterProvider) {
    instance.refundPresenter = balancePresenterProvider.get();
  }
}
