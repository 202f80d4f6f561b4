/*
 * Fills the two presenter fields of an EnuImportAccountActivity from Dagger providers.
 * injectMembers rejects a null activity. It then sets the import presenter first and the analytics
 * presenter second, calling each provider's get once per injection. The static inject methods let
 * each field be set on its own, and create wraps both providers in a new injector.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EnuImportAccountActivity_MembersInjector implements MembersInjector<EnuImportAccountActivity> {
  private final Provider<ImportAccountPresenter<ImportAccountContract.ImportAccountView>> presenterProvider;

  /**
   * Supplies the analytics presenter that ends up in the activity's walletPresenter field, not in
   * a field named after this provider.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;
  public EnuImportAccountActivity_MembersInjector(
          Provider<ImportAccountPresenter<ImportAccountContract.ImportAccountView>> presenterProvider,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }


  @Override
  public void injectMembers(EnuImportAccountActivity instance) {
    // A null activity fails here with a message, instead of with a bare NullPointerException
    // inside a later inject call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
    injectBasePresenter(instance, basePresenterProvider);
  }

  public static void injectPresenter(
          EnuImportAccountActivity instance,
          Provider<ImportAccountPresenter<ImportAccountContract.ImportAccountView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBasePresenter(EnuImportAccountActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    // ImportAccountCallback reads this field to upload an import log entry after a successful
    // import, so it must be set before that callback runs.
    instance.walletPresenter = walletPresenterProvider.get();
  }

  public static MembersInjector<EnuImportAccountActivity> create(Provider<ImportAccountPresenter<ImportAccountContract.ImportAccountView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    return new EnuImportAccountActivity_MembersInjector(presenterProvider, basePresenterProvider);
  }
}
