/*
 * Fills the two presenter fields of the confirm-transfer activity from Dagger providers. The
 * constructor or create stores one provider per field, and injectMembers pulls a value from each
 * when an activity is handed over. The static inject methods set a single field from a given
 * provider.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.eth2.EthTransferPresenter;
import transfer.eth2.TransferContract;

public final class PolygonConfirmTransferActivity_MembersInjector
    implements MembersInjector<PolygonConfirmTransferActivity> {
  /**
   * Supplies the value written to transferPresenter; get() is called on every injection, so
   * whether instances are shared depends on the provider's scope.
   */
  private final Provider<EthTransferPresenter<TransferContract.TransferView>> presenterProvider;

  /**
   * Supplies the analytics-typed presenter, which is stored in the activity's signPresenter field
   * even though the names differ.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider;

  public PolygonConfirmTransferActivity_MembersInjector(
      Provider<EthTransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.secondaryPresenterProvider = secondaryPresenterProvider;
  }

  public static MembersInjector<PolygonConfirmTransferActivity> create(
      Provider<EthTransferPresenter<TransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {
    return new PolygonConfirmTransferActivity_MembersInjector(
        presenterProvider, secondaryPresenterProvider);
  }

  @Override
  public void injectMembers(PolygonConfirmTransferActivity instance) {
    // A null activity fails fast here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferPresenter = presenterProvider.get();
    instance.signPresenter = secondaryPresenterProvider.get();
  }

  public static void injectPresenter(
      PolygonConfirmTransferActivity instance,
      Provider<EthTransferPresenter<TransferContract.TransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectSecondaryPresenter(
      PolygonConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {
    instance.signPresenter = secondaryPresenterProvider.get();
  }
}
