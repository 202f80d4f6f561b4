/*
 * Dagger members injector that fills the activity's two inherited presenter fields from providers.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class ImportNeoWalletByPrivateKeyvityMembersInjector implements MembersInjector<ImportNeoWalletByPrivateKeyvity> {

  private final Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public ImportNeoWalletByPrivateKeyvityMembersInjector(Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ImportNeoWalletByPrivateKeyvity> create(Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    return new ImportNeoWalletByPrivateKeyvityMembersInjector(presenterProvider, logPresenterProvider);
  }

  /**
   * A null instance fails fast with NullPointerException before any field is set. Each call asks
   * both providers again, so whether instances are shared depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(ImportNeoWalletByPrivateKeyvity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.logPresenter = logPresenterProvider.get();
  }
}
