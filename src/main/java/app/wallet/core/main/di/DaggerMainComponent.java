/*
 * Builds and holds the object graph that fills the presenter fields of the main module's
 * activities and fragments. A caller gets a Builder from builder(), sets a MainModule and a
 * CommonComponent, and build() runs the private constructor, which calls initialize, initialize2
 * and initialize3 in turn. Those methods create context, service and plugins providers, pass all
 * three to every presenter factory, and hand the resulting providers to one members injector per
 * injectable type. Each inject overload just forwards to its injector. Later initializers read
 * fields set by earlier ones, so assignment order across the three methods matters.
 */
package app.wallet.core.main.di;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.main.ui.activity.AdvanceActivity;
import com.melnetix.module.main.ui.activity.DappRankActivity;
import com.melnetix.module.main.ui.activity.DappSearchActivity;
import com.melnetix.module.main.ui.activity.ImportByOtherChainActivity;
import com.melnetix.module.main.ui.activity.ImportByOtherWalletActivity;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.module.main.ui.activity.NoWalletActivity;
import com.melnetix.module.main.ui.activity.SearchBlockchainActivity;
import com.melnetix.module.main.ui.activity.SwitchWalletActivity;
import com.melnetix.module.main.ui.activity.WalletAddressActivity;
import com.melnetix.module.main.ui.activity.WebViewClientActivity;
import com.melnetix.module.main.ui.activity.DappSearchPresenter_Factory;
import com.melnetix.module.main.ui.activity.assets.AddAssetsActivity;
import com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivity;
import com.melnetix.module.main.ui.activity.assets.SearchTokenActivity;
import com.melnetix.module.main.ui.activity.assets.AssetsContract;
import com.melnetix.module.main.ui.activity.assets.AddAssetsPresenter;
import com.melnetix.module.main.ui.activity.DappSearchActivityMembersInjector;
import com.melnetix.module.main.ui.activity.ImportByOtherChainActivityMembersInjector;
import com.melnetix.module.main.ui.activity.WebViewClientActivityMembersInjector;
import com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferContract;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferPresenter;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity;
import com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity;
import com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity;
import com.melnetix.module.main.ui.activity.ImportByOtherChainContract;
import com.melnetix.module.main.ui.activity.ImportByOtherChainPresenter;
import com.melnetix.module.main.ui.activity.exchange.ExchangeActivity;
import com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity;
import com.melnetix.module.main.ui.activity.ImportByOtherChainPresenter_Factory;
import com.melnetix.module.main.ui.activity.ImportByOtherWalletActivityMembersInjector;
import com.melnetix.module.main.ui.activity.ImportByOtherWalletContract;
import com.melnetix.module.main.ui.activity.ImportByOtherWalletPresenter;
import com.melnetix.module.main.ui.activity.identity.AddIdentityActivity;
import com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity;
import com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerPresenter;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerPresenter_Factory;
import com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity;
import com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity;
import com.melnetix.module.main.ui.activity.identity.AddIdentityContract;
import com.melnetix.module.main.ui.activity.identity.AddIdentityPresenter;
import com.melnetix.module.main.ui.activity.identity.CreateIdentityContract;
import com.melnetix.module.main.ui.activity.identity.CreateIdentityPresenter;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity_MembersInjector;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerContract;
import com.melnetix.module.main.ui.activity.ImportByOtherWalletPresenterFactory;
import com.melnetix.module.main.ui.activity.MainActivityMembersInjector;
import com.melnetix.module.main.ui.activity.lock.FingerLockActivity;
import com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity;
import com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivity;
import com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivity;
import com.melnetix.module.main.ui.activity.MainPresenter_Factory;
import com.melnetix.module.main.ui.activity.NoWalletActivityMembersInjector;
import com.melnetix.module.main.ui.activity.redpacket.RedPacketActivity;
import com.melnetix.module.main.ui.activity.SearchBlockchainPresenter;
import com.melnetix.module.main.ui.activity.setting.JoinWxActivity;
import com.melnetix.module.main.ui.activity.setting.SettingActivity;
import com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivity;
import com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletChooseActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginPresenter;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayContract;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayPresenter;
import com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity;
import com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivity;
import com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivity;
import com.melnetix.module.main.ui.activity.splash.SplashActivity;
import com.melnetix.module.main.ui.activity.swft.SwftRecordListActivity;
import com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity;
import com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity;
import com.melnetix.module.main.ui.activity.SearchBlockchainPresenter_Factory;
import com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity;
import com.melnetix.module.main.ui.activity.AdvanceActivityMembersInjector;
import com.melnetix.module.main.ui.activity.SwitchWalletPresenter;
import com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity;
import com.melnetix.module.main.ui.activity.walletconnect.WalletConnectContract;
import com.melnetix.module.main.ui.activity.DappRankActivityMembersInjector;
import com.melnetix.module.main.ui.activity.SwitchWalletPresenter_Factory;
import com.melnetix.module.main.ui.activity.DappSearchContract;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;
import com.melnetix.module.main.ui.fragment.HomeFragment;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity;
import com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivity;
import com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscContract;
import com.melnetix.module.main.ui.fragment.bsc.BscPresenter;
import com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivity;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeContract;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangePresenter;
import com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment;
import com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment;
import com.melnetix.module.main.ui.fragment.dapp.DappRNFragment;
import com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment;
import com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment;
import com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoWalletFragment;
import com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragment;
import com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment;
import com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment;
import com.melnetix.module.main.ui.fragment.mine.MineFragment;
import com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment;
import com.melnetix.module.main.ui.fragment.swft.SwftFragment;
import com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment;
import com.melnetix.module.main.ui.fragment.swft.SwftFragment_MembersInjector;
import com.melnetix.module.main.ui.fragment.swft.SwftPresenter_Factory;
import com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity;
import com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity;

import javax.inject.Provider;

import app.mvp.FingerprintPresenter;
import app.mvp.WalletContract;
import app.wallet.core.common.presenter.WalletPresenter;
import app.wallet.core.common.presenter.CloudAccountPresenter;
import app.wallet.core.common.presenter.CloudSwapPresenter;
import app.wallet.core.common.presenter.CloudSwapPresenter_Factory;
import app.wallet.core.common.presenter.SettingsPresenter;
import app.wallet.core.common.presenter.SettingsPresenter_Factory;
import app.wallet.core.common.presenter.CloudRatePresenter;
import app.wallet.core.common.presenter.CloudRatePresenter_Factory;
import com.melnetix.module.main.ui.activity.identity.IdentityPresenter;
import com.melnetix.module.main.ui.activity.identity.IdentityPresenterFactory;
import app.wallet.core.common.presenter.token.TokenContract;
import app.wallet.core.common.presenter.token.TokenPresenter;
import app.wallet.core.common.presenter.account.AccountContract;
import app.wallet.core.common.presenter.account.AccountPresenter;
import app.wallet.core.common.presenter.account.AccountSignPresenter;
import app.mvp.FingerprintContract;
import app.wallet.core.main.presenter.WebViewContract;
import app.wallet.core.main.presenter.WebViewPresenter;

/**
 * Dagger component that wires the presenters of the main module into its activities and fragments.
 */
public final class DaggerMainComponent implements MainComponent {
    /**
     * Created first in initialize from builder.mainModule and passed as the second argument to
     * every presenter factory in the three initializers. build() has already rejected a null
     * MainModule before this is read, so the factory never receives a null module from here.
     */
    private Provider<Context> contextProvider;
    /**
     * A ServiceProvider wrapping the CommonComponent. It asks that component for appService() on
     * each get() and keeps nothing, so a null service surfaces as a NullPointerException at that
     * get() and not when build() runs. Every presenter factory receives it as its third argument.
     */
    private Provider<app.wallet.core.common.data.AppService> serviceProvider;
    /**
     * Built the same way as serviceProvider but over pluginsConfig(), and passed as the last
     * argument to every presenter factory. Because it queries the CommonComponent again on each
     * get(), this class never fixes one plugin configuration for its lifetime.
     */
    private Provider<com.melnetix.module.common.configs.plugins.PluginsConfig> pluginsProvider;
    /**
     * Read by two injectors, MainActivity's and SplashActivity's. Both are built later in
     * initialize, so this assignment has to stay above them in that method.
     */
    private Provider<app.wallet.core.main.presenter.SplashPresenter<app.wallet.core.main.presenter.SplashContract.View>> splashPresenterProvider;
    /**
     * The most widely read presenter provider. It reaches the injectors of MainActivity, both dapp
     * fragments, WebViewClientActivity, the IdentityImportByMn and CreateIdentity activities,
     * DappSearchActivity, DappRankActivity, the simple wallet pay and action screens, the RAM
     * exchange, Swft, TrxExchange, BriteNix, QuareNia exchange and CrossSwap fragments, and the
     * BillDetail and TransferSuccess activities. Its readers sit in all three initializers, so it
     * is assigned in the first one.
     */
    private Provider<app.wallet.core.common.presenter.CommonPresenter<app.wallet.core.common.presenter.CommonContract.View>> commonPresenterProvider;
    /**
     * Read by mainActivityInjector alone, in its third argument slot.
     */
    private Provider mainPresenterProvider;
    private dagger.MembersInjector<MainActivity> mainActivityInjector;
    /**
     * Passed as the first argument to both the DappRNFragment and DappRNChildFragment injectors
     * and read nowhere else.
     */
    private Provider<com.melnetix.module.main.ui.fragment.dapp.DappPresenter<com.melnetix.module.main.ui.activity.DappContract.View>> dappPresenterProvider;
    /**
     * Shared by four injectors: the two dapp fragments and DappSearchActivity in initialize, and
     * DappRankActivity in initialize2. The two activity injectors put it first and
     * commonPresenterProvider second.
     */
    private Provider<DappSearchPresenter<DappSearchContract.View>> dappSearchPresenterProvider;
    /**
     * Read by the DappRNFragment injector in initialize and by the BillDetailActivity and
     * TransferSuccessActivity injectors in initialize2. Because of those later readers it must be
     * assigned in initialize.
     */
    private Provider<app.wallet.core.common.presenter.TransactionPresenter<app.wallet.dapp.TransactionContract.View>> transactionPresenterProvider;
    private dagger.MembersInjector<DappRNFragment> dappRNFragmentInjector;
    /**
     * Read only by exportToM5ListActivityInjector, the single-argument injector built on the
     * statement right after it.
     */
    private Provider exportToM5PresenterProvider;
    private dagger.MembersInjector<ExportToM5ListActivity> exportToM5ListActivityInjector;
    private dagger.MembersInjector<DappRNChildFragment> dappRNChildFragmentInjector;
    /**
     * Each of the two import presenter providers feeds exactly one activity injector, built on the
     * statement after the provider and taking that provider alone.
     */
    private Provider<ImportByOtherChainPresenter<ImportByOtherChainContract.View>> importByOtherChainPresenterProvider;
    private dagger.MembersInjector<ImportByOtherChainActivity> importByOtherChainActivityInjector;
    private Provider<ImportByOtherWalletPresenter<ImportByOtherWalletContract.View>> importByOtherWalletPresenterProvider;
    private dagger.MembersInjector<ImportByOtherWalletActivity> importByOtherWalletActivityInjector;
    /**
     * The news letter, strategy, dapp info and mine presenter providers each feed one fragment
     * injector that takes that provider alone. None of them is shared with another screen.
     */
    private Provider<com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterPresenter<com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterContract.View>> newsLetterPresenterProvider;
    private dagger.MembersInjector<NewsLetterFragment> newsLetterFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.information.strategy.StrategyPresenter<com.melnetix.module.main.ui.fragment.information.strategy.StrategyContract.View>> strategyPresenterProvider;
    private dagger.MembersInjector<StrategyFragment> strategyFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoPresenter<com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoContract.View>> dappInfoPresenterProvider;
    private dagger.MembersInjector<DappInfoFragment> dappInfoFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.mine.MinePresenter<com.melnetix.module.main.ui.fragment.mine.MineContract.View>> minePresenterProvider;
    private dagger.MembersInjector<MineFragment> mineFragmentInjector;
    /**
     * Read only by the WebViewClientActivity injector, where it fills the second slot after
     * commonPresenterProvider.
     */
    private Provider<WebViewPresenter<WebViewContract.View>> webViewPresenterProvider;
    /**
     * Besides WebViewClientActivity, read by the capsule advanced fragment injector in initialize
     * and by the simple wallet action and RAM exchange injectors in initialize2. Its slot differs
     * in each of those create calls, so check the position when editing any of them.
     */
    private Provider<AccountSignPresenter<app.wallet.core.common.presenter.account.AccountSignContract.View>> accountSignPresenterProvider;
    /**
     * Read by seven injectors: WebViewClientActivity, the capsule advanced fragment and the simple
     * wallet login screen in initialize, and the simple wallet pay and action screens, the RAM
     * exchange fragment and SwftFragment in initialize2.
     */
    private Provider<AccountPresenter<AccountContract.View>> accountPresenterProvider;
    /**
     * Read only by the WebViewClientActivity injector.
     */
    private Provider<TokenPresenter<TokenContract.View>> tokenPresenterProvider;
    /**
     * The stake and payment providers, like the message, gas, fee, node, network, multi sig,
     * deposit and history providers further down, are read only by the WebViewClientActivity
     * injector. Removing that injector would leave them without readers.
     */
    private Provider<app.wallet.core.common.presenter.stake.StakePresenter<app.wallet.core.common.presenter.stake.StakeContract.View>> stakePresenterProvider;
    private Provider<app.wallet.core.common.presenter.payment.PaymentPresenter<app.wallet.core.common.presenter.payment.PaymentContract.View>> paymentPresenterProvider;
    /**
     * Shared with the simple wallet login, pay and action injectors. All three place it after the
     * account provider, and the pay and action injectors follow it with the resource query
     * provider.
     */
    private Provider<app.wallet.core.common.presenter.resource.ResourcePresenter<app.wallet.core.common.presenter.resource.ResourceContract.View>> resourcePresenterProvider;
    /**
     * Read by WebViewClientActivity and, as the last of nine arguments, by the simple wallet
     * action injector in initialize2.
     */
    private Provider<app.wallet.core.common.presenter.resource.ResourceSignPresenter<app.wallet.core.common.presenter.resource.ResourceSignContract.View>> resourceSignPresenterProvider;
    /**
     * Fills the tenth slot of the WebViewClientActivity injector and is read nowhere else.
     */
    private Provider<wallet.eth.transfer.SwapPresenter<wallet.eth.transfer.SwapContract.View>> swapPresenterProvider;
    /**
     * Also passed to SwftFragment's injector in initialize2, as are ledgerPresenterProvider and
     * votePresenterProvider below. These three must therefore stay assigned in initialize or at
     * least before that injector.
     */
    private Provider<app.wallet.core.common.presenter.invoke.InvokePresenter<app.wallet.core.common.presenter.invoke.InvokeContract.View>> invokePresenterProvider;
    private Provider<app.wallet.core.common.presenter.ledger.LedgerPresenter<app.wallet.core.common.presenter.ledger.LedgerContract.View>> ledgerPresenterProvider;
    private Provider<app.wallet.core.common.presenter.vote.VotePresenter<app.wallet.core.common.presenter.vote.VoteContract.View>> votePresenterProvider;
    private Provider<app.mvp.MessagePresenter<app.wallet.core.common.presenter.message.MessageContract.View>> messagePresenterProvider;
    private Provider<app.wallet.core.common.presenter.gas.GasPresenter<app.wallet.core.common.presenter.gas.GasContract.View>> gasPresenterProvider;
    private Provider<app.wallet.core.common.presenter.fee.FeePresenter<app.wallet.core.common.presenter.fee.FeeContract.View>> feePresenterProvider;
    private Provider<app.wallet.core.common.presenter.node.NodePresenter<app.wallet.core.common.presenter.node.NodeContract.View>> nodePresenterProvider;
    private Provider<app.wallet.core.common.presenter.network.NetworkPresenter<app.wallet.core.common.presenter.network.NetworkContract.View>> networkPresenterProvider;
    private Provider<app.wallet.core.common.presenter.multisig.MultiSigPresenter<app.wallet.core.common.presenter.multisig.MultiSigContract.View>> multiSigPresenterProvider;
    private Provider<app.wallet.core.common.presenter.deposit.DepositPresenter<app.wallet.core.common.presenter.deposit.DepositContract.View>> depositPresenterProvider;
    private Provider<app.wallet.core.common.presenter.history.HistoryPresenter<app.wallet.core.common.presenter.history.HistoryContract.View>> historyPresenterProvider;
    private dagger.MembersInjector<WebViewClientActivity> webViewClientActivityInjector;
    /**
     * Passed as the first argument to most fragment injectors in all three initializers, including
     * WalletFragment's, which takes nothing else. The EthCollection, EthDEFI, BscCollection,
     * BscDEFI and HecoCollection fragment injectors do not receive it; they take only their own
     * presenter.
     */
    private Provider<WalletPresenter<WalletContract.View>> walletPresenterProvider;
    /**
     * Read only by ethFragmentInjector, in the slot after walletPresenterProvider.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eth.EthPresenter<com.melnetix.module.main.ui.fragment.eth.EthContract.View>> ethPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eth.EthFragment> ethFragmentInjector;
    /**
     * Typed for the plain MvpView and shared by five injectors that take nothing else:
     * WalletAddress, NoWallet and ModifyIdentityName in initialize, ModifyWalletName in
     * initialize2 and JoinWx in initialize3.
     */
    private Provider<BasePresenter<com.melnetix.module.common.base.MvpView>> basePresenterProvider;
    private dagger.MembersInjector<WalletAddressActivity> walletAddressActivityInjector;
    private dagger.MembersInjector<NoWalletActivity> noWalletActivityInjector;
    private dagger.MembersInjector<SplashActivity> splashActivityInjector;
    private Provider<com.melnetix.module.main.ui.fragment.importwallet.ImportWalletPresenter<com.melnetix.module.main.ui.fragment.importwallet.ImportWalletContract.View>> importWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.importwallet.ImportWalletFragment> importWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedPresenter<com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedContract.View>> capsuleAdvancedPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedFragment> capsuleAdvancedFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangePresenter<com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangeContract.View>> capsuleExchangePresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangeFragment> capsuleExchangeFragmentInjector;
    /**
     * Read by the AddAssetsActivity injector and by a fragment injector in initialize3 that takes
     * the wallet provider, its own presenter, assetsPresenterProvider and then this provider.
     */
    private Provider<AddAssetsPresenter<com.melnetix.module.main.ui.activity.assets.AddAssetsContract.View>> addAssetsPresenterProvider;
    /**
     * Shared by three injectors: AddAssetsActivity and SearchTokenActivity, where it is the second
     * argument, and a fragment injector in initialize3, where it is third.
     */
    private Provider<com.melnetix.module.main.ui.activity.assets.AssetsPresenter<AssetsContract.View>> assetsPresenterProvider;
    private dagger.MembersInjector<AddAssetsActivity> addAssetsActivityInjector;
    /**
     * Comes from SearchTokenPresenterFactory, whose name has no underscore, unlike most factories
     * in this class; a rename must follow the actual class name.
     */
    private Provider<com.melnetix.module.main.ui.activity.assets.SearchTokenPresenter<com.melnetix.module.main.ui.activity.assets.SearchTokenContract.View>> searchTokenPresenterProvider;
    private dagger.MembersInjector<SearchTokenActivity> searchTokenActivityInjector;
    /**
     * Feeds only the SwitchWalletActivity injector.
     */
    private Provider<SwitchWalletPresenter<com.melnetix.module.main.ui.activity.SwitchWalletContract.View>> switchWalletPresenterProvider;
    private dagger.MembersInjector<SwitchWalletActivity> switchWalletActivityInjector;
    /**
     * From the index pair through the pair ending just before fingerprintPresenterProvider, each
     * presenter provider feeds one fragment injector that takes walletPresenterProvider first and
     * this presenter second.
     */
    private Provider<com.melnetix.module.main.ui.fragment.index.IndexPresenter<com.melnetix.module.main.ui.fragment.index.IndexContract.View>> indexPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.index.IndexFragment> indexFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.importkey.ImportKeyPresenter<com.melnetix.module.main.ui.fragment.importkey.ImportKeyContract.View>> importKeyPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.importkey.ImportKeyFragment> importKeyFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.tes.TesPresenter<com.melnetix.module.main.ui.fragment.tes.TesContract.View>> tesPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.tes.TesFragment> tesFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletPresenter<com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletContract.View>> advancedWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletFragment> advancedWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketPresenter<com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketContract.View>> eosTokenPocketPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketFragment> eosTokenPocketFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.tron.TronPresenter<com.melnetix.module.main.ui.fragment.tron.TronContract.View>> tronPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.tron.TronFragment> tronFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.rifwallet.RifWalletPresenter<com.melnetix.module.main.ui.fragment.rifwallet.RifWalletContract.View>> rifWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.rifwallet.RifWalletFragment> rifWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletPresenter<com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletContract.View>> eosCollectionWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletFragment> eosCollectionWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.bitpie.BitpiePresenter<com.melnetix.module.main.ui.fragment.bitpie.BitpieContract.View>> bitpiePresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.bitpie.BitpieFragment> bitpieFragmentInjector;
    private Provider<FingerprintPresenter<FingerprintContract.View>> fingerprintPresenterProvider;
    private dagger.MembersInjector<FingerLockActivity> fingerLockActivityInjector;
    /**
     * Shared by the WalletPasswordLockActivity injector in initialize and the
     * SettingNoSecretPayActivity injector in initialize3, where it is the second argument after
     * fingerprintPresenterProvider.
     */
    private Provider<com.melnetix.module.main.ui.activity.lock.WalletPasswordLockPresenter<com.melnetix.module.main.ui.activity.lock.WalletPasswordLockContract.View>> walletPasswordLockPresenterProvider;
    private dagger.MembersInjector<WalletPasswordLockActivity> walletPasswordLockActivityInjector;
    /**
     * Read by the IdentityImportByMn and CreateIdentity activity injectors, each taking it first
     * and commonPresenterProvider second.
     */
    private Provider<CreateIdentityPresenter<CreateIdentityContract.View>> createIdentityPresenterProvider;
    private dagger.MembersInjector<IdentityImportByMnActivity> identityImportByMnActivityInjector;
    /**
     * Feeds only the AddIdentityActivity injector.
     */
    private Provider<AddIdentityPresenter<AddIdentityContract.View>> addIdentityPresenterProvider;
    private dagger.MembersInjector<AddIdentityActivity> addIdentityActivityInjector;
    /**
     * Feeds only the ModifyWalletPwdActivity injector.
     */
    private Provider modifyWalletPwdPresenterProvider;
    private dagger.MembersInjector<ModifyWalletPwdActivity> modifyWalletPwdActivityInjector;
    /**
     * Built from basePresenterProvider alone.
     */
    private dagger.MembersInjector<ModifyIdentityNameActivity> modifyIdentityNameActivityInjector;
    private dagger.MembersInjector<CreateIdentityActivity> createIdentityActivityInjector;
    /**
     * Takes dappSearchPresenterProvider then commonPresenterProvider, the same pair in the same
     * order as dappRankActivityInjector.
     */
    private dagger.MembersInjector<DappSearchActivity> dappSearchActivityInjector;
    /**
     * Shared by the login activity injector in initialize and the SimpleWalletChooseActivity
     * injector in initialize2, which takes this provider alone.
     */
    private Provider<SimpleWalletLoginPresenter<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginContract.View>> simpleWalletLoginPresenterProvider;
    private dagger.MembersInjector<SimpleWalletLoginActivity> simpleWalletLoginActivityInjector;
    /**
     * First of eight arguments to the simple wallet pay injector and read nowhere else.
     */
    private Provider<SimpleWalletPayPresenter<SimpleWalletPayContract.View>> simpleWalletPayPresenterProvider;
    /**
     * Read by the simple wallet pay and action injectors and by SwftFragment's. All three are
     * built in initialize2 after this assignment.
     */
    private Provider<app.wallet.core.common.presenter.account.AccountQueryPresenter<app.wallet.core.common.presenter.account.AccountQueryContract.View>> accountQueryPresenterProvider;
    /**
     * Read by the simple wallet pay and action injectors only, right after
     * resourcePresenterProvider in both argument lists.
     */
    private Provider<app.wallet.core.common.presenter.resource.ResourceQueryPresenter<app.wallet.core.common.presenter.resource.ResourceQueryContract.View>> resourceQueryPresenterProvider;
    /**
     * Shared by the simple wallet pay and action injectors and by SwftFragment's, where it is the
     * second argument.
     */
    private Provider<com.melnetix.module.common.base.balance.BalancePresenter<app.wallet.core.common.presenter.balance.BalanceContract.View>> balancePresenterProvider;
    /**
     * Last argument of the simple wallet pay injector, which is its only reader. It comes from
     * TerraTransferPresenterFactory in the cosmos package, not from this module's own packages.
     */
    private Provider<com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter<com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferContract.View>> terraTransferPresenterProvider;
    private dagger.MembersInjector<SimpleWalletPayActivity> simpleWalletPayActivityInjector;
    private dagger.MembersInjector<SimpleWalletChooseActivity> simpleWalletChooseActivityInjector;
    /**
     * Read only by the simple wallet action injector, in the seventh of nine slots.
     */
    private Provider<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionPresenter<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionContract.View>> simpleWalletActionPresenterProvider;
    private dagger.MembersInjector<SimpleWalletActionActivity> simpleWalletActionActivityInjector;
    /**
     * From the tron full pair through the eos collection pair, each presenter provider feeds one
     * fragment injector that takes walletPresenterProvider first and this presenter second.
     */
    private Provider<com.melnetix.module.main.ui.fragment.tronfull.TronFullPresenter<com.melnetix.module.main.ui.fragment.tronfull.TronFullContract.View>> tronFullPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.tronfull.TronFullFragment> tronFullFragmentInjector;
    private Provider leffeXPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.leffex.LeffeXFragment> leffeXFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionPresenter<com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionContract.View>> eosCollectionPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionFragment> eosCollectionFragmentInjector;
    /**
     * Read only by the RAM exchange fragment injector, which puts it first.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangePresenter<com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeContract.View>> eosRamExChangePresenterProvider;
    private dagger.MembersInjector<EosRamExChangeFragment> eosRamExChangeFragmentInjector;
    /**
     * First of eleven arguments to SwftFragment's injector, its only reader.
     */
    private Provider<com.melnetix.module.main.ui.fragment.swft.SwftPresenter<com.melnetix.module.main.ui.fragment.swft.SwftContract.View>> swftPresenterProvider;
    /**
     * The rate, bridge and order providers are read only by SwftFragment's injector, where they
     * sit third, ninth and tenth.
     */
    private Provider<app.wallet.core.common.presenter.rate.RatePresenter<app.wallet.core.common.presenter.rate.RateContract.View>> ratePresenterProvider;
    private Provider<app.wallet.core.common.presenter.bridge.BridgePresenter<app.wallet.core.common.presenter.bridge.BridgeContract.View>> bridgePresenterProvider;
    private Provider<app.wallet.core.common.presenter.order.OrderPresenter<app.wallet.core.common.presenter.order.OrderContract.View>> orderPresenterProvider;
    private dagger.MembersInjector<SwftFragment> swftFragmentInjector;
    /**
     * Read only by the SwftDetailActivity injector, as its first argument.
     */
    private Provider<com.melnetix.module.main.ui.activity.swftdetail.SwftDetailPresenter<com.melnetix.module.main.ui.activity.swftdetail.SwftDetailContract.View>> swftDetailPresenterProvider;
    /**
     * Shared by the SwftDetailActivity injector, as its second argument, and the
     * TransferSuccessActivity injector, as its first. Both are built in initialize2.
     */
    private Provider<com.melnetix.module.main.ui.activity.transfer.TransferSuccessPresenter<com.melnetix.module.main.ui.activity.transfer.TransferSuccessContract.View>> transferSuccessPresenterProvider;
    private dagger.MembersInjector<SwftDetailActivity> swftDetailActivityInjector;
    private Provider swftRecordListPresenterProvider;
    private dagger.MembersInjector<SwftRecordListActivity> swftRecordListActivityInjector;
    /**
     * Feeds only the RedPacketActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.redpacket.RedPacketPresenter<com.melnetix.module.main.ui.activity.redpacket.RedPacketContract.View>> redPacketPresenterProvider;
    private dagger.MembersInjector<RedPacketActivity> redPacketActivityInjector;
    private dagger.MembersInjector<DappRankActivity> dappRankActivityInjector;
    /**
     * Paired with its fragment injector, which takes walletPresenterProvider first and this
     * provider second.
     */
    private Provider cryptoWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.cryptowallet.CryptoWalletFragment> cryptoWalletFragmentInjector;
    /**
     * The trx exchange, exchange record and market presenter providers each feed one injector.
     * Only the exchange fragment's injector also takes commonPresenterProvider.
     */
    private Provider trxExchangePresenterProvider;
    private dagger.MembersInjector<TrxExchangeFragment> trxExchangeFragmentInjector;
    private Provider trxExchangeRecordPresenterProvider;
    private dagger.MembersInjector<TrxExchangeRecordActivity> trxExchangeRecordActivityInjector;
    private Provider trxMarketPresenterProvider;
    private dagger.MembersInjector<TrxMarketActivity> trxMarketActivityInjector;
    /**
     * The lj and crypto collection wallet and import mnemonic presenters, like the eosyx pair
     * below, each pair with a fragment injector that takes walletPresenterProvider first.
     */
    private Provider<com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletPresenter<com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletContract.View>> ljCollectionWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletFragment> ljCollectionWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletPresenter<com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletContract.View>> cryptoCollectionWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletFragment> cryptoCollectionWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicPresenter<com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicContract.View>> importMnemonicPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicFragment> importMnemonicFragmentInjector;
    /**
     * Read only by the BriteNixFragment injector, first, ahead of commonPresenterProvider.
     */
    private Provider<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixPresenter<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixContract.View>> briteNixPresenterProvider;
    private dagger.MembersInjector<BriteNixFragment> briteNixFragmentInjector;
    /**
     * Feeds only the BriteNixMarketActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketPresenter<com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketContract.View>> briteNixMarketPresenterProvider;
    private dagger.MembersInjector<BriteNixMarketActivity> briteNixMarketActivityInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eosyx.EosyxPresenter<com.melnetix.module.main.ui.fragment.eosyx.EosyxContract.View>> eosyxPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eosyx.EosyxFragment> eosyxFragmentInjector;
    /**
     * First of three arguments to the CloudWalletFragment injector, its only reader.
     */
    private Provider<com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletPresenter<com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletContract.View>> cloudWalletPresenterProvider;
    /**
     * Typed for the plain MvpView. Shared by the CloudWalletFragment injector in initialize2 and
     * the HomeFragment injector in initialize3, last in both argument lists.
     */
    private Provider<CloudAccountPresenter<com.melnetix.module.common.base.MvpView>> cloudAccountPresenterProvider;
    private dagger.MembersInjector<CloudWalletFragment> cloudWalletFragmentInjector;
    /**
     * Feeds only the CloudTransferActivity injector.
     */
    private Provider<CloudTransferPresenter<CloudTransferContract.View>> cloudTransferPresenterProvider;
    private dagger.MembersInjector<CloudTransferActivity> cloudTransferActivityInjector;
    /**
     * One provider object serves three activity injectors, SetPin, RepetPin and RepetAgainPin, all
     * built in initialize2.
     */
    private Provider<app.setpin.SetPinPresenter<com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinContract.View>> setPinPresenterProvider;
    private dagger.MembersInjector<SetPinActivity> setPinActivityInjector;
    private dagger.MembersInjector<RepetPinActivity> repetPinActivityInjector;
    /**
     * Read by the CloudBillActivity injector and, as the second argument, by the
     * CloudAssetDetailActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillPresenter<com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillContract.View>> cloudBillPresenterProvider;
    private dagger.MembersInjector<CloudBillActivity> cloudBillActivityInjector;
    /**
     * First argument of the CloudAssetDetailActivity injector and read nowhere else.
     */
    private Provider<com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailPresenter<com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailContract.View>> cloudAssetDetailPresenterProvider;
    private dagger.MembersInjector<CloudAssetDetailActivity> cloudAssetDetailActivityInjector;
    /**
     * Feeds only the BriteNixHistoryActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryPresenter<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryContract.View>> briteNixHistoryPresenterProvider;
    private dagger.MembersInjector<BriteNixHistoryActivity> briteNixHistoryActivityInjector;
    /**
     * Paired with a fragment injector that takes walletPresenterProvider first.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletPresenter<com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletContract.View>> eosTestNetWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletFragment> eosTestNetWalletFragmentInjector;
    /**
     * Feeds only the CloudReceiveAddressActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressPresenter<com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressContract.View>> cloudReceiveAddressPresenterProvider;
    private dagger.MembersInjector<CloudReceiveAddressActivity> cloudReceiveAddressActivityInjector;
    /**
     * The manager presenter and the plain MvpView identity presenter below are both read only by
     * the IdentityManagerActivity injector, in that order.
     */
    private Provider<IdentityManagerPresenter<IdentityManagerContract.View>> identityManagerPresenterProvider;
    private Provider<IdentityPresenter<com.melnetix.module.common.base.MvpView>> identityPresenterProvider;
    private dagger.MembersInjector<IdentityManagerActivity> identityManagerActivityInjector;
    /**
     * Built from basePresenterProvider alone, like the other base presenter injectors.
     */
    private dagger.MembersInjector<ModifyWalletNameActivity> modifyWalletNameActivityInjector;
    /**
     * First of the three providers the SwftCloudFragment injector takes, followed by
     * cloudSwapPresenterProvider and cloudRatePresenterProvider. Those two cloud providers are
     * typed for plain MvpView and read nowhere else.
     */
    private Provider<com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudPresenter<com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudContract.View>> swftCloudPresenterProvider;
    private Provider<CloudSwapPresenter<com.melnetix.module.common.base.MvpView>> cloudSwapPresenterProvider;
    private Provider<CloudRatePresenter<com.melnetix.module.common.base.MvpView>> cloudRatePresenterProvider;
    private dagger.MembersInjector<SwftCloudFragment> swftCloudFragmentInjector;
    /**
     * Feeds only the SwftCloudDetailActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailPresenter<com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailContract.View>> swftCloudDetailPresenterProvider;
    private dagger.MembersInjector<SwftCloudDetailActivity> swftCloudDetailActivityInjector;
    /**
     * Paired with a fragment injector that takes walletPresenterProvider first.
     */
    private Provider<com.melnetix.module.main.ui.fragment.importaccount.ImportAccountPresenter<com.melnetix.module.main.ui.fragment.importaccount.ImportAccountContract.View>> importAccountPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.importaccount.ImportAccountFragment> importAccountFragmentInjector;
    /**
     * Feeds only the CosmosModifyWalletPasswordActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordPresenter<com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordContract.View>> cosmosModifyWalletPasswordPresenterProvider;
    private dagger.MembersInjector<CosmosModifyWalletPasswordActivity> cosmosModifyWalletPasswordActivityInjector;
    /**
     * First of three arguments to the BillDetailActivity injector, followed by the transaction and
     * common providers.
     */
    private Provider billDetailPresenterProvider;
    private dagger.MembersInjector<BillDetailActivity> billDetailActivityInjector;
    /**
     * Read only by the QuareNiaExchangeFragment injector, as its first argument.
     */
    private Provider<QuareNiaExchangePresenter<QuareNiaExchangeContract.View>> quareNiaExchangePresenterProvider;
    private Provider<SettingsPresenter<com.melnetix.module.common.base.MvpView>> settingsPresenterProvider;
    private dagger.MembersInjector<QuareNiaExchangeFragment> quareNiaExchangeFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.bnb.britenix.ExchangeRecordPresenter<com.melnetix.module.main.ui.fragment.bnb.britenix.ExchangeRecordContract.View>> exchangeRecordPresenterProvider;
    private dagger.MembersInjector<QuareNiaExchangeHistoryActivity> quareNiaExchangeHistoryActivityInjector;
    /**
     * Feeds only the QuareNiaExchangeMarketActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketPresenter<com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketContract.View>> quareNiaExchangeMarketPresenterProvider;
    private dagger.MembersInjector<QuareNiaExchangeMarketActivity> quareNiaExchangeMarketActivityInjector;
    /**
     * Takes the transfer success, common and transaction providers in that order.
     */
    private dagger.MembersInjector<TransferSuccessActivity> transferSuccessActivityInjector;
    private dagger.MembersInjector<RepetAgainPinActivity> repetAgainPinActivityInjector;
    /**
     * The wan, bsc and xrp presenter providers each pair with a fragment injector that takes
     * walletPresenterProvider first.
     */
    private Provider<com.melnetix.module.main.ui.fragment.wan.WanPresenter<com.melnetix.module.main.ui.fragment.wan.WanContract.View>> wanPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.wan.WanFragment> wanFragmentInjector;
    private Provider<BscPresenter<BscContract.View>> bscPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.bsc.BscFragment> bscFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.xrp.XrpPresenter<com.melnetix.module.main.ui.fragment.xrp.XrpContract.View>> xrpPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.xrp.XrpFragment> xrpFragmentInjector;
    /**
     * Assigned as the last statement of initialize2 and read by the first statement of
     * initialize3, so those two statements must move together.
     */
    private Provider<com.melnetix.module.main.ui.fragment.bsc.BscCollectionPresenter<com.melnetix.module.main.ui.fragment.bsc.BscCollectionContract.View>> bscCollectionPresenterProvider;
    private dagger.MembersInjector<BscCollectionFragment> bscCollectionFragmentInjector;
    /**
     * Built from providers of two different initializers: fingerprint from initialize, settings
     * and cloud account from initialize2.
     */
    private dagger.MembersInjector<HomeFragment> homeFragmentInjector;
    /**
     * Takes walletPresenterProvider and nothing else.
     */
    private dagger.MembersInjector<WalletFragment> walletFragmentInjector;
    /**
     * From the eos pair through the one wallet pair, each presenter provider in initialize3 feeds
     * a fragment injector that takes walletPresenterProvider first, except the eth collection and
     * eth DEFI pairs, which take only their own presenter.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eos.EosPresenter<com.melnetix.module.main.ui.fragment.eos.EosContract.View>> eosPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eos.EosFragment> eosFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.fis.FisPresenter<com.melnetix.module.main.ui.fragment.fis.FisContract.View>> fisPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.fis.FisFragment> fisFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletPresenter<com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletContract.View>> polisCollectionWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletFragment> polisCollectionWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletPresenter<com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletContract.View>> eosMetaMaskWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletFragment> eosMetaMaskWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalPresenter<com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalContract.View>> eosSafePalPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalFragment> eosSafePalFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.nerve.NervePresenter<com.melnetix.module.main.ui.fragment.nerve.NerveContract.View>> nervePresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.nerve.NerveFragment> nerveFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountPresenter<com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountContract.View>> eosCollectionAccountPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountFragment> eosCollectionAccountFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.capsule.CapsulePresenter<com.melnetix.module.main.ui.fragment.capsule.CapsuleContract.View>> capsulePresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.capsule.CapsuleFragment> capsuleFragmentInjector;
    /**
     * Comes from EthCollectionPresenterFactory and is the sole argument of its fragment injector.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eth.EthCollectionPresenter<com.melnetix.module.main.ui.fragment.eth.EthCollectionContract.View>> ethCollectionPresenterProvider;
    private dagger.MembersInjector<EthCollectionFragment> ethCollectionFragmentInjector;
    /**
     * Likewise the sole argument of the EthDEFI fragment injector; neither eth pair takes the
     * wallet presenter.
     */
    private Provider<com.melnetix.module.main.ui.fragment.eth.EthDEFIPresenter<com.melnetix.module.main.ui.fragment.eth.EthDEFIContract.View>> ethDEFIPresenterProvider;
    private dagger.MembersInjector<EthDEFIFragment> ethDEFIFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletPresenter<com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletContract.View>> eosTokenWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletFragment> eosTokenWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenPresenter<com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenContract.View>> eosImTokenPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenFragment> eosImTokenFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.tronlink.TronLinkPresenter<com.melnetix.module.main.ui.fragment.tronlink.TronLinkContract.View>> tronLinkPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.tronlink.TronLinkFragment> tronLinkFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.pcm.PcmPresenter<com.melnetix.module.main.ui.fragment.pcm.PcmContract.View>> pcmPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.pcm.PcmFragment> pcmFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.ardor.ArdorPresenter<com.melnetix.module.main.ui.fragment.ardor.ArdorContract.View>> ardorPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.ardor.ArdorFragment> ardorFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.coswallet.CosWalletPresenter<com.melnetix.module.main.ui.fragment.coswallet.CosWalletContract.View>> cosWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.coswallet.CosWalletFragment> cosWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.dst.DstPresenter<com.melnetix.module.main.ui.fragment.dst.DstContract.View>> dstPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.dst.DstFragment> dstFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.dct.DctPresenter<com.melnetix.module.main.ui.fragment.dct.DctContract.View>> dctPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.dct.DctFragment> dctFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.heco.HecoWalletPresenter<com.melnetix.module.main.ui.fragment.heco.HecoWalletContract.View>> hecoWalletPresenterProvider;
    private dagger.MembersInjector<HecoWalletFragment> hecoWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletPresenter<com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletContract.View>> polisTokenPocketWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletFragment> polisTokenPocketWalletFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.onewallet.OneWalletPresenter<com.melnetix.module.main.ui.fragment.onewallet.OneWalletContract.View>> oneWalletPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.onewallet.OneWalletFragment> oneWalletFragmentInjector;
    /**
     * The SettingActivity and AdvanceActivity injectors each take only settingsPresenterProvider,
     * which comes from initialize2.
     */
    private dagger.MembersInjector<SettingActivity> settingActivityInjector;
    private dagger.MembersInjector<AdvanceActivity> advanceActivityInjector;
    /**
     * Feeds only the SearchBlockchainActivity injector.
     */
    private Provider<SearchBlockchainPresenter<com.melnetix.module.main.ui.activity.SearchBlockchainContract.View>> searchBlockchainPresenterProvider;
    private dagger.MembersInjector<SearchBlockchainActivity> searchBlockchainActivityInjector;
    private Provider<com.melnetix.module.main.ui.fragment.moac.MoacPresenter<com.melnetix.module.main.ui.fragment.moac.MoacContract.View>> moacPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.moac.MoacFragment> moacFragmentInjector;
    /**
     * Its fragment injector takes four providers: wallet, this one, assets and add assets, the
     * last two shared with AddAssetsActivity.
     */
    private Provider<com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkPresenter<com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkContract.View>> newTronLinkPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkFragment> newTronLinkFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.terra.TerraPresenter<com.melnetix.module.main.ui.fragment.terra.TerraContract.View>> terraPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.terra.TerraFragment> terraFragmentInjector;
    private Provider<com.melnetix.module.main.ui.fragment.fnx.FnxPresenter<com.melnetix.module.main.ui.fragment.fnx.FnxContract.View>> fnxPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.fnx.FnxFragment> fnxFragmentInjector;
    /**
     * Takes settingsPresenterProvider then fingerprintPresenterProvider.
     */
    private dagger.MembersInjector<SettingSafeLockActivity> settingSafeLockActivityInjector;
    /**
     * Takes fingerprintPresenterProvider first and walletPasswordLockPresenterProvider second;
     * both come from initialize.
     */
    private dagger.MembersInjector<SettingNoSecretPayActivity> settingNoSecretPayActivityInjector;
    private Provider<com.melnetix.module.main.ui.activity.walletconnect.WalletConnectPresenter<WalletConnectContract.View>> walletConnectPresenterProvider;
    private dagger.MembersInjector<WalletConnectJavaActivity> walletConnectJavaActivityInjector;
    private Provider<com.melnetix.module.main.ui.fragment.bsv.BsvPresenter<com.melnetix.module.main.ui.fragment.bsv.BsvContract.View>> bsvPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.bsv.BsvFragment> bsvFragmentInjector;
    /**
     * Read only by the CrossSwapFragment injector, ahead of commonPresenterProvider.
     */
    private Provider<com.melnetix.module.main.ui.fragment.crossswap.CrossSwapPresenter<com.melnetix.module.main.ui.fragment.crossswap.CrossSwapContract.View>> crossSwapPresenterProvider;
    private dagger.MembersInjector<CrossSwapFragment> crossSwapFragmentInjector;
    /**
     * Built from basePresenterProvider alone; it is the last of that provider's five readers.
     */
    private dagger.MembersInjector<JoinWxActivity> joinWxActivityInjector;
    /**
     * The cross swap transaction list and detail presenter providers each feed one activity
     * injector that takes that provider alone.
     */
    private Provider<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListPresenter<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListContract.View>> crossSwapTransactionListPresenterProvider;
    private dagger.MembersInjector<CrossSwapTransactionListActivity> crossSwapTransactionListActivityInjector;
    private Provider<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailPresenter<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailContract.View>> crossSwapTransactionDetailPresenterProvider;
    private dagger.MembersInjector<CrossSwapTransactionDetailActivity> crossSwapTransactionDetailActivityInjector;
    /**
     * Feeds only the ExchangeActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.exchange.ExchangePresenter<com.melnetix.module.main.ui.activity.exchange.ExchangeContract.View>> exchangePresenterProvider;
    private dagger.MembersInjector<ExchangeActivity> exchangeActivityInjector;
    private Provider<com.melnetix.module.main.ui.fragment.degcoin.DegCoinPresenter<com.melnetix.module.main.ui.fragment.degcoin.DegCoinContract.View>> degCoinPresenterProvider;
    private dagger.MembersInjector<com.melnetix.module.main.ui.fragment.degcoin.DegCoinFragment> degCoinFragmentInjector;
    /**
     * Feeds only the AddCustomTokenActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.assets.AddCustomTokenPresenter<com.melnetix.module.main.ui.activity.assets.AddCustomTokenContract.View>> addCustomTokenPresenterProvider;
    private dagger.MembersInjector<AddCustomTokenActivity> addCustomTokenActivityInjector;
    /**
     * Feeds only the SonAddressActivity injector.
     */
    private Provider<com.melnetix.module.main.ui.activity.sonaddress.SonAddressPresenter<com.melnetix.module.main.ui.activity.sonaddress.SonAddressContract.View>> sonAddressPresenterProvider;
    private dagger.MembersInjector<SonAddressActivity> sonAddressActivityInjector;
    /**
     * Sole argument of the BscDEFIFragment injector; this fragment does not take
     * walletPresenterProvider.
     */
    private Provider<com.melnetix.module.main.ui.fragment.bsc.BscDEFIPresenter<com.melnetix.module.main.ui.fragment.bsc.BscDEFIContract.View>> bscDEFIPresenterProvider;
    private dagger.MembersInjector<BscDEFIFragment> bscDEFIFragmentInjector;
    /**
     * The three solana presenter providers each feed one single-argument injector: one fragment
     * and two record list activities.
     */
    private Provider solanaExchangePresenterProvider;
    private dagger.MembersInjector<SolanaExchangeFragment> solanaExchangeFragmentInjector;
    private Provider solanaRecentRecordPresenterProvider;
    private dagger.MembersInjector<SolanaExchangeRecentRecordListActivity> solanaRecentRecordActivityInjector;
    private Provider solanaMineRecordPresenterProvider;
    private dagger.MembersInjector<SolanaExchangeMineRecordListActivity> solanaMineRecordActivityInjector;
    /**
     * Sole argument of the HecoCollectionFragment injector, assigned in the last two statements of
     * initialize3.
     */
    private Provider<com.melnetix.module.main.ui.fragment.heco.HecoCollectionPresenter<com.melnetix.module.main.ui.fragment.heco.HecoCollectionContract.View>> hecoCollectionPresenterProvider;
    private dagger.MembersInjector<HecoCollectionFragment> hecoCollectionFragmentInjector;

    /**
     * The only route to the private constructor. Each call returns a new Builder with both modules
     * unset, so every component built this way starts from the pair of modules its own Builder was
     * given.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs the three initializers in a fixed order. initialize2 reads fields set in initialize,
     * such as walletPresenterProvider, commonPresenterProvider and fingerprintPresenterProvider,
     * and initialize3 reads settingsPresenterProvider, cloudAccountPresenterProvider and
     * bscCollectionPresenterProvider from initialize2. Reordering the calls would leave those
     * fields at their default null when the later create calls read them.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
    }

    /**
     * Creates the three base providers, then the presenter providers and injectors for the first
     * group of screens. The base providers come first because every factory call after them reads
     * all three, and several providers set here are read again in initialize2 and initialize3.
     */
    private void initialize(Builder builder) {
        // Reads builder.mainModule, which build() has checked for null; this is the only place the
        // MainModule is used.
        contextProvider = MainModule_ProvideContextFactory.create(builder.mainModule);
        // Only a reference to the CommonComponent is stored here; appService() is not called until
        // get() is called on this provider.
        serviceProvider = new ServiceProvider(builder.commonModule);
        pluginsProvider = new PluginsProvider(builder.commonModule);
        // Every presenter factory in this class takes the same four arguments:
        // MembersInjectors.noOp(), which injects no members into the presenter, then the context,
        // service and plugins providers in that order. Adding a presenter means repeating this
        // four-argument call with its own factory.
        splashPresenterProvider = app.wallet.core.main.presenter.SplashPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        commonPresenterProvider = app.wallet.core.common.presenter.CommonPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Read only by mainActivityInjector on the next statement.
        mainPresenterProvider = MainPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The arguments are positional and must follow the parameter order of
        // MainActivityMembersInjector.create. splashPresenterProvider is the same provider object
        // that SplashActivity's injector receives.
        mainActivityInjector = MainActivityMembersInjector.create(splashPresenterProvider, commonPresenterProvider, mainPresenterProvider);
        dappPresenterProvider = com.melnetix.module.main.ui.fragment.dapp.DappPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        dappSearchPresenterProvider = DappSearchPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        transactionPresenterProvider = app.wallet.core.common.presenter.TransactionPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Four providers in the order dapp, dapp search, common, transaction. All were assigned
        // above, three of them in the previous three statements.
        dappRNFragmentInjector = com.melnetix.module.main.ui.fragment.dapp.DappRNFragment_MembersInjector.create(dappPresenterProvider, dappSearchPresenterProvider, commonPresenterProvider, transactionPresenterProvider);
        exportToM5PresenterProvider = com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5Presenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        exportToM5ListActivityInjector = com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity_MembersInjector.create(exportToM5PresenterProvider);
        // Takes the first three of the DappRNFragment providers in the same order but not the
        // transaction provider, so the two fragments share those three provider objects.
        dappRNChildFragmentInjector = com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment_MembersInjector.create(dappPresenterProvider, dappSearchPresenterProvider, commonPresenterProvider);
        importByOtherChainPresenterProvider = ImportByOtherChainPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importByOtherChainActivityInjector = ImportByOtherChainActivityMembersInjector.create(importByOtherChainPresenterProvider);
        // Comes from ImportByOtherWalletPresenterFactory, with no underscore in the factory name,
        // unlike the chain variant two statements above.
        importByOtherWalletPresenterProvider = ImportByOtherWalletPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importByOtherWalletActivityInjector = ImportByOtherWalletActivityMembersInjector.create(importByOtherWalletPresenterProvider);
        newsLetterPresenterProvider = com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        newsLetterFragmentInjector = com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment_MembersInjector.create(newsLetterPresenterProvider);
        strategyPresenterProvider = com.melnetix.module.main.ui.fragment.information.strategy.StrategyPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        strategyFragmentInjector = com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment_MembersInjector.create(strategyPresenterProvider);
        // The factory and injector names here lack the underscore most others use, so renames must
        // follow the actual class names rather than the naming pattern.
        dappInfoPresenterProvider = com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        dappInfoFragmentInjector = com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragmentMembersInjector.create(dappInfoPresenterProvider);
        minePresenterProvider = com.melnetix.module.main.ui.fragment.mine.MinePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        mineFragmentInjector = com.melnetix.module.main.ui.fragment.mine.MineFragment_MembersInjector.create(minePresenterProvider);
        // The twenty providers from here through historyPresenterProvider are all assigned before
        // the WebViewClientActivity injector. Several of them, such as account, account sign,
        // resource, resource sign, invoke, ledger and vote, are read again by injectors later in
        // this method or in initialize2.
        webViewPresenterProvider = app.wallet.core.main.presenter.WebViewPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        accountSignPresenterProvider = app.wallet.core.common.presenter.account.AccountSignPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        accountPresenterProvider = app.wallet.core.common.presenter.account.AccountPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        tokenPresenterProvider = app.wallet.core.common.presenter.token.TokenPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        stakePresenterProvider = app.wallet.core.common.presenter.stake.StakePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        paymentPresenterProvider = app.wallet.core.common.presenter.payment.PaymentPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        resourcePresenterProvider = app.wallet.core.common.presenter.resource.ResourcePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        resourceSignPresenterProvider = app.wallet.core.common.presenter.resource.ResourceSignPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        swapPresenterProvider = app.wallet.core.common.presenter.swap.SwapPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        invokePresenterProvider = app.wallet.core.common.presenter.invoke.InvokePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ledgerPresenterProvider = app.wallet.core.common.presenter.ledger.LedgerPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        votePresenterProvider = app.wallet.core.common.presenter.vote.VotePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // MessagePresenterFactory lives in app.mvp and takes the same four arguments as the
        // underscore-named factories.
        messagePresenterProvider = app.mvp.MessagePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        gasPresenterProvider = app.wallet.core.common.presenter.gas.GasPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        feePresenterProvider = app.wallet.core.common.presenter.fee.FeePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        nodePresenterProvider = app.wallet.core.common.presenter.node.NodePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        networkPresenterProvider = app.wallet.core.common.presenter.network.NetworkPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        multiSigPresenterProvider = app.wallet.core.common.presenter.multisig.MultiSigPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        depositPresenterProvider = app.wallet.core.common.presenter.deposit.DepositPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        historyPresenterProvider = app.wallet.core.common.presenter.history.HistoryPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // These twenty-one providers must follow the parameter order of
        // WebViewClientActivityMembersInjector.create. All of them are assigned above this call.
        // Moving any of those assignments below it would pass null for that slot.
        webViewClientActivityInjector = WebViewClientActivityMembersInjector.create(commonPresenterProvider, webViewPresenterProvider, accountSignPresenterProvider, accountPresenterProvider, tokenPresenterProvider, stakePresenterProvider, paymentPresenterProvider, resourcePresenterProvider, resourceSignPresenterProvider, swapPresenterProvider, invokePresenterProvider, ledgerPresenterProvider, votePresenterProvider, messagePresenterProvider, gasPresenterProvider, feePresenterProvider, nodePresenterProvider, networkPresenterProvider, multiSigPresenterProvider, depositPresenterProvider, historyPresenterProvider);
        // Assigned just before its first reader, ethFragmentInjector. Fragment injectors in
        // initialize2 and initialize3 also read it, so it cannot move to a later method.
        walletPresenterProvider = app.wallet.core.common.presenter.WalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ethPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Wallet presenter first, chain presenter second. Wherever walletPresenterProvider appears
        // in a create call in this class it is the first argument, so new wallet fragment
        // injectors keep that slot.
        ethFragmentInjector = com.melnetix.module.main.ui.fragment.eth.EthFragmentMembersInjector.create(walletPresenterProvider, ethPresenterProvider);
        // Shared base presenter; each of its five readers takes it as its only argument.
        basePresenterProvider = com.melnetix.module.common.base.BasePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        walletAddressActivityInjector = com.melnetix.module.main.ui.activity.WalletAddressActivityMembersInjector.create(basePresenterProvider);
        noWalletActivityInjector = NoWalletActivityMembersInjector.create(basePresenterProvider);
        // Takes the splash provider assigned at the top of this method.
        splashActivityInjector = com.melnetix.module.main.ui.activity.splash.SplashActivity_MembersInjector.create(splashPresenterProvider);
        importWalletPresenterProvider = com.melnetix.module.main.ui.fragment.importwallet.ImportWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importWalletFragmentInjector = com.melnetix.module.main.ui.fragment.importwallet.ImportWalletFragment_MembersInjector.create(walletPresenterProvider, importWalletPresenterProvider);
        capsuleAdvancedPresenterProvider = com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Four providers: wallet, capsule advanced, account, then account sign. That puts account
        // before account sign, the opposite of their order in the WebViewClientActivity injector,
        // so argument lists cannot be copied between injectors.
        capsuleAdvancedFragmentInjector = com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedFragment_MembersInjector.create(walletPresenterProvider, capsuleAdvancedPresenterProvider, accountPresenterProvider, accountSignPresenterProvider);
        capsuleExchangePresenterProvider = com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        capsuleExchangeFragmentInjector = com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangeFragment_MembersInjector.create(walletPresenterProvider, capsuleExchangePresenterProvider);
        addAssetsPresenterProvider = com.melnetix.module.main.ui.activity.assets.AddAssetsPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        assetsPresenterProvider = com.melnetix.module.main.ui.activity.assets.AssetsPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // AddAssetsActivity takes its own presenter then assetsPresenterProvider; the
        // SearchTokenActivity injector below takes its own presenter and the same assets provider
        // in the same positions.
        addAssetsActivityInjector = com.melnetix.module.main.ui.activity.assets.AddAssetsActivityMembersInjector.create(addAssetsPresenterProvider, assetsPresenterProvider);
        searchTokenPresenterProvider = com.melnetix.module.main.ui.activity.assets.SearchTokenPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        searchTokenActivityInjector = com.melnetix.module.main.ui.activity.assets.SearchTokenActivityMembersInjector.create(searchTokenPresenterProvider, assetsPresenterProvider);
        switchWalletPresenterProvider = SwitchWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        switchWalletActivityInjector = com.melnetix.module.main.ui.activity.SwitchWalletActivityMembersInjector.create(switchWalletPresenterProvider);
        indexPresenterProvider = com.melnetix.module.main.ui.fragment.index.IndexPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        indexFragmentInjector = com.melnetix.module.main.ui.fragment.index.IndexFragment_MembersInjector.create(walletPresenterProvider, indexPresenterProvider);
        importKeyPresenterProvider = com.melnetix.module.main.ui.fragment.importkey.ImportKeyPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importKeyFragmentInjector = com.melnetix.module.main.ui.fragment.importkey.ImportKeyFragment_MembersInjector.create(walletPresenterProvider, importKeyPresenterProvider);
        tesPresenterProvider = com.melnetix.module.main.ui.fragment.tes.TesPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        tesFragmentInjector = com.melnetix.module.main.ui.fragment.tes.TesFragment_MembersInjector.create(walletPresenterProvider, tesPresenterProvider);
        advancedWalletPresenterProvider = com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        advancedWalletFragmentInjector = com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletFragment_MembersInjector.create(walletPresenterProvider, advancedWalletPresenterProvider);
        eosTokenPocketPresenterProvider = com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosTokenPocketFragmentInjector = com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketFragment_MembersInjector.create(walletPresenterProvider, eosTokenPocketPresenterProvider);
        tronPresenterProvider = com.melnetix.module.main.ui.fragment.tron.TronPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        tronFragmentInjector = com.melnetix.module.main.ui.fragment.tron.TronFragment_MembersInjector.create(walletPresenterProvider, tronPresenterProvider);
        rifWalletPresenterProvider = com.melnetix.module.main.ui.fragment.rifwallet.RifWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        rifWalletFragmentInjector = com.melnetix.module.main.ui.fragment.rifwallet.RifWalletFragment_MembersInjector.create(walletPresenterProvider, rifWalletPresenterProvider);
        eosCollectionWalletPresenterProvider = com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosCollectionWalletFragmentInjector = com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletFragment_MembersInjector.create(walletPresenterProvider, eosCollectionWalletPresenterProvider);
        bitpiePresenterProvider = com.melnetix.module.main.ui.fragment.bitpie.BitpiePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        bitpieFragmentInjector = com.melnetix.module.main.ui.fragment.bitpie.BitpieFragment_MembersInjector.create(walletPresenterProvider, bitpiePresenterProvider);
        // fingerprintPresenterProvider is shared by FingerLockActivity, CloudWalletFragment,
        // QuareNiaExchangeFragment, HomeFragment, SettingSafeLockActivity and
        // SettingNoSecretPayActivity. The last five are built in later initializers and depend on
        // this assignment coming first.
        fingerprintPresenterProvider = app.wallet.core.common.presenter.FingerprintPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // FingerLockActivity's injector takes the fingerprint provider alone.
        fingerLockActivityInjector = com.melnetix.module.main.ui.activity.lock.FingerLockActivity_MembersInjector.create(fingerprintPresenterProvider);
        walletPasswordLockPresenterProvider = com.melnetix.module.main.ui.activity.lock.WalletPasswordLockPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        walletPasswordLockActivityInjector = com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity_MembersInjector.create(walletPasswordLockPresenterProvider);
        createIdentityPresenterProvider = com.melnetix.module.main.ui.activity.identity.CreateIdentityPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Creation presenter first, common presenter second. The CreateIdentityActivity injector a
        // few statements below takes the same pair in the same order.
        identityImportByMnActivityInjector = com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity_MembersInjector.create(createIdentityPresenterProvider, commonPresenterProvider);
        addIdentityPresenterProvider = com.melnetix.module.main.ui.activity.identity.AddIdentityPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        addIdentityActivityInjector = com.melnetix.module.main.ui.activity.identity.AddIdentityActivity_MembersInjector.create(addIdentityPresenterProvider);
        modifyWalletPwdPresenterProvider = com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        modifyWalletPwdActivityInjector = com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity_MembersInjector.create(modifyWalletPwdPresenterProvider);
        // Uses basePresenterProvider, assigned above for the wallet address and no wallet screens.
        modifyIdentityNameActivityInjector = com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity_MembersInjector.create(basePresenterProvider);
        createIdentityActivityInjector = com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity_MembersInjector.create(createIdentityPresenterProvider, commonPresenterProvider);
        // Dapp search then common, the same pair the DappRankActivity injector takes in
        // initialize2.
        dappSearchActivityInjector = DappSearchActivityMembersInjector.create(dappSearchPresenterProvider, commonPresenterProvider);
        simpleWalletLoginPresenterProvider = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The last statement of initialize takes the login, account and resource providers. The
        // login provider is read again by the SimpleWalletChooseActivity injector early in
        // initialize2.
        simpleWalletLoginActivityInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity_MembersInjector.create(simpleWalletLoginPresenterProvider, accountPresenterProvider, resourcePresenterProvider);
    }

    /**
     * Continues where initialize stops and relies on every field assigned there. It leaves
     * settingsPresenterProvider, cloudAccountPresenterProvider and bscCollectionPresenterProvider
     * set for initialize3 to read.
     */
    private void initialize2(Builder builder) {
        simpleWalletPayPresenterProvider = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The account query, resource query, balance and terra transfer providers are all assigned
        // before the simple wallet pay injector because it reads each of them.
        accountQueryPresenterProvider = app.wallet.core.common.presenter.account.AccountQueryPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        resourceQueryPresenterProvider = app.wallet.core.common.presenter.resource.ResourceQueryPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        balancePresenterProvider = com.melnetix.module.common.base.balance.BalancePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        terraTransferPresenterProvider = com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Eight positional arguments: pay, account, account query, common, resource, resource
        // query, balance, terra transfer. The account, common and resource providers come from
        // initialize.
        simpleWalletPayActivityInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivityMembersInjector.create(simpleWalletPayPresenterProvider, accountPresenterProvider, accountQueryPresenterProvider, commonPresenterProvider, resourcePresenterProvider, resourceQueryPresenterProvider, balancePresenterProvider, terraTransferPresenterProvider);
        simpleWalletChooseActivityInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletChooseActivity_MembersInjector.create(simpleWalletLoginPresenterProvider);
        simpleWalletActionPresenterProvider = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Nine arguments, with the action presenter seventh, between balance and account sign,
        // instead of first as in most injectors here. The first six repeat the pay injector's
        // account-to-balance sequence without the pay presenter.
        simpleWalletActionActivityInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity_MembersInjector.create(accountPresenterProvider, accountQueryPresenterProvider, commonPresenterProvider, resourcePresenterProvider, resourceQueryPresenterProvider, balancePresenterProvider, simpleWalletActionPresenterProvider, accountSignPresenterProvider, resourceSignPresenterProvider);
        tronFullPresenterProvider = com.melnetix.module.main.ui.fragment.tronfull.TronFullPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        tronFullFragmentInjector = com.melnetix.module.main.ui.fragment.tronfull.TronFullFragment_MembersInjector.create(walletPresenterProvider, tronFullPresenterProvider);
        leffeXPresenterProvider = com.melnetix.module.main.ui.fragment.leffex.LeffeXPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        leffeXFragmentInjector = com.melnetix.module.main.ui.fragment.leffex.LeffeXFragment_MembersInjector.create(walletPresenterProvider, leffeXPresenterProvider);
        eosCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosCollectionFragmentInjector = com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionFragment_MembersInjector.create(walletPresenterProvider, eosCollectionPresenterProvider);
        eosRamExChangePresenterProvider = com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Own presenter first, then account sign, account and common. This places the account pair
        // in yet another order than the capsule advanced injector uses.
        eosRamExChangeFragmentInjector = com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment_MembersInjector.create(eosRamExChangePresenterProvider, accountSignPresenterProvider, accountPresenterProvider, commonPresenterProvider);
        // The swft, rate, bridge and order providers are created together right before the
        // SwftFragment injector, their only reader.
        swftPresenterProvider = SwftPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ratePresenterProvider = app.wallet.core.common.presenter.rate.RatePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        bridgePresenterProvider = app.wallet.core.common.presenter.bridge.BridgePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        orderPresenterProvider = app.wallet.core.common.presenter.order.OrderPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Eleven providers: swft, balance, rate, ledger, vote, account query, account, invoke,
        // bridge, order, common. Ledger, vote, account, invoke and common come from initialize;
        // the positions must match SwftFragment_MembersInjector.create.
        swftFragmentInjector = SwftFragment_MembersInjector.create(swftPresenterProvider, balancePresenterProvider, ratePresenterProvider, ledgerPresenterProvider, votePresenterProvider, accountQueryPresenterProvider, accountPresenterProvider, invokePresenterProvider, bridgePresenterProvider, orderPresenterProvider, commonPresenterProvider);
        swftDetailPresenterProvider = com.melnetix.module.main.ui.activity.swftdetail.SwftDetailPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        transferSuccessPresenterProvider = com.melnetix.module.main.ui.activity.transfer.TransferSuccessPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Swft detail presenter first, transfer success second. The transfer success provider is
        // read again by the TransferSuccessActivity injector later in this method.
        swftDetailActivityInjector = com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity_MembersInjector.create(swftDetailPresenterProvider, transferSuccessPresenterProvider);
        swftRecordListPresenterProvider = com.melnetix.module.main.ui.activity.swft.SwftRecordListPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        swftRecordListActivityInjector = com.melnetix.module.main.ui.activity.swft.SwftRecordListActivity_MembersInjector.create(swftRecordListPresenterProvider);
        redPacketPresenterProvider = com.melnetix.module.main.ui.activity.redpacket.RedPacketPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        redPacketActivityInjector = com.melnetix.module.main.ui.activity.redpacket.RedPacketActivityMembersInjector.create(redPacketPresenterProvider);
        // Reuses the dapp search and common providers from initialize, in the same order as the
        // DappSearchActivity injector.
        dappRankActivityInjector = DappRankActivityMembersInjector.create(dappSearchPresenterProvider, commonPresenterProvider);
        cryptoWalletPresenterProvider = com.melnetix.module.main.ui.fragment.cryptowallet.CryptoWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cryptoWalletFragmentInjector = com.melnetix.module.main.ui.fragment.cryptowallet.CryptoWalletFragment_MembersInjector.create(walletPresenterProvider, cryptoWalletPresenterProvider);
        trxExchangePresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The trx exchange fragment is the only trx screen whose injector also takes
        // commonPresenterProvider.
        trxExchangeFragmentInjector = com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragmentMembersInjector.create(trxExchangePresenterProvider, commonPresenterProvider);
        trxExchangeRecordPresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        trxExchangeRecordActivityInjector = com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity_MembersInjector.create(trxExchangeRecordPresenterProvider);
        trxMarketPresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        trxMarketActivityInjector = com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity_MembersInjector.create(trxMarketPresenterProvider);
        ljCollectionWalletPresenterProvider = com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ljCollectionWalletFragmentInjector = com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletFragment_MembersInjector.create(walletPresenterProvider, ljCollectionWalletPresenterProvider);
        cryptoCollectionWalletPresenterProvider = com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cryptoCollectionWalletFragmentInjector = com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletFragment_MembersInjector.create(walletPresenterProvider, cryptoCollectionWalletPresenterProvider);
        importMnemonicPresenterProvider = com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importMnemonicFragmentInjector = com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicFragment_MembersInjector.create(walletPresenterProvider, importMnemonicPresenterProvider);
        briteNixPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // BriteNix presenter first, common second.
        briteNixFragmentInjector = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment_MembersInjector.create(briteNixPresenterProvider, commonPresenterProvider);
        briteNixMarketPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        briteNixMarketActivityInjector = com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivityMembersInjector.create(briteNixMarketPresenterProvider);
        eosyxPresenterProvider = com.melnetix.module.main.ui.fragment.eosyx.EosyxPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosyxFragmentInjector = com.melnetix.module.main.ui.fragment.eosyx.EosyxFragment_MembersInjector.create(walletPresenterProvider, eosyxPresenterProvider);
        cloudWalletPresenterProvider = com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Shared with the HomeFragment injector in initialize3, so it is assigned here rather than
        // later.
        cloudAccountPresenterProvider = app.wallet.core.common.presenter.CloudAccountPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Cloud wallet, fingerprint, cloud account, in that order; the fingerprint provider comes
        // from initialize.
        cloudWalletFragmentInjector = com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragmentMembersInjector.create(cloudWalletPresenterProvider, fingerprintPresenterProvider, cloudAccountPresenterProvider);
        cloudTransferPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider,
                pluginsProvider);
        cloudTransferActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity_MembersInjector.create(cloudTransferPresenterProvider);
        // SetPinPresenterFactory sits in app.setpin. The provider it yields goes to three activity
        // injectors, two here and RepetAgainPinActivity's further down.
        setPinPresenterProvider = app.setpin.SetPinPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        setPinActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity_MembersInjector.create(setPinPresenterProvider);
        repetPinActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity_MembersInjector.create(setPinPresenterProvider);
        cloudBillPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cloudBillActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivityMembersInjector.create(cloudBillPresenterProvider);
        cloudAssetDetailPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Asset detail presenter first, then cloudBillPresenterProvider from two statements above.
        cloudAssetDetailActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity_MembersInjector.create(cloudAssetDetailPresenterProvider, cloudBillPresenterProvider);
        briteNixHistoryPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        briteNixHistoryActivityInjector = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity_MembersInjector.create(briteNixHistoryPresenterProvider);
        eosTestNetWalletPresenterProvider = com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosTestNetWalletFragmentInjector = com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletFragment_MembersInjector.create(walletPresenterProvider, eosTestNetWalletPresenterProvider);
        cloudReceiveAddressPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cloudReceiveAddressActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity_MembersInjector.create(cloudReceiveAddressPresenterProvider);
        identityManagerPresenterProvider = IdentityManagerPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        identityPresenterProvider = IdentityPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Manager presenter first, identity presenter second.
        identityManagerActivityInjector = IdentityManagerActivity_MembersInjector.create(identityManagerPresenterProvider, identityPresenterProvider);
        modifyWalletNameActivityInjector = com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivityMembersInjector.create(basePresenterProvider);
        swftCloudPresenterProvider = com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cloudSwapPresenterProvider = CloudSwapPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cloudRatePresenterProvider = CloudRatePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The cloud swap and cloud rate providers are read only here, after the swft cloud
        // presenter.
        swftCloudFragmentInjector = com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment_MembersInjector.create(swftCloudPresenterProvider, cloudSwapPresenterProvider, cloudRatePresenterProvider);
        swftCloudDetailPresenterProvider = com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        swftCloudDetailActivityInjector = com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity_MembersInjector.create(swftCloudDetailPresenterProvider);
        importAccountPresenterProvider = com.melnetix.module.main.ui.fragment.importaccount.ImportAccountPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        importAccountFragmentInjector = com.melnetix.module.main.ui.fragment.importaccount.ImportAccountFragment_MembersInjector.create(walletPresenterProvider, importAccountPresenterProvider);
        cosmosModifyWalletPasswordPresenterProvider = com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cosmosModifyWalletPasswordActivityInjector = com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivityMembersInjector.create(cosmosModifyWalletPasswordPresenterProvider);
        billDetailPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Bill detail presenter, then the transaction provider from initialize, then common.
        billDetailActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivityMembersInjector.create(billDetailPresenterProvider, transactionPresenterProvider, commonPresenterProvider);
        quareNiaExchangePresenterProvider = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // This is used by QuareNiaExchangeFragment right below. It is also used by HomeFragment,
        // SettingActivity, AdvanceActivity and SettingSafeLockActivity in initialize3, so it must
        // be assigned in this method or earlier.
        settingsPresenterProvider = SettingsPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Four providers: exchange, common, settings, fingerprint.
        quareNiaExchangeFragmentInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragmentMembersInjector.create(quareNiaExchangePresenterProvider, commonPresenterProvider, settingsPresenterProvider, fingerprintPresenterProvider);
        // This is the presenter from the bnb exchange package, and it is given to
        // QuareNiaExchangeHistoryActivity.
        exchangeRecordPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.ExchangeRecordPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        quareNiaExchangeHistoryActivityInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivityMembersInjector.create(exchangeRecordPresenterProvider);
        quareNiaExchangeMarketPresenterProvider = com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        quareNiaExchangeMarketActivityInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity_MembersInjector.create(quareNiaExchangeMarketPresenterProvider);
        // Transfer success, common, transaction. The same transfer success provider went to the
        // SwftDetailActivity injector above.
        transferSuccessActivityInjector = com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity_MembersInjector.create(transferSuccessPresenterProvider, commonPresenterProvider, transactionPresenterProvider);
        // Third activity injector built from setPinPresenterProvider.
        repetAgainPinActivityInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity_MembersInjector.create(setPinPresenterProvider);
        wanPresenterProvider = com.melnetix.module.main.ui.fragment.wan.WanPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        wanFragmentInjector = com.melnetix.module.main.ui.fragment.wan.WanFragment_MembersInjector.create(walletPresenterProvider, wanPresenterProvider);
        bscPresenterProvider = com.melnetix.module.main.ui.fragment.bsc.BscPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        bscFragmentInjector = com.melnetix.module.main.ui.fragment.bsc.BscFragment_MembersInjector.create(walletPresenterProvider, bscPresenterProvider);
        xrpPresenterProvider = com.melnetix.module.main.ui.fragment.xrp.XrpPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        xrpFragmentInjector = com.melnetix.module.main.ui.fragment.xrp.XrpFragment_MembersInjector.create(walletPresenterProvider, xrpPresenterProvider);
        // Its injector is the first statement of initialize3, so this assignment must move with
        // that injector if either is relocated.
        bscCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.bsc.BscCollectionPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    }

    /**
     * Finishes the graph. Once it returns, every injector field read by the inject overloads below
     * has been assigned, which is why those overloads forward without a null check.
     */
    private void initialize3(Builder builder) {
        bscCollectionFragmentInjector = com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment_MembersInjector.create(bscCollectionPresenterProvider);
        // Fingerprint, settings, cloud account; the first comes from initialize, the other two
        // from initialize2.
        homeFragmentInjector = com.melnetix.module.main.ui.fragment.HomeFragment_MembersInjector.create(fingerprintPresenterProvider, settingsPresenterProvider, cloudAccountPresenterProvider);
        // WalletFragment receives only the wallet presenter provider.
        walletFragmentInjector = com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector.create(walletPresenterProvider);
        eosPresenterProvider = com.melnetix.module.main.ui.fragment.eos.EosPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosFragmentInjector = com.melnetix.module.main.ui.fragment.eos.EosFragment_MembersInjector.create(walletPresenterProvider, eosPresenterProvider);
        fisPresenterProvider = com.melnetix.module.main.ui.fragment.fis.FisPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        fisFragmentInjector = com.melnetix.module.main.ui.fragment.fis.FisFragment_MembersInjector.create(walletPresenterProvider, fisPresenterProvider);
        polisCollectionWalletPresenterProvider = com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        polisCollectionWalletFragmentInjector = com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletFragment_MembersInjector.create(walletPresenterProvider, polisCollectionWalletPresenterProvider);
        eosMetaMaskWalletPresenterProvider = com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosMetaMaskWalletFragmentInjector = com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletFragment_MembersInjector.create(walletPresenterProvider, eosMetaMaskWalletPresenterProvider);
        eosSafePalPresenterProvider = com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosSafePalFragmentInjector = com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalFragment_MembersInjector.create(walletPresenterProvider, eosSafePalPresenterProvider);
        nervePresenterProvider = com.melnetix.module.main.ui.fragment.nerve.NervePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        nerveFragmentInjector = com.melnetix.module.main.ui.fragment.nerve.NerveFragment_MembersInjector.create(walletPresenterProvider, nervePresenterProvider);
        eosCollectionAccountPresenterProvider = com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosCollectionAccountFragmentInjector = com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountFragment_MembersInjector.create(walletPresenterProvider, eosCollectionAccountPresenterProvider);
        capsulePresenterProvider = com.melnetix.module.main.ui.fragment.capsule.CapsulePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        capsuleFragmentInjector = com.melnetix.module.main.ui.fragment.capsule.CapsuleFragment_MembersInjector.create(walletPresenterProvider, capsulePresenterProvider);
        ethCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthCollectionPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // EthCollectionPresenterFactory's provider is the only argument here; this injector, like
        // the eth DEFI one below, takes no wallet presenter.
        ethCollectionFragmentInjector = com.melnetix.module.main.ui.fragment.eth.EthCollectionFragmentMembersInjector.create(ethCollectionPresenterProvider);
        ethDEFIPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthDEFIPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ethDEFIFragmentInjector = com.melnetix.module.main.ui.fragment.eth.EthDEFIFragmentMembersInjector.create(ethDEFIPresenterProvider);
        eosTokenWalletPresenterProvider = com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosTokenWalletFragmentInjector = com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletFragment_MembersInjector.create(walletPresenterProvider, eosTokenWalletPresenterProvider);
        eosImTokenPresenterProvider = com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        eosImTokenFragmentInjector = com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenFragment_MembersInjector.create(walletPresenterProvider, eosImTokenPresenterProvider);
        tronLinkPresenterProvider = com.melnetix.module.main.ui.fragment.tronlink.TronLinkPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        tronLinkFragmentInjector = com.melnetix.module.main.ui.fragment.tronlink.TronLinkFragment_MembersInjector.create(walletPresenterProvider, tronLinkPresenterProvider);
        pcmPresenterProvider = com.melnetix.module.main.ui.fragment.pcm.PcmPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        pcmFragmentInjector = com.melnetix.module.main.ui.fragment.pcm.PcmFragment_MembersInjector.create(walletPresenterProvider, pcmPresenterProvider);
        ardorPresenterProvider = com.melnetix.module.main.ui.fragment.ardor.ArdorPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        ardorFragmentInjector = com.melnetix.module.main.ui.fragment.ardor.ArdorFragment_MembersInjector.create(walletPresenterProvider, ardorPresenterProvider);
        cosWalletPresenterProvider = com.melnetix.module.main.ui.fragment.coswallet.CosWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        cosWalletFragmentInjector = com.melnetix.module.main.ui.fragment.coswallet.CosWalletFragment_MembersInjector.create(walletPresenterProvider, cosWalletPresenterProvider);
        dstPresenterProvider = com.melnetix.module.main.ui.fragment.dst.DstPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        dstFragmentInjector = com.melnetix.module.main.ui.fragment.dst.DstFragment_MembersInjector.create(walletPresenterProvider, dstPresenterProvider);
        dctPresenterProvider = com.melnetix.module.main.ui.fragment.dct.DctPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        dctFragmentInjector = com.melnetix.module.main.ui.fragment.dct.DctFragment_MembersInjector.create(walletPresenterProvider, dctPresenterProvider);
        hecoWalletPresenterProvider = com.melnetix.module.main.ui.fragment.heco.HecoWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        hecoWalletFragmentInjector = com.melnetix.module.main.ui.fragment.heco.HecoWalletFragment_MembersInjector.create(walletPresenterProvider, hecoWalletPresenterProvider);
        polisTokenPocketWalletPresenterProvider = com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        polisTokenPocketWalletFragmentInjector = com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletFragment_MembersInjector.create(walletPresenterProvider, polisTokenPocketWalletPresenterProvider);
        oneWalletPresenterProvider = com.melnetix.module.main.ui.fragment.onewallet.OneWalletPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        oneWalletFragmentInjector = com.melnetix.module.main.ui.fragment.onewallet.OneWalletFragment_MembersInjector.create(walletPresenterProvider, oneWalletPresenterProvider);
        // SettingActivity and AdvanceActivity each take only settingsPresenterProvider, assigned
        // in initialize2.
        settingActivityInjector = com.melnetix.module.main.ui.activity.setting.SettingActivityMembersInjector.create(settingsPresenterProvider);
        advanceActivityInjector = AdvanceActivityMembersInjector.create(settingsPresenterProvider);
        searchBlockchainPresenterProvider = SearchBlockchainPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        searchBlockchainActivityInjector = com.melnetix.module.main.ui.activity.SearchBlockchainActivityMembersInjector.create(searchBlockchainPresenterProvider);
        moacPresenterProvider = com.melnetix.module.main.ui.fragment.moac.MoacPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        moacFragmentInjector = com.melnetix.module.main.ui.fragment.moac.MoacFragment_MembersInjector.create(walletPresenterProvider, moacPresenterProvider);
        newTronLinkPresenterProvider = com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Four providers: wallet, own presenter, assets, add assets. The last two were assigned in
        // initialize for the asset screens.
        newTronLinkFragmentInjector = com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkFragment_MembersInjector.create(walletPresenterProvider, newTronLinkPresenterProvider, assetsPresenterProvider, addAssetsPresenterProvider);
        terraPresenterProvider = com.melnetix.module.main.ui.fragment.terra.TerraPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        terraFragmentInjector = com.melnetix.module.main.ui.fragment.terra.TerraFragment_MembersInjector.create(walletPresenterProvider, terraPresenterProvider);
        fnxPresenterProvider = com.melnetix.module.main.ui.fragment.fnx.FnxPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        fnxFragmentInjector = com.melnetix.module.main.ui.fragment.fnx.FnxFragment_MembersInjector.create(walletPresenterProvider, fnxPresenterProvider);
        // Settings then fingerprint.
        settingSafeLockActivityInjector = com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivityMembersInjector.create(settingsPresenterProvider, fingerprintPresenterProvider);
        // Fingerprint then password lock; both providers come from initialize.
        settingNoSecretPayActivityInjector = com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivityMembersInjector.create(fingerprintPresenterProvider, walletPasswordLockPresenterProvider);
        walletConnectPresenterProvider = com.melnetix.module.main.ui.activity.walletconnect.WalletConnectPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        walletConnectJavaActivityInjector = com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity_MembersInjector.create(walletConnectPresenterProvider);
        bsvPresenterProvider = com.melnetix.module.main.ui.fragment.bsv.BsvPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        bsvFragmentInjector = com.melnetix.module.main.ui.fragment.bsv.BsvFragment_MembersInjector.create(walletPresenterProvider, bsvPresenterProvider);
        crossSwapPresenterProvider = com.melnetix.module.main.ui.fragment.crossswap.CrossSwapPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Cross swap presenter first, common second.
        crossSwapFragmentInjector = com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment_MembersInjector.create(crossSwapPresenterProvider, commonPresenterProvider);
        // Uses basePresenterProvider, its fifth and last reader.
        joinWxActivityInjector = com.melnetix.module.main.ui.activity.setting.JoinWxActivityMembersInjector.create(basePresenterProvider);
        crossSwapTransactionListPresenterProvider = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        crossSwapTransactionListActivityInjector = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity_MembersInjector.create(crossSwapTransactionListPresenterProvider);
        crossSwapTransactionDetailPresenterProvider = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        crossSwapTransactionDetailActivityInjector = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity_MembersInjector.create(crossSwapTransactionDetailPresenterProvider);
        exchangePresenterProvider = com.melnetix.module.main.ui.activity.exchange.ExchangePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        exchangeActivityInjector = com.melnetix.module.main.ui.activity.exchange.ExchangeActivityMembersInjector.create(exchangePresenterProvider);
        degCoinPresenterProvider = com.melnetix.module.main.ui.fragment.degcoin.DegCoinPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        degCoinFragmentInjector = com.melnetix.module.main.ui.fragment.degcoin.DegCoinFragment_MembersInjector.create(walletPresenterProvider, degCoinPresenterProvider);
        addCustomTokenPresenterProvider = com.melnetix.module.main.ui.activity.assets.AddCustomTokenPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        addCustomTokenActivityInjector = com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivityMembersInjector.create(addCustomTokenPresenterProvider);
        sonAddressPresenterProvider = com.melnetix.module.main.ui.activity.sonaddress.SonAddressPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        sonAddressActivityInjector = com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivityMembersInjector.create(sonAddressPresenterProvider);
        bscDEFIPresenterProvider = com.melnetix.module.main.ui.fragment.bsc.BscDEFIPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // The BscDEFIFragment injector takes only its own presenter.
        bscDEFIFragmentInjector = com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment_MembersInjector.create(bscDEFIPresenterProvider);
        solanaExchangePresenterProvider = com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        solanaExchangeFragmentInjector = com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment_MembersInjector.create(solanaExchangePresenterProvider);
        // The recent and mine record presenters come from differently named factories, one without
        // an underscore and one with, in the solanarecord and solanaminerecord packages.
        solanaRecentRecordPresenterProvider = com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        solanaRecentRecordActivityInjector = com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivityMembersInjector.create(solanaRecentRecordPresenterProvider);
        solanaMineRecordPresenterProvider = com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        solanaMineRecordActivityInjector = com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity_MembersInjector.create(solanaMineRecordPresenterProvider);
        hecoCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.heco.HecoCollectionPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
        // Last assignment in the component; after it the constructor returns and the component is
        // ready for inject calls.
        hecoCollectionFragmentInjector = com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment_MembersInjector.create(hecoCollectionPresenterProvider);
    }

    /**
     * Forwards to mainActivityInjector. Like every overload here it adds nothing, so what the
     * activity receives is decided by the create call in initialize, not by this method.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    /**
     * The fragment gets members from the dapp, dapp search, common and transaction providers.
     */
    @Override
    public void inject(DappRNFragment fragment) {
        dappRNFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ExportToM5ListActivity activity) {
        exportToM5ListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DappRNChildFragment fragment) {
        dappRNChildFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ImportByOtherChainActivity activity) {
        importByOtherChainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImportByOtherWalletActivity activity) {
        importByOtherWalletActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewsLetterFragment fragment) {
        newsLetterFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StrategyFragment fragment) {
        strategyFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DappInfoFragment fragment) {
        dappInfoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentInjector.injectMembers(fragment);
    }

    /**
     * Goes to the injector holding twenty-one providers. Adding a presenter to
     * WebViewClientActivity means extending that create call, not this method.
     */
    @Override
    public void inject(WebViewClientActivity activity) {
        webViewClientActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eth.EthFragment fragment) {
        ethFragmentInjector.injectMembers(fragment);
    }

    /**
     * WalletAddressActivity, NoWalletActivity, ModifyIdentityNameActivity,
     * ModifyWalletNameActivity and JoinWxActivity are all filled from the one
     * basePresenterProvider.
     */
    @Override
    public void inject(WalletAddressActivity activity) {
        walletAddressActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NoWalletActivity activity) {
        noWalletActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.importwallet.ImportWalletFragment fragment) {
        importWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.capsuleadvanced.CapsuleAdvancedFragment fragment) {
        capsuleAdvancedFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.capsuleexchange.CapsuleExchangeFragment fragment) {
        capsuleExchangeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddAssetsActivity activity) {
        addAssetsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchTokenActivity activity) {
        searchTokenActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SwitchWalletActivity activity) {
        switchWalletActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.index.IndexFragment fragment) {
        indexFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.importkey.ImportKeyFragment fragment) {
        importKeyFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.tes.TesFragment fragment) {
        tesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.advancedwallet.AdvancedWalletFragment fragment) {
        advancedWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eostokenpocket.EosTokenPocketFragment fragment) {
        eosTokenPocketFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.tron.TronFragment fragment) {
        tronFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.rifwallet.RifWalletFragment fragment) {
        rifWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eoscollectionwallet.EosCollectionWalletFragment fragment) {
        eosCollectionWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.bitpie.BitpieFragment fragment) {
        bitpieFragmentInjector.injectMembers(fragment);
    }

    /**
     * FingerLockActivity receives the fingerprint provider shared with several later screens.
     */
    @Override
    public void inject(FingerLockActivity activity) {
        fingerLockActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WalletPasswordLockActivity activity) {
        walletPasswordLockActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(IdentityImportByMnActivity activity) {
        identityImportByMnActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddIdentityActivity activity) {
        addIdentityActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyWalletPwdActivity activity) {
        modifyWalletPwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyIdentityNameActivity activity) {
        modifyIdentityNameActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateIdentityActivity activity) {
        createIdentityActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DappSearchActivity activity) {
        dappSearchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SimpleWalletLoginActivity activity) {
        simpleWalletLoginActivityInjector.injectMembers(activity);
    }

    /**
     * Forwards to the eight-provider injector built in initialize2.
     */
    @Override
    public void inject(SimpleWalletPayActivity activity) {
        simpleWalletPayActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SimpleWalletChooseActivity activity) {
        simpleWalletChooseActivityInjector.injectMembers(activity);
    }

    /**
     * Forwards to the nine-provider injector; its account and resource providers come from
     * initialize.
     */
    @Override
    public void inject(SimpleWalletActionActivity activity) {
        simpleWalletActionActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.tronfull.TronFullFragment fragment) {
        tronFullFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.leffex.LeffeXFragment fragment) {
        leffeXFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eoscollection.EosCollectionFragment fragment) {
        eosCollectionFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EosRamExChangeFragment fragment) {
        eosRamExChangeFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the eleven-provider injector built in initialize2.
     */
    @Override
    public void inject(SwftFragment fragment) {
        swftFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SwftDetailActivity activity) {
        swftDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SwftRecordListActivity activity) {
        swftRecordListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RedPacketActivity activity) {
        redPacketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(DappRankActivity activity) {
        dappRankActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.cryptowallet.CryptoWalletFragment fragment) {
        cryptoWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TrxExchangeFragment fragment) {
        trxExchangeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TrxExchangeRecordActivity activity) {
        trxExchangeRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TrxMarketActivity activity) {
        trxMarketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.ljcollectionwallet.LjCollectionWalletFragment fragment) {
        ljCollectionWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.cryptocollectionwallet.CryptoCollectionWalletFragment fragment) {
        cryptoCollectionWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.importmnemonic.ImportMnemonicFragment fragment) {
        importMnemonicFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BriteNixFragment fragment) {
        briteNixFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BriteNixMarketActivity activity) {
        briteNixMarketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eosyx.EosyxFragment fragment) {
        eosyxFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CloudWalletFragment fragment) {
        cloudWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CloudTransferActivity activity) {
        cloudTransferActivityInjector.injectMembers(activity);
    }

    /**
     * SetPinActivity, RepetPinActivity and RepetAgainPinActivity are all filled from one
     * setPinPresenterProvider.
     */
    @Override
    public void inject(SetPinActivity activity) {
        setPinActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RepetPinActivity activity) {
        repetPinActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CloudBillActivity activity) {
        cloudBillActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CloudAssetDetailActivity activity) {
        cloudAssetDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BriteNixHistoryActivity activity) {
        briteNixHistoryActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eostestnetwallet.EosTestNetWalletFragment fragment) {
        eosTestNetWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CloudReceiveAddressActivity activity) {
        cloudReceiveAddressActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(IdentityManagerActivity activity) {
        identityManagerActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyWalletNameActivity activity) {
        modifyWalletNameActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SwftCloudFragment fragment) {
        swftCloudFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SwftCloudDetailActivity activity) {
        swftCloudDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.importaccount.ImportAccountFragment fragment) {
        importAccountFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CosmosModifyWalletPasswordActivity activity) {
        cosmosModifyWalletPasswordActivityInjector.injectMembers(activity);
    }

    /**
     * BillDetailActivity receives the bill detail, transaction and common providers.
     */
    @Override
    public void inject(BillDetailActivity activity) {
        billDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuareNiaExchangeFragment fragment) {
        quareNiaExchangeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(QuareNiaExchangeHistoryActivity activity) {
        // This activity is filled from exchangeRecordPresenterProvider.
        quareNiaExchangeHistoryActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuareNiaExchangeMarketActivity activity) {
        quareNiaExchangeMarketActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TransferSuccessActivity activity) {
        transferSuccessActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RepetAgainPinActivity activity) {
        repetAgainPinActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.wan.WanFragment fragment) {
        wanFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.bsc.BscFragment fragment) {
        bscFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.xrp.XrpFragment fragment) {
        xrpFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BscCollectionFragment fragment) {
        bscCollectionFragmentInjector.injectMembers(fragment);
    }

    /**
     * HomeFragment's injector draws on providers from initialize and initialize2.
     */
    @Override
    public void inject(HomeFragment fragment) {
        homeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WalletFragment fragment) {
        walletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eos.EosFragment fragment) {
        eosFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.fis.FisFragment fragment) {
        fisFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.poliscollectionwallet.PolisCollectionWalletFragment fragment) {
        polisCollectionWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eosmetamaskwallet.EosMetaMaskWalletFragment fragment) {
        eosMetaMaskWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eossafepal.EosSafePalFragment fragment) {
        eosSafePalFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.nerve.NerveFragment fragment) {
        nerveFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eoscollectionaccount.EosCollectionAccountFragment fragment) {
        eosCollectionAccountFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.capsule.CapsuleFragment fragment) {
        capsuleFragmentInjector.injectMembers(fragment);
    }

    /**
     * This fragment, unlike most chain fragments here, gets no wallet presenter.
     */
    @Override
    public void inject(EthCollectionFragment fragment) {
        ethCollectionFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EthDEFIFragment fragment) {
        ethDEFIFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eostokenwallet.EosTokenWalletFragment fragment) {
        eosTokenWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.eosimtoken.EosImTokenFragment fragment) {
        eosImTokenFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.tronlink.TronLinkFragment fragment) {
        tronLinkFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.pcm.PcmFragment fragment) {
        pcmFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.ardor.ArdorFragment fragment) {
        ardorFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.coswallet.CosWalletFragment fragment) {
        cosWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.dst.DstFragment fragment) {
        dstFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.dct.DctFragment fragment) {
        dctFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HecoWalletFragment fragment) {
        hecoWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.polistokenpocketwallet.PolisTokenPocketWalletFragment fragment) {
        polisTokenPocketWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.onewallet.OneWalletFragment fragment) {
        oneWalletFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SettingActivity activity) {
        settingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AdvanceActivity activity) {
        advanceActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchBlockchainActivity activity) {
        searchBlockchainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.moac.MoacFragment fragment) {
        moacFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.newtronlink.NewTronLinkFragment fragment) {
        newTronLinkFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.terra.TerraFragment fragment) {
        terraFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.fnx.FnxFragment fragment) {
        fnxFragmentInjector.injectMembers(fragment);
    }

    /**
     * Settings and fingerprint providers.
     */
    @Override
    public void inject(SettingSafeLockActivity activity) {
        settingSafeLockActivityInjector.injectMembers(activity);
    }

    /**
     * Fingerprint and password lock providers.
     */
    @Override
    public void inject(SettingNoSecretPayActivity activity) {
        settingNoSecretPayActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WalletConnectJavaActivity activity) {
        walletConnectJavaActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.bsv.BsvFragment fragment) {
        bsvFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CrossSwapFragment fragment) {
        crossSwapFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(JoinWxActivity activity) {
        joinWxActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CrossSwapTransactionListActivity activity) {
        crossSwapTransactionListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CrossSwapTransactionDetailActivity activity) {
        crossSwapTransactionDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExchangeActivity activity) {
        exchangeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.melnetix.module.main.ui.fragment.degcoin.DegCoinFragment fragment) {
        degCoinFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddCustomTokenActivity activity) {
        addCustomTokenActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SonAddressActivity activity) {
        sonAddressActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BscDEFIFragment fragment) {
        bscDEFIFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SolanaExchangeFragment fragment) {
        solanaExchangeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SolanaExchangeRecentRecordListActivity activity) {
        solanaRecentRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SolanaExchangeMineRecordListActivity activity) {
        solanaMineRecordActivityInjector.injectMembers(activity);
    }

    /**
     * Last overload; its injector is assigned at the end of initialize3.
     */
    @Override
    public void inject(HecoCollectionFragment fragment) {
        hecoCollectionFragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects the two modules the constructor reads. Both must be set before build(), and each
     * setter rejects null as soon as it is called.
     */
    public static final class Builder {
        /**
         * Holds the CommonComponent that ServiceProvider and PluginsProvider query on every get().
         */
        private com.melnetix.module.common.di.component.CommonComponent commonModule;
        /**
         * Read once, by the context factory at the start of initialize.
         */
        private MainModule mainModule;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {}

        /**
         * Validates both modules, then constructs. For example, builder().mainModule(m).build()
         * passes the first check and fails the second, throwing IllegalStateException with
         * CommonComponent's canonical name followed by " must be set". Each call to build()
         * constructs a new component with its own providers.
         */
        public MainComponent build() {
            // mainModule is checked before commonModule, so when neither was set the error names
            // MainModule.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (commonModule == null) {
                throw new IllegalStateException(com.melnetix.module.common.di.component.CommonComponent.class.getCanonicalName()
                        + " must be set");
            }
            // The constructor reads builder.mainModule and builder.commonModule during
            // construction. Calling a setter on this Builder after build() does not change a
            // component already built.
            return new DaggerMainComponent(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws
         * NullPointerException, so a null module fails here rather than in build(). A second call
         * replaces the earlier module.
         */
        public Builder mainModule(MainModule mainModule) {
            this.mainModule = dagger.internal.Preconditions.checkNotNull(mainModule);
            return this;
        }

        /**
         * Same null rule as mainModule(); the value becomes the source for both the service and
         * plugins providers.
         */
        public Builder commonModule(com.melnetix.module.common.di.component.CommonComponent commonModule) {
            this.commonModule = dagger.internal.Preconditions.checkNotNull(commonModule);
            return this;
        }
    }

    /**
     * Adapts CommonComponent.pluginsConfig() to the Provider interface, so presenter factories can
     * take plugin configuration like any other provider.
     */
    private static class PluginsProvider implements Provider<com.melnetix.module.common.configs.plugins.PluginsConfig> {
        private final com.melnetix.module.common.di.component.CommonComponent commonModule;

        /**
         * Stores the component without checking it. build() has already rejected a null
         * CommonComponent, so on that path module is non-null here.
         */
        PluginsProvider(com.melnetix.module.common.di.component.CommonComponent module) {
            this.commonModule = module;
        }

        /**
         * Calls pluginsConfig() on every call instead of caching, so whatever the CommonComponent
         * returns at that moment is used. A null return becomes a NullPointerException carrying
         * the quoted message, raised at that get().
         */
        @Override
        public com.melnetix.module.common.configs.plugins.PluginsConfig get() {
            return dagger.internal.Preconditions.checkNotNull(commonModule.pluginsConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts CommonComponent.appService() to the Provider interface in the same way
     * PluginsProvider adapts pluginsConfig().
     */
    private static class ServiceProvider implements Provider<app.wallet.core.common.data.AppService> {
        private final com.melnetix.module.common.di.component.CommonComponent commonModule;

        ServiceProvider(com.melnetix.module.common.di.component.CommonComponent module) {
            this.commonModule = module;
        }

        /**
         * For instance, when get() is called here and appService() returns null, checkNotNull
         * throws NullPointerException with the quoted message at that moment rather than at build
         * time.
         */
        @Override
        public app.wallet.core.common.data.AppService get() {
            return dagger.internal.Preconditions.checkNotNull(commonModule.appService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
