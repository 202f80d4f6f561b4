/*
 * Dagger members injector for the abstract import base activity. injectMembers and both static
 * helpers call a provider's get() and store the result directly in a protected field. That works
 * only because this class is in the activity's package. The subclass injectors in the parent
 * package go through these helpers for that reason.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the two injected fields of DalriTorImportWalletBaseActivity. The subclass injectors call
 * its static helpers instead of repeating these field writes.
 */
public final class DalriTorImportWalletBaseActivityMembersInjector implements MembersInjector<DalriTorImportWalletBaseActivity> {
  private final Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;

  public DalriTorImportWalletBaseActivityMembersInjector(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<DalriTorImportWalletBaseActivity> create(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
      return new DalriTorImportWalletBaseActivityMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(DalriTorImportWalletBaseActivity instance) {
    // The null check comes before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.model = modelProvider.get();
  }

  /**
   * Does no null check of its own; callers must check the instance first, as the subclass
   * injectors do.
   */
  public static void injectPresenter(
      DalriTorImportWalletBaseActivity instance,
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same contract as injectPresenter, but for the analytics presenter stored in model.
   */
  public static void injectModel(
          DalriTorImportWalletBaseActivity instance,
          Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    instance.model = modelProvider.get();
  }
}
