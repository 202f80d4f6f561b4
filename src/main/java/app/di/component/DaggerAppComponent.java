package app.di.component;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.api.WalletApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements ActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<WalletApi> getGatewayProvider;

  private Provider<PluginProvider> getPluginsProvider;

  private Provider lockPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.AdvanceActivity> advanceActivityMembersInjector;

  private Provider dappSearchPresenterProvider;

  private Provider analyticsPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.DappRankActivity> dappRankActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.DappSearchActivity> dappSearchActivityMembersInjector;

  private Provider crossChainPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.ImportByOtherChainActivity> importByOtherChainActivityMembersInjector;

  private Provider importByOtherWalletPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.ImportByOtherWalletActivity> importByOtherWalletActivityMembersInjector;

  private Provider registerPresenterProvider;

  private Provider switchPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.MainActivity> mainActivityMembersInjector;

  private Provider walletPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.NoWalletActivity> noWalletActivityMembersInjector;

  private Provider blockchainPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.SearchBlockchainActivity> searchBlockchainActivityMembersInjector;

  private Provider walletJoinPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.SwitchWalletActivity> switchWalletActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.WalletAddressActivity> walletAddressActivityMembersInjector;

  private Provider transferPresenterProvider;

  private Provider eosTransferPresenter2Provider;

  private Provider backUpKeyPresenterProvider;

  private Provider backUpWalletPresenterProvider;

  private Provider backUpPresenterProvider;

  private Provider walletBackupPresenterProvider;

  private Provider soltaRixBackUpPresenterImplProvider;

  private Provider soltaRixTransferPresenterProvider;

  private Provider webBackUpPresenterProvider;

  private Provider trxTransferPresenterProvider;

  private Provider ontTransferPresenterImplProvider;

  private Provider btcTransferPresenterProvider;

  private Provider neoTransferPresenterProvider;

  private Provider harmonyTransferPresenterProvider;

  private Provider dalritorTransferPresenterProvider;

  private Provider rskTransferPresenterProvider;

  private Provider zalraLixTransferPresenterImplProvider;

  private Provider ethTransferPresenterProvider;

  private Provider tokenTransferPresenterProvider;

  private Provider zalraLixTransferPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.WebViewClientActivity> webViewClientActivityMembersInjector;

  private Provider tokenListPresenterProvider;

  private Provider assetsPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.assets.AddAssetsActivity> addAssetsActivityMembersInjector;

  private Provider addTokenPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivity> addCustomTokenActivityMembersInjector;

  private Provider searchTokenPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.assets.SearchTokenActivity> searchTokenActivityMembersInjector;

  private Provider cloudAssetDetailPresenterProvider;

  private Provider transactionRecordPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity> cloudAssetDetailActivityMembersInjector;

  private Provider billDetailPresenterProvider;

  private Provider bannerPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivity> billDetailActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivity> cloudBillActivityMembersInjector;

  private Provider cloudReceiveAddressPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity> cloudReceiveAddressActivityMembersInjector;

  private Provider withdrawPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity> cloudTransferActivityMembersInjector;

  private Provider setPinPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity> repetAgainPinActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity> repetPinActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity> setPinActivityMembersInjector;

  private Provider crossSwapPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity> crossSwapTransactionDetailActivityMembersInjector;

  private Provider crossSwapTransLogPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity> crossSwapTransactionListActivityMembersInjector;

  private Provider exchangePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.exchange.ExchangeActivity> exchangeActivityMembersInjector;

  private Provider exportToM5PresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity> exportToM5ListActivityMembersInjector;

  private Provider identityCreatePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.AddIdentityActivity> addIdentityActivityMembersInjector;

  private Provider identityPresenter2Provider;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity> createIdentityActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity> identityImportByMnActivityMembersInjector;

  private Provider identityPresenterProvider;

  private Provider identityStatusPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity> identityManagerActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity> modifyIdentityNameActivityMembersInjector;

  private Provider identityModifyPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity> modifyWalletPwdActivityMembersInjector;

  private Provider fingerprintVerifyPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.lock.FingerLockActivity> fingerLockActivityMembersInjector;

  private Provider lockPresenter2Provider;

  private MembersInjector<com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity> walletPasswordLockActivityMembersInjector;

  private Provider cosmosModifyWalletPasswordPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivity> cosmosModifyWalletPasswordActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivity> modifyWalletNameActivityMembersInjector;

  private Provider redPacketPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.redpacket.RedPacketActivity> redPacketActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.setting.JoinWxActivity> joinWxActivityMembersInjector;

  private Provider lockConfigPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.setting.SettingActivity> settingActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivity> settingNoSecretPayActivityMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivity> settingSafeLockActivityMembersInjector;

  private Provider eosTransferPresenterProvider;

  private Provider soltaRixTransferPresenterImplProvider;

  private Provider ethTransferPresenter2Provider;

  private Provider simpleWalletPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity> simpleWalletActionActivityMembersInjector;

  private Provider simpleLoginPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity> simpleWalletLoginActivityMembersInjector;

  private Provider simpleWalletPresenter2Provider;

  private Provider terraTransferPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivity> simpleWalletPayActivityMembersInjector;

  private Provider solanaExchangeMineRecordPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity> solanaExchangeMineRecordListActivityMembersInjector;

  private Provider solanaExchangeRecentRecordPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivity> solanaExchangeRecentRecordListActivityMembersInjector;

  private Provider sonAddressPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivity> sonAddressActivityMembersInjector;

  private Provider splashPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.splash.SplashActivity> splashActivityMembersInjector;

  private Provider swftDetailPresenterProvider;

  private Provider transferPresenter2Provider;

  private MembersInjector<com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity> swftDetailActivityMembersInjector;

  private Provider cloudDetailPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity> swftCloudDetailActivityMembersInjector;

  private Provider transferPresenterImplProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity> transferSuccessActivityMembersInjector;

  private Provider walletConnectPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity> walletConnectJavaActivityMembersInjector;

  private Provider homeNoticePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.HomeFragment> homeFragmentMembersInjector;

  private Provider tokenMarketPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.WalletFragment> walletFragmentMembersInjector;

  private Provider esnPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.esn.EsnFragment> esnFragmentMembersInjector;

  private Provider terraPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.terra.TerraFragment> terraFragmentMembersInjector;

  private Provider secretPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.secretnetwork.SecretFragment> secretFragmentMembersInjector;

  private Provider zilPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.f1.MainFragmentTargetF1> mainFragmentTargetF1MembersInjector;

  private Provider evmAssetsPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.evm.EvmAssetsFragment> evmAssetsFragmentMembersInjector;

  private Provider trxBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.trx.TrxAssetsFragment> trxAssetsFragmentMembersInjector;

  private Provider briteNixPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment> briteNixFragmentMembersInjector;

  private Provider briteNixTradePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity> briteNixHistoryActivityMembersInjector;

  private Provider briteNixMarketPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivity> briteNixMarketActivityMembersInjector;

  private Provider bscCollectionPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment> bscCollectionFragmentMembersInjector;

  private Provider bscDEFIPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment> bscDEFIFragmentMembersInjector;

  private Provider fantomPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.fantom.FantomFragment> fantomFragmentMembersInjector;

  private Provider vaporPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.vapor.VaporFragment> vaporFragmentMembersInjector;

  private Provider cloudWalletPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragment> cloudWalletFragmentMembersInjector;

  private Provider quareNiaChangeMarketPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity> quareNiaExchangeMarketActivityMembersInjector;

  private Provider quareNiaExchangePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment> quareNiaExchangeFragmentMembersInjector;

  private Provider exchangeHistoryPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivity> quareNiaExchangeHistoryActivityMembersInjector;

  private Provider crossSwapPresenter2Provider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment> crossSwapFragmentMembersInjector;

  private Provider dalritorPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.dalritor.DalritorFragment> dalritorFragmentMembersInjector;

  private Provider vechainPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.vechain.VechainFragment> vechainFragmentMembersInjector;

  private Provider dappRNPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment> dappRNChildFragmentMembersInjector;

  private MembersInjector<com.melnetix.module.main.ui.fragment.dapp.DappRNFragment> dappRNFragmentMembersInjector;

  private Provider flowPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.flow.FlowFragment> flowFragmentMembersInjector;

  private Provider yasPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.yas.YasFragment> yasFragmentMembersInjector;

  private Provider eosRamExchangePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment> eosRamExChangeFragmentMembersInjector;

  private Provider ethCollectionPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment> ethCollectionFragmentMembersInjector;

  private Provider ethDEFIPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment> ethDEFIFragmentMembersInjector;

  private Provider ethMainPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.eth.EthFragment> ethFragmentMembersInjector;

  private Provider ftPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.f0.FtFragment> ftFragmentMembersInjector;

  private Provider harmonyPresenterImplProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.harmony.HarmonyFragment> harmonyFragmentMembersInjector;

  private Provider irisPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.iris.IrisFragment> irisFragmentMembersInjector;

  private Provider hecoPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment> hecoCollectionFragmentMembersInjector;

  private Provider hecoBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.heco.HecoFragment> hecoFragmentMembersInjector;

  private Provider ixnevelBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.ixnevel.IxnevelFragment> ixnevelFragmentMembersInjector;

  private Provider dappInfoPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragment> dappInfoFragmentMembersInjector;

  private Provider newsLetterPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment> newsLetterFragmentMembersInjector;

  private Provider strategyPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment> strategyFragmentMembersInjector;

  private Provider kulupuPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.kulupu.KulupuFragment> kulupuFragmentMembersInjector;

  private Provider arbitrumPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumFragment> arbitrumFragmentMembersInjector;

  private Provider pelvofenPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.pelvofen.PelvofenFragment> pelvofenFragmentMembersInjector;

  private Provider bifrostPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bifrost.BifrostFragment> bifrostFragmentMembersInjector;

  private Provider meldavelPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.meldavel.MeldavelFragment> meldavelFragmentMembersInjector;

  private Provider bnbPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bnb.BnbFragment> bnbFragmentMembersInjector;

  private Provider nasPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.nas.NasFragment> nasFragmentMembersInjector;

  private Provider minePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.mine.MineFragment> mineFragmentMembersInjector;

  private Provider bosPresenterImplProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.bos.BosFragment> bosFragmentMembersInjector;

  private Provider nearPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.near.NearFragment> nearFragmentMembersInjector;

  private Provider btcPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.btc.BtcFragment> btcFragmentMembersInjector;

  private Provider neoClaimPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.neo.NeoWalletFragment> neoWalletFragmentMembersInjector;

  private Provider tortariaPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.p.TortariaFragment> tortariaFragmentMembersInjector;

  private Provider dranovoPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.p0.DranovoFragment> dranovoFragmentMembersInjector;

  private Provider tortaria2PresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.tortaria.Tortaria2Fragment> tortaria2FragmentMembersInjector;

  private Provider daldalinPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.daldalin.DaldalinFragment> daldalinFragmentMembersInjector;

  private Provider nervosPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.nervos.NervosFragment> nervosFragmentMembersInjector;

  private Provider ontPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.ont.OntFragment> ontFragmentMembersInjector;

  private Provider quareNiaBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.quarenia.QuareNiaFragment> quareNiaFragmentMembersInjector;

  private Provider presenter3Provider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment> solanaExchangeFragmentMembersInjector;

  private Provider swftPresenterProvider;

  private Provider veChainTransferPresenterImplProvider;

  private Provider bnbTransferPresenterProvider;

  private Provider solanaPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.swft.SwftFragment> swftFragmentMembersInjector;

  private Provider swftCloudPresenterImplProvider;

  private Provider messagePresenterProvider;

  private Provider textPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment> swftCloudFragmentMembersInjector;

  private Provider cosmosPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.t.CosmosFragment> cosmosFragmentMembersInjector;

  private Provider polkadotPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.t0.PolkadotFragment> polkadotFragmentMembersInjector;

  private Provider trxExchangePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment> trxExchangeFragmentMembersInjector;

  private Provider trxExchangeRecordPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity> trxExchangeRecordActivityMembersInjector;

  private Provider trxMarketPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity> trxMarketActivityMembersInjector;

  private Provider crustPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.crust.CrustFragment> crustFragmentMembersInjector;

  private Provider polygonPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.polygon.PolygonFragment> polygonFragmentMembersInjector;

  private Provider walletFragmentPresenterProvider;

  private Provider marketPresenterImplProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.tokenmarket.DarwiniaFragment> darwiniaFragmentMembersInjector;

  private Provider erc20PresenterImplProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.erc20.RskFragment> rskFragmentMembersInjector;

  private Provider edgewarePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.edgeware.EdgewareFragment> edgewareFragmentMembersInjector;

  private Provider enuPresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.enu.EnuFragment> enuFragmentMembersInjector;

  private Provider solanaBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalanceFragment> solanaBalanceFragmentMembersInjector;

  private Provider eosTokenBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.eos.EosFragment> eosFragmentMembersInjector;

  private Provider stateMinePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.statemine.StateMineFragment> stateMineFragmentMembersInjector;

  private Provider telosBalancePresenterProvider;

  private MembersInjector<com.melnetix.module.main.ui.fragment.telos.TelosFragment> telosFragmentMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = ContextFactory.create(builder.activityModule);

    this.getGatewayProvider =
        new app_di_component_ActivityComponent_getGateway(builder.applicationComponent);

    this.getPluginsProvider =
        new app_di_component_ActivityComponent_getPlugins(builder.applicationComponent);

    this.lockPresenterProvider = app.mvp.LockPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.advanceActivityMembersInjector = com.melnetix.module.main.ui.activity.AdvanceActivityMembersInjector.create(this.lockPresenterProvider);

    this.dappSearchPresenterProvider = com.melnetix.module.main.ui.activity.ContextPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.analyticsPresenterProvider = app.mvp.AnalyticsPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dappRankActivityMembersInjector = com.melnetix.module.main.ui.activity.DappRankActivityMembersInjector.create(this.dappSearchPresenterProvider, this.analyticsPresenterProvider);

    this.dappSearchActivityMembersInjector = com.melnetix.module.main.ui.activity.DappSearchActivityMembersInjector.create(this.dappSearchPresenterProvider, this.analyticsPresenterProvider);

    this.crossChainPresenterProvider = com.melnetix.module.main.ui.activity.CrossChainPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.importByOtherChainActivityMembersInjector = com.melnetix.module.main.ui.activity.ImportByOtherChainActivityMembersInjector.create(this.crossChainPresenterProvider);

    this.importByOtherWalletPresenterProvider = com.melnetix.module.main.ui.activity.ImportByOtherWalletPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.importByOtherWalletActivityMembersInjector = com.melnetix.module.main.ui.activity.ImportByOtherWalletActivityMembersInjector.create(this.importByOtherWalletPresenterProvider);

    this.registerPresenterProvider = app.wallet.dapp.RegisterPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.switchPresenterProvider = com.melnetix.module.main.ui.activity.SwitchPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.mainActivityMembersInjector = com.melnetix.module.main.ui.activity.MainActivityMembersInjector.create(this.registerPresenterProvider, this.analyticsPresenterProvider, this.switchPresenterProvider);

    this.walletPresenterProvider = com.melnetix.module.common.base.ConfiguredPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.noWalletActivityMembersInjector = com.melnetix.module.main.ui.activity.NoWalletActivityMembersInjector.create(this.walletPresenterProvider);

    this.blockchainPresenterProvider = com.melnetix.module.main.ui.activity.BlockchainPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.searchBlockchainActivityMembersInjector = com.melnetix.module.main.ui.activity.SearchBlockchainActivityMembersInjector.create(this.blockchainPresenterProvider);

    this.walletJoinPresenterProvider = com.melnetix.module.main.ui.activity.WalletJoinPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.switchWalletActivityMembersInjector = com.melnetix.module.main.ui.activity.SwitchWalletActivityMembersInjector.create(this.walletJoinPresenterProvider);

    this.walletAddressActivityMembersInjector = com.melnetix.module.main.ui.activity.WalletAddressActivityMembersInjector.create(this.walletPresenterProvider);

    this.transferPresenterProvider = app.wallet.dapp.TransactionPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.eosTransferPresenter2Provider = () -> new app.eos.wallet2.EosTransferPresenter2(contextProvider.get(), getGatewayProvider.get(), getPluginsProvider.get());

    this.backUpKeyPresenterProvider = app.eos.wallet2.BackUpKeyPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.backUpWalletPresenterProvider = app.eos.wallet.BackUpWalletPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.backUpPresenterProvider = app.transfer.eos.BackUpPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.walletBackupPresenterProvider = app.eos.transfer.WalletBackupPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.soltaRixBackUpPresenterImplProvider = () -> new app.soltarix.transfer.SoltaRixBackUpPresenterImpl(contextProvider.get(), getGatewayProvider.get(), getPluginsProvider.get());

    this.soltaRixTransferPresenterProvider = () -> new app.soltarix.transfer.SoltaRixTransferPresenter(contextProvider.get(), getGatewayProvider.get(), getPluginsProvider.get());

    this.webBackUpPresenterProvider = app.eos.transaction.BackUpPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.trxTransferPresenterProvider = app.trx.transfer.TrxTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ontTransferPresenterImplProvider = app.transfer.ont.OntTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.btcTransferPresenterProvider = app.transfer.btc.BtcTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.neoTransferPresenterProvider = app.neo.transfer.NeoTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.harmonyTransferPresenterProvider = app.harmony.transfer.HarmonyTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dalritorTransferPresenterProvider = app.dalritor.transfer.DalritorTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.rskTransferPresenterProvider = com.melnetix.module.rsk.ui.activity.transfer.RskTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.zalraLixTransferPresenterImplProvider = v.k.c.g.h.zalralix.ZalraLixTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ethTransferPresenterProvider = transfer.eth2.EthTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.tokenTransferPresenterProvider = wallet.transfer.token.TokenTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.zalraLixTransferPresenterProvider = app.zalralix.transfer.ZalraLixTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.webViewClientActivityMembersInjector = com.melnetix.module.main.ui.activity.WebViewClientActivityMembersInjector.create(this.analyticsPresenterProvider, this.transferPresenterProvider, this.eosTransferPresenter2Provider, this.backUpKeyPresenterProvider, this.backUpWalletPresenterProvider, this.backUpPresenterProvider, this.walletBackupPresenterProvider, this.soltaRixBackUpPresenterImplProvider, this.soltaRixTransferPresenterProvider, this.webBackUpPresenterProvider, this.trxTransferPresenterProvider, this.ontTransferPresenterImplProvider, this.btcTransferPresenterProvider, this.neoTransferPresenterProvider, this.harmonyTransferPresenterProvider, this.dalritorTransferPresenterProvider, this.rskTransferPresenterProvider, this.zalraLixTransferPresenterImplProvider, this.ethTransferPresenterProvider, this.tokenTransferPresenterProvider, this.zalraLixTransferPresenterProvider);

    this.tokenListPresenterProvider = com.melnetix.module.main.ui.activity.assets.TokenListPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.assetsPresenterProvider = com.melnetix.module.main.ui.activity.assets.EosMarketPresenter.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.addAssetsActivityMembersInjector = com.melnetix.module.main.ui.activity.assets.AddAssetsActivityMembersInjector.create(this.tokenListPresenterProvider, this.assetsPresenterProvider);

    this.addTokenPresenterProvider = com.melnetix.module.main.ui.activity.assets.AddTokenPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.addCustomTokenActivityMembersInjector = com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivityMembersInjector.create(this.addTokenPresenterProvider);

    this.searchTokenPresenterProvider = com.melnetix.module.main.ui.activity.assets.SearchTokenPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.searchTokenActivityMembersInjector = com.melnetix.module.main.ui.activity.assets.SearchTokenActivityMembersInjector.create(this.searchTokenPresenterProvider, this.assetsPresenterProvider);

    this.cloudAssetDetailPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.transactionRecordPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cloudAssetDetailActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity_MembersInjector.create(this.cloudAssetDetailPresenterProvider, this.transactionRecordPresenterProvider);

    this.billDetailPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bannerPresenterProvider = app.mvp.BannerPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.billDetailActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivityMembersInjector.create(this.billDetailPresenterProvider, this.bannerPresenterProvider, this.analyticsPresenterProvider);

    this.cloudBillActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivityMembersInjector.create(this.transactionRecordPresenterProvider);

    this.cloudReceiveAddressPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cloudReceiveAddressActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity_MembersInjector.create(this.cloudReceiveAddressPresenterProvider);

    this.withdrawPresenterProvider = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cloudTransferActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity_MembersInjector.create(this.withdrawPresenterProvider);

    this.setPinPresenterProvider = app.setpin.SetPinPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.repetAgainPinActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity_MembersInjector.create(this.setPinPresenterProvider);

    this.repetPinActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity_MembersInjector.create(this.setPinPresenterProvider);

    this.setPinActivityMembersInjector = com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity_MembersInjector.create(this.setPinPresenterProvider);

    this.crossSwapPresenterProvider = com.melnetix.module.main.ui.activity.crossswap.CrossSwapPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.crossSwapTransactionDetailActivityMembersInjector = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity_MembersInjector.create(this.crossSwapPresenterProvider);

    this.crossSwapTransLogPresenterProvider = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransLogPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.crossSwapTransactionListActivityMembersInjector = com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity_MembersInjector.create(this.crossSwapTransLogPresenterProvider);

    this.exchangePresenterProvider = com.melnetix.module.main.ui.activity.exchange.ExchangePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.exchangeActivityMembersInjector = com.melnetix.module.main.ui.activity.exchange.ExchangeActivityMembersInjector.create(this.exchangePresenterProvider);

    this.exportToM5PresenterProvider = com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5Presenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.exportToM5ListActivityMembersInjector = com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity_MembersInjector.create(this.exportToM5PresenterProvider);

    this.identityCreatePresenterProvider = com.melnetix.module.main.ui.activity.identity.IdentityCreatePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.addIdentityActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.AddIdentityActivity_MembersInjector.create(this.identityCreatePresenterProvider);

    this.identityPresenter2Provider = com.melnetix.module.main.ui.activity.identity.IdentityPresenter2Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.createIdentityActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity_MembersInjector.create(this.identityPresenter2Provider, this.analyticsPresenterProvider);

    this.identityImportByMnActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity_MembersInjector.create(this.identityPresenter2Provider, this.analyticsPresenterProvider);

    this.identityPresenterProvider = com.melnetix.module.main.ui.activity.identity.IdentityPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.identityStatusPresenterProvider = app.mvp.IdentityStatusPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.identityManagerActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity_MembersInjector.create(this.identityPresenterProvider, this.identityStatusPresenterProvider);

    this.modifyIdentityNameActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity_MembersInjector.create(this.walletPresenterProvider);

    this.identityModifyPresenterProvider = com.melnetix.module.main.ui.activity.identity.modify.IdentityModifyPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.modifyWalletPwdActivityMembersInjector = com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity_MembersInjector.create(this.identityModifyPresenterProvider);

    this.fingerprintVerifyPresenterProvider = app.mvp.FingerprintVerifyPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.fingerLockActivityMembersInjector = com.melnetix.module.main.ui.activity.lock.FingerLockActivity_MembersInjector.create(this.fingerprintVerifyPresenterProvider);

    this.lockPresenter2Provider = com.melnetix.module.main.ui.activity.lock.LockPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.walletPasswordLockActivityMembersInjector = com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity_MembersInjector.create(this.lockPresenter2Provider);

    this.cosmosModifyWalletPasswordPresenterProvider = com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cosmosModifyWalletPasswordActivityMembersInjector = com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivityMembersInjector.create(this.cosmosModifyWalletPasswordPresenterProvider);

    this.modifyWalletNameActivityMembersInjector = com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivityMembersInjector.create(this.walletPresenterProvider);

    this.redPacketPresenterProvider = com.melnetix.module.main.ui.activity.redpacket.RedPacketPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.redPacketActivityMembersInjector = com.melnetix.module.main.ui.activity.redpacket.RedPacketActivityMembersInjector.create(this.redPacketPresenterProvider);

    this.joinWxActivityMembersInjector = com.melnetix.module.main.ui.activity.setting.JoinWxActivityMembersInjector.create(this.walletPresenterProvider);

    this.lockConfigPresenterProvider = app.mvp.LockPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.settingActivityMembersInjector = com.melnetix.module.main.ui.activity.setting.SettingActivityMembersInjector.create(this.lockConfigPresenterProvider);

    this.settingNoSecretPayActivityMembersInjector = com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivityMembersInjector.create(this.fingerprintVerifyPresenterProvider, this.lockPresenter2Provider);

    this.settingSafeLockActivityMembersInjector = com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivityMembersInjector.create(this.lockConfigPresenterProvider, this.fingerprintVerifyPresenterProvider);

    this.eosTransferPresenterProvider = app.eos.wallet2.EosTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.soltaRixTransferPresenterImplProvider = () -> new app.soltarix.transfer.SoltaRixTransferPresenterImpl(contextProvider.get(), getGatewayProvider.get(), getPluginsProvider.get());

    this.ethTransferPresenter2Provider = wallet.eth.transfer.EthTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.simpleWalletPresenterProvider = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.simpleWalletActionActivityMembersInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity_MembersInjector.create(this.backUpKeyPresenterProvider, this.eosTransferPresenterProvider, this.analyticsPresenterProvider, this.soltaRixBackUpPresenterImplProvider, this.soltaRixTransferPresenterImplProvider, this.ethTransferPresenter2Provider, this.simpleWalletPresenterProvider, this.eosTransferPresenter2Provider, this.soltaRixTransferPresenterProvider);

    this.simpleLoginPresenterProvider = com.melnetix.module.main.ui.activity.simplewallet.SimpleLoginPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.simpleWalletLoginActivityMembersInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity_MembersInjector.create(this.simpleLoginPresenterProvider, this.backUpKeyPresenterProvider, this.soltaRixBackUpPresenterImplProvider);

    this.simpleWalletPresenter2Provider = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPresenterFactory2.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.terraTransferPresenterProvider = com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.simpleWalletPayActivityMembersInjector = com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivityMembersInjector.create(this.simpleWalletPresenter2Provider, this.backUpKeyPresenterProvider, this.eosTransferPresenterProvider, this.analyticsPresenterProvider, this.soltaRixBackUpPresenterImplProvider, this.soltaRixTransferPresenterImplProvider, this.ethTransferPresenter2Provider, this.terraTransferPresenterProvider);

    this.solanaExchangeMineRecordPresenterProvider = com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.solanaExchangeMineRecordListActivityMembersInjector = com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity_MembersInjector.create(this.solanaExchangeMineRecordPresenterProvider);

    this.solanaExchangeRecentRecordPresenterProvider = com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.solanaExchangeRecentRecordListActivityMembersInjector = com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivityMembersInjector.create(this.solanaExchangeRecentRecordPresenterProvider);

    this.sonAddressPresenterProvider = com.melnetix.module.main.ui.activity.sonaddress.SonAddressPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.sonAddressActivityMembersInjector = com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivityMembersInjector.create(this.sonAddressPresenterProvider);

    this.splashPresenterProvider = app.wallet.core.main.presenter.SplashPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.splashActivityMembersInjector = com.melnetix.module.main.ui.activity.splash.SplashActivity_MembersInjector.create(this.splashPresenterProvider);

    this.swftDetailPresenterProvider = com.melnetix.module.main.ui.activity.swftdetail.SwftDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.transferPresenter2Provider = com.melnetix.module.main.ui.activity.transfer.TransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.swftDetailActivityMembersInjector = com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity_MembersInjector.create(this.swftDetailPresenterProvider, this.transferPresenter2Provider);

    this.cloudDetailPresenterProvider = com.melnetix.module.main.ui.activity.swftdetail.clouddetail.CloudDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.swftCloudDetailActivityMembersInjector = com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity_MembersInjector.create(this.cloudDetailPresenterProvider);

    this.transferPresenterImplProvider = com.melnetix.module.main.ui.activity.transfer.TransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.transferSuccessActivityMembersInjector = com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity_MembersInjector.create(this.transferPresenterImplProvider, this.analyticsPresenterProvider, this.bannerPresenterProvider);

    this.walletConnectPresenterProvider = com.melnetix.module.main.ui.activity.walletconnect.WalletConnectPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.walletConnectJavaActivityMembersInjector = com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity_MembersInjector.create(this.walletConnectPresenterProvider);

    this.homeNoticePresenterProvider = app.mvp.HomeNoticePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.homeFragmentMembersInjector = com.melnetix.module.main.ui.fragment.HomeFragment_MembersInjector.create(this.fingerprintVerifyPresenterProvider, this.lockPresenterProvider, this.homeNoticePresenterProvider);

    this.tokenMarketPresenterProvider = app.mvp.TokenMarketPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.walletFragmentMembersInjector = com.melnetix.module.main.ui.fragment.WalletFragment_MembersInjector.create(this.tokenMarketPresenterProvider);

    this.esnPresenterProvider = com.melnetix.module.main.ui.fragment.esn.EsnPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.esnFragmentMembersInjector = com.melnetix.module.main.ui.fragment.esn.EsnFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.esnPresenterProvider);

    this.terraPresenterProvider = com.melnetix.module.main.ui.fragment.terra.TerraPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.terraFragmentMembersInjector = com.melnetix.module.main.ui.fragment.terra.TerraFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.terraPresenterProvider);

    this.secretPresenterProvider = com.melnetix.module.main.ui.fragment.secretnetwork.SecretPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.secretFragmentMembersInjector = com.melnetix.module.main.ui.fragment.secretnetwork.SecretFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.secretPresenterProvider);

    this.zilPresenterProvider = com.melnetix.module.main.ui.fragment.f1.ZilPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.mainFragmentTargetF1MembersInjector = com.melnetix.module.main.ui.fragment.f1.MainFragmentTargetF1_MembersInjector.create(this.tokenMarketPresenterProvider, this.zilPresenterProvider);

    this.evmAssetsPresenterProvider = com.melnetix.module.main.ui.fragment.evm.EvmAssetsPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.evmAssetsFragmentMembersInjector = com.melnetix.module.main.ui.fragment.evm.EvmAssetsFragment_MembersInjector.create(this.evmAssetsPresenterProvider);

    this.trxBalancePresenterProvider = com.melnetix.module.main.ui.fragment.trx.TrxBalancePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.trxAssetsFragmentMembersInjector = com.melnetix.module.main.ui.fragment.trx.TrxAssetsFragment_MembersInjector.create(this.trxBalancePresenterProvider);

    this.briteNixPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.briteNixFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment_MembersInjector.create(this.briteNixPresenterProvider, this.analyticsPresenterProvider);

    this.briteNixTradePresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.briteNixHistoryActivityMembersInjector = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity_MembersInjector.create(this.briteNixTradePresenterProvider);

    this.briteNixMarketPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.briteNixMarketActivityMembersInjector = com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivityMembersInjector.create(this.briteNixMarketPresenterProvider);

    this.bscCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.bsc.BscCollectionPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bscCollectionFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment_MembersInjector.create(this.bscCollectionPresenterProvider);

    this.bscDEFIPresenterProvider = com.melnetix.module.main.ui.fragment.bsc.BscDEFIPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bscDEFIFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment_MembersInjector.create(this.bscDEFIPresenterProvider);

    this.fantomPresenterProvider = com.melnetix.module.main.ui.fragment.fantom.FantomPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.fantomFragmentMembersInjector = com.melnetix.module.main.ui.fragment.fantom.FantomFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.fantomPresenterProvider);

    this.vaporPresenterProvider = com.melnetix.module.main.ui.fragment.vapor.VaporPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.vaporFragmentMembersInjector = com.melnetix.module.main.ui.fragment.vapor.VaporFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.vaporPresenterProvider);

    this.cloudWalletPresenterProvider = com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cloudWalletFragmentMembersInjector = com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragmentMembersInjector.create(this.cloudWalletPresenterProvider, this.fingerprintVerifyPresenterProvider, this.homeNoticePresenterProvider);

    this.quareNiaChangeMarketPresenterProvider = com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaChangeMarketPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.quareNiaExchangeMarketActivityMembersInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity_MembersInjector.create(this.quareNiaChangeMarketPresenterProvider);

    this.quareNiaExchangePresenterProvider = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.quareNiaExchangeFragmentMembersInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragmentMembersInjector.create(this.quareNiaExchangePresenterProvider, this.analyticsPresenterProvider, this.lockPresenterProvider, this.fingerprintVerifyPresenterProvider);

    this.exchangeHistoryPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixRecordPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.quareNiaExchangeHistoryActivityMembersInjector = com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivityMembersInjector.create(this.exchangeHistoryPresenterProvider);

    this.crossSwapPresenter2Provider = com.melnetix.module.main.ui.fragment.crossswap.CrossSwapPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.crossSwapFragmentMembersInjector = com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment_MembersInjector.create(this.crossSwapPresenter2Provider, this.analyticsPresenterProvider);

    this.dalritorPresenterProvider = com.melnetix.module.main.ui.fragment.dalritor.DalritorPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dalritorFragmentMembersInjector = com.melnetix.module.main.ui.fragment.dalritor.DalritorFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.dalritorPresenterProvider);

    this.vechainPresenterProvider = com.melnetix.module.main.ui.fragment.vechain.VechainPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.vechainFragmentMembersInjector = com.melnetix.module.main.ui.fragment.vechain.VechainFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.vechainPresenterProvider);

    this.dappRNPresenterProvider = com.melnetix.module.main.ui.fragment.dapp.DappRNPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dappRNChildFragmentMembersInjector = com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment_MembersInjector.create(this.dappRNPresenterProvider, this.dappSearchPresenterProvider, this.analyticsPresenterProvider);

    this.dappRNFragmentMembersInjector = com.melnetix.module.main.ui.fragment.dapp.DappRNFragment_MembersInjector.create(this.dappRNPresenterProvider, this.dappSearchPresenterProvider, this.analyticsPresenterProvider, this.bannerPresenterProvider);

    this.flowPresenterProvider = com.melnetix.module.main.ui.fragment.flow.FlowPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.flowFragmentMembersInjector = com.melnetix.module.main.ui.fragment.flow.FlowFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.flowPresenterProvider);

    this.yasPresenterProvider = com.melnetix.module.main.ui.fragment.yas.YasPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.yasFragmentMembersInjector = com.melnetix.module.main.ui.fragment.yas.YasFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.yasPresenterProvider);

    this.eosRamExchangePresenterProvider = com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExchangePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.eosRamExChangeFragmentMembersInjector = com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment_MembersInjector.create(this.eosRamExchangePresenterProvider, this.eosTransferPresenter2Provider, this.backUpKeyPresenterProvider, this.analyticsPresenterProvider);

    this.ethCollectionPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthCollectionPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ethCollectionFragmentMembersInjector = com.melnetix.module.main.ui.fragment.eth.EthCollectionFragmentMembersInjector.create(this.ethCollectionPresenterProvider);

    this.ethDEFIPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthDEFIPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ethDEFIFragmentMembersInjector = com.melnetix.module.main.ui.fragment.eth.EthDEFIFragmentMembersInjector.create(this.ethDEFIPresenterProvider);

    this.ethMainPresenterProvider = com.melnetix.module.main.ui.fragment.eth.EthMainPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ethFragmentMembersInjector = com.melnetix.module.main.ui.fragment.eth.EthFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.ethMainPresenterProvider);

    this.ftPresenterProvider = com.melnetix.module.main.ui.fragment.f0.FtPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ftFragmentMembersInjector = com.melnetix.module.main.ui.fragment.f0.FtFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.ftPresenterProvider);

    this.harmonyPresenterImplProvider = com.melnetix.module.main.ui.fragment.harmony.HarmonyPresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.harmonyFragmentMembersInjector = com.melnetix.module.main.ui.fragment.harmony.HarmonyFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.harmonyPresenterImplProvider);

    this.irisPresenterProvider = com.melnetix.module.main.ui.fragment.iris.IrisPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.irisFragmentMembersInjector = com.melnetix.module.main.ui.fragment.iris.IrisFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.irisPresenterProvider);

    this.hecoPresenterProvider = com.melnetix.module.main.ui.fragment.heco.HecoPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.hecoCollectionFragmentMembersInjector = com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment_MembersInjector.create(this.hecoPresenterProvider);

    this.hecoBalancePresenterProvider = com.melnetix.module.main.ui.fragment.heco.HecoBalancePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.hecoFragmentMembersInjector = com.melnetix.module.main.ui.fragment.heco.HecoFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.hecoBalancePresenterProvider);

    this.ixnevelBalancePresenterProvider = com.melnetix.module.main.ui.fragment.ixnevel.IxnevelBalancePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ixnevelFragmentMembersInjector = com.melnetix.module.main.ui.fragment.ixnevel.IxnevelFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.ixnevelBalancePresenterProvider);

    this.dappInfoPresenterProvider = com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dappInfoFragmentMembersInjector = com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragmentMembersInjector.create(this.dappInfoPresenterProvider);

    this.newsLetterPresenterProvider = com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.newsLetterFragmentMembersInjector = com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment_MembersInjector.create(this.newsLetterPresenterProvider);

    this.strategyPresenterProvider = com.melnetix.module.main.ui.fragment.information.strategy.StrategyPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.strategyFragmentMembersInjector = com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment_MembersInjector.create(this.strategyPresenterProvider);

    this.kulupuPresenterProvider = com.melnetix.module.main.ui.fragment.kulupu.KulupuPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.kulupuFragmentMembersInjector = com.melnetix.module.main.ui.fragment.kulupu.KulupuFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.kulupuPresenterProvider);

    this.arbitrumPresenterProvider = com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.arbitrumFragmentMembersInjector = com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.arbitrumPresenterProvider);

    this.pelvofenPresenterProvider = com.melnetix.module.main.ui.fragment.pelvofen.PelvofenPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.pelvofenFragmentMembersInjector = com.melnetix.module.main.ui.fragment.pelvofen.PelvofenFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.pelvofenPresenterProvider);

    this.bifrostPresenterProvider = com.melnetix.module.main.ui.fragment.bifrost.BifrostPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bifrostFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bifrost.BifrostFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.bifrostPresenterProvider);

    this.meldavelPresenterProvider = com.melnetix.module.main.ui.fragment.meldavel.MeldavelPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.meldavelFragmentMembersInjector = com.melnetix.module.main.ui.fragment.meldavel.MeldavelFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.meldavelPresenterProvider);

    this.bnbPresenterProvider = com.melnetix.module.main.ui.fragment.bnb.BnbPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bnbFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bnb.BnbFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.bnbPresenterProvider);

    this.nasPresenterProvider = com.melnetix.module.main.ui.fragment.nas.NasPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.nasFragmentMembersInjector = com.melnetix.module.main.ui.fragment.nas.NasFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.nasPresenterProvider);

    this.minePresenterProvider = com.melnetix.module.main.ui.fragment.mine.MinePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.mineFragmentMembersInjector = com.melnetix.module.main.ui.fragment.mine.MineFragment_MembersInjector.create(this.minePresenterProvider);

    this.bosPresenterImplProvider = com.melnetix.module.main.ui.fragment.bos.BosPresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bosFragmentMembersInjector = com.melnetix.module.main.ui.fragment.bos.BosFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.bosPresenterImplProvider);

    this.nearPresenterProvider = com.melnetix.module.main.ui.fragment.near.NearPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.nearFragmentMembersInjector = com.melnetix.module.main.ui.fragment.near.NearFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.nearPresenterProvider);

    this.btcPresenterProvider = com.melnetix.module.main.ui.fragment.btc.BtcPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.btcFragmentMembersInjector = com.melnetix.module.main.ui.fragment.btc.BtcFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.btcPresenterProvider);

    this.neoClaimPresenterProvider = com.melnetix.module.main.ui.fragment.neo.NeoWalletPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.neoWalletFragmentMembersInjector = com.melnetix.module.main.ui.fragment.neo.NeoWalletFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.neoClaimPresenterProvider);

    this.tortariaPresenterProvider = com.melnetix.module.main.ui.fragment.p.TortariaPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.tortariaFragmentMembersInjector = com.melnetix.module.main.ui.fragment.p.TortariaFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.tortariaPresenterProvider);

    this.dranovoPresenterProvider = com.melnetix.module.main.ui.fragment.p0.DranovoPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.dranovoFragmentMembersInjector = com.melnetix.module.main.ui.fragment.p0.DranovoFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.dranovoPresenterProvider);

    this.tortaria2PresenterProvider = com.melnetix.module.main.ui.fragment.tortaria.Tortaria2Presenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.tortaria2FragmentMembersInjector = com.melnetix.module.main.ui.fragment.tortaria.Tortaria2FragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.tortaria2PresenterProvider);

    this.daldalinPresenterProvider = com.melnetix.module.main.ui.fragment.daldalin.DaldalinPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.daldalinFragmentMembersInjector = com.melnetix.module.main.ui.fragment.daldalin.DaldalinFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.daldalinPresenterProvider);

    this.nervosPresenterProvider = com.melnetix.module.main.ui.fragment.nervos.NervosPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.nervosFragmentMembersInjector = com.melnetix.module.main.ui.fragment.nervos.NervosFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.nervosPresenterProvider);

    this.ontPresenterProvider = com.melnetix.module.main.ui.fragment.ont.OntPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.ontFragmentMembersInjector = com.melnetix.module.main.ui.fragment.ont.OntFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.ontPresenterProvider);

    this.quareNiaBalancePresenterProvider = com.melnetix.module.main.ui.fragment.quarenia.QuareNiaPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.quareNiaFragmentMembersInjector = com.melnetix.module.main.ui.fragment.quarenia.QuareNiaFragment_MembersInjector.create(this.quareNiaBalancePresenterProvider);

    this.presenter3Provider = com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.solanaExchangeFragmentMembersInjector = com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment_MembersInjector.create(this.presenter3Provider);

    this.swftPresenterProvider = com.melnetix.module.main.ui.fragment.swft.SwftPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.veChainTransferPresenterImplProvider = app.presenter.contextfactory.BnbPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.bnbTransferPresenterProvider = app.transfer.bnb.BnbTransferPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.solanaPresenterProvider = v.k.c.g.h.solana.SolanaPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.swftFragmentMembersInjector = com.melnetix.module.main.ui.fragment.swft.SwftFragment_MembersInjector.create(this.swftPresenterProvider, this.ethTransferPresenter2Provider, this.veChainTransferPresenterImplProvider, this.ontTransferPresenterImplProvider, this.btcTransferPresenterProvider, this.eosTransferPresenterProvider, this.backUpKeyPresenterProvider, this.trxTransferPresenterProvider, this.bnbTransferPresenterProvider, this.solanaPresenterProvider, this.analyticsPresenterProvider);

    this.swftCloudPresenterImplProvider = com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudPresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.messagePresenterProvider = app.mvp.MessagePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.textPresenterProvider = app.mvp.WalletPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.swftCloudFragmentMembersInjector = com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment_MembersInjector.create(this.swftCloudPresenterImplProvider, this.messagePresenterProvider, this.textPresenterProvider);

    this.cosmosPresenterProvider = com.melnetix.module.main.ui.fragment.t.CosmosPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.cosmosFragmentMembersInjector = com.melnetix.module.main.ui.fragment.t.CosmosFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.cosmosPresenterProvider);

    this.polkadotPresenterProvider = com.melnetix.module.main.ui.fragment.t0.PolkadotPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.polkadotFragmentMembersInjector = com.melnetix.module.main.ui.fragment.t0.PolkadotFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.polkadotPresenterProvider);

    this.trxExchangePresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.trxExchangeFragmentMembersInjector = com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragmentMembersInjector.create(this.trxExchangePresenterProvider, this.analyticsPresenterProvider);

    this.trxExchangeRecordPresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.trxExchangeRecordActivityMembersInjector = com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity_MembersInjector.create(this.trxExchangeRecordPresenterProvider);

    this.trxMarketPresenterProvider = com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.trxMarketActivityMembersInjector = com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity_MembersInjector.create(this.trxMarketPresenterProvider);

    this.crustPresenterProvider = com.melnetix.module.main.ui.fragment.crust.CrustPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.crustFragmentMembersInjector = com.melnetix.module.main.ui.fragment.crust.CrustFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.crustPresenterProvider);

    this.polygonPresenterProvider = com.melnetix.module.main.ui.fragment.polygon.PolygonPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.polygonFragmentMembersInjector = com.melnetix.module.main.ui.fragment.polygon.PolygonFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.polygonPresenterProvider);

    this.walletFragmentPresenterProvider = app.mvp.TokenMarketPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.marketPresenterImplProvider = com.melnetix.module.main.ui.fragment.tokenmarket.MarketPresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.darwiniaFragmentMembersInjector = com.melnetix.module.main.ui.fragment.tokenmarket.DarwiniaFragment_MembersInjector.create(this.walletFragmentPresenterProvider, this.marketPresenterImplProvider);

    this.erc20PresenterImplProvider = com.melnetix.module.main.ui.fragment.erc20.Erc20PresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.rskFragmentMembersInjector = com.melnetix.module.main.ui.fragment.erc20.RskFragment_MembersInjector.create(this.walletFragmentPresenterProvider, this.erc20PresenterImplProvider);

    this.edgewarePresenterProvider = com.melnetix.module.main.ui.fragment.edgeware.EdgewarePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.edgewareFragmentMembersInjector = com.melnetix.module.main.ui.fragment.edgeware.EdgewareFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.edgewarePresenterProvider);

    this.enuPresenterProvider = com.melnetix.module.main.ui.fragment.enu.EnuPresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.enuFragmentMembersInjector = com.melnetix.module.main.ui.fragment.enu.EnuFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.enuPresenterProvider);

    this.solanaBalancePresenterProvider = com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalancePresenter_Factory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.solanaBalanceFragmentMembersInjector = com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalanceFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.solanaBalancePresenterProvider, this.assetsPresenterProvider, this.tokenListPresenterProvider);

    this.eosTokenBalancePresenterProvider = com.melnetix.module.main.ui.fragment.eos.EosTokenBalancePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.eosFragmentMembersInjector = com.melnetix.module.main.ui.fragment.eos.EosFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.eosTokenBalancePresenterProvider, this.backUpKeyPresenterProvider, this.eosTransferPresenter2Provider);

    this.stateMinePresenterProvider = com.melnetix.module.main.ui.fragment.statemine.StateMinePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.stateMineFragmentMembersInjector = com.melnetix.module.main.ui.fragment.statemine.StateMineFragment_MembersInjector.create(this.tokenMarketPresenterProvider, this.stateMinePresenterProvider);

    this.telosBalancePresenterProvider = com.melnetix.module.main.ui.fragment.telos.TelosBalancePresenterFactory.create(MembersInjectors.noOp(), contextProvider, getGatewayProvider, getPluginsProvider);

    this.telosFragmentMembersInjector = com.melnetix.module.main.ui.fragment.telos.TelosFragmentMembersInjector.create(this.tokenMarketPresenterProvider, this.telosBalancePresenterProvider);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.AdvanceActivity advanceActivity) {
    advanceActivityMembersInjector.injectMembers(advanceActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.DappRankActivity dappRankActivity) {
    dappRankActivityMembersInjector.injectMembers(dappRankActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.DappSearchActivity dappSearchActivity) {
    dappSearchActivityMembersInjector.injectMembers(dappSearchActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.ImportByOtherChainActivity importByOtherChainActivity) {
    importByOtherChainActivityMembersInjector.injectMembers(importByOtherChainActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.ImportByOtherWalletActivity importByOtherWalletActivity) {
    importByOtherWalletActivityMembersInjector.injectMembers(importByOtherWalletActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.NoWalletActivity noWalletActivity) {
    noWalletActivityMembersInjector.injectMembers(noWalletActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.SearchBlockchainActivity searchBlockchainActivity) {
    searchBlockchainActivityMembersInjector.injectMembers(searchBlockchainActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.SwitchWalletActivity switchWalletActivity) {
    switchWalletActivityMembersInjector.injectMembers(switchWalletActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.WalletAddressActivity walletAddressActivity) {
    walletAddressActivityMembersInjector.injectMembers(walletAddressActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.WebViewClientActivity webViewClientActivity) {
    webViewClientActivityMembersInjector.injectMembers(webViewClientActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.assets.AddAssetsActivity addAssetsActivity) {
    addAssetsActivityMembersInjector.injectMembers(addAssetsActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.assets.AddCustomTokenActivity addCustomTokenActivity) {
    addCustomTokenActivityMembersInjector.injectMembers(addCustomTokenActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.assets.SearchTokenActivity searchTokenActivity) {
    searchTokenActivityMembersInjector.injectMembers(searchTokenActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.assetdetail.CloudAssetDetailActivity cloudAssetDetailActivity) {
    cloudAssetDetailActivityMembersInjector.injectMembers(cloudAssetDetailActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.bill.BillDetailActivity billDetailActivity) {
    billDetailActivityMembersInjector.injectMembers(billDetailActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.CloudBillActivity cloudBillActivity) {
    cloudBillActivityMembersInjector.injectMembers(cloudBillActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudReceiveAddressActivity cloudReceiveAddressActivity) {
    cloudReceiveAddressActivityMembersInjector.injectMembers(cloudReceiveAddressActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer.CloudTransferActivity cloudTransferActivity) {
    cloudTransferActivityMembersInjector.injectMembers(cloudTransferActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetAgainPinActivity repetAgainPinActivity) {
    repetAgainPinActivityMembersInjector.injectMembers(repetAgainPinActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.setpin.RepetPinActivity repetPinActivity) {
    repetPinActivityMembersInjector.injectMembers(repetPinActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinActivity setPinActivity) {
    setPinActivityMembersInjector.injectMembers(setPinActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionDetailActivity crossSwapTransactionDetailActivity) {
    crossSwapTransactionDetailActivityMembersInjector.injectMembers(crossSwapTransactionDetailActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.crossswap.CrossSwapTransactionListActivity crossSwapTransactionListActivity) {
    crossSwapTransactionListActivityMembersInjector.injectMembers(crossSwapTransactionListActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.exchange.ExchangeActivity exchangeActivity) {
    exchangeActivityMembersInjector.injectMembers(exchangeActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.exportmathwallet5.ExportToM5ListActivity exportToM5ListActivity) {
    exportToM5ListActivityMembersInjector.injectMembers(exportToM5ListActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.AddIdentityActivity addIdentityActivity) {
    addIdentityActivityMembersInjector.injectMembers(addIdentityActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.CreateIdentityActivity createIdentityActivity) {
    createIdentityActivityMembersInjector.injectMembers(createIdentityActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.IdentityImportByMnActivity identityImportByMnActivity) {
    identityImportByMnActivityMembersInjector.injectMembers(identityImportByMnActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.IdentityManagerActivity identityManagerActivity) {
    identityManagerActivityMembersInjector.injectMembers(identityManagerActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.modify.ModifyIdentityNameActivity modifyIdentityNameActivity) {
    modifyIdentityNameActivityMembersInjector.injectMembers(modifyIdentityNameActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.identity.modify.ModifyWalletPwdActivity modifyWalletPwdActivity) {
    modifyWalletPwdActivityMembersInjector.injectMembers(modifyWalletPwdActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.lock.FingerLockActivity fingerLockActivity) {
    fingerLockActivityMembersInjector.injectMembers(fingerLockActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.lock.WalletPasswordLockActivity walletPasswordLockActivity) {
    walletPasswordLockActivityMembersInjector.injectMembers(walletPasswordLockActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.modify.CosmosModifyWalletPasswordActivity cosmosModifyWalletPasswordActivity) {
    cosmosModifyWalletPasswordActivityMembersInjector.injectMembers(cosmosModifyWalletPasswordActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.modify.ModifyWalletNameActivity modifyWalletNameActivity) {
    modifyWalletNameActivityMembersInjector.injectMembers(modifyWalletNameActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.redpacket.RedPacketActivity redPacketActivity) {
    redPacketActivityMembersInjector.injectMembers(redPacketActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.setting.JoinWxActivity joinWxActivity) {
    joinWxActivityMembersInjector.injectMembers(joinWxActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.setting.SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.setting.SettingNoSecretPayActivity settingNoSecretPayActivity) {
    settingNoSecretPayActivityMembersInjector.injectMembers(settingNoSecretPayActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.setting.SettingSafeLockActivity settingSafeLockActivity) {
    settingSafeLockActivityMembersInjector.injectMembers(settingSafeLockActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletActionActivity simpleWalletActionActivity) {
    simpleWalletActionActivityMembersInjector.injectMembers(simpleWalletActionActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletChooseActivity simpleWalletChooseActivity) {
    MembersInjectors.<com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletChooseActivity>noOp().injectMembers(simpleWalletChooseActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletLoginActivity simpleWalletLoginActivity) {
    simpleWalletLoginActivityMembersInjector.injectMembers(simpleWalletLoginActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.simplewallet.SimpleWalletPayActivity simpleWalletPayActivity) {
    simpleWalletPayActivityMembersInjector.injectMembers(simpleWalletPayActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.solanaminerecord.SolanaExchangeMineRecordListActivity solanaExchangeMineRecordListActivity) {
    solanaExchangeMineRecordListActivityMembersInjector.injectMembers(solanaExchangeMineRecordListActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.solanarecord.SolanaExchangeRecentRecordListActivity solanaExchangeRecentRecordListActivity) {
    solanaExchangeRecentRecordListActivityMembersInjector.injectMembers(solanaExchangeRecentRecordListActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.sonaddress.SonAddressActivity sonAddressActivity) {
    sonAddressActivityMembersInjector.injectMembers(sonAddressActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.splash.SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.swft.SwftRecordListActivity swftRecordListActivity) {
    MembersInjectors.<com.melnetix.module.main.ui.activity.swft.SwftRecordListActivity>noOp().injectMembers(swftRecordListActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.swftdetail.SwftDetailActivity swftDetailActivity) {
    swftDetailActivityMembersInjector.injectMembers(swftDetailActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.swftdetail.clouddetail.SwftCloudDetailActivity swftCloudDetailActivity) {
    swftCloudDetailActivityMembersInjector.injectMembers(swftCloudDetailActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.transfer.TransferSuccessActivity transferSuccessActivity) {
    transferSuccessActivityMembersInjector.injectMembers(transferSuccessActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity walletConnectJavaActivity) {
    walletConnectJavaActivityMembersInjector.injectMembers(walletConnectJavaActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.WalletFragment walletFragment) {
    walletFragmentMembersInjector.injectMembers(walletFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.esn.EsnFragment esnFragment) {
    esnFragmentMembersInjector.injectMembers(esnFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.terra.TerraFragment terraFragment) {
    terraFragmentMembersInjector.injectMembers(terraFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.secretnetwork.SecretFragment secretFragment) {
    secretFragmentMembersInjector.injectMembers(secretFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.f1.MainFragmentTargetF1 mainFragmentTargetF1) {
    mainFragmentTargetF1MembersInjector.injectMembers(mainFragmentTargetF1);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.evm.EvmAssetsFragment evmAssetsFragment) {
    evmAssetsFragmentMembersInjector.injectMembers(evmAssetsFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.trx.TrxAssetsFragment trxAssetsFragment) {
    trxAssetsFragmentMembersInjector.injectMembers(trxAssetsFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment briteNixFragment) {
    briteNixFragmentMembersInjector.injectMembers(briteNixFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity briteNixHistoryActivity) {
    briteNixHistoryActivityMembersInjector.injectMembers(briteNixHistoryActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivity briteNixMarketActivity) {
    briteNixMarketActivityMembersInjector.injectMembers(briteNixMarketActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment bscCollectionFragment) {
    bscCollectionFragmentMembersInjector.injectMembers(bscCollectionFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment bscDEFIFragment) {
    bscDEFIFragmentMembersInjector.injectMembers(bscDEFIFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bsc.BscFragment bscFragment) {
    MembersInjectors.<com.melnetix.module.main.ui.fragment.bsc.BscFragment>noOp().injectMembers(bscFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.fantom.FantomFragment fantomFragment) {
    fantomFragmentMembersInjector.injectMembers(fantomFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.vapor.VaporFragment vaporFragment) {
    vaporFragmentMembersInjector.injectMembers(vaporFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragment cloudWalletFragment) {
    cloudWalletFragmentMembersInjector.injectMembers(cloudWalletFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity quareNiaExchangeMarketActivity) {
    quareNiaExchangeMarketActivityMembersInjector.injectMembers(quareNiaExchangeMarketActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment quareNiaExchangeFragment) {
    quareNiaExchangeFragmentMembersInjector.injectMembers(quareNiaExchangeFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivity quareNiaExchangeHistoryActivity) {
    quareNiaExchangeHistoryActivityMembersInjector.injectMembers(quareNiaExchangeHistoryActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment crossSwapFragment) {
    crossSwapFragmentMembersInjector.injectMembers(crossSwapFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.dalritor.DalritorFragment dalritorFragment) {
    dalritorFragmentMembersInjector.injectMembers(dalritorFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.vechain.VechainFragment vechainFragment) {
    vechainFragmentMembersInjector.injectMembers(vechainFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.dapp.DappRNChildFragment dappRNChildFragment) {
    dappRNChildFragmentMembersInjector.injectMembers(dappRNChildFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.dapp.DappRNFragment dappRNFragment) {
    dappRNFragmentMembersInjector.injectMembers(dappRNFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.flow.FlowFragment flowFragment) {
    flowFragmentMembersInjector.injectMembers(flowFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.yas.YasFragment yasFragment) {
    yasFragmentMembersInjector.injectMembers(yasFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment eosRamExChangeFragment) {
    eosRamExChangeFragmentMembersInjector.injectMembers(eosRamExChangeFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment ethCollectionFragment) {
    ethCollectionFragmentMembersInjector.injectMembers(ethCollectionFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment ethDEFIFragment) {
    ethDEFIFragmentMembersInjector.injectMembers(ethDEFIFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.eth.EthFragment ethFragment) {
    ethFragmentMembersInjector.injectMembers(ethFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.f0.FtFragment ftFragment) {
    ftFragmentMembersInjector.injectMembers(ftFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.chain.ChainFragment chainFragment) {
    MembersInjectors.<com.melnetix.module.main.ui.fragment.chain.ChainFragment>noOp().injectMembers(chainFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.harmony.HarmonyFragment harmonyFragment) {
    harmonyFragmentMembersInjector.injectMembers(harmonyFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.iris.IrisFragment irisFragment) {
    irisFragmentMembersInjector.injectMembers(irisFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment hecoCollectionFragment) {
    hecoCollectionFragmentMembersInjector.injectMembers(hecoCollectionFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.heco.HecoFragment hecoFragment) {
    hecoFragmentMembersInjector.injectMembers(hecoFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.ixnevel.IxnevelFragment ixnevelFragment) {
    ixnevelFragmentMembersInjector.injectMembers(ixnevelFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragment dappInfoFragment) {
    dappInfoFragmentMembersInjector.injectMembers(dappInfoFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment newsLetterFragment) {
    newsLetterFragmentMembersInjector.injectMembers(newsLetterFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment strategyFragment) {
    strategyFragmentMembersInjector.injectMembers(strategyFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.kulupu.KulupuFragment kulupuFragment) {
    kulupuFragmentMembersInjector.injectMembers(kulupuFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumFragment arbitrumFragment) {
    arbitrumFragmentMembersInjector.injectMembers(arbitrumFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.pelvofen.PelvofenFragment pelvofenFragment) {
    pelvofenFragmentMembersInjector.injectMembers(pelvofenFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bifrost.BifrostFragment bifrostFragment) {
    bifrostFragmentMembersInjector.injectMembers(bifrostFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.meldavel.MeldavelFragment meldavelFragment) {
    meldavelFragmentMembersInjector.injectMembers(meldavelFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bnb.BnbFragment bnbFragment) {
    bnbFragmentMembersInjector.injectMembers(bnbFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.nas.NasFragment nasFragment) {
    nasFragmentMembersInjector.injectMembers(nasFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.mine.MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.bos.BosFragment bosFragment) {
    bosFragmentMembersInjector.injectMembers(bosFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.near.NearFragment nearFragment) {
    nearFragmentMembersInjector.injectMembers(nearFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.btc.BtcFragment btcFragment) {
    btcFragmentMembersInjector.injectMembers(btcFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.neo.NeoWalletFragment neoWalletFragment) {
    neoWalletFragmentMembersInjector.injectMembers(neoWalletFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.p.TortariaFragment tortariaFragment) {
    tortariaFragmentMembersInjector.injectMembers(tortariaFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.p0.DranovoFragment dranovoFragment) {
    dranovoFragmentMembersInjector.injectMembers(dranovoFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.tortaria.Tortaria2Fragment tortaria2Fragment) {
    tortaria2FragmentMembersInjector.injectMembers(tortaria2Fragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.daldalin.DaldalinFragment daldalinFragment) {
    daldalinFragmentMembersInjector.injectMembers(daldalinFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.nervos.NervosFragment nervosFragment) {
    nervosFragmentMembersInjector.injectMembers(nervosFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.ont.OntFragment ontFragment) {
    ontFragmentMembersInjector.injectMembers(ontFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.quarenia.QuareNiaFragment quareNiaFragment) {
    quareNiaFragmentMembersInjector.injectMembers(quareNiaFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.chainlist.ChainListFragment chainListFragment) {
    MembersInjectors.<com.melnetix.module.main.ui.fragment.chainlist.ChainListFragment>noOp().injectMembers(chainListFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment solanaExchangeFragment) {
    solanaExchangeFragmentMembersInjector.injectMembers(solanaExchangeFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.swft.SwftFragment swftFragment) {
    swftFragmentMembersInjector.injectMembers(swftFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment swftCloudFragment) {
    swftCloudFragmentMembersInjector.injectMembers(swftCloudFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.t.CosmosFragment cosmosFragment) {
    cosmosFragmentMembersInjector.injectMembers(cosmosFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.t0.PolkadotFragment polkadotFragment) {
    polkadotFragmentMembersInjector.injectMembers(polkadotFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment trxExchangeFragment) {
    trxExchangeFragmentMembersInjector.injectMembers(trxExchangeFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity trxExchangeRecordActivity) {
    trxExchangeRecordActivityMembersInjector.injectMembers(trxExchangeRecordActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity trxMarketActivity) {
    trxMarketActivityMembersInjector.injectMembers(trxMarketActivity);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.crust.CrustFragment crustFragment) {
    crustFragmentMembersInjector.injectMembers(crustFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.polygon.PolygonFragment polygonFragment) {
    polygonFragmentMembersInjector.injectMembers(polygonFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.tokenmarket.DarwiniaFragment darwiniaFragment) {
    darwiniaFragmentMembersInjector.injectMembers(darwiniaFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.erc20.RskFragment rskFragment) {
    rskFragmentMembersInjector.injectMembers(rskFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.edgeware.EdgewareFragment edgewareFragment) {
    edgewareFragmentMembersInjector.injectMembers(edgewareFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.chaintab.ChainTabFragment chainTabFragment) {
    MembersInjectors.<com.melnetix.module.main.ui.fragment.chaintab.ChainTabFragment>noOp().injectMembers(chainTabFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.enu.EnuFragment enuFragment) {
    enuFragmentMembersInjector.injectMembers(enuFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalanceFragment solanaBalanceFragment) {
    solanaBalanceFragmentMembersInjector.injectMembers(solanaBalanceFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.eos.EosFragment eosFragment) {
    eosFragmentMembersInjector.injectMembers(eosFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.statemine.StateMineFragment stateMineFragment) {
    stateMineFragmentMembersInjector.injectMembers(stateMineFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.soltarix.SoltarixFragment soltarixFragment) {
    MembersInjectors.<com.melnetix.module.main.ui.fragment.soltarix.SoltarixFragment>noOp().injectMembers(soltarixFragment);
  }

  @Override
  public void inject(com.melnetix.module.main.ui.fragment.telos.TelosFragment telosFragment) {
    telosFragmentMembersInjector.injectMembers(telosFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class app_di_component_ActivityComponent_getGateway
      implements Provider<WalletApi> {
    private final ApplicationComponent applicationComponent;

    app_di_component_ActivityComponent_getGateway(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class app_di_component_ActivityComponent_getPlugins
      implements Provider<PluginProvider> {
    private final ApplicationComponent applicationComponent;

    app_di_component_ActivityComponent_getPlugins(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
