/*
 * Dagger members injector that fills the two @Inject presenter fields of CreateBtcWalletActivity
 * from their providers. injectMembers sets both fields together, and the static helpers each set
 * one field.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateBtcWalletActivityMembersInjector implements MembersInjector<CreateBtcWalletActivity> {
  /**
   * Each provider is asked with get() on every injection; whether that returns a shared or a new
   * presenter depends on the provider's binding.
   */
  private final Provider<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  public CreateBtcWalletActivityMembersInjector(
      Provider<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CreateBtcWalletActivity> create(
      Provider<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    return new CreateBtcWalletActivityMembersInjector(presenterProvider, basePresenterProvider);
  }

  @Override
  public void injectMembers(CreateBtcWalletActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.basePresenter = basePresenterProvider.get();
  }

  /**
   * Sets only presenter and leaves basePresenter as it was.
   */
  public static void injectPresenter(
      CreateBtcWalletActivity instance,
      Provider<CreateBtcWalletPresenter<CreateBtcWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only basePresenter and leaves presenter as it was.
   */
  public static void injectBasePresenter(
      CreateBtcWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.basePresenter = basePresenterProvider.get();
  }
}
