/*
 * Dagger members injector that fills the three presenter fields of an EnuAssetDetailActivity from
 * the providers given at construction. Callers either build one through create and call
 * injectMembers to set all three fields at once, or use the static inject methods to set a single
 * field from a provider they pass in. Each assignment calls get() on its provider at injection
 * time, so scoping decides whether the activity gets a shared or a fresh presenter. The providers
 * are only read, never replaced, after the constructor stores them.
 */
package com.melnetix.module.enu.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;

public final class EnuAssetDetailActivityMembersInjector implements MembersInjector<EnuAssetDetailActivity> {

  /**
   * Supplies the asset presenter. It is kept only so that injectMembers can call get() on it each
   * time it injects.
   */
  private final Provider<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>> assetPresenterProvider;

  private final Provider<EosSignPresenter<EosTransactionContract.View2>> transferPresenterProvider;

  private final Provider<BackUpPresenter<BackUpContract.View2>> refundPresenterProvider;

  public EnuAssetDetailActivityMembersInjector(Provider<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>> assetPresenterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> transferPresenterProvider, Provider<BackUpPresenter<BackUpContract.View2>> refundPresenterProvider) {
    this.assetPresenterProvider = assetPresenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
    this.refundPresenterProvider = refundPresenterProvider;
  }

  /**
   * Despite its name, this sets the activity's refundPresenter field from the given provider and
   * leaves the other two fields alone.
   */
  public static void injectBalanceSource(EnuAssetDetailActivity instance, Provider<BackUpPresenter<BackUpContract.View2>> refundPresenterProvider) {
    instance.refundPresenter = refundPresenterProvider.get();
  }

  /**
   * Sets only the activity's transferPresenter field, from the provider passed in rather than the
   * one stored by the constructor.
   */
  public static void injectRecordSource(EnuAssetDetailActivity instance, Provider<EosSignPresenter<EosTransactionContract.View2>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }

  public static MembersInjector<EnuAssetDetailActivity> create(Provider<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>> assetPresenterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> transferPresenterProvider, Provider<BackUpPresenter<BackUpContract.View2>> refundPresenterProvider) {
    return new EnuAssetDetailActivityMembersInjector(assetPresenterProvider, transferPresenterProvider, refundPresenterProvider);
  }

  @Override
  public void injectMembers(EnuAssetDetailActivity instance) {
    // A null activity is refused with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // All three fields are assigned in this order. A provider that throws leaves the fields
      // after it unset.
      instance.assetPresenter = assetPresenterProvider.get();
      instance.transferPresenter = transferPresenterProvider.get();
      instance.refundPresenter = refundPresenterProvider.get();
    }
  }

  /**
   * Sets only the activity's assetPresenter field, using the caller's provider.
   */
  public static void injectPresenter(EnuAssetDetailActivity instance, Provider<EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView>> assetPresenterProvider) {
    instance.assetPresenter = assetPresenterProvider.get();
  }
}
