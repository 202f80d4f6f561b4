/*
 * Supplies a CloudBillActivity with its transaction-record presenter. Both injectMembers and the
 * static injectPresenter pull a fresh object from a Provider and write it into the activity's
 * presenter field.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudBillActivityMembersInjector implements MembersInjector<CloudBillActivity> {
  private final Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> presenterProvider;

  public CloudBillActivityMembersInjector(Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CloudBillActivity> create(Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> presenterProvider) {
    return new CloudBillActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CloudBillActivity instance) {
    // A null activity fails fast with a clear message rather than a bare error on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails on the field write
   * itself.
   */
  public static void injectPresenter(CloudBillActivity instance, Provider<TransactionRecordPresenter<TransactionRecordContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
