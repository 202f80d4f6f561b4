/*
 * Declares the Dagger component that fills the @Inject members of the app's activities and
 * fragments, with one void inject overload per concrete screen type. Dagger generates its
 * implementation at compile time. Building one needs two things: an ApplicationComponent instance,
 * whose exposed provision methods are the only parent bindings visible here, and an
 * ActivityModule, which must be passed in because it has no no-arg constructor. Bindings marked
 * @PerActivity are cached once per component instance. A screen is injected by passing itself to
 * its own overload, after which its fields hold values drawn from those combined sources.
 */
package app.di.component;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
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
import com.melnetix.module.main.ui.activity.assets.AddAssetsActivity;
import com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivity;
import com.melnetix.module.main.ui.activity.assets.SearchTokenActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity;
import com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity;
import com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity;
import com.melnetix.module.main.ui.activity.exchange.ExchangeActivity;
import com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity;
import com.melnetix.module.main.ui.activity.identity.AddIdentityActivity;
import com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity;
import com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity;
import com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity;
import com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity;
import com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity;
import com.melnetix.module.main.ui.activity.lock.FingerLockActivity;
import com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity;
import com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivity;
import com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivity;
import com.melnetix.module.main.ui.activity.redpacket.RedPacketActivity;
import com.melnetix.module.main.ui.activity.setting.JoinWxActivity;
import com.melnetix.module.main.ui.activity.setting.SettingActivity;
import com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivity;
import com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletChooseActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity;
import com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivity;
import com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity;
import com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivity;
import com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivity;
import com.melnetix.module.main.ui.activity.splash.SplashActivity;
import com.melnetix.module.main.ui.activity.swft.SwftRecordListActivity;
import com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity;
import com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity;
import com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity;
import com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity;
import com.melnetix.module.main.ui.fragment.HomeFragment;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumFragment;
import com.melnetix.module.main.ui.fragment.bifrost.BifrostFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity;
import com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivity;
import com.melnetix.module.main.ui.fragment.bnb.BnbFragment;
import com.melnetix.module.main.ui.fragment.bos.BosFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscFragment;
import com.melnetix.module.main.ui.fragment.btc.BtcFragment;
import com.melnetix.module.main.ui.fragment.chain.ChainFragment;
import com.melnetix.module.main.ui.fragment.chainlist.ChainListFragment;
import com.melnetix.module.main.ui.fragment.chaintab.ChainTabFragment;
import com.melnetix.module.main.ui.fragment.p.TortariaFragment;
import com.melnetix.module.main.ui.fragment.tortaria.Tortaria2Fragment;
import com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivity;
import com.melnetix.module.main.ui.fragment.quarenia.QuareNiaFragment;
import com.melnetix.module.main.ui.fragment.t.CosmosFragment;
import com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment;
import com.melnetix.module.main.ui.fragment.crust.CrustFragment;
import com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment;
import com.melnetix.module.main.ui.fragment.dapp.DappRNFragment;
import com.melnetix.module.main.ui.fragment.tokenmarket.DarwiniaFragment;
import com.melnetix.module.main.ui.fragment.edgeware.EdgewareFragment;
import com.melnetix.module.main.ui.fragment.enu.EnuFragment;
import com.melnetix.module.main.ui.fragment.eos.EosFragment;
import com.melnetix.module.main.ui.fragment.soltarix.SoltarixFragment;
import com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment;
import com.melnetix.module.main.ui.fragment.esn.EsnFragment;
import com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment;
import com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment;
import com.melnetix.module.main.ui.fragment.eth.EthFragment;
import com.melnetix.module.main.ui.fragment.evm.EvmAssetsFragment;
import com.melnetix.module.main.ui.fragment.fantom.FantomFragment;
import com.melnetix.module.main.ui.fragment.dalritor.DalritorFragment;
import com.melnetix.module.main.ui.fragment.flow.FlowFragment;
import com.melnetix.module.main.ui.fragment.f0.FtFragment;
import com.melnetix.module.main.ui.fragment.harmony.HarmonyFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoFragment;
import com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragment;
import com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment;
import com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment;
import com.melnetix.module.main.ui.fragment.iris.IrisFragment;
import com.melnetix.module.main.ui.fragment.ixnevel.IxnevelFragment;
import com.melnetix.module.main.ui.fragment.kulupu.KulupuFragment;
import com.melnetix.module.main.ui.fragment.pelvofen.PelvofenFragment;
import com.melnetix.module.main.ui.fragment.mine.MineFragment;
import com.melnetix.module.main.ui.fragment.meldavel.MeldavelFragment;
import com.melnetix.module.main.ui.fragment.nas.NasFragment;
import com.melnetix.module.main.ui.fragment.near.NearFragment;
import com.melnetix.module.main.ui.fragment.neo.NeoWalletFragment;
import com.melnetix.module.main.ui.fragment.nervos.NervosFragment;
import com.melnetix.module.main.ui.fragment.p0.DranovoFragment;
import com.melnetix.module.main.ui.fragment.daldalin.DaldalinFragment;
import com.melnetix.module.main.ui.fragment.ont.OntFragment;
import com.melnetix.module.main.ui.fragment.t0.PolkadotFragment;
import com.melnetix.module.main.ui.fragment.polygon.PolygonFragment;
import com.melnetix.module.main.ui.fragment.erc20.RskFragment;
import com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment;
import com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalanceFragment;
import com.melnetix.module.main.ui.fragment.statemine.StateMineFragment;
import com.melnetix.module.main.ui.fragment.swft.SwftFragment;
import com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment;
import com.melnetix.module.main.ui.fragment.telos.TelosFragment;
import com.melnetix.module.main.ui.fragment.f1.MainFragmentTargetF1;
import com.melnetix.module.main.ui.fragment.secretnetwork.SecretFragment;
import com.melnetix.module.main.ui.fragment.terra.TerraFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity;
import com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity;
import com.melnetix.module.main.ui.fragment.trx.TrxAssetsFragment;
import com.melnetix.module.main.ui.fragment.vapor.VaporFragment;
import com.melnetix.module.main.ui.fragment.vechain.VechainFragment;
import com.melnetix.module.main.ui.fragment.yas.YasFragment;

import dagger.Component;

/**
 * <p>
 * 用dagger2建立组件依赖关系
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {


    /**
     * Java picks the overload by the argument's static type, so a caller must pass a reference
     * typed as the concrete screen. Passing it through a supertype variable either fails to
     * compile or runs only that supertype's overload, which leaves the subclass's own fields
     * unset.
     */
    void inject(AdvanceActivity advanceActivity);
    void inject(DappRankActivity dappRankActivity);
    void inject(DappSearchActivity dappSearchActivity);
    void inject(ImportByOtherChainActivity importByOtherChainActivity);
    void inject(ImportByOtherWalletActivity importByOtherWalletActivity);
    /**
     * Fields stay unset until this call returns, so a screen must be injected before it reads any
     * of them.
     */
    void inject(MainActivity mainActivity);
    void inject(NoWalletActivity noWalletActivity);
    void inject(SearchBlockchainActivity searchBlockchainActivity);
    void inject(SwitchWalletActivity switchWalletActivity);
    void inject(WalletAddressActivity walletAddressActivity);
    void inject(WebViewClientActivity webViewClientActivity);
    void inject(AddAssetsActivity addAssetsActivity);
    void inject(AddCustomTokenActivity addCustomTokenActivity);
    void inject(SearchTokenActivity searchTokenActivity);
    /**
     * Adding a screen means importing its class and adding one overload. Java rejects two
     * overloads with the same parameter type, so each type can appear only once.
     */
    void inject(CloudAssetDetailActivity cloudAssetDetailActivity);
    void inject(BillDetailActivity billDetailActivity);
    void inject(CloudBillActivity cloudBillActivity);
    void inject(CloudReceiveAddressActivity cloudReceiveAddressActivity);
    void inject(CloudTransferActivity cloudTransferActivity);
    void inject(RepetAgainPinActivity repetAgainPinActivity);
    void inject(RepetPinActivity repetPinActivity);
    void inject(SetPinActivity setPinActivity);
    /**
     * A binding these screens take from the parent must be exposed as a provision method on
     * ApplicationComponent. Otherwise Dagger cannot see it, even if a parent module provides it.
     */
    void inject(CrossSwapTransactionDetailActivity crossSwapTransactionDetailActivity);
    void inject(CrossSwapTransactionListActivity crossSwapTransactionListActivity);
    void inject(ExchangeActivity exchangeActivity);
    void inject(ExportToM5ListActivity exportToM5ListActivity);
    void inject(AddIdentityActivity addIdentityActivity);
    void inject(CreateIdentityActivity createIdentityActivity);
    void inject(IdentityImportByMnActivity identityImportByMnActivity);
    void inject(IdentityManagerActivity identityManagerActivity);
    void inject(ModifyIdentityNameActivity modifyIdentityNameActivity);
    void inject(ModifyWalletPwdActivity modifyWalletPwdActivity);
    /**
     * Of this component's own bindings, only Activity and Context come from ActivityModule. Both
     * resolve to the one activity the module was built with, whichever screen is being injected.
     */
    void inject(FingerLockActivity fingerLockActivity);
    void inject(WalletPasswordLockActivity walletPasswordLockActivity);
    void inject(CosmosModifyWalletPasswordActivity cosmosModifyWalletPasswordActivity);
    void inject(ModifyWalletNameActivity modifyWalletNameActivity);
    void inject(RedPacketActivity redPacketActivity);
    void inject(JoinWxActivity joinWxActivity);
    void inject(SettingActivity settingActivity);
    void inject(SettingNoSecretPayActivity settingNoSecretPayActivity);
    void inject(SettingSafeLockActivity settingSafeLockActivity);
    /**
     * The interface holds no state or logic of its own; every call runs through the implementation
     * Dagger generates for it.
     */
    void inject(SimpleWalletActionActivity simpleWalletActionActivity);
    void inject(SimpleWalletChooseActivity simpleWalletChooseActivity);
    void inject(SimpleWalletLoginActivity simpleWalletLoginActivity);
    void inject(SimpleWalletPayActivity simpleWalletPayActivity);
    void inject(SolanaExchangeMineRecordListActivity solanaExchangeMineRecordListActivity);
    void inject(SolanaExchangeRecentRecordListActivity solanaExchangeRecentRecordListActivity);
    void inject(SonAddressActivity sonAddressActivity);
    void inject(SplashActivity splashActivity);
    void inject(SwftRecordListActivity swftRecordListActivity);
    void inject(SwftDetailActivity swftDetailActivity);
    void inject(SwftCloudDetailActivity swftCloudDetailActivity);
    void inject(TransferSuccessActivity transferSuccessActivity);
    /**
     * Overloads are matched only by parameter type, so a parameter name that differs from its
     * type, as here, has no effect on injection.
     */
    void inject(WalletConnectJavaActivity walletConnectActivity);
    /**
     * A fragment injected through this component receives, as Activity and Context, the activity
     * its ActivityModule holds. The component instance used for a fragment therefore decides which
     * activity that fragment sees.
     */
    void inject(HomeFragment homeFragment);
    void inject(WalletFragment walletFragment);
    void inject(EsnFragment esnFragment);
    void inject(TerraFragment terraFragment);
    void inject(SecretFragment secretFragment);
    void inject(MainFragmentTargetF1 mainFragmentTargetF1);
    /**
     * Overloads can be listed in any order, since Dagger matches them by type and not by position.
     */
    void inject(EvmAssetsFragment evmAssetsFragment);
    void inject(TrxAssetsFragment trxAssetsFragment);
    void inject(BriteNixFragment briteNixFragment);
    /**
     * Activities imported from fragment packages are injected the same way as the rest; the
     * package a type lives in does not change which overload applies.
     */
    void inject(BriteNixHistoryActivity briteNixHistoryActivity);
    void inject(BriteNixMarketActivity briteNixMarketActivity);
    void inject(BscCollectionFragment bscCollectionFragment);
    void inject(BscDEFIFragment bscDEFIFragment);
    void inject(BscFragment bscFragment);
    void inject(FantomFragment fantomFragment);
    void inject(VaporFragment vaporFragment);
    void inject(CloudWalletFragment cloudWalletFragment);
    void inject(QuareNiaExchangeMarketActivity quareNiaExchangeMarketActivity);
    void inject(QuareNiaExchangeFragment quareNiaExchangeFragment);
    void inject(QuareNiaExchangeHistoryActivity quareNiaExchangeHistoryActivity);
    void inject(CrossSwapFragment crossSwapFragment);
    void inject(DalritorFragment dalritorFragment);
    void inject(VechainFragment vechainFragment);
    /**
     * A parent fragment and a child fragment each have their own overload. Injecting one does not
     * inject the other, so each must be passed in separately.
     */
    void inject(DappRNChildFragment dappRNChildFragment);
    void inject(DappRNFragment dappRNFragment);
    void inject(FlowFragment flowFragment);
    void inject(YasFragment yasFragment);
    void inject(EosRamExChangeFragment eosRamExChangeFragment);
    void inject(EthCollectionFragment ethCollectionFragment);
    void inject(EthDEFIFragment ethDEFIFragment);
    void inject(EthFragment ethFragment);
    void inject(FtFragment ftFragment);
    /**
     * Removing an overload breaks compilation of any code that still calls it with that type. If a
     * supertype overload exists, such calls silently go to that overload instead.
     */
    void inject(ChainFragment chainFragment);
    void inject(HarmonyFragment harmonyFragment);
    void inject(IrisFragment irisFragment);
    void inject(HecoCollectionFragment hecoCollectionFragment);
    void inject(HecoFragment hecoFragment);
    void inject(IxnevelFragment ixnevelFragment);
    void inject(DappInfoFragment dappInfoFragment);
    void inject(NewsLetterFragment newsLetterFragment);
    void inject(StrategyFragment strategyFragment);
    void inject(KulupuFragment kulupuFragment);
    void inject(ArbitrumFragment arbitrumFragment);
    void inject(PelvofenFragment pelvofenFragment);
    void inject(BifrostFragment bifrostFragment);
    void inject(MeldavelFragment meldavelFragment);
    void inject(BnbFragment bnbFragment);
    void inject(NasFragment nasFragment);
    void inject(MineFragment mineFragment);
    void inject(BosFragment bosFragment);
    void inject(NearFragment nearFragment);
    void inject(BtcFragment btcFragment);
    void inject(NeoWalletFragment neoWalletFragment);
    /**
     * TortariaFragment and Tortaria2Fragment are separate types with separate overloads. Even if one
     * extends the other, each still needs its own line to have its own fields injected.
     */
    void inject(TortariaFragment tortaRiaFragment);
    /**
     * Each overload names its type through the imports above, so renaming or moving a screen class
     * means updating its import as well.
     */
    void inject(DranovoFragment dranovoFragment);
    void inject(Tortaria2Fragment tortaria2Fragment);
    void inject(DaldalinFragment daldalinFragment);
    void inject(NervosFragment nervosFragment);
    void inject(OntFragment ontFragment);
    void inject(QuareNiaFragment quareNiaFragment);
    void inject(ChainListFragment chainListFragment);
    void inject(SolanaExchangeFragment solanaExchangeFragment);
    void inject(SwftFragment swftFragment);
    void inject(SwftCloudFragment swftCloudFragment);
    void inject(CosmosFragment cosmosFragment);
    void inject(PolkadotFragment polkadotFragment);
    void inject(TrxExchangeFragment trxExchangeFragment);
    /**
     * Activities declared under the trx fragment package sit beside that package's fragment, but
     * each still needs its own overload.
     */
    void inject(TrxExchangeRecordActivity trxExchangeRecordActivity);
    void inject(TrxMarketActivity trxMarketActivity);
    void inject(CrustFragment crustFragment);
    void inject(PolygonFragment polygonFragment);
    void inject(DarwiniaFragment darwiniaFragment);
    void inject(RskFragment rskFragment);
    void inject(EdgewareFragment edgewareFragment);
    void inject(ChainTabFragment chainTabFragment);
    void inject(EnuFragment enuFragment);
    void inject(SolanaBalanceFragment solanaBalanceFragment);
    void inject(EosFragment eosFragment);
    void inject(StateMineFragment stateMineFragment);
    void inject(SoltarixFragment soltarixFragment);
    /**
     * A screen not listed here cannot be injected by this component at all; calling inject with
     * its type will not compile until an overload is added.
     */
    void inject(TelosFragment telosFragment);
}
