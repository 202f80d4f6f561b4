/*
 * Fills the twenty-one presenter fields of WebViewClientActivity from one provider each. These
 * presenters cover analytics, dapp transfer, and a range of per-chain transfer and backup
 * presenters. injectMembers sets them all in one pass after a null check, while each static helper
 * sets a single field. Provider names seldom match either the field they fill or the presenter
 * type they hold, so the pairing is fixed by type and by assignment, not by name. The fields, the
 * constructor and create arguments, injectMembers and the helpers must stay in step.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.eos.wallet.BackUpWalletPresenter;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.TransferContract;
import app.eos.wallet2.EosTransferPresenter2;
import transfer.eth2.EthTransferPresenter;
import app.dalritor.transfer.DalritorTransferContract;
import app.dalritor.transfer.DalritorTransferPresenter;
import app.harmony.transfer.HarmonyTransferContract;
import app.harmony.transfer.HarmonyTransferPresenter;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterImpl;
import app.zalralix.transfer.ZalraLixTransferContract;
import app.zalralix.transfer.ZalraLixTransferPresenter;
import app.neo.transfer.NeoTransferContracts;
import app.neo.transfer.NeoTransferPresenter;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferContract;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferPresenter;
import wallet.transfer.token.TokenTransferContract;
import wallet.transfer.token.TokenTransferPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import app.wallet.dapp.TransactionContract;
import app.wallet.dapp.TransferPresenter;

public final class WebViewClientActivityMembersInjector implements MembersInjector<WebViewClientActivity> {
  /**
   * Holds the analytics presenter, which goes to analyticsPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  /**
   * Holds the dapp TransferPresenter bound to TransactionView. It fills walletPresenter, not
   * transferPresenter.
   */
  private final Provider<TransferPresenter<TransactionContract.TransactionView>> accountPresenterProvider;

  /**
   * Holds EosTransferPresenter2 for the wallet2 TransferContract view. This is the presenter that
   * fills the field named transferPresenter.
   */
  private final Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider;

  /**
   * Holds BackUpKeyPresenter, which fills eosPresenter.
   */
  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> assetPresenterProvider;

  /**
   * Holds BackUpWalletPresenter bound to app.eos.wallet's BackUpView, a different contract from
   * the imported app.transfer.eos BackUpContract. It fills bosPresenter.
   */
  private final Provider<BackUpWalletPresenter<app.eos.wallet.BackUpContract.BackUpView>> chainPresenterProvider;

  /**
   * Holds the imported app.transfer.eos BackUpPresenter, which fills yasPresenter.
   */
  private final Provider<BackUpPresenter<BackUpContract.BackUpView>> tokenPresenterProvider;

  /**
   * Holds WalletBackupPresenter for the View2 of WalletBackupContract, which fills telosPresenter.
   */
  private final Provider<WalletBackupPresenter<WalletBackupContract.View2>> nodePresenterProvider;

  /**
   * Holds SoltaRixBackUpPresenterImpl bound to the SoltaRix backup view.
   */
  private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> contractPresenterProvider;

  /**
   * Holds SoltaRixTransferPresenter bound to the View2 of the SoltaRix transfer contract.
   */
  private final Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> exchangePresenterProvider;

  /**
   * Holds the app.eos.transaction BackUpPresenter, a distinct type from the one in
   * tokenPresenterProvider. It fills webPresenter.
   */
  private final Provider<app.eos.transaction.BackUpPresenter<app.eos.transaction.BackUpContract.View2>> historyPresenterProvider;

  /**
   * Holds TrxTransferPresenter. It fills the field named chainPresenter, not the one the
   * chain-named provider fills.
   */
  private final Provider<TrxTransferPresenter<TrxTransferContract.View2>> backupPresenterProvider;

  /**
   * Holds OntTransferPresenterImpl, which fills ontPresenter.
   */
  private final Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> keypairPresenterProvider;

  /**
   * Holds BtcTransferPresenter, which fills btcPresenter.
   */
  private final Provider<BtcTransferPresenter<BtcTransferContract.View2>> approvePresenterProvider;

  /**
   * Holds NeoTransferPresenter, bound to the view of NeoTransferContracts, which fills
   * neoPresenter.
   */
  private final Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> swapPresenterProvider;

  /**
   * Holds HarmonyTransferPresenter, which fills harmonyPresenter.
   */
  private final Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> bridgePresenterProvider;

  /**
   * Holds DalritorTransferPresenter bound to the Dalritor View2 contract.
   */
  private final Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> stakePresenterProvider;

  /**
   * Holds RskTransferPresenter, which fills rskPresenter.
   */
  private final Provider<RskTransferPresenter<RskTransferContract.View2>> claimPresenterProvider;

  /**
   * Its view type comes from the v.k.c.g.h.zalralix contract, not from the imported
   * app.zalralix.transfer ZalraLixTransferContract.
   */
  private final Provider<ZalraLixTransferPresenterImpl<v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView>> voteBoxPresenterProvider;

  /**
   * Holds EthTransferPresenter typed with transfer.eth2's TransferContract, not the imported
   * wallet2 TransferContract. It fills ethPresenter.
   */
  private final Provider<EthTransferPresenter<transfer.eth2.TransferContract.TransferView>> deployPresenterProvider;

  /**
   * Holds TokenTransferPresenter, which fills tokenPresenter.
   */
  private final Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> queryPresenterProvider;

  /**
   * Holds the plain ZalraLixTransferPresenter typed with the imported app.zalralix.transfer
   * contract.
   */
  private final Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> mnemonicPresenterProvider;

  public WebViewClientActivityMembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider,
      Provider<TransferPresenter<TransactionContract.TransactionView>> accountPresenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> assetPresenterProvider,
      Provider<BackUpWalletPresenter<app.eos.wallet.BackUpContract.BackUpView>> chainPresenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> tokenPresenterProvider,
      Provider<WalletBackupPresenter<WalletBackupContract.View2>> nodePresenterProvider,
      Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> contractPresenterProvider,
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> exchangePresenterProvider,
      Provider<app.eos.transaction.BackUpPresenter<app.eos.transaction.BackUpContract.View2>> historyPresenterProvider,
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> backupPresenterProvider,
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> keypairPresenterProvider,
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> approvePresenterProvider,
      Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> swapPresenterProvider,
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> bridgePresenterProvider,
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> stakePresenterProvider,
      Provider<RskTransferPresenter<RskTransferContract.View2>> claimPresenterProvider,
      Provider<ZalraLixTransferPresenterImpl<v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView>> voteBoxPresenterProvider,
      Provider<EthTransferPresenter<transfer.eth2.TransferContract.TransferView>> deployPresenterProvider,
      Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> queryPresenterProvider,
      Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> mnemonicPresenterProvider) {
    // Only stores the providers and calls none of them, so no presenter is created until
    // injectMembers or a helper runs.
    this.basePresenterProvider = basePresenterProvider;
    this.accountPresenterProvider = accountPresenterProvider;
    this.transactionPresenterProvider = transactionPresenterProvider;
    this.assetPresenterProvider = assetPresenterProvider;
    this.chainPresenterProvider = chainPresenterProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
    this.nodePresenterProvider = nodePresenterProvider;
    this.contractPresenterProvider = contractPresenterProvider;
    this.exchangePresenterProvider = exchangePresenterProvider;
    this.historyPresenterProvider = historyPresenterProvider;
    this.backupPresenterProvider = backupPresenterProvider;
    this.keypairPresenterProvider = keypairPresenterProvider;
    this.approvePresenterProvider = approvePresenterProvider;
    this.swapPresenterProvider = swapPresenterProvider;
    this.bridgePresenterProvider = bridgePresenterProvider;
    this.stakePresenterProvider = stakePresenterProvider;
    this.claimPresenterProvider = claimPresenterProvider;
    this.voteBoxPresenterProvider = voteBoxPresenterProvider;
    this.deployPresenterProvider = deployPresenterProvider;
    this.queryPresenterProvider = queryPresenterProvider;
    this.mnemonicPresenterProvider = mnemonicPresenterProvider;
  }

  public static MembersInjector<WebViewClientActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider,
      Provider<TransferPresenter<TransactionContract.TransactionView>> accountPresenterProvider,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> assetPresenterProvider,
      Provider<BackUpWalletPresenter<app.eos.wallet.BackUpContract.BackUpView>> chainPresenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> tokenPresenterProvider,
      Provider<WalletBackupPresenter<WalletBackupContract.View2>> nodePresenterProvider,
      Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> contractPresenterProvider,
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> exchangePresenterProvider,
      Provider<app.eos.transaction.BackUpPresenter<app.eos.transaction.BackUpContract.View2>> historyPresenterProvider,
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> backupPresenterProvider,
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> keypairPresenterProvider,
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> approvePresenterProvider,
      Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> swapPresenterProvider,
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> bridgePresenterProvider,
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> stakePresenterProvider,
      Provider<RskTransferPresenter<RskTransferContract.View2>> claimPresenterProvider,
      Provider<ZalraLixTransferPresenterImpl<v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView>> voteBoxPresenterProvider,
      Provider<EthTransferPresenter<transfer.eth2.TransferContract.TransferView>> deployPresenterProvider,
      Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> queryPresenterProvider,
      Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> mnemonicPresenterProvider) {
    // Takes the same positional order as the constructor. Every Provider type here is distinct, so
    // a misplaced argument fails type checking rather than filling the wrong field.
    return new WebViewClientActivityMembersInjector(basePresenterProvider, accountPresenterProvider, transactionPresenterProvider, assetPresenterProvider, chainPresenterProvider, tokenPresenterProvider, nodePresenterProvider, contractPresenterProvider, exchangePresenterProvider, historyPresenterProvider, backupPresenterProvider, keypairPresenterProvider, approvePresenterProvider, swapPresenterProvider, bridgePresenterProvider, stakePresenterProvider, claimPresenterProvider, voteBoxPresenterProvider, deployPresenterProvider, queryPresenterProvider, mnemonicPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewClientActivity instance) {
    // Rejects a null activity before any provider is called, so no field is ever partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in field declaration order. Whether that
    // yields a new presenter or a shared one depends on the provider supplied.
    instance.analyticsPresenter = basePresenterProvider.get();
    // walletPresenter takes the dapp TransferPresenter, while the field named transferPresenter on
    // the next line takes EosTransferPresenter2.
    instance.walletPresenter = accountPresenterProvider.get();
    instance.transferPresenter = transactionPresenterProvider.get();
    instance.eosPresenter = assetPresenterProvider.get();
    // The chain-named provider fills bosPresenter. The field named chainPresenter is filled
    // further down from backupPresenterProvider.
    instance.bosPresenter = chainPresenterProvider.get();
    instance.yasPresenter = tokenPresenterProvider.get();
    instance.telosPresenter = nodePresenterProvider.get();
    instance.soltaRixPresenter = contractPresenterProvider.get();
    // The SoltaRix transfer presenter lands in permissionPresenter, while the SoltaRix backup
    // presenter fills soltaRixPresenter on the line above.
    instance.permissionPresenter = exchangePresenterProvider.get();
    // webPresenter and yasPresenter both receive a BackUpPresenter, but of two different types
    // from two packages.
    instance.webPresenter = historyPresenterProvider.get();
    // chainPresenter receives the TRX transfer presenter from the backup-named provider.
    instance.chainPresenter = backupPresenterProvider.get();
    instance.ontPresenter = keypairPresenterProvider.get();
    instance.btcPresenter = approvePresenterProvider.get();
    instance.neoPresenter = swapPresenterProvider.get();
    instance.harmonyPresenter = bridgePresenterProvider.get();
    instance.dalritorPresenter = stakePresenterProvider.get();
    instance.rskPresenter = claimPresenterProvider.get();
    // There are two ZalraLix presenters of different types. The Impl variant goes to
    // zalraLixPresenter and the plain one to zalraLixTransferPresenter below.
    instance.zalraLixPresenter = voteBoxPresenterProvider.get();
    // ethPresenter uses the eth2 contract's TransferView, which is unrelated to the wallet2
    // TransferView behind transferPresenter.
    instance.ethPresenter = deployPresenterProvider.get();
    instance.tokenPresenter = queryPresenterProvider.get();
    instance.zalraLixTransferPresenter = mnemonicPresenterProvider.get();
  }

  public static void injectBasePresenter(WebViewClientActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    // Each static helper sets one field and has no null check. A null instance throws
    // NullPointerException at the assignment, after that provider's get() has already run.
    instance.analyticsPresenter = basePresenterProvider.get();
  }

  public static void injectAccountPresenter(WebViewClientActivity instance,
      Provider<TransferPresenter<TransactionContract.TransactionView>> accountPresenterProvider) {
    instance.walletPresenter = accountPresenterProvider.get();
  }

  public static void injectTransactionPresenter(WebViewClientActivity instance,
      Provider<EosTransferPresenter2<TransferContract.TransferView>> transactionPresenterProvider) {
    // Sets transferPresenter from EosTransferPresenter2. walletPresenter is set separately, by
    // injectAccountPresenter.
    instance.transferPresenter = transactionPresenterProvider.get();
  }

  public static void injectAssetPresenter(WebViewClientActivity instance,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> assetPresenterProvider) {
    instance.eosPresenter = assetPresenterProvider.get();
  }

  public static void injectChainPresenter(WebViewClientActivity instance,
      Provider<BackUpWalletPresenter<app.eos.wallet.BackUpContract.BackUpView>> chainPresenterProvider) {
    // Fills bosPresenter. The field called chainPresenter is set by injectBackupPresenter instead.
    instance.bosPresenter = chainPresenterProvider.get();
  }

  public static void injectTokenPresenter(WebViewClientActivity instance,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> tokenPresenterProvider) {
    // Uses the app.transfer.eos BackUpPresenter. injectHistoryPresenter sets webPresenter from the
    // app.eos.transaction type.
    instance.yasPresenter = tokenPresenterProvider.get();
  }

  public static void injectNodePresenter(WebViewClientActivity instance,
      Provider<WalletBackupPresenter<WalletBackupContract.View2>> nodePresenterProvider) {
    instance.telosPresenter = nodePresenterProvider.get();
  }

  public static void injectContractPresenter(WebViewClientActivity instance,
      Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> contractPresenterProvider) {
    instance.soltaRixPresenter = contractPresenterProvider.get();
  }

  public static void injectExchangePresenter(WebViewClientActivity instance,
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> exchangePresenterProvider) {
    instance.permissionPresenter = exchangePresenterProvider.get();
  }

  public static void injectHistoryPresenter(WebViewClientActivity instance,
      Provider<app.eos.transaction.BackUpPresenter<app.eos.transaction.BackUpContract.View2>> historyPresenterProvider) {
    // Uses the app.eos.transaction BackUpPresenter, whose View2 contract is separate from the one
    // behind yasPresenter.
    instance.webPresenter = historyPresenterProvider.get();
  }

  public static void injectBackupPresenter(WebViewClientActivity instance,
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> backupPresenterProvider) {
    // Fills chainPresenter with the TRX transfer presenter, whatever the helper's name suggests.
    instance.chainPresenter = backupPresenterProvider.get();
  }

  public static void injectKeypairPresenter(WebViewClientActivity instance,
      Provider<OntTransferPresenterImpl<OntTransferContract.OntTransferView>> keypairPresenterProvider) {
    instance.ontPresenter = keypairPresenterProvider.get();
  }

  public static void injectApprovePresenter(WebViewClientActivity instance,
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> approvePresenterProvider) {
    instance.btcPresenter = approvePresenterProvider.get();
  }

  public static void injectSwapPresenter(WebViewClientActivity instance,
      Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> swapPresenterProvider) {
    instance.neoPresenter = swapPresenterProvider.get();
  }

  public static void injectBridgePresenter(WebViewClientActivity instance,
      Provider<HarmonyTransferPresenter<HarmonyTransferContract.TransferView>> bridgePresenterProvider) {
    instance.harmonyPresenter = bridgePresenterProvider.get();
  }

  /**
   * The stake-named provider supplies the Dalritor transfer presenter into dalritorPresenter.
   */
  public static void injectStakePresenter(WebViewClientActivity instance,
      Provider<DalritorTransferPresenter<DalritorTransferContract.View2>> stakePresenterProvider) {
    instance.dalritorPresenter = stakePresenterProvider.get();
  }

  public static void injectClaimPresenter(WebViewClientActivity instance,
      Provider<RskTransferPresenter<RskTransferContract.View2>> claimPresenterProvider) {
    instance.rskPresenter = claimPresenterProvider.get();
  }

  public static void injectVoteBoxPresenter(WebViewClientActivity instance,
      Provider<ZalraLixTransferPresenterImpl<v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView>> voteBoxPresenterProvider) {
    instance.zalraLixPresenter = voteBoxPresenterProvider.get();
  }

  public static void injectDeployPresenter(WebViewClientActivity instance,
      Provider<EthTransferPresenter<transfer.eth2.TransferContract.TransferView>> deployPresenterProvider) {
    // The eth2 TransferContract here differs from the wallet2 TransferContract used by
    // injectTransactionPresenter.
    instance.ethPresenter = deployPresenterProvider.get();
  }

  public static void injectQueryPresenter(WebViewClientActivity instance,
      Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> queryPresenterProvider) {
    // Sets only tokenPresenter and leaves the other twenty fields as they were.
    instance.tokenPresenter = queryPresenterProvider.get();
  }

  /**
   * The mnemonic-named provider supplies the plain ZalraLixTransferPresenter into
   * zalraLixTransferPresenter.
   */
  public static void injectMnemonicPresenter(WebViewClientActivity instance,
      Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> mnemonicPresenterProvider) {
    instance.zalraLixTransferPresenter = mnemonicPresenterProvider.get();
  }
}
