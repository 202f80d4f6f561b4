/*
 * Dagger members injector for CkbImportByPrivateKeyActivity. It keeps a presenter provider and an
 * analytics presenter provider. For each activity it hands them to the static injectPresenter and
 * injectAppLogger methods of CkbImportWalletBaseActivityMembersInjector, so the presenter that
 * importWallet calls comes from this injection.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseContract;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CkbImportByPrivateKeyActivity_MembersInjector implements MembersInjector<CkbImportByPrivateKeyActivity> {
  /**
   * Source of the presenter that importWallet later uses through the inherited presenter field. It
   * is handed to injectPresenter.
   */
  private final Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider;

  /**
   * Analytics presenter provider, handed to injectAppLogger rather than kept for any other use.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;

  public CkbImportByPrivateKeyActivity_MembersInjector(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that wraps both providers in a new injector as they are.
   */
  public static MembersInjector<CkbImportByPrivateKeyActivity> create(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    return new CkbImportByPrivateKeyActivity_MembersInjector(presenterProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CkbImportByPrivateKeyActivity instance) {
    // A null target fails fast with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection is done after the activity exists, so the presenter is usable only once this has
    // run.
    CkbImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    CkbImportWalletBaseActivityMembersInjector.injectAppLogger(instance, serviceProvider);
  }
}
