/*
 * Fills the three presenter fields of a BosAssetDetailActivity from Dagger providers. The
 * constructor or create stores the providers, and injectMembers then pulls one value from each.
 * The static inject methods each set a single field, for callers that wire fields one at a time.
 * The activity must exist before injection, and it holds whatever instances the providers return.
 */
package com.melnetix.module.bos.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;

public final class BosAssetDetailActivityMembersInjector implements MembersInjector<BosAssetDetailActivity> {

  /**
   * Feeds assetPresenter; the type arguments tie the presenter to the activity's view contract.
   */
  private final Provider<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>> presenterProvider;
  private final Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> balanceProvider;
  private final Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> chainProvider;

  public BosAssetDetailActivityMembersInjector(
      Provider<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> balanceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> chainProvider) {
    this.presenterProvider = presenterProvider;
    this.balanceProvider = balanceProvider;
    this.chainProvider = chainProvider;
  }

  public static MembersInjector<BosAssetDetailActivity> create(
      Provider<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>> presenterProvider,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> balanceProvider,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> chainProvider) {
    return new BosAssetDetailActivityMembersInjector(
        presenterProvider, balanceProvider, chainProvider);
  }

  @Override
  public void injectMembers(BosAssetDetailActivity instance) {
    // Rejecting null up front gives a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether two injections share a presenter
    // depends on how that provider is scoped.
    instance.assetPresenter = presenterProvider.get();
    instance.signPresenter = balanceProvider.get();
    instance.refundPresenter = chainProvider.get();
  }

  public static void injectPresenter(
      BosAssetDetailActivity instance,
      Provider<BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView>> presenterProvider) {
    instance.assetPresenter = presenterProvider.get();
  }

  /**
   * Sets signPresenter, the same field injectMembers fills from balanceProvider.
   */
  public static void injectBalancePresenter(
      BosAssetDetailActivity instance,
      Provider<EosTransferPresenter2<YasTransactionContract.YasTransactionView>> balanceProvider) {
    instance.signPresenter = balanceProvider.get();
  }

  /**
   * Sets refundPresenter, the same field injectMembers fills from chainProvider.
   */
  public static void injectChainPresenter(
      BosAssetDetailActivity instance,
      Provider<BackUpWalletPresenter<BackUpContract.BackUpView>> chainProvider) {
    instance.refundPresenter = chainProvider.get();
  }
}
