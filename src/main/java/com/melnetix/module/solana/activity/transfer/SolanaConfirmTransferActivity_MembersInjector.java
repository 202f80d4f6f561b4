/*
 * Dagger members injector that fills two fields of the confirm-transfer activity from providers.
 * The analytics presenter goes into transferPresenterInjector and the Solana transfer presenter
 * goes into walletPresenter. injectMembers rejects a null instance and then sets both fields. The
 * static helpers each set one field and make no explicit null check. Each get() call on a provider
 * decides whether a fresh or shared presenter is handed out.
 */
package com.melnetix.module.solana.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaConfirmTransferActivity_MembersInjector implements MembersInjector<SolanaConfirmTransferActivity> {
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;
  private final Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider;

  public SolanaConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SolanaConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider,
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    return new SolanaConfirmTransferActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(SolanaConfirmTransferActivity instance) {
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field name does not match the type assigned: transferPresenterInjector receives the
    // analytics presenter, not a transfer presenter.
    instance.transferPresenterInjector = presenterProvider.get();
    // Order between the two assignments carries no dependency, since each comes from its own
    // provider.
    instance.walletPresenter = dataProvider.get();
  }

  public static void injectPresenter(
      SolanaConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.transferPresenterInjector = presenterProvider.get();
  }

  public static void injectModel(
      SolanaConfirmTransferActivity instance,
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    instance.walletPresenter = dataProvider.get();
  }
}
