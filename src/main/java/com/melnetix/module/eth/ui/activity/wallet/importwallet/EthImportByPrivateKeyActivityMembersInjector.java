/*
 * Fills the import-by-private-key activity's two injected fields, presenter and basePresenter, as
 * a Dagger MembersInjector. Both providers are stored at construction, directly or through create,
 * and are read only when injectMembers runs. Each injection therefore calls get() on both, and
 * whether that yields a new or a shared presenter depends on how the providers are scoped.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthImportByPrivateKeyActivityMembersInjector implements MembersInjector<EthImportByPrivateKeyActivity> {
  private final Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  public EthImportByPrivateKeyActivityMembersInjector(
      Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EthImportByPrivateKeyActivity> create(
      Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    return new EthImportByPrivateKeyActivityMembersInjector(presenterProvider, basePresenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException before any provider is read, then assigns
   * presenter first and basePresenter second.
   */
  @Override
  public void injectMembers(EthImportByPrivateKeyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.basePresenter = basePresenterProvider.get();
  }
}
