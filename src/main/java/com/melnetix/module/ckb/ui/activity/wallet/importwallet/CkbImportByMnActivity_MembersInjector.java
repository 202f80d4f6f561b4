/*
 * Dagger members injector for CkbImportByMnActivity. It stores a wallet-import presenter provider
 * and an analytics presenter provider, then passes them to the static injectPresenter and
 * injectAppLogger helpers of CkbImportWalletBaseActivityMembersInjector. The helpers are shared,
 * so the fields they fill live in the common import base activity.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseContract;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CkbImportByMnActivity_MembersInjector implements MembersInjector<CkbImportByMnActivity> {
  /**
   * Passed to injectPresenter on every injectMembers call. This is the same presenter type the
   * other import screens use.
   */
  private final Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider;

  /**
   * Goes to injectAppLogger, which fills the base activity's analytics presenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;

  public CkbImportByMnActivity_MembersInjector(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Factory that wraps the two providers in a new injector without changing them.
   */
  public static MembersInjector<CkbImportByMnActivity> create(
      Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    return new CkbImportByMnActivity_MembersInjector(presenterProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CkbImportByMnActivity instance) {
    // A null activity throws NullPointerException at once, so neither helper ever sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegation reuses the base class's injection logic, so the fields are set without this class
    // touching them.
    CkbImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    CkbImportWalletBaseActivityMembersInjector.injectAppLogger(instance, serviceProvider);
  }
}
