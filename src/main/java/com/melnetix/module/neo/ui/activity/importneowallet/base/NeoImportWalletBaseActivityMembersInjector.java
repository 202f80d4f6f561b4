/*
 * Dagger members injector for the base import activity that sets its presenter and analytics
 * presenter fields from providers; the two static helpers each set one of those fields from a
 * provider.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class NeoImportWalletBaseActivityMembersInjector implements MembersInjector<NeoImportWalletBaseActivity> {

  private final Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public NeoImportWalletBaseActivityMembersInjector(Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  public static MembersInjector<NeoImportWalletBaseActivity> create(Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    return new NeoImportWalletBaseActivityMembersInjector(presenterProvider, logPresenterProvider);
  }

  @Override
  public void injectMembers(NeoImportWalletBaseActivity instance) {
    // A null instance fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.logPresenter = logPresenterProvider.get();
  }

  /**
   * No null check here, so a null instance fails with NullPointerException at the field
   * assignment.
   */
  public static void injectPresenter(NeoImportWalletBaseActivity instance, Provider<ImportNeoWalletPresenter<ImportNeoWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Asks the provider on every call, so calling it again can replace the field with another
   * instance, depending on the provider's scope.
   */
  public static void injectLogPresenter(NeoImportWalletBaseActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    instance.logPresenter = logPresenterProvider.get();
  }
}
