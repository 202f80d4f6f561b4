/*
 * Dagger MembersInjector for the shared base activity of the import screens, setting its presenter
 * and basePresenter fields from two stored providers. injectMembers fills both fields at once,
 * while the static injectPresenter and injectBasePresenter each set a single field, so another
 * injector can reuse them one field at a time.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthImportWalletBaseActivityMembersInjector implements MembersInjector<EthImportWalletBaseActivity> {
  private final Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  public EthImportWalletBaseActivityMembersInjector(
      Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EthImportWalletBaseActivity> create(
      Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    return new EthImportWalletBaseActivityMembersInjector(presenterProvider, basePresenterProvider);
  }

  /**
   * Throws NullPointerException for a null activity before any provider is read, then sets
   * presenter and basePresenter in that order.
   */
  @Override
  public void injectMembers(EthImportWalletBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.basePresenter = basePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectPresenter(EthImportWalletBaseActivity instance,
      Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectBasePresenter(EthImportWalletBaseActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.basePresenter = basePresenterProvider.get();
  }
}
