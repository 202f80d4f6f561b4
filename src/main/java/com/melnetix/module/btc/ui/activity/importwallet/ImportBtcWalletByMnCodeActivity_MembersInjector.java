/*
 * Dagger members injector for ImportBtcWalletByMnCodeActivity. It holds two providers and, in
 * injectMembers, hands each to a static injector of ImportBtcWalletBaseActivity, so the activity's
 * inherited presenter and analytics presenter are set from them.
 */
package com.melnetix.module.btc.ui.activity.importwallet;

import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletBaseActivity_MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportBtcWalletByMnCodeActivity_MembersInjector implements MembersInjector<ImportBtcWalletByMnCodeActivity> {
  /**
   * Raw Provider whose element type is not declared here; it feeds injectPresenter.
   */
  private final Provider injectorProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  public ImportBtcWalletByMnCodeActivity_MembersInjector(
      Provider injectorProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor with the same two providers.
   */
  public static MembersInjector<ImportBtcWalletByMnCodeActivity> create(
      Provider injectorProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    return new ImportBtcWalletByMnCodeActivity_MembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ImportBtcWalletByMnCodeActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ImportBtcWalletBaseActivity_MembersInjector.injectPresenter(instance, injectorProvider);
    ImportBtcWalletBaseActivity_MembersInjector.injectAnalyticsPresenter(instance, presenterProvider);
  }
}
