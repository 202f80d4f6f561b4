/*
 * Fills the four presenter fields of EosRamExChangeFragment from Dagger providers. The constructor
 * or create stores one provider per field. injectMembers then calls get on each provider in turn
 * and writes the result into the fragment, while each static inject method sets a single field
 * from the provider it is given. Provider names do not match field names; for example,
 * modelProvider feeds eosPresenter. Read the pairing from the assignments.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

public final class EosRamExChangeFragment_MembersInjector implements MembersInjector<EosRamExChangeFragment> {
  private final Provider<EosRamExchangePresenter<EosRamExChangeContract.EosRamExChangeView>> presenterProvider;

  private final Provider<EosTransferPresenter2<TransferContract.TransferView>> modelProvider;

  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> dataPresenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> pricePresenterProvider;

  /**
   * Providers are stored, not called, so no presenter is built until injection runs.
   */
  public EosRamExChangeFragment_MembersInjector(
      Provider<EosRamExchangePresenter<EosRamExChangeContract.EosRamExChangeView>> presenterProvider, Provider<EosTransferPresenter2<TransferContract.TransferView>> modelProvider, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> dataPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> pricePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.dataPresenterProvider = dataPresenterProvider;
    this.pricePresenterProvider = pricePresenterProvider;
  }

  public static MembersInjector<EosRamExChangeFragment> create(
      Provider<EosRamExchangePresenter<EosRamExChangeContract.EosRamExChangeView>> presenterProvider, Provider<EosTransferPresenter2<TransferContract.TransferView>> modelProvider, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> dataPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> pricePresenterProvider) {
    return new EosRamExChangeFragment_MembersInjector(
        presenterProvider, modelProvider, dataPresenterProvider, pricePresenterProvider);
  }

  /**
   * Every call asks each provider again, so the provider's scope decides whether the fragment gets
   * a fresh presenter or a shared one; this class does not.
   */
  @Override
  public void injectMembers(EosRamExChangeFragment instance) {
    // A null fragment fails here with a clear message before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ramPresenter = presenterProvider.get();
    instance.eosPresenter = modelProvider.get();
    instance.ramPricePresenter = dataPresenterProvider.get();
    instance.appLogPresenter = pricePresenterProvider.get();
  }

  /**
   * Sets ramPresenter only and leaves the other three fields as they were.
   */
  public static void injectPresenter(EosRamExChangeFragment instance,
      Provider<EosRamExchangePresenter<EosRamExChangeContract.EosRamExChangeView>> presenterProvider) {
    instance.ramPresenter = presenterProvider.get();
  }

  public static void injectModel(EosRamExChangeFragment instance,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> modelProvider) {
    instance.eosPresenter = modelProvider.get();
  }

  public static void injectDataPresenter(EosRamExChangeFragment instance,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> dataPresenterProvider) {
    instance.ramPricePresenter = dataPresenterProvider.get();
  }

  public static void injectPricePresenter(EosRamExChangeFragment instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> pricePresenterProvider) {
    instance.appLogPresenter = pricePresenterProvider.get();
  }
}
