/*
 * Sets the two injected fields of NasConfirmTransferActivity from Dagger providers: presenter
 * comes from presenterProvider and signPresenter from modelProvider. injectMembers fills both in
 * one call, and each static helper fills one field. Every path calls get() on its provider at
 * injection time, so the instance received depends on that provider's scope.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasConfirmTransferActivity_MembersInjector implements MembersInjector<NasConfirmTransferActivity> {
  private final Provider<NasTransactionPresenter<NasTransferContract.View2>> presenterProvider;
  
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;
  
  public NasConfirmTransferActivity_MembersInjector(Provider<NasTransactionPresenter<NasTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }
  
  public static MembersInjector<NasConfirmTransferActivity> create(Provider<NasTransactionPresenter<NasTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    return new NasConfirmTransferActivity_MembersInjector(presenterProvider, modelProvider);
  }
  
  @Override
  public void injectMembers(NasConfirmTransferActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is touched, so no
    // get() call is made for it.
    if (instance != null) {
      instance.presenter = this.presenterProvider.get();
      instance.signPresenter = this.modelProvider.get();
      return;
    } 
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  
  /**
   * Fills only signPresenter, and takes the value from the provider passed in rather than from the
   * injector's stored one.
   */
  public static void injectModel(NasConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    instance.signPresenter = modelProvider.get();
  }
  
  public static void injectPresenter(NasConfirmTransferActivity instance, Provider<NasTransactionPresenter<NasTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
