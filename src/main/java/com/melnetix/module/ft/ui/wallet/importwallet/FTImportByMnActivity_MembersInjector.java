/*
 * Injects the presenter and the analytics presenter into the mnemonic-style import activity
 * through Dagger's MembersInjector. The two providers are fixed when the injector is built. Each
 * injectMembers call forwards them to the base activity's shared static injection helpers.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity_MembersInjector;
import com.melnetix.module.ft.ui.wallet.importwallet.base.ImportWalletContract;
import com.melnetix.module.ft.ui.wallet.importwallet.base.ImportWalletPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTImportByMnActivity_MembersInjector implements MembersInjector<FTImportByMnActivity> {
  private final Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider;

  /**
   * Passed to injectAppLogger, despite its name, and is the only source of the analytics
   * presenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider;

  public FTImportByMnActivity_MembersInjector(
      Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Same as calling the constructor, but the result is returned as the generic MembersInjector
   * type.
   */
  public static MembersInjector<FTImportByMnActivity> create(
      Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    return new FTImportByMnActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(FTImportByMnActivity instance) {
    // A null instance fails here with a clear message instead of failing inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both assignments go through the base-activity helpers, so this class stays in step with the
    // other import screens.
    FTImportWalletBaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    FTImportWalletBaseActivity_MembersInjector.injectAppLogger(instance, dataProvider);
  }
}
