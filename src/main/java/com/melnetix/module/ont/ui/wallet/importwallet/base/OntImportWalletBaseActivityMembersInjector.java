/*
 * Fills the presenter and appLogger fields of an import activity from two providers. injectMembers
 * sets both fields in one call, and each static method sets a single field. On every path the
 * value is whatever the provider's get returns at that moment, so the providers decide whether
 * instances are shared or new.
 */
package com.melnetix.module.ont.ui.wallet.importwallet.base;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class OntImportWalletBaseActivityMembersInjector implements MembersInjector<OntImportWalletBaseActivity> {
  private final Provider<OntImportWalletPresenter<ImportWalletContract.ImportWalletView>>
      presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider;

  public OntImportWalletBaseActivityMembersInjector(
      Provider<OntImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public static MembersInjector<OntImportWalletBaseActivity> create(
      Provider<OntImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
    return new OntImportWalletBaseActivityMembersInjector(presenterProvider, appLoggerProvider);
  }

  @Override
  public void injectMembers(OntImportWalletBaseActivity instance) {
    // A null activity fails at once with a message that names the problem, and no provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appLogger = appLoggerProvider.get();
  }

  /**
   * Unlike injectMembers, this method and injectAppLogger do not check the instance for null.
   */
  public static void injectPresenter(
      OntImportWalletBaseActivity instance,
      Provider<OntImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppLogger(
      OntImportWalletBaseActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
    instance.appLogger = appLoggerProvider.get();
  }
}
