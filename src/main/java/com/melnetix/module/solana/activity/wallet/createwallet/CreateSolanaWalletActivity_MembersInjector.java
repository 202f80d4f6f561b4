/*
 * Fills two fields of a CreateSolanaWalletActivity from providers. walletHelper receives the
 * CreateSolanaWalletPresenter and createWalletPresenter receives the AnalyticsPresenter, so each
 * field is filled from the provider whose type it matches, not the one its name suggests.
 * injectMembers sets both fields at once after a null check, while the two static helpers each set
 * one field and do no null check.
 */
package com.melnetix.module.solana.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateSolanaWalletActivity_MembersInjector implements MembersInjector<CreateSolanaWalletActivity> {
  /**
   * Read on each injection to fill walletHelper, not the field named after presenters.
   */
  private final Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  public CreateSolanaWalletActivity_MembersInjector(
      Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CreateSolanaWalletActivity> create(
      Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    return new CreateSolanaWalletActivity_MembersInjector(
        presenterProvider, basePresenterProvider);
  }

  @Override
  public void injectMembers(CreateSolanaWalletActivity instance) {
    // Fails with an explicit message before any field write, instead of a bare
    // NullPointerException on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; whether it hands back a fresh or shared object is
    // decided by the provider.
    instance.walletHelper = presenterProvider.get();
    instance.createWalletPresenter = basePresenterProvider.get();
  }

  public static void injectPresenter(CreateSolanaWalletActivity instance,
      Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> presenterProvider) {
    instance.walletHelper = presenterProvider.get();
  }

  public static void injectBasePresenter(CreateSolanaWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.createWalletPresenter = basePresenterProvider.get();
  }
}
