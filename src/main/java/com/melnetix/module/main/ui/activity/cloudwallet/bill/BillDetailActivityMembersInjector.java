/*
 * Fills the three presenter fields of BillDetailActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then calls get() on each provider and
 * assigns the results, while each static inject method does the same for a single field.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

public final class BillDetailActivityMembersInjector implements MembersInjector<BillDetailActivity> {
  private final Provider<BillDetailPresenter<BillContract.BillView>> billPresenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> secondPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> thirdPresenterProvider;

  public BillDetailActivityMembersInjector(
      Provider<BillDetailPresenter<BillContract.BillView>> billPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> secondPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> thirdPresenterProvider) {
    this.billPresenterProvider = billPresenterProvider;
    this.secondPresenterProvider = secondPresenterProvider;
    this.thirdPresenterProvider = thirdPresenterProvider;
  }

  public static MembersInjector<BillDetailActivity> create(
      Provider<BillDetailPresenter<BillContract.BillView>> billPresenterProvider,
      Provider<BannerPresenter<BannerContract.BannerView>> secondPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> thirdPresenterProvider) {
    return new BillDetailActivityMembersInjector(
        billPresenterProvider, secondPresenterProvider, thirdPresenterProvider);
  }

  @Override
  public void injectMembers(BillDetailActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field comes from its own provider, so the order does not matter: the
    // billPresenterProvider result goes to cloudBillPresenter, the BannerPresenter to
    // chainExplorerPresenter and the AnalyticsPresenter to billDetailPresenter.
    instance.cloudBillPresenter = billPresenterProvider.get();
    instance.chainExplorerPresenter = secondPresenterProvider.get();
    instance.billDetailPresenter = thirdPresenterProvider.get();
  }

  /**
   * Single-field variants: each sets only its one field from the given provider and leaves the
   * other two untouched.
   */
  public static void injectSecondPresenter(
      BillDetailActivity instance,
      Provider<BannerPresenter<BannerContract.BannerView>> secondPresenterProvider) {
    instance.chainExplorerPresenter = secondPresenterProvider.get();
  }

  public static void injectBillPresenter(
      BillDetailActivity instance,
      Provider<BillDetailPresenter<BillContract.BillView>> billPresenterProvider) {
    instance.cloudBillPresenter = billPresenterProvider.get();
  }

  public static void injectThirdPresenter(
      BillDetailActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> thirdPresenterProvider) {
    instance.billDetailPresenter = thirdPresenterProvider.get();
  }
}
