/*
 * Fills the two presenter fields of CloudAssetDetailActivity from providers handed in at
 * construction. The constructor or create only stores the providers. injectMembers then takes one
 * value from each provider and writes it into the activity's presenter and billPresenter fields.
 * The two static helpers do the same for a single field each.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail;

import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.TransactionRecordContract;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.TransactionRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudAssetDetailActivity_MembersInjector implements MembersInjector<CloudAssetDetailActivity> {
  private final Provider<CloudAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider;

  private final Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> cloudBillPresenterProvider;

  public CloudAssetDetailActivity_MembersInjector(
      Provider<CloudAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider,
      Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> cloudBillPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.cloudBillPresenterProvider = cloudBillPresenterProvider;
  }

  public static MembersInjector<CloudAssetDetailActivity> create(
      Provider<CloudAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider,
      Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> cloudBillPresenterProvider) {
    return new CloudAssetDetailActivity_MembersInjector(presenterProvider, cloudBillPresenterProvider);
  }

  @Override
  public void injectMembers(CloudAssetDetailActivity instance) {
    // Fails at once on a null activity, with a message that names the cause, instead of failing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider, not on this class.
    instance.presenter = presenterProvider.get();
    instance.billPresenter = cloudBillPresenterProvider.get();
  }

  /**
   * Single-field variant that takes the provider as an argument and has no null check, so a null
   * activity throws from the field write.
   */
  public static void injectPresenter(
      CloudAssetDetailActivity instance,
      Provider<CloudAssetDetailPresenter<AssetDetailContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCloudBillPresenter(
      CloudAssetDetailActivity instance,
      Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> cloudBillPresenterProvider) {
    instance.billPresenter = cloudBillPresenterProvider.get();
  }
}
