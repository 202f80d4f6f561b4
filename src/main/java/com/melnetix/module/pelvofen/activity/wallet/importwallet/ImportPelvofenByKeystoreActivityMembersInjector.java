package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportPelvofenByKeystoreActivityMembersInjector implements MembersInjector<ImportPelvofenByKeystoreActivity> {
  private final Provider<CreateWalletPresenter<CreateWalletContract.View>> createWalletPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider;

  public ImportPelvofenByKeystoreActivityMembersInjector(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> createWalletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    this.createWalletPresenterProvider = createWalletPresenterProvider;
    this.logPresenterProvider = logPresenterProvider;
  }

  @Override
  public void injectMembers(ImportPelvofenByKeystoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.createWalletPresenter = createWalletPresenterProvider.get();
    instance.logPresenter = logPresenterProvider.get();
  }

  public static MembersInjector<ImportPelvofenByKeystoreActivity> create(
      Provider<CreateWalletPresenter<CreateWalletContract.View>> createWalletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> logPresenterProvider) {
    return new ImportPelvofenByKeystoreActivityMembersInjector(createWalletPresenterProvider, logPresenterProvider);
  }
}
