/*
 * Fills the two presenter fields of TortariaConfirmTransferActivity from providers. injectMembers
 * rejects a null activity and then sets both fields. The static helpers each set one field and do
 * no null check. Every assignment calls the provider's get(), so whether the activity shares a
 * presenter instance depends on how that provider is scoped.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class TortariaConfirmTransferActivity_MembersInjector implements MembersInjector<TortariaConfirmTransferActivity> {
  /**
   * Source for the activity's appLogPresenter field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  /**
   * Source for the activity's confirmTransferPresenter field.
   */
  private final Provider<TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2>> confirmPresenterProvider;

  public TortariaConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2>> confirmPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.confirmPresenterProvider = confirmPresenterProvider;
  }

  public static MembersInjector<TortariaConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2>> confirmPresenterProvider) {
    return new TortariaConfirmTransferActivity_MembersInjector(presenterProvider, confirmPresenterProvider);
  }

  @Override
  public void injectMembers(TortariaConfirmTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private in the activity.
    instance.appLogPresenter = presenterProvider.get();
    instance.confirmTransferPresenter = confirmPresenterProvider.get();
  }

  /**
   * Sets only appLogPresenter. A null instance fails with NullPointerException at the assignment.
   */
  public static void injectPresenter(TortariaConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.appLogPresenter = presenterProvider.get();
  }

  /**
   * Sets only confirmTransferPresenter and, like injectPresenter, does not check instance for null
   * first.
   */
  public static void injectConfirmPresenter(TortariaConfirmTransferActivity instance,
      Provider<TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2>> confirmPresenterProvider) {
    instance.confirmTransferPresenter = confirmPresenterProvider.get();
  }
}
