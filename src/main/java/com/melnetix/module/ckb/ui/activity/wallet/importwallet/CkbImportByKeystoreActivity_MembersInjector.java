/*
 * Dagger members injector for CkbImportByKeystoreActivity. It holds two providers and hands each
 * one to the static helpers of CkbImportWalletBaseActivityMembersInjector. The presenter provider
 * goes to injectPresenter and the analytics presenter provider goes to injectAppLogger.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseContract;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CkbImportByKeystoreActivity_MembersInjector implements MembersInjector<CkbImportByKeystoreActivity> {
  /**
   * Supplies the wallet-import presenter. It is passed on unchanged to injectPresenter each time
   * injectMembers runs.
   */
  private final Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider;

  /**
   * Supplies the analytics presenter. It is given to injectAppLogger, not to a field of this
   * class.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;

  public CkbImportByKeystoreActivity_MembersInjector(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that only calls the constructor, so the injector can be built from a create
   * call instead of new.
   */
  public static MembersInjector<CkbImportByKeystoreActivity> create(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    return new CkbImportByKeystoreActivity_MembersInjector(presenterProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CkbImportByKeystoreActivity instance) {
    // Stops a null activity before either helper is called, so neither field is set on a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first and the logger second. The same order is used in every
    // injector in this package.
    CkbImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    CkbImportWalletBaseActivityMembersInjector.injectAppLogger(instance, serviceProvider);
  }
}
