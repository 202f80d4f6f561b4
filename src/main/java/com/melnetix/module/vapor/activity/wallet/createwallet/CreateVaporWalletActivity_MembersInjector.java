package com.melnetix.module.vapor.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateVaporWalletActivity_MembersInjector implements MembersInjector<CreateVaporWalletActivity> {
  private final Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public CreateVaporWalletActivity_MembersInjector(
      Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  public static MembersInjector<CreateVaporWalletActivity> create(
      Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    return new CreateVaporWalletActivity_MembersInjector(presenterProvider, logPresenterProvider);
  }

  @Override
  public void injectMembers(CreateVaporWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.logPresenter = logPresenterProvider.get();
  }

  public static void injectPresenter(CreateVaporWalletActivity instance,
      Provider<CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLogPresenter(CreateVaporWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    instance.logPresenter = logPresenterProvider.get();
  }
}
