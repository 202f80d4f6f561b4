/*
 * Fills the two presenter fields of a CreateFlowWalletActivity from Dagger providers. create wraps
 * both providers in an injector. Each injectMembers call takes a fresh value from each provider
 * and assigns presenter first, then walletPresenter. The static injectPresenter and
 * injectWalletPresenter each set one field from a provider passed in on that call.
 */
package com.melnetix.module.flow.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateFlowWalletActivity_MembersInjector implements MembersInjector<CreateFlowWalletActivity> {
  private final Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  public CreateFlowWalletActivity_MembersInjector(
      Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    this.presenterProvider = presenterProvider;

    this.walletPresenterProvider = walletPresenterProvider;
  }

  public static MembersInjector<CreateFlowWalletActivity> create(
      Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    return new CreateFlowWalletActivity_MembersInjector(presenterProvider, walletPresenterProvider);
  }

  @Override
  public void injectMembers(CreateFlowWalletActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();

    instance.walletPresenter = walletPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here: for a null instance, Java evaluates
   * presenterProvider.get() before the field assignment throws NullPointerException.
   */
  public static void injectPresenter(CreateFlowWalletActivity instance,
      Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectWalletPresenter(CreateFlowWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    instance.walletPresenter = walletPresenterProvider.get();
  }
}
