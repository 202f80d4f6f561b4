/*
 * Dagger members injector for TelosRamActivity that sets ramPresenter, transactionPresenter and
 * permissionPresenter from three providers. injectMembers fills all three after a null check, and
 * the static methods each fill one field.
 */
package com.melnetix.module.telos.activity.resources;

import javax.inject.Provider;

import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

import dagger.MembersInjector;

public final class TelosRamActivityInjector implements MembersInjector<TelosRamActivity> {

  private final Provider<RamPresenter<RamContract.View2>> presenterProvider;

  /**
   * Supplies the transfer presenter stored in the activity's transactionPresenter.
   */
  private final Provider<EosTransferPresenter2<TelosTransferContract.View2>> ramBandwidthProvider;

  /**
   * Supplies the wallet backup presenter stored in permissionPresenter.
   */
  private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> ramStoreProvider;

  public TelosRamActivityInjector(Provider<RamPresenter<RamContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> ramBandwidthProvider,Provider<WalletBackupPresenter<WalletBackupContract.View2>> ramStoreProvider) {

    this.presenterProvider = presenterProvider;

    this.ramBandwidthProvider =ramBandwidthProvider;

    this.ramStoreProvider = ramStoreProvider;

  }

  public static MembersInjector<TelosRamActivity> create(Provider<RamPresenter<RamContract.View2>> presenterProvider, Provider<EosTransferPresenter2<TelosTransferContract.View2>> ramBandwidthProvider,Provider<WalletBackupPresenter<WalletBackupContract.View2>> ramStoreProvider) {

    return new TelosRamActivityInjector(presenterProvider,ramBandwidthProvider,ramStoreProvider);
  }

  @Override public void injectMembers(TelosRamActivity instance) {
    // Fails fast with a message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call runs on every injection; with unscoped providers the activity gets new
    // presenters each time it is injected.
    instance.ramPresenter = presenterProvider.get();

    instance.transactionPresenter = ramBandwidthProvider.get();

    instance.permissionPresenter = ramStoreProvider.get();

  }

  public static void injectPresenter(TelosRamActivity instance, Provider<RamPresenter<RamContract.View2>> presenterProvider) {
    instance.ramPresenter = presenterProvider.get();
  }

  /**
   * Sets permissionPresenter from the wallet backup provider it is given.
   */
  public static void injectRamBandwidth(TelosRamActivity instance, Provider<WalletBackupPresenter<WalletBackupContract.View2>> ramStoreProvider) {
    instance.permissionPresenter = ramStoreProvider.get();
  }

  /**
   * Sets transactionPresenter from the transfer presenter provider it is given; like the other
   * static setters, it has no null check.
   */
  public static void injectRamStore(TelosRamActivity instance, Provider<EosTransferPresenter2<TelosTransferContract.View2>> ramBandwidthProvider) {
    instance.transactionPresenter = ramBandwidthProvider.get();
  }
}
