/*
 * Dagger members injector for ImportNearWalletByMnActivity. It holds one provider for each
 * injected field and assigns the presenter and tracker fields straight from them; the static
 * helpers set one field at a time.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletContract;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportNearWalletByMnActivity_MembersInjector
    implements MembersInjector<ImportNearWalletByMnActivity> {
  /**
   * The providers are fixed at construction, and each injection asks them again with get().
   */
  private final Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> trackerProvider;

  public ImportNearWalletByMnActivity_MembersInjector(
      Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ImportNearWalletByMnActivity> create(
      Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> trackerProvider) {
    return new ImportNearWalletByMnActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ImportNearWalletByMnActivity instance) {
    // Injecting into null fails at once with NullPointerException instead of failing later on
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned in order, each from its own provider.
    instance.presenter = presenterProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the tracker as it was.
   */
  public static void injectPresenter(
      ImportNearWalletByMnActivity instance,
      Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTracker(
      ImportNearWalletByMnActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
