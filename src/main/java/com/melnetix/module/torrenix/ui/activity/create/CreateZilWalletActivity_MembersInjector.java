/*
 * Fills the two presenter fields of CreateZilWalletActivity from providers given at construction;
 * this works because those fields are package-visible and both classes share a package.
 * injectMembers rejects a null activity, then calls get on each provider and writes the result
 * into the matching field. The static helpers each set a single field from a given provider and do
 * no null check.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class CreateZilWalletActivity_MembersInjector implements MembersInjector<CreateZilWalletActivity> {
  private final Provider<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider;

  public CreateZilWalletActivity_MembersInjector(
      Provider<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPresenterProvider = sharedPresenterProvider;
  }

  public static MembersInjector<CreateZilWalletActivity> create(
      Provider<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
    return new CreateZilWalletActivity_MembersInjector(presenterProvider, sharedPresenterProvider);
  }

  @Override
  public void injectMembers(CreateZilWalletActivity instance) {
    // Fails with a clear message before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sharedPresenter = sharedPresenterProvider.get();
  }

  public static void injectPresenter(CreateZilWalletActivity instance,
      Provider<CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSharedPresenter(CreateZilWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
    instance.sharedPresenter = sharedPresenterProvider.get();
  }
}
