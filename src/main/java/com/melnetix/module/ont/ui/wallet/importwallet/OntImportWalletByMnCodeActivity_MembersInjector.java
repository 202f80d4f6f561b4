/*
 * Injects an OntImportWalletByMnCodeActivity: the instance is checked for null, then the two
 * providers captured at construction are passed to the base-activity injector helpers, presenter
 * before analytics logger.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivityMembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OntImportWalletByMnCodeActivity_MembersInjector implements MembersInjector<OntImportWalletByMnCodeActivity> {
  /**
   * Untyped presenter provider; its type is fixed only by what the caller passes to create.
   */
  private final Provider mPresenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> mAnalyticsPresenterProvider;

  public OntImportWalletByMnCodeActivity_MembersInjector(
      Provider mPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> mAnalyticsPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAnalyticsPresenterProvider = mAnalyticsPresenterProvider;
  }

  /**
   * Static entry point that returns a new injector bound to the given providers.
   */
  public static MembersInjector<OntImportWalletByMnCodeActivity> create(
      Provider mPresenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> mAnalyticsPresenterProvider) {
    return new OntImportWalletByMnCodeActivity_MembersInjector(mPresenterProvider, mAnalyticsPresenterProvider);
  }

  @Override
  public void injectMembers(OntImportWalletByMnCodeActivity instance) {
    // A null instance stops injection with a NullPointerException before either provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    OntImportWalletBaseActivityMembersInjector.injectPresenter(instance, mPresenterProvider);
    OntImportWalletBaseActivityMembersInjector.injectAppLogger(instance, mAnalyticsPresenterProvider);
  }
}
