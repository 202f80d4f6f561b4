/*
 * Dagger members injector for the mnemonic import activity, with the same shape as the keystore
 * and private-key injectors. It keeps two providers from construction, and injectMembers fills the
 * inherited presenter and model fields through the base injector's static helpers, presenter
 * first.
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
 * Writes only the two fields declared on DalriTorImportWalletBaseActivity and injects nothing else
 * into the activity.
 */
public final class DalriTorImportByMnActivityMembersInjector implements MembersInjector<DalriTorImportByMnActivity> {
  private final Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider;

  /**
   * Supplies the analytics presenter stored in the base activity's model field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;

  public DalriTorImportByMnActivityMembersInjector(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<DalriTorImportByMnActivity> create(
      Provider<DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
      return new DalriTorImportByMnActivityMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(DalriTorImportByMnActivity instance) {
    // A null activity fails fast with NullPointerException, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DalriTorImportWalletBaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    DalriTorImportWalletBaseActivityMembersInjector.injectModel(instance, modelProvider);
  }
}
