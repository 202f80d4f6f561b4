/*
 * Injects the two presenters that a TerraConfirmTransferActivity uses, through Dagger.
 * injectMembers takes one instance from each Provider and writes it straight into the activity's
 * appLogPresenter and transferPresenter fields. The static create factory and the two single-field
 * inject methods use the same providers, so callers can build the injector or fill one field at a
 * time.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerraConfirmTransferActivityMembersInjector implements MembersInjector<TerraConfirmTransferActivity> {
  /**
   * Provider for appLogPresenter; get() is called again on every injection rather than cached
   * here.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<TerraTransferPresenter<TerraTransferContract.View2>> transferPresenterProvider;

  public TerraConfirmTransferActivityMembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<TerraTransferPresenter<TerraTransferContract.View2>> transferPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
  }

  public static MembersInjector<TerraConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<TerraTransferPresenter<TerraTransferContract.View2>> transferPresenterProvider) {
    return new TerraConfirmTransferActivityMembersInjector(presenterProvider, transferPresenterProvider);
  }

  @Override
  public void injectMembers(TerraConfirmTransferActivity instance) {
    // Null is rejected before either provider is asked for a value, so a failed call leaves both
    // providers unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appLogPresenter = presenterProvider.get();
    instance.transferPresenter = transferPresenterProvider.get();
  }

  /**
   * Fills only appLogPresenter and does no null check of its own, unlike injectMembers.
   */
  public static void injectPresenter(TerraConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.appLogPresenter = presenterProvider.get();
  }

  public static void injectTransferPresenter(TerraConfirmTransferActivity instance,
      Provider<TerraTransferPresenter<TerraTransferContract.View2>> transferPresenterProvider) {
    instance.transferPresenter = transferPresenterProvider.get();
  }
}
