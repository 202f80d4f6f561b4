package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportPelvofenWalletByMnActivityMembersInjector implements MembersInjector<ImportPelvofenWalletByMnActivity> {
  private final Provider<CreateWalletPresenter<CreateWalletContract.View>> walletPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

  public ImportPelvofenWalletByMnActivityMembersInjector(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    this.walletPresenterProvider = walletPresenterProvider;
    this.appLogPresenterProvider = appLogPresenterProvider;
  }

  @Override
  public void injectMembers(ImportPelvofenWalletByMnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.walletPresenter = walletPresenterProvider.get();
    instance.appLogPresenter = appLogPresenterProvider.get();
  }

  public static MembersInjector<ImportPelvofenWalletByMnActivity> create(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    return new ImportPelvofenWalletByMnActivityMembersInjector(walletPresenterProvider, appLogPresenterProvider);
  }
}
