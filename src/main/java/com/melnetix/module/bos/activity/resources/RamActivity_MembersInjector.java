/*
 * Fills three presenter fields of BosRamActivity from providers given at creation. injectMembers
 * assigns all three in one pass, and each static method assigns one field from a provider the
 * caller supplies. The mapping is presenterProvider to ramPresenter, ramPriceProvider to
 * transactionPresenter and ramPriceTrendProvider to keyPresenter, so provider names do not match
 * the fields they fill.
 */
package com.melnetix.module.bos.activity.resources;

import javax.inject.Provider;

import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;
import dagger.MembersInjector;

public final class RamActivity_MembersInjector implements MembersInjector<BosRamActivity> {
  private final Provider<RamPresenter<RamContract.View2>> presenterProvider;

  private final Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider;

  private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> ramPriceTrendProvider;

  public RamActivity_MembersInjector(
      Provider<RamPresenter<RamContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> ramPriceTrendProvider) {
    this.presenterProvider = presenterProvider;
    this.ramPriceProvider = ramPriceProvider;
    this.ramPriceTrendProvider = ramPriceTrendProvider;
  }

  public static MembersInjector<BosRamActivity> create(
      Provider<RamPresenter<RamContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> ramPriceTrendProvider) {
    // Stores the providers only; no provider is called until injection.
    return new RamActivity_MembersInjector(presenterProvider, ramPriceProvider, ramPriceTrendProvider);
  }

  @Override
  public void injectMembers(BosRamActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again on each provider, so what the activity receives depends on
    // how each provider is scoped.
    instance.ramPresenter = presenterProvider.get();
    instance.transactionPresenter = ramPriceProvider.get();
    instance.keyPresenter = ramPriceTrendProvider.get();
  }

  public static void injectPresenter(BosRamActivity instance,
      Provider<RamPresenter<RamContract.View2>> presenterProvider) {
    instance.ramPresenter = presenterProvider.get();
  }

  public static void injectRamPrice(BosRamActivity instance,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider) {
    instance.transactionPresenter = ramPriceProvider.get();
  }

  /**
   * Sets keyPresenter alone; like the other static methods it skips the null check, so a null
   * instance fails at the assignment.
   */
  public static void injectRamTrend(BosRamActivity instance,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> ramPriceTrendProvider) {
    instance.keyPresenter = ramPriceTrendProvider.get();
  }
}
