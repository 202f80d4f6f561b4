/*
 * Dagger members injector that fills three presenter fields of TelosCpuNetActivity from providers:
 * the CPU/NET presenter, a transfer presenter and a wallet backup presenter. injectMembers sets
 * all three at once. The static inject methods set one field each, for callers that inject them
 * separately.
 */
package com.melnetix.module.telos.activity.resources;

import javax.inject.Provider;

import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

import dagger.MembersInjector;

public final class TelosCpuNetActivityInjector implements MembersInjector<TelosCpuNetActivity> {

  private final Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider;

  /**
   * Its value is stored in the activity's transactionPresenter field.
   */
  private final Provider<EosTransferPresenter2<TelosTransferContract.View2>> cpuNetBandwidthProvider;

  /**
   * Its value is stored in the activity's accountPresenter field.
   */
  private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> cpuNetStoreProvider;

  public TelosCpuNetActivityInjector(Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> cpuNetBandwidthProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> cpuNetStoreProvider) {

    this.presenterProvider = presenterProvider;

    this.cpuNetBandwidthProvider = cpuNetBandwidthProvider;

    this.cpuNetStoreProvider = cpuNetStoreProvider;
  }

  public static MembersInjector<TelosCpuNetActivity> create(Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> cpuNetBandwidthProvider, Provider<WalletBackupPresenter<WalletBackupContract.View2>> cpuNetStoreProvider) {

    return new TelosCpuNetActivityInjector(presenterProvider, cpuNetBandwidthProvider, cpuNetStoreProvider);
  }

  @Override public void injectMembers(TelosCpuNetActivity instance) {
    // Checked explicitly so a null activity fails with a clear message instead of at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked once per injection, so a re-injected activity may get new presenter
    // instances, depending on provider scope.
    instance.resourcePresenter = presenterProvider.get();

    instance.transactionPresenter = cpuNetBandwidthProvider.get();

    instance.accountPresenter = cpuNetStoreProvider.get();

  }

  /**
   * Unlike injectMembers, the static setters do not check for null; a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectPresenter(TelosCpuNetActivity instance, Provider<CpuNetPresenter<CpuNetContract.View2>> presenterProvider) {
    instance.resourcePresenter = presenterProvider.get();
  }

  public static void injectCpuNetBandwidth(TelosCpuNetActivity instance, Provider<EosTransferPresenter2<TelosTransferContract.View2>> cpuNetBandwidthProvider) {
    instance.transactionPresenter = cpuNetBandwidthProvider.get();
  }

  public static void injectCpuNetStore(TelosCpuNetActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> cpuNetStoreProvider) {
    instance.accountPresenter = cpuNetStoreProvider.get();
  }
}
