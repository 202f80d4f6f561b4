/*
 * Assigns the activity's two injected presenters from providers. injectMembers rejects a null
 * target with NullPointerException and then fills both fields. The static inject helpers set one
 * field each for callers that inject them separately. Each call pulls from its provider, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreatePelvofenWalletActivity_MembersInjector implements MembersInjector<CreatePelvofenWalletActivity> {
  private final Provider<CreateWalletPresenter<CreateWalletContract.View>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public CreatePelvofenWalletActivity_MembersInjector(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  @Override
  public void injectMembers(CreatePelvofenWalletActivity instance) {
    // Checked up front so a null target fails with a clear message rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.logPresenter = logPresenterProvider.get();
  }

  public static MembersInjector<CreatePelvofenWalletActivity> create(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    return new CreatePelvofenWalletActivity_MembersInjector(presenterProvider, logPresenterProvider);
  }

  /**
   * Writes only presenter; with no null check, a null instance fails at the assignment with a
   * plain NullPointerException.
   */
  public static void injectPresenter(
          CreatePelvofenWalletActivity instance, Provider<CreateWalletPresenter<CreateWalletContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

    public static void injectLogPresenter(
            CreatePelvofenWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    instance.logPresenter = logPresenterProvider.get();
  }
}
