/*
 * Fills three presenter fields of BosCpuNetActivity from providers handed in at creation.
 * injectMembers sets all three in one pass, and each static method sets one field from a provider
 * the caller passes in. Provider and field names differ: presenterProvider feeds accountPresenter,
 * ramPriceProvider feeds signPresenter, and cpuNetProvider feeds resourcePresenter.
 */
package com.melnetix.module.bos.activity.resources;

import javax.inject.Provider;

import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;
import dagger.MembersInjector;

public final class CpuNetActivity_MembersInjector implements MembersInjector<BosCpuNetActivity> {
  private final Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider;

  private final Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider;

  private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> cpuNetProvider;

  public CpuNetActivity_MembersInjector(
      Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> cpuNetProvider) {
    this.presenterProvider = presenterProvider;
    this.ramPriceProvider = ramPriceProvider;
    this.cpuNetProvider = cpuNetProvider;
  }

  public static MembersInjector<BosCpuNetActivity> create(
      Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> cpuNetProvider) {
    // Only wraps the providers; no provider is asked for a value until injection.
    return new CpuNetActivity_MembersInjector(presenterProvider, ramPriceProvider, cpuNetProvider);
  }

  @Override
  public void injectMembers(BosCpuNetActivity instance) {
    // A null target fails fast with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so the activity receives whatever instance each provider
    // returns at that moment.
    instance.accountPresenter = presenterProvider.get();
    instance.signPresenter = ramPriceProvider.get();
    instance.resourcePresenter = cpuNetProvider.get();
  }

  /**
   * Calls presenterProvider.get() on each use; unlike injectMembers there is no null check, so a
   * null instance fails at the field assignment.
   */
  public static void injectPresenter(BosCpuNetActivity instance,
      Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider) {
    instance.accountPresenter = presenterProvider.get();
  }

  public static void injectRamPrice(BosCpuNetActivity instance,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> ramPriceProvider) {
    instance.signPresenter = ramPriceProvider.get();
  }

  public static void injectCpuNetPrice(BosCpuNetActivity instance,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> cpuNetProvider) {
    instance.resourcePresenter = cpuNetProvider.get();
  }
}
