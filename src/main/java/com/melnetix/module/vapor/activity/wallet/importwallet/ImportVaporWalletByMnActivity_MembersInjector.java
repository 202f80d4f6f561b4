/*
 * Dagger members injector for the import screen. It holds one provider per injected field and, in
 * injectMembers, takes one instance from each and assigns it straight to the activity's presenter
 * and backupPresenter fields. The static helpers do the same for a single field each.
 */
package com.melnetix.module.vapor.activity.wallet.importwallet;

import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletPresenter;
import com.melnetix.module.vapor.activity.wallet.createwallet.WalletCreationContract;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportVaporWalletByMnActivity_MembersInjector implements MembersInjector<ImportVaporWalletByMnActivity> {
  private final Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public ImportVaporWalletByMnActivity_MembersInjector(Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  public static MembersInjector<ImportVaporWalletByMnActivity> create(Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
      return new ImportVaporWalletByMnActivity_MembersInjector(presenterProvider, logPresenterProvider);
  }

  @Override
  public void injectMembers(ImportVaporWalletByMnActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // logPresenterProvider fills the field named backupPresenter.
    instance.backupPresenter = logPresenterProvider.get();
  }

  /**
   * Each call asks the provider for an instance, so whether the same instance is reused depends on
   * how the provider is scoped.
   */
  public static void injectPresenter(ImportVaporWalletByMnActivity instance, Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLogPresenter(ImportVaporWalletByMnActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    instance.backupPresenter = logPresenterProvider.get();
  }
}
