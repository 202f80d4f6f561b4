/*
 * Dagger members injector that fills the two injected fields of NasImportWalletByPrivateActivity
 * from the providers it was built with. The static create method wraps both providers.
 * injectMembers calls get() on each provider every time it runs, assigning the import presenter
 * first and the analytics presenter second.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class NasImportWalletByPrivateActivity_MembersInjector
    implements MembersInjector<NasImportWalletByPrivateActivity> {
  private final Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider;

  public NasImportWalletByPrivateActivity_MembersInjector(
      Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<NasImportWalletByPrivateActivity> create(
      Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    return new NasImportWalletByPrivateActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(NasImportWalletByPrivateActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.importPresenter = presenterProvider.get();
      instance.appLogger = dataProvider.get();
  }

}
