/*
 * Fills the two injectable fields of the confirm-transfer activity, the transfer presenter and the
 * analytics presenter, from providers given at construction. injectMembers sets both fields in one
 * call, while the two static helpers each set a single field.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.harmony.transfer.HarmonyTransferContract;
import app.harmony.transfer.HarmonyTransferPresenter;

public final class HarmonyConfirmTransferActivityMembersInjector implements MembersInjector<HarmonyConfirmTransferActivity> {
  private final Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider;

  public HarmonyConfirmTransferActivityMembersInjector(
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  public static MembersInjector<HarmonyConfirmTransferActivity> create(
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    return new HarmonyConfirmTransferActivityMembersInjector(presenterProvider, secondPresenterProvider);
  }

  @Override
  public void injectMembers(HarmonyConfirmTransferActivity instance) {
    // A null target fails at once with a NullPointerException that carries a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so how the provider is bound decides whether
    // activities share one presenter or each get a new one.
    instance.presenter = presenterProvider.get();
    instance.analyticsPresenter = secondPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance.
   */
  public static void injectPresenter(HarmonyConfirmTransferActivity instance, Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSecondPresenter(HarmonyConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
    instance.analyticsPresenter = secondPresenterProvider.get();
  }
}
