/*
 * Dagger members injector for the keystore import screen. It holds two providers and, on each
 * injectMembers call, writes one value from each into the activity's presenter and model fields.
 * The writes go through the static helpers of DalriTorImportWalletBaseActivityMembersInjector,
 * presenter first and model second. The base activity calls attachView on both fields right after
 * its component's inject, so both must be filled by then.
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
 * Fills the presenter and model of DalriTorImportByKeystoreActivity through the base-activity
 * injector's static helpers, because both fields are declared on DalriTorImportWalletBaseActivity.
 */
public final class DalriTorImportByKeystoreActivityMembersInjector implements MembersInjector<DalriTorImportByKeystoreActivity> {
  /**
   * Supplies the object stored in the inherited presenter field; its get() runs once per
   * injectMembers call.
   */
  private final Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;

  public DalriTorImportByKeystoreActivityMembersInjector(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Static factory used instead of the constructor; it only wraps the two providers.
   */
  public static MembersInjector<DalriTorImportByKeystoreActivity> create(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
      return new DalriTorImportByKeystoreActivityMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(DalriTorImportByKeystoreActivity instance) {
    // Rejects a null activity before either provider is touched, so a failed call leaves no field
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DalriTorImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    DalriTorImportWalletBaseActivityMembersInjector.injectModel(instance, modelProvider);
  }
}
