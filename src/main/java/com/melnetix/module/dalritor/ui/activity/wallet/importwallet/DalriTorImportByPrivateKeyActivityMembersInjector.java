/*
 * Dagger members injector for the private-key import activity. It keeps the presenter and model
 * providers given at construction. For each injectMembers call it asks each provider once and
 * stores the results in the fields inherited from DalriTorImportWalletBaseActivity, presenter
 * before model.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivityMembersInjector;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletPresenter;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.ImportWalletContracts;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects exactly the two fields that the base injector exposes helpers for; nothing else on the
 * activity is written.
 */
public final class DalriTorImportByPrivateKeyActivityMembersInjector implements MembersInjector<DalriTorImportByPrivateKeyActivity> {
  private final Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;

  public DalriTorImportByPrivateKeyActivityMembersInjector(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<DalriTorImportByPrivateKeyActivity> create(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
      return new DalriTorImportByPrivateKeyActivityMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(DalriTorImportByPrivateKeyActivity instance) {
    // A null activity throws before either provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is protected and declared in another package, so this class, which is
    // not a subclass, cannot assign it directly and uses the helper in the base package.
    DalriTorImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    DalriTorImportWalletBaseActivityMembersInjector.injectModel(instance, modelProvider);
  }
}
