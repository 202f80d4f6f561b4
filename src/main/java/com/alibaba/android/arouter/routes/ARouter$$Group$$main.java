/*
 * Fills the route table for the ARouter group "main". Each entry maps a path string to a RouteMeta
 * that says whether the target is an activity or a fragment, and which class to use. ARouter
 * passes its route map in through the IRouteGroup contract and resolves a requested path by
 * looking that path up as a key, so a route only works if the caller's string matches its key here
 * exactly. The class keeps no state of its own; all output goes into the map it is given. Every
 * entry here uses the group "main", null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.main.ui.activity.AdvanceActivity;
import com.melnetix.module.main.ui.activity.DappAboutActivity;
import com.melnetix.module.main.ui.activity.DappRankActivity;
import com.melnetix.module.main.ui.activity.DappSearchActivity;
import com.melnetix.module.main.ui.activity.EthDefiDetailActivity;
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
import com.melnetix.module.main.ui.activity.assets.ScanActivity;
import com.melnetix.module.main.ui.activity.assets.SearchTokenActivity;
import com.melnetix.module.main.ui.activity.backup.BackUpKeystoreActivity;
import com.melnetix.module.main.ui.activity.backup.BackUpMnActivity;
import com.melnetix.module.main.ui.activity.backup.BackUpMnemonicActivity;
import com.melnetix.module.main.ui.activity.backup.BackUpPrivateKeyActivity;
import com.melnetix.module.main.ui.activity.backup.BackUpWIFActivity;
import com.melnetix.module.main.ui.activity.backup.WalletQrCodeActivity;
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
import com.melnetix.module.main.ui.activity.identity.SearchIdentityActivity;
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
import com.melnetix.module.main.ui.activity.simplewallet.SchemeActivity;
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
import com.melnetix.module.main.ui.activity.wallet.CommonWalletActivity;
import com.melnetix.module.main.ui.activity.walletconnect.WalletConnectJavaActivity;
import com.melnetix.module.main.ui.fragment.HomeFragment;
import com.melnetix.module.main.ui.fragment.trx.TrxAssetsFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixHistoryActivity;
import com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket.BriteNixMarketActivity;
import com.melnetix.module.main.ui.fragment.bsc.BscCollectionFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscDEFIFragment;
import com.melnetix.module.main.ui.fragment.bsc.BscFragment;
import com.melnetix.module.main.ui.fragment.cloudwallet.CloudWalletFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket.QuareNiaExchangeMarketActivity;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeHistoryActivity;
import com.melnetix.module.main.ui.fragment.crossswap.CrossSwapFragment;
import com.melnetix.module.main.ui.fragment.dapp.DappRNFragment;
import com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment;
import com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment;
import com.melnetix.module.main.ui.fragment.eth.EthFragment;
import com.melnetix.module.main.ui.fragment.evm.EvmAssetsFragment;
import com.melnetix.module.main.ui.fragment.exchange.ExchangeFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoCollectionFragment;
import com.melnetix.module.main.ui.fragment.heco.HecoFragment;
import com.melnetix.module.main.ui.fragment.information.InformationFragment;
import com.melnetix.module.main.ui.fragment.arbitrum.ArbitrumFragment;
import com.melnetix.module.main.ui.fragment.mine.MineFragment;
import com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchangerecord.TrxExchangeRecordActivity;
import com.melnetix.module.main.ui.fragment.trx.trxmarket.TrxMarketActivity;
import com.melnetix.module.main.ui.fragment.secretnetwork.SecretFragment;
import com.melnetix.module.main.ui.fragment.eos.EosFragment;
import com.melnetix.module.main.ui.fragment.bifrost.BifrostFragment;
import com.melnetix.module.main.ui.fragment.bnb.BnbFragment;
import com.melnetix.module.main.ui.fragment.bos.BosFragment;
import com.melnetix.module.main.ui.fragment.btc.BtcFragment;
import com.melnetix.module.main.ui.fragment.tortaria.Tortaria2Fragment;
import com.melnetix.module.main.ui.fragment.p.TortariaFragment;
import com.melnetix.module.main.ui.fragment.quarenia.QuareNiaFragment;
import com.melnetix.module.main.ui.fragment.t.CosmosFragment;
import com.melnetix.module.main.ui.fragment.crust.CrustFragment;
import com.melnetix.module.main.ui.fragment.tokenmarket.DarwiniaFragment;
import com.melnetix.module.main.ui.fragment.edgeware.EdgewareFragment;
import com.melnetix.module.main.ui.fragment.enu.EnuFragment;
import com.melnetix.module.main.ui.fragment.soltarix.SoltarixFragment;
import com.melnetix.module.main.ui.fragment.esn.EsnFragment;
import com.melnetix.module.main.ui.fragment.fantom.FantomFragment;
import com.melnetix.module.main.ui.fragment.vapor.VaporFragment;
import com.melnetix.module.main.ui.fragment.dalritor.DalritorFragment;
import com.melnetix.module.main.ui.fragment.vechain.VechainFragment;
import com.melnetix.module.main.ui.fragment.flow.FlowFragment;
import com.melnetix.module.main.ui.fragment.yas.YasFragment;
import com.melnetix.module.main.ui.fragment.f0.FtFragment;
import com.melnetix.module.main.ui.fragment.f1.MainFragmentTargetF1;
import com.melnetix.module.main.ui.fragment.harmony.HarmonyFragment;
import com.melnetix.module.main.ui.fragment.iris.IrisFragment;
import com.melnetix.module.main.ui.fragment.ixnevel.IxnevelFragment;
import com.melnetix.module.main.ui.fragment.kulupu.KulupuFragment;
import com.melnetix.module.main.ui.fragment.pelvofen.PelvofenFragment;
import com.melnetix.module.main.ui.fragment.meldavel.MeldavelFragment;
import com.melnetix.module.main.ui.fragment.nas.NasFragment;
import com.melnetix.module.main.ui.fragment.near.NearFragment;
import com.melnetix.module.main.ui.fragment.neo.NeoWalletFragment;
import com.melnetix.module.main.ui.fragment.p0.DranovoFragment;
import com.melnetix.module.main.ui.fragment.daldalin.DaldalinFragment;
import com.melnetix.module.main.ui.fragment.nervos.NervosFragment;
import com.melnetix.module.main.ui.fragment.ont.OntFragment;
import com.melnetix.module.main.ui.fragment.alvitra.AlvitraFragment;
import com.melnetix.module.main.ui.fragment.t0.PolkadotFragment;
import com.melnetix.module.main.ui.fragment.polygon.PolygonFragment;
import com.melnetix.module.main.ui.fragment.erc20.RskFragment;
import com.melnetix.module.main.ui.fragment.solanabalance.SolanaBalanceFragment;
import com.melnetix.module.main.ui.fragment.statemine.StateMineFragment;
import com.melnetix.module.main.ui.fragment.telos.TelosFragment;
import com.melnetix.module.main.ui.fragment.terra.TerraFragment;

import java.util.Map;

/**
 * Route table of the "main" group: maps each path to its activity or fragment.
 */
public class ARouter$$Group$$main implements IRouteGroup {

  /**
   * Only writes into atlas and never reads or clears it, so entries under other keys survive. An
   * existing entry with one of these keys is replaced by the new RouteMeta. A null atlas fails
   * with NullPointerException at the first put. Calling this twice leaves the same mappings,
   * because each call builds fresh RouteMeta objects with identical arguments.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is what lookup matches. The third argument is the path stored inside the
    // RouteMeta. Here that stored path is the key lower-cased: "/main/ExportToM5ListActivity"
    // stores "/main/exporttom5listactivity". Most entries follow this pattern, but the exceptions
    // noted below do not.
    atlas.put("/main/ExportToM5ListActivity", RouteMeta.build(RouteType.ACTIVITY, ExportToM5ListActivity.class, "/main/exporttom5listactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key keeps the class's mixed case, like the entry above, so callers must spell
    // "ImportByOtherChainActivity" with the same capitals.
    atlas.put("/main/ImportByOtherChainActivity", RouteMeta.build(RouteType.ACTIVITY, ImportByOtherChainActivity.class, "/main/importbyotherchainactivity", "main", null, -1, Integer.MIN_VALUE));
    // String keys in a standard Map compare with equals, which is case-sensitive. A caller
    // building "/main/main" would therefore miss this entry, while "/main/Main" reaches
    // MainActivity.
    atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    // The target is registered as RouteType.ACTIVITY, so ARouter starts it as a screen rather than
    // returning an object to the caller.
    atlas.put("/main/addAssets", RouteMeta.build(RouteType.ACTIVITY, AddAssetsActivity.class, "/main/addassets", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/addCustomToken", RouteMeta.build(RouteType.ACTIVITY, AddCustomTokenActivity.class, "/main/addcustomtoken", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/addIdentity", RouteMeta.build(RouteType.ACTIVITY, AddIdentityActivity.class, "/main/addidentity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/advance", RouteMeta.build(RouteType.ACTIVITY, AdvanceActivity.class, "/main/advance", "main", null, -1, Integer.MIN_VALUE));
    // This is the first RouteType.FRAGMENT entry. For fragment routes, ARouter navigation creates
    // and returns an instance of the class instead of starting anything, so the caller has to
    // attach the returned fragment itself.
    atlas.put("/main/arbitrumFragment", RouteMeta.build(RouteType.FRAGMENT, ArbitrumFragment.class, "/main/arbitrumfragment", "main", null, -1, Integer.MIN_VALUE));
    // This key and the next two are three separate backup screens from the backup package. Each
    // key opens only its own class.
    atlas.put("/main/backUpKeystore", RouteMeta.build(RouteType.ACTIVITY, BackUpKeystoreActivity.class, "/main/backupkeystore", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/backUpMnemonic", RouteMeta.build(RouteType.ACTIVITY, BackUpMnemonicActivity.class, "/main/backupmnemonic", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/backUpPrivateKey", RouteMeta.build(RouteType.ACTIVITY, BackUpPrivateKeyActivity.class, "/main/backupprivatekey", "main", null, -1, Integer.MIN_VALUE));
    // The "Path" suffix belongs to the key, so callers must include it. Without it the lookup
    // finds nothing.
    atlas.put("/main/backupWIFPath", RouteMeta.build(RouteType.ACTIVITY, BackUpWIFActivity.class, "/main/backupwifpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bifrostFragment", RouteMeta.build(RouteType.FRAGMENT, BifrostFragment.class, "/main/bifrostfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bnbFragment", RouteMeta.build(RouteType.FRAGMENT, BnbFragment.class, "/main/bnbfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bosFragment", RouteMeta.build(RouteType.FRAGMENT, BosFragment.class, "/main/bosfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bscCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, BscCollectionFragment.class, "/main/bsccollectionfragment", "main", null, -1, Integer.MIN_VALUE));
    // This key ends in "Path", while the matching Eth entry "/main/ethDEFIFragment" does not. The
    // suffixes are not uniform, so each path has to be copied exactly rather than derived from a
    // neighbour.
    atlas.put("/main/bscDEFIFragmentPath", RouteMeta.build(RouteType.FRAGMENT, BscDEFIFragment.class, "/main/bscdefifragmentpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/bscFragment", RouteMeta.build(RouteType.FRAGMENT, BscFragment.class, "/main/bscfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/btcFragment", RouteMeta.build(RouteType.FRAGMENT, BtcFragment.class, "/main/btcfragment", "main", null, -1, Integer.MIN_VALUE));
    // The stored path "/main/tortaria2fragment" differs from the key "/main/chainx2Fragment" by
    // more than letter case. Lookup still goes through the key, so only code that reads the
    // RouteMeta's own path sees the other string.
    atlas.put("/main/chainx2Fragment", RouteMeta.build(RouteType.FRAGMENT, Tortaria2Fragment.class, "/main/tortaria2fragment", "main", null, -1, Integer.MIN_VALUE));
    // The path says "tortariaBackUpMn" and targets BackUpMnActivity. This is a separate screen from
    // "/main/backUpMnemonic", which targets BackUpMnemonicActivity, so the two paths cannot be
    // swapped.
    atlas.put("/main/tortariaBackUpMn", RouteMeta.build(RouteType.ACTIVITY, BackUpMnActivity.class, "/main/chainxbackupmn", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/tortariaFragment", RouteMeta.build(RouteType.FRAGMENT, TortariaFragment.class, "/main/chainxfragment", "main", null, -1, Integer.MIN_VALUE));
    // The cloud wallet screens are registered under keys starting with "cloud", but their classes
    // come from several subpackages. The key string is the only link a caller depends on.
    atlas.put("/main/cloudAddress", RouteMeta.build(RouteType.ACTIVITY, CloudReceiveAddressActivity.class, "/main/cloudaddress", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/cloudAssetDetail", RouteMeta.build(RouteType.ACTIVITY, CloudAssetDetailActivity.class, "/main/cloudassetdetail", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/cloudTransfer", RouteMeta.build(RouteType.ACTIVITY, CloudTransferActivity.class, "/main/cloudtransfer", "main", null, -1, Integer.MIN_VALUE));
    // "cloudWalletBill" opens CloudBillActivity from the cloudbill package. The next key,
    // "cloudWalletBillDetail", opens BillDetailActivity from a different package. These are two
    // distinct classes despite the shared key prefix.
    atlas.put("/main/cloudWalletBill", RouteMeta.build(RouteType.ACTIVITY, CloudBillActivity.class, "/main/cloudwalletbill", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/cloudWalletBillDetail", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/main/cloudwalletbilldetail", "main", null, -1, Integer.MIN_VALUE));
    // The "coin" prefix in the key selects the QuareNia screens. The unprefixed
    // "/main/exchangeHistory" and "/main/exchangeMarket" open the Bnb screens instead.
    atlas.put("/main/coinExchangeHistory", RouteMeta.build(RouteType.ACTIVITY, QuareNiaExchangeHistoryActivity.class, "/main/coinexchangehistory", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/coinExchangeMarket", RouteMeta.build(RouteType.ACTIVITY, QuareNiaExchangeMarketActivity.class, "/main/coinexchangemarket", "main", null, -1, Integer.MIN_VALUE));
    // The key says "quarenia" but the stored path is "/main/coinexfragment". Only the key decides
    // which caller path reaches QuareNiaFragment.
    atlas.put("/main/quareniaFragment", RouteMeta.build(RouteType.FRAGMENT, QuareNiaFragment.class, "/main/coinexfragment", "main", null, -1, Integer.MIN_VALUE));
    // A plain activity route; the key "/main/commonWallet" lower-cases to the stored
    // "/main/commonwallet".
    atlas.put("/main/commonWallet", RouteMeta.build(RouteType.ACTIVITY, CommonWalletActivity.class, "/main/commonwallet", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/cosmosFragment", RouteMeta.build(RouteType.FRAGMENT, CosmosFragment.class, "/main/cosmosfragment", "main", null, -1, Integer.MIN_VALUE));
    // This is a separate password screen from "/main/modifyIdentityPs", which targets
    // ModifyWalletPwdActivity. Callers choose between them only by which key they use.
    atlas.put("/main/cosmosModifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, CosmosModifyWalletPasswordActivity.class, "/main/cosmosmodifywalletpassword", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/createIdentity", RouteMeta.build(RouteType.ACTIVITY, CreateIdentityActivity.class, "/main/createidentity", "main", null, -1, Integer.MIN_VALUE));
    // Another fragment key with a "Path" suffix. The detail and list activities just below share
    // the "crossSwap" prefix without that suffix.
    atlas.put("/main/crossSwapFragmentPath", RouteMeta.build(RouteType.FRAGMENT, CrossSwapFragment.class, "/main/crossswapfragmentpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/crossSwapTransactionDetail", RouteMeta.build(RouteType.ACTIVITY, CrossSwapTransactionDetailActivity.class, "/main/crossswaptransactiondetail", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/crossSwapTransactionList", RouteMeta.build(RouteType.ACTIVITY, CrossSwapTransactionListActivity.class, "/main/crossswaptransactionlist", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/crustFragment", RouteMeta.build(RouteType.FRAGMENT, CrustFragment.class, "/main/crustfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/dappAbout", RouteMeta.build(RouteType.ACTIVITY, DappAboutActivity.class, "/main/dappabout", "main", null, -1, Integer.MIN_VALUE));
    // The key "dappFragment" resolves to DappRNFragment. Callers see only the key, so the class
    // can change here without touching them, as long as it stays a fragment.
    atlas.put("/main/dappFragment", RouteMeta.build(RouteType.FRAGMENT, DappRNFragment.class, "/main/dappfragment", "main", null, -1, Integer.MIN_VALUE));
    // The key ends "Ranking" while the class is DappRankActivity, so the two names do not match
    // letter for letter.
    atlas.put("/main/dappRanking", RouteMeta.build(RouteType.ACTIVITY, DappRankActivity.class, "/main/dappranking", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/dappSearch", RouteMeta.build(RouteType.ACTIVITY, DappSearchActivity.class, "/main/dappsearch", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/darwiniaFragment", RouteMeta.build(RouteType.FRAGMENT, DarwiniaFragment.class, "/main/darwiniafragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/edgewareFragment", RouteMeta.build(RouteType.FRAGMENT, EdgewareFragment.class, "/main/edgewarefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/enuFragment", RouteMeta.build(RouteType.FRAGMENT, EnuFragment.class, "/main/enufragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/eosFragment", RouteMeta.build(RouteType.FRAGMENT, EosFragment.class, "/main/eosfragment", "main", null, -1, Integer.MIN_VALUE));
    // The stored path "/main/eosforcefragment" does not come from the key "/main/soltarixFragment"
    // by lower-casing. Lookup by the key is unaffected.
    atlas.put("/main/soltarixFragment", RouteMeta.build(RouteType.FRAGMENT, SoltarixFragment.class, "/main/eosforcefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/esnFragment", RouteMeta.build(RouteType.FRAGMENT, EsnFragment.class, "/main/esnfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ethCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, EthCollectionFragment.class, "/main/ethcollectionfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ethDEFIFragment", RouteMeta.build(RouteType.FRAGMENT, EthDEFIFragment.class, "/main/ethdefifragment", "main", null, -1, Integer.MIN_VALUE));
    // The only ACTIVITY entry among the eth keys here; the others in this block are fragments, so
    // navigating to it starts a screen instead of returning a fragment.
    atlas.put("/main/ethDefiDetail", RouteMeta.build(RouteType.ACTIVITY, EthDefiDetailActivity.class, "/main/ethdefidetail", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ethFragment", RouteMeta.build(RouteType.FRAGMENT, EthFragment.class, "/main/ethfragment", "main", null, -1, Integer.MIN_VALUE));
    // "evmFragment" maps to EvmAssetsFragment, and the stored path is simply the key lower-cased.
    atlas.put("/main/evmFragment", RouteMeta.build(RouteType.FRAGMENT, EvmAssetsFragment.class, "/main/evmfragment", "main", null, -1, Integer.MIN_VALUE));
    // "exchangeActivity" and "exchangeFragment" differ only in suffix, but their RouteType differs
    // too. Swapping which key a caller uses changes whether it gets a started screen or a returned
    // fragment instance.
    atlas.put("/main/exchangeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/main/exchangeactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/exchangeFragment", RouteMeta.build(RouteType.FRAGMENT, ExchangeFragment.class, "/main/exchangefragment", "main", null, -1, Integer.MIN_VALUE));
    // Despite the generic key, this opens BriteNixHistoryActivity. Retargeting it would change
    // what every caller of "/main/exchangeHistory" reaches.
    atlas.put("/main/exchangeHistory", RouteMeta.build(RouteType.ACTIVITY, BriteNixHistoryActivity.class, "/main/exchangehistory", "main", null, -1, Integer.MIN_VALUE));
    // The generic "exchangeMarket" key likewise opens the Bnb market screen, while the QuareNia
    // market screen sits under "/main/coinExchangeMarket".
    atlas.put("/main/exchangeMarket", RouteMeta.build(RouteType.ACTIVITY, BriteNixMarketActivity.class, "/main/exchangemarket", "main", null, -1, Integer.MIN_VALUE));
    // The RouteType comes from this explicit argument and not from the class's package. That is
    // why screens living under the fragment package, such as the two BriteNix activities above,
    // are still registered as ACTIVITY.
    atlas.put("/main/fantomFragment", RouteMeta.build(RouteType.FRAGMENT, FantomFragment.class, "/main/fantomfragment", "main", null, -1, Integer.MIN_VALUE));
    // This is another entry whose stored path, "/main/filecoinfragment", differs from its key
    // beyond letter case.
    atlas.put("/main/dalritorFragment", RouteMeta.build(RouteType.FRAGMENT, DalritorFragment.class, "/main/filecoinfragment", "main", null, -1, Integer.MIN_VALUE));
    // The two lock screens are registered separately: fingerLock here and
    // "/main/walletPasswordLock" near the end. Each key opens only its own class.
    atlas.put("/main/fingerLock", RouteMeta.build(RouteType.ACTIVITY, FingerLockActivity.class, "/main/fingerlock", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/flowFragment", RouteMeta.build(RouteType.FRAGMENT, FlowFragment.class, "/main/flowfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ftFragment", RouteMeta.build(RouteType.FRAGMENT, FtFragment.class, "/main/ftfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/harmonyFragment", RouteMeta.build(RouteType.FRAGMENT, HarmonyFragment.class, "/main/harmonyfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hecoCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, HecoCollectionFragment.class, "/main/hecocollectionfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/hecoFragment", RouteMeta.build(RouteType.FRAGMENT, HecoFragment.class, "/main/hecofragment", "main", null, -1, Integer.MIN_VALUE));
    // The home screen fragment is also reached by key lookup, so renaming "/main/homeFragment"
    // would break every caller that still builds the old string.
    atlas.put("/main/homeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/homefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/identityManager", RouteMeta.build(RouteType.ACTIVITY, IdentityManagerActivity.class, "/main/identitymanager", "main", null, -1, Integer.MIN_VALUE));
    // Both import keys end in "Path". "importIdentityPath" on the next line opens
    // IdentityImportByMnActivity, whose name does not echo the key.
    atlas.put("/main/importByOtherWalletPath", RouteMeta.build(RouteType.ACTIVITY, ImportByOtherWalletActivity.class, "/main/importbyotherwalletpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/importIdentityPath", RouteMeta.build(RouteType.ACTIVITY, IdentityImportByMnActivity.class, "/main/importidentitypath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/informationFragment", RouteMeta.build(RouteType.FRAGMENT, InformationFragment.class, "/main/informationfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/irisFragment", RouteMeta.build(RouteType.FRAGMENT, IrisFragment.class, "/main/irisfragment", "main", null, -1, Integer.MIN_VALUE));
    // An ordinary activity route; the stored path is the key lower-cased.
    atlas.put("/main/joinWx", RouteMeta.build(RouteType.ACTIVITY, JoinWxActivity.class, "/main/joinwx", "main", null, -1, Integer.MIN_VALUE));
    // The stored path "/main/karurafragment" does not match the key "/main/ixnevelFragment".
    atlas.put("/main/ixnevelFragment", RouteMeta.build(RouteType.FRAGMENT, IxnevelFragment.class, "/main/karurafragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/kulupuFragment", RouteMeta.build(RouteType.FRAGMENT, KulupuFragment.class, "/main/kulupufragment", "main", null, -1, Integer.MIN_VALUE));
    // The key says "pelvofen" while the stored path is "/main/kusamafragment". The mismatch only
    // shows up when the meta's own path is read.
    atlas.put("/main/pelvofenFragment", RouteMeta.build(RouteType.FRAGMENT, PelvofenFragment.class, "/main/kusamafragment", "main", null, -1, Integer.MIN_VALUE));
    // "mathcloudFragment" resolves to CloudWalletFragment from the cloudwallet package.
    atlas.put("/main/mathcloudFragment", RouteMeta.build(RouteType.FRAGMENT, CloudWalletFragment.class, "/main/mathcloudfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/mineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/main/minefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/modifyIdentityName", RouteMeta.build(RouteType.ACTIVITY, ModifyIdentityNameActivity.class, "/main/modifyidentityname", "main", null, -1, Integer.MIN_VALUE));
    // "modifyIdentityPs" opens ModifyWalletPwdActivity from the identity.modify package. The next
    // line's ModifyWalletNameActivity comes from the separate modify package, so classes with
    // similar names are kept apart only by their imports.
    atlas.put("/main/modifyIdentityPs", RouteMeta.build(RouteType.ACTIVITY, ModifyWalletPwdActivity.class, "/main/modifyidentityps", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/modifyWalletName", RouteMeta.build(RouteType.ACTIVITY, ModifyWalletNameActivity.class, "/main/modifywalletname", "main", null, -1, Integer.MIN_VALUE));
    // The stored path "/main/moonriverfragment" differs from the key "/main/meldavelFragment".
    atlas.put("/main/meldavelFragment", RouteMeta.build(RouteType.FRAGMENT, MeldavelFragment.class, "/main/moonriverfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/nasFragment", RouteMeta.build(RouteType.FRAGMENT, NasFragment.class, "/main/nasfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/nearFragment", RouteMeta.build(RouteType.FRAGMENT, NearFragment.class, "/main/nearfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/neoFragment", RouteMeta.build(RouteType.FRAGMENT, NeoWalletFragment.class, "/main/neofragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/nervosFragment", RouteMeta.build(RouteType.FRAGMENT, NervosFragment.class, "/main/nervosfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/noWallet", RouteMeta.build(RouteType.ACTIVITY, NoWalletActivity.class, "/main/nowallet", "main", null, -1, Integer.MIN_VALUE));
    // This entry and the next both store paths, "/main/okchainfragment" and
    // "/main/okexchainfragment", that do not come from their keys. They still resolve to
    // DranovoFragment and DaldalinFragment through the keys.
    atlas.put("/main/dranovoFragment", RouteMeta.build(RouteType.FRAGMENT, DranovoFragment.class, "/main/okchainfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/daldalinFragment", RouteMeta.build(RouteType.FRAGMENT, DaldalinFragment.class, "/main/okexchainfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ontFragment", RouteMeta.build(RouteType.FRAGMENT, OntFragment.class, "/main/ontfragment", "main", null, -1, Integer.MIN_VALUE));
    // The stored path "/main/plasmfragment" differs from the key "/main/alvitraFragment".
    atlas.put("/main/alvitraFragment", RouteMeta.build(RouteType.FRAGMENT, AlvitraFragment.class, "/main/plasmfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/polkadotFragment", RouteMeta.build(RouteType.FRAGMENT, PolkadotFragment.class, "/main/polkadotfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/polygonFragment", RouteMeta.build(RouteType.FRAGMENT, PolygonFragment.class, "/main/polygonfragment", "main", null, -1, Integer.MIN_VALUE));
    // An ordinary activity route whose stored path is the key lower-cased.
    atlas.put("/main/redPacket", RouteMeta.build(RouteType.ACTIVITY, RedPacketActivity.class, "/main/redpacket", "main", null, -1, Integer.MIN_VALUE));
    // The keys spell "repetPin" and "repetPinAgain", while the second class is
    // RepetAgainPinActivity with the words in another order. Callers must use the key spelling,
    // not one built from the class name.
    atlas.put("/main/repetPin", RouteMeta.build(RouteType.ACTIVITY, RepetPinActivity.class, "/main/repetpin", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/repetPinAgain", RouteMeta.build(RouteType.ACTIVITY, RepetAgainPinActivity.class, "/main/repetpinagain", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/rskFragment", RouteMeta.build(RouteType.FRAGMENT, RskFragment.class, "/main/rskfragment", "main", null, -1, Integer.MIN_VALUE));
    // The short key "/main/scan" opens ScanActivity from the assets package.
    atlas.put("/main/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/main/scan", "main", null, -1, Integer.MIN_VALUE));
    // SchemeActivity sits in the simplewallet package, but its key has no "simpleWallet" prefix,
    // unlike the four simpleWallet activities below.
    atlas.put("/main/scheme", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/main/scheme", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/searchBlockchain", RouteMeta.build(RouteType.ACTIVITY, SearchBlockchainActivity.class, "/main/searchblockchain", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/searchIdentity", RouteMeta.build(RouteType.ACTIVITY, SearchIdentityActivity.class, "/main/searchidentity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/searchToken", RouteMeta.build(RouteType.ACTIVITY, SearchTokenActivity.class, "/main/searchtoken", "main", null, -1, Integer.MIN_VALUE));
    // "secretnetworkFragment" is all lower case after "secretnetwork", and it resolves to
    // SecretFragment.
    atlas.put("/main/secretnetworkFragment", RouteMeta.build(RouteType.FRAGMENT, SecretFragment.class, "/main/secretnetworkfragment", "main", null, -1, Integer.MIN_VALUE));
    // This key opens SetPinActivity. It is independent of the two "repetPin" keys above; the table
    // imposes no order between these screens.
    atlas.put("/main/setPin", RouteMeta.build(RouteType.ACTIVITY, SetPinActivity.class, "/main/setpin", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/setting", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/settingNoSecretPay", RouteMeta.build(RouteType.ACTIVITY, SettingNoSecretPayActivity.class, "/main/settingnosecretpay", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/settingSafeLock", RouteMeta.build(RouteType.ACTIVITY, SettingSafeLockActivity.class, "/main/settingsafelock", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/simpleWalletAction", RouteMeta.build(RouteType.ACTIVITY, SimpleWalletActionActivity.class, "/main/simplewalletaction", "main", null, -1, Integer.MIN_VALUE));
    // The "Path" suffix is part of this key too. It opens SimpleWalletChooseActivity.
    atlas.put("/main/simpleWalletChooseWalletPath", RouteMeta.build(RouteType.ACTIVITY, SimpleWalletChooseActivity.class, "/main/simplewalletchoosewalletpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/simpleWalletLogin", RouteMeta.build(RouteType.ACTIVITY, SimpleWalletLoginActivity.class, "/main/simplewalletlogin", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/simpleWalletPay", RouteMeta.build(RouteType.ACTIVITY, SimpleWalletPayActivity.class, "/main/simplewalletpay", "main", null, -1, Integer.MIN_VALUE));
    // The key "solanaFragment" resolves to SolanaBalanceFragment.
    atlas.put("/main/solanaFragment", RouteMeta.build(RouteType.FRAGMENT, SolanaBalanceFragment.class, "/main/solanafragment", "main", null, -1, Integer.MIN_VALUE));
    // Both Solana record keys end in "Address", but their classes are record list activities from
    // the solanaminerecord and solanarecord packages. The key text does not describe the target.
    atlas.put("/main/solanaMineRecordAddress", RouteMeta.build(RouteType.ACTIVITY, SolanaExchangeMineRecordListActivity.class, "/main/solanaminerecordaddress", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/solanaRecentRecordAddress", RouteMeta.build(RouteType.ACTIVITY, SolanaExchangeRecentRecordListActivity.class, "/main/solanarecentrecordaddress", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/sonAddress", RouteMeta.build(RouteType.ACTIVITY, SonAddressActivity.class, "/main/sonaddress", "main", null, -1, Integer.MIN_VALUE));
    // The splash screen is routed like any other activity; nothing in this table marks it as a
    // launch entry.
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/statemineFragment", RouteMeta.build(RouteType.FRAGMENT, StateMineFragment.class, "/main/stateminefragment", "main", null, -1, Integer.MIN_VALUE));
    // "swftCloudDetail" opens SwftCloudDetailActivity from swftdetail.clouddetail. "swftDetail"
    // two lines below opens SwftDetailActivity from swftdetail. The shared prefix does not make
    // them the same route.
    atlas.put("/main/swftCloudDetail", RouteMeta.build(RouteType.ACTIVITY, SwftCloudDetailActivity.class, "/main/swftclouddetail", "main", null, -1, Integer.MIN_VALUE));
    // The only fragment among the swft keys. Navigating here returns a SwftCloudFragment instance,
    // while the neighbouring swft keys start screens.
    atlas.put("/main/swftCloudFragment", RouteMeta.build(RouteType.FRAGMENT, SwftCloudFragment.class, "/main/swftcloudfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/swftDetail", RouteMeta.build(RouteType.ACTIVITY, SwftDetailActivity.class, "/main/swftdetail", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/swftRecordList", RouteMeta.build(RouteType.ACTIVITY, SwftRecordListActivity.class, "/main/swftrecordlist", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/switchWallet", RouteMeta.build(RouteType.ACTIVITY, SwitchWalletActivity.class, "/main/switchwallet", "main", null, -1, Integer.MIN_VALUE));
    // An ordinary fragment route; the stored path is the key lower-cased.
    atlas.put("/main/telosFragment", RouteMeta.build(RouteType.FRAGMENT, TelosFragment.class, "/main/telosfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/terraFragment", RouteMeta.build(RouteType.FRAGMENT, TerraFragment.class, "/main/terrafragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/transferSuccess", RouteMeta.build(RouteType.ACTIVITY, TransferSuccessActivity.class, "/main/transfersuccess", "main", null, -1, Integer.MIN_VALUE));
    // TrxExchangeRecordActivity and TrxMarketActivity live under the trx fragment package but are
    // registered as ACTIVITY. "trxFragment" between them is the trx fragment route.
    atlas.put("/main/trxExchangeRecord", RouteMeta.build(RouteType.ACTIVITY, TrxExchangeRecordActivity.class, "/main/trxexchangerecord", "main", null, -1, Integer.MIN_VALUE));
    // The key "trxFragment" resolves to TrxAssetsFragment.
    atlas.put("/main/trxFragment", RouteMeta.build(RouteType.FRAGMENT, TrxAssetsFragment.class, "/main/trxfragment", "main", null, -1, Integer.MIN_VALUE));
    // The "Path" suffix belongs to the key, so "/main/trxMarket" alone would not match.
    atlas.put("/main/trxMarketPath", RouteMeta.build(RouteType.ACTIVITY, TrxMarketActivity.class, "/main/trxmarketpath", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/vaporFragment", RouteMeta.build(RouteType.FRAGMENT, VaporFragment.class, "/main/vaporfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/vechainFragment", RouteMeta.build(RouteType.FRAGMENT, VechainFragment.class, "/main/vechainfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/walletAddress", RouteMeta.build(RouteType.ACTIVITY, WalletAddressActivity.class, "/main/walletaddress", "main", null, -1, Integer.MIN_VALUE));
    // The key "walletConnect" opens WalletConnectJavaActivity; the class name carries a suffix the
    // key does not.
    atlas.put("/main/walletConnect", RouteMeta.build(RouteType.ACTIVITY, WalletConnectJavaActivity.class, "/main/walletconnect", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/walletPasswordLock", RouteMeta.build(RouteType.ACTIVITY, WalletPasswordLockActivity.class, "/main/walletpasswordlock", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/walletQrCode", RouteMeta.build(RouteType.ACTIVITY, WalletQrCodeActivity.class, "/main/walletqrcode", "main", null, -1, Integer.MIN_VALUE));
    // The key writes "webview" with a lower-case v, so "/main/webViewClient" would not match it
    // with a standard Map.
    atlas.put("/main/webviewClient", RouteMeta.build(RouteType.ACTIVITY, WebViewClientActivity.class, "/main/webviewclient", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/yasFragment", RouteMeta.build(RouteType.FRAGMENT, YasFragment.class, "/main/yasfragment", "main", null, -1, Integer.MIN_VALUE));
    // The key and the stored path both say "zil", but the class is MainFragmentTargetF1. Renaming
    // that class needs only its import and this reference updated; callers keep using
    // "/main/zilFragment". The position of this put is irrelevant, since order only matters when a
    // key repeats.
    atlas.put("/main/zilFragment", RouteMeta.build(RouteType.FRAGMENT, MainFragmentTargetF1.class, "/main/zilfragment", "main", null, -1, Integer.MIN_VALUE));
  }
}
