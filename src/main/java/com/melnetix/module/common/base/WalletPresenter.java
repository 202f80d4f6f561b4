/*
 * Presenter that connects views to the wallet store reached through getNodeConfig(). Most methods
 * start from the active wallet kept there, which is a type number plus an address. They resolve
 * the matching stored wallet class and return that record, its token markets or its recent
 * transactions. Saving a new or re-imported wallet runs its storage writes in an Rx pipeline. A
 * successful save makes that wallet active, and the result goes to a WalletCallback or to an error
 * string on the view. Because the save paths call setActiveWallet, every later getter here reads
 * the wallet that was just stored.
 */
package com.melnetix.module.common.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.widgets.TokenMarketComparator;

import app.callback.WalletCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import com.melnetix.module.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Generic over the view type V, so every subclass shares this wallet logic. The class keeps no
 * fields of its own. All reads and writes go through getNodeConfig(), and the plugin lookup goes
 * through getPluginConfig(), both from BasePresenter.
 */
public class WalletPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Constructor injection: the DI container supplies the context, the remote API and the plugin
     * provider, and all three go straight to BasePresenter.
     */
    @Inject
    public WalletPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    /**
     * Replaces the active wallet held by node config. The save paths below call this only after
     * the wallet has been written, and for inserts only after its token markets too. Getters that
     * run afterwards then find a stored record under that address.
     */
    public void setActiveWallet(ActiveWallet activeWallet){
        getNodeConfig().setActiveWallet(activeWallet);
    }

    /**
     * Fetches market data for one token address on one exchange and writes the first result over a
     * stored market row. Each value is wrapped in a one-element list and serialized by Gson as a
     * JSON array, so address "abc" and exchange "x" are sent as ["abc"] and ["x"].
     */
    public void fetchAndUpdateTokenMarket(String address, int type, long tmId, int position, String exchange) {
        List<String> list = new ArrayList<>();
        list.add(address);
        List<String> exchangeList = new ArrayList<>();
        exchangeList.add(exchange);
        // The request goes through the base class scheduler wrapper. Nothing is returned to the
        // caller, and the only visible outcome is the changed stored row.
        applyRxSchedulers(getNodeConfig().fetchTokenMarkets(new Gson().toJson(list), type, new Gson().toJson(exchangeList)))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
            @Override
            public void onNext(List<TokenMarketBean> list) {
                // A null or empty response changes nothing. Only element 0 is used, even when
                // several beans come back. The caller's tmId and position are copied onto it
                // before updateTokenMarket, so the written bean carries the caller's row id and
                // list slot, not values from the response.
                if(list != null && !list.isEmpty()) {
                    TokenMarketBean bean = list.get(0);
                    bean.setTmId(tmId);
                    bean.setPosition(position);
                    getNodeConfig().updateTokenMarket(bean);
                }
            }

            // API errors are dropped by this empty body: the stored market stays as it was and no
            // message reaches the view.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * Returns null, not an empty string, when no wallet is active.
     */
    public String getActiveWalletAddress(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        if(activeWallet != null) {
            return activeWallet.getAddress();
        }

        return null;
    }

    public String getRegId(){
        return getNodeConfig().getRegId();
    }

    public String getBlockNumber(){
        return getNodeConfig().getBlockNumber();
    }

    public String getEsnBlockNumber() {
        return getNodeConfig().getEsnBlockNumber();
    }



    public String getAccessToken() {
        return getNodeConfig().getUser().getAccessToken();
    }

    /**
     * Returns the bare active-wallet record (type and address) without loading the stored wallet.
     * The typed getters below add that load step.
     */
    public ActiveWallet getActiveWalletInfo(){
        return getNodeConfig().getActiveWallet();
    }

    /**
     * Typed lookup: only an active wallet of type 16 is fetched, and only as a
     * TortariaWalletInfoBean keyed by the active address. Any other type, or no active wallet,
     * returns null without touching storage. The lookup is by class, so a record found here is
     * always that class.
     */
    public TortariaWalletInfoBean getActiveTortariaWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TortariaWalletInfoBean tortariaWalletInfoBean = null;
        if(activeWallet != null) {
            if(16 == activeWallet.getType()) {
                tortariaWalletInfoBean = getNodeConfig().findWalletByClass(TortariaWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return tortariaWalletInfoBean;
    }

    /**
     * Only type 2 is looked up, as EosAccountBean keyed by the active address. Any other type, or
     * no active wallet, gives null without a store call.
     */
    public EosAccountBean getActiveEosWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        EosAccountBean eosAccountBean = null;
        if (activeWallet != null) {
            if(2 == activeWallet.getType()) {
                eosAccountBean = getNodeConfig().findWalletByClass(EosAccountBean.class, activeWallet.getAddress());
            }
        }

        return eosAccountBean;
    }

    /**
     * Only type 3 is looked up, as SoltaRixAccountBean. Any other type, or no active wallet, gives
     * null.
     */
    public SoltaRixAccountBean getActiveSoltaRixWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        SoltaRixAccountBean account = null;
        if (activeWallet != null) {
            if(3 == activeWallet.getType()) {
                account = getNodeConfig().findWalletByClass(SoltaRixAccountBean.class, activeWallet.getAddress());
            }
        }

        return account;
    }

    /**
     * Only type 14 is looked up, as IrisWalletInfoBean. Any other type, or no active wallet, gives
     * null.
     */
    public IrisWalletInfoBean getActiveIrisWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        IrisWalletInfoBean irisWalletInfoBean = null;
        if (activeWallet != null) {
            if(14 == activeWallet.getType()) {
                irisWalletInfoBean = getNodeConfig().findWalletByClass(IrisWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return irisWalletInfoBean;
    }

    /**
     * This getter has no type test. The class comes from WalletClassResolver using the active
     * wallet's blockChainType, not getType(), and the record is cast to BaseWalletAbstract. So it
     * returns the stored record for whatever class the resolver maps, and null when nothing is
     * stored at the address or no wallet is active.
     */
    public BaseWalletAbstract getActiveWalletAbstract(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BaseWalletAbstract baseWalletAbstract = null;
        if (activeWallet != null) {
            baseWalletAbstract = (BaseWalletAbstract) getNodeConfig().
                    findWalletByClass(WalletClassResolver.getWalletClassById(activeWallet.getBlockChainType()), activeWallet.getAddress());
        }

        return baseWalletAbstract;
    }

    public FTWalletInfoBean getActiveFTWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        FTWalletInfoBean ftWalletInfoBean = null;

        // The null check and the type test share one condition. && short-circuits, so getType() is
        // never called on a null wallet. Only type 20 reaches the lookup.
        if (activeWallet != null && 20 == activeWallet.getType()) {
            ftWalletInfoBean =
                    getNodeConfig().findWalletByClass(FTWalletInfoBean.class, activeWallet.getAddress());
        }

        return ftWalletInfoBean;
    }

    public PelvofenWalletInfoBean getActivePelvofenWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        PelvofenWalletInfoBean wallet = null;

        // Only type 19000 is looked up, as PelvofenWalletInfoBean. Anything else gives null.
        if (activeWallet != null && 19000 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(PelvofenWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public PolkadotWalletInfoBean getActivePolkadotWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        PolkadotWalletInfoBean wallet = null;
        // Only type 18 is looked up, as PolkadotWalletInfoBean. Anything else gives null.
        if (activeWallet != null && 18 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(PolkadotWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public TerraWalletInfoBean getActiveTerraWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        TerraWalletInfoBean wallet = null;
        // Only type 39 is looked up, as TerraWalletInfoBean. Anything else gives null.
        if (activeWallet != null && 39 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(TerraWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public NearWalletInfoBean getActiveNearWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        NearWalletInfoBean wallet = null;
        // Only type 30 is looked up, as NearWalletInfoBean. Anything else gives null.
        if (activeWallet != null && 30 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(NearWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public BaseDalriTorWalletInfoBean getActiveDalriTorWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        BaseDalriTorWalletInfoBean wallet = null;
        // Two type numbers share this getter: 29 is looked up as DalriTorTestWalletInfoBean and 24
        // as DalriTorWalletInfoBean. Both come back through the common base class, so callers
        // can't tell which one they got without checking the instance.
        if (activeWallet != null && 29 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(DalriTorTestWalletInfoBean.class, activeWallet.getAddress());
        } else if (activeWallet != null && 24 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public DranoVoWalletInfoBean getActiveDranoVoWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        DranoVoWalletInfoBean wallet = null;
        // Only type 32 is looked up, as DranoVoWalletInfoBean. Anything else gives null.
        if (activeWallet != null && 32 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(DranoVoWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public NeoWalletInfoBean getActiveNeoWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        NeoWalletInfoBean neoWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 1 is looked up, as NeoWalletInfoBean. Any other type, or no active wallet,
            // gives null.
            if(1 == activeWallet.getType()){
                neoWalletInfoBean = getNodeConfig().findWalletByClass(NeoWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return neoWalletInfoBean;
    }

    public BtcWalletInfoBean getActiveBtcWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BtcWalletInfoBean btcWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 5 is looked up, as BtcWalletInfoBean. Any other type, or no active wallet,
            // gives null.
            if(5 == activeWallet.getType()){
                btcWalletInfoBean = getNodeConfig().findWalletByClass(BtcWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return btcWalletInfoBean;
    }

    public EthWalletInfoBean getActiveEthWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        EthWalletInfoBean ethWalletInfoBean = null;
        if (activeWallet != null) {
            // Only type 0 is looked up, as EthWalletInfoBean. Since 0 is a valid match here, a
            // type field that was never set and reads 0 would also select this class.
            if (0 == activeWallet.getType()) {
                ethWalletInfoBean = getNodeConfig().findWalletByClass(EthWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return ethWalletInfoBean;
    }

    public RskWalletInfoBean getActiveRskWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        RskWalletInfoBean rskWalletInfoBean = null;
        if (activeWallet != null) {
            // Only type 1003 is looked up, as RskWalletInfoBean. Anything else gives null.
            if (1003 == activeWallet.getType()) {
                rskWalletInfoBean = getNodeConfig().findWalletByClass(RskWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return rskWalletInfoBean;
    }

    /**
     * Same lookup as getActiveRskWallet: type 1003, class RskWalletInfoBean, keyed by the active
     * address, and null otherwise.
     */
    public RskWalletInfoBean getActiveRskWalletAlt(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        RskWalletInfoBean rskWalletInfoBean = null;
        if (activeWallet != null) {
            if (1003 == activeWallet.getType()) {
                rskWalletInfoBean = getNodeConfig().findWalletByClass(RskWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return rskWalletInfoBean;
    }

    public BnbWalletInfoBean getActiveBnbWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BnbWalletInfoBean bnbWalletInfoBean = null;
        if (activeWallet != null) {
            // Only type 13 is looked up, as BnbWalletInfoBean. Anything else gives null.
            if (13 == activeWallet.getType()) {
                bnbWalletInfoBean = getNodeConfig().findWalletByClass(BnbWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return bnbWalletInfoBean;
    }

    public BscWalletInfoBean getActiveBscWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BscWalletInfoBean bscWalletInfoBean = null;
        if (activeWallet != null) {
            // Only type 1004 is looked up, as BscWalletInfoBean. Anything else gives null.
            if (1004 == activeWallet.getType()) {
                bscWalletInfoBean = getNodeConfig().findWalletByClass(BscWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return bscWalletInfoBean;
    }

    public HecoWalletInfoBean getActiveHecoWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        HecoWalletInfoBean infoBean = null;
        if (activeWallet != null) {
            // Only type 1007 is looked up, as HecoWalletInfoBean. Anything else gives null.
            if (1007 == activeWallet.getType()) {
                infoBean = getNodeConfig().findWalletByClass(HecoWalletInfoBean.class, activeWallet.getAddress());
            }
        }
        return infoBean;
    }


    public MovrWalletInfoBean getActiveMovrWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        MovrWalletInfoBean walletInfoBean = null;
        if (activeWallet != null) {
            // Only type 1023 is looked up, as MovrWalletInfoBean. Anything else gives null.
            if (1023 == activeWallet.getType()) {
                walletInfoBean = getNodeConfig().findWalletByClass(MovrWalletInfoBean.class, activeWallet.getAddress());
            }
        }
        return walletInfoBean;
    }

    public OntWalletInfoBean getActiveOntWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        OntWalletInfoBean ontWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 4 is looked up, as OntWalletInfoBean. Anything else gives null.
            if(4 == activeWallet.getType()){
                ontWalletInfoBean = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return ontWalletInfoBean;
    }

    /**
     * Same lookup as getActiveOntWallet: type 4, class OntWalletInfoBean, and null otherwise.
     */
    public OntWalletInfoBean getActiveOntWalletAlt(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        OntWalletInfoBean ontWalletInfoBean = null;
        if(activeWallet != null) {
            if(4 == activeWallet.getType()){
                ontWalletInfoBean = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return ontWalletInfoBean;
    }

    public TrxWalletInfoBean getActiveTrxWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TrxWalletInfoBean trxWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 7 is looked up, as TrxWalletInfoBean. Anything else gives null.
            if(7 == activeWallet.getType()){
                trxWalletInfoBean = getNodeConfig().findWalletByClass(TrxWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return trxWalletInfoBean;
    }

    /**
     * Same lookup as getActiveTrxWallet: type 7, class TrxWalletInfoBean, and null otherwise.
     */
    public TrxWalletInfoBean getActiveTrxWalletAlt(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TrxWalletInfoBean trxWalletInfoBean = null;
        if(activeWallet != null) {
            if(7 == activeWallet.getType()){
                trxWalletInfoBean = getNodeConfig().findWalletByClass(TrxWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return trxWalletInfoBean;
    }

    public NasWalletInfoBean getActiveNasWallet(){
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        NasWalletInfoBean nasWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 8 is looked up, as NasWalletInfoBean. Anything else gives null.
            if(8 == activeWallet.getType()){
                nasWalletInfoBean = getNodeConfig().findWalletByClass(NasWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return nasWalletInfoBean;
    }

    public EsnWalletInfoBean getActiveEsnWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        EsnWalletInfoBean esnWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 6 is looked up, as EsnWalletInfoBean. Anything else gives null.
            if(6 == activeWallet.getType()){
                esnWalletInfoBean = getNodeConfig().findWalletByClass(EsnWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return esnWalletInfoBean;
    }

    public CkbWalletInfoBean getActiveCkbWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        CkbWalletInfoBean ckbWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 27 is looked up, as CkbWalletInfoBean. Anything else gives null.
            if(27 == activeWallet.getType()){
                ckbWalletInfoBean = getNodeConfig().findWalletByClass(CkbWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return ckbWalletInfoBean;
    }

    public VeChainWalletInfoBean getActiveVeChainWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        VeChainWalletInfoBean veChainWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 19 is looked up, as VeChainWalletInfoBean. Anything else gives null.
            if(19 == activeWallet.getType()){
                veChainWalletInfoBean = getNodeConfig().findWalletByClass(VeChainWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return veChainWalletInfoBean;
    }

    public VaporWalletInfoBean getActiveVaporWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        VaporWalletInfoBean vaporWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 28 is looked up, as VaporWalletInfoBean. Anything else gives null.
            if(28 == activeWallet.getType()){
                vaporWalletInfoBean = getNodeConfig().findWalletByClass(VaporWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return vaporWalletInfoBean;
    }

    public CosmosWalletInfoBean getActiveCosmosWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        CosmosWalletInfoBean cosmosWalletInfoBean = null;
        if(activeWallet != null) {
            // Only type 15 is looked up, as CosmosWalletInfoBean. Anything else gives null.
            if(15 == activeWallet.getType()){
                cosmosWalletInfoBean = getNodeConfig().findWalletByClass(CosmosWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return cosmosWalletInfoBean;
    }

    public SolanaWalletInfoBean getActiveSolanaWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        SolanaWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 34 is looked up, as SolanaWalletInfoBean. Anything else gives null.
            if(34 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(SolanaWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public TorrenixWalletInfoBean getActiveTorrenixWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TorrenixWalletInfoBean infoBean = null;
        if(activeWallet != null) {
            // Only type 12 is looked up, as TorrenixWalletInfoBean. Anything else gives null.
            if(12 == activeWallet.getType()){
                infoBean = getNodeConfig().findWalletByClass(TorrenixWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return infoBean;
    }

    public HarmonyWalletInfoBean getActiveHarmonyWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        HarmonyWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 1000 is looked up, as HarmonyWalletInfoBean. Anything else gives null.
            if(1000 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(HarmonyWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public PolygonWalletInfoBean getActivePolygonWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        PolygonWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 1010 is looked up, as PolygonWalletInfoBean. Anything else gives null.
            if(1010 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(PolygonWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public DaldalinWalletInfoBean getActiveDaldalinWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        DaldalinWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 1014 is looked up, as DaldalinWalletInfoBean. Anything else gives null.
            if(1014 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(DaldalinWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public YasAccountBean getActiveYasWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        YasAccountBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 3004 is looked up, as YasAccountBean. Anything else gives null.
            if(3004 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(YasAccountBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public EvmWalletInfoBean getActiveEvmWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        EvmWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 1019 is looked up, as EvmWalletInfoBean. Anything else gives null.
            if(1019 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(EvmWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public FlowWalletInfoBean getActiveFlowWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        FlowWalletInfoBean walletInfoBean = null;
        if(activeWallet != null) {
            // Only type 42 is looked up, as FlowWalletInfoBean. Anything else gives null.
            if(42 == activeWallet.getType()){
                walletInfoBean = getNodeConfig().findWalletByClass(FlowWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return walletInfoBean;
    }

    public EnuAccountBean getActiveEnuWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        EnuAccountBean accountBean = null;
        if(activeWallet != null) {
            // Only type 10 is looked up, as EnuAccountBean. Anything else gives null.
            if(10 == activeWallet.getType()){
                accountBean = getNodeConfig().findWalletByClass(EnuAccountBean.class, activeWallet.getAddress());
            }
        }

        return accountBean;
    }

    public TelosAccountBean getActiveTelosWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TelosAccountBean accountBean = null;
        if(activeWallet != null) {
            // Only type 11 is looked up, as TelosAccountBean. Anything else gives null.
            if(11 == activeWallet.getType()){
                accountBean = getNodeConfig().findWalletByClass(TelosAccountBean.class, activeWallet.getAddress());
            }
        }

        return accountBean;
    }

    public BosAccountBean getActiveBosWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BosAccountBean accountBean = null;
        if(activeWallet != null) {
            // Only type 9 is looked up, as BosAccountBean. Anything else gives null.
            if(9 == activeWallet.getType()){
                accountBean = getNodeConfig().findWalletByClass(BosAccountBean.class, activeWallet.getAddress());
            }
        }

        return accountBean;
    }

    /**
     * Returns the store's boolean from saveTokenMarket. The bean is passed on without any check
     * here.
     */
    public boolean addTokenMarket(TokenMarketBean bean) {
        return getNodeConfig().saveTokenMarket(bean);
    }

    /**
     * A null or empty list is skipped, so saveTokenMarkets is only called when there is something
     * to write. Its result is discarded, so the caller cannot tell whether the write succeeded.
     */
    public void saveTokenMarkets2(List<TokenMarketBean> list) {
        if(list != null && !list.isEmpty()) {
            getNodeConfig().saveTokenMarkets(list);
        }
    }

    /**
     * This is the only method here that first checks that a node config exists. When it is null,
     * the call does nothing. No result is returned either way.
     */
    public void saveTokenMarket(TokenMarketBean bean) {
        if(getNodeConfig() != null) {
            getNodeConfig().updateTokenMarket(bean);
        }
    }

    /**
     * Returns the first stored market with this symbol for the active wallet. Trace:
     * blockChainType t and address a, then the resolver class for t, then the stored wallet at a,
     * then queryTokenMarkets(wallet id, t, symbol), then element 0. If any step yields nothing,
     * the result is null.
     */
    public TokenMarketBean getTokenMarket(String symbol) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        TokenMarketBean bean = null;
        if(activeWallet != null) {
            int type = activeWallet.getBlockChainType();
            BaseWalletAbstract wallet = getNodeConfig().findWalletByClass(WalletClassResolver.getWalletClassById(type), activeWallet.getAddress());
            if(wallet != null) {
                List<TokenMarketBean> beans = getNodeConfig().queryTokenMarkets(wallet.getId(), type, symbol);
                if(beans != null && !beans.isEmpty()){
                    bean = beans.get(0);
                }
            }
        }
        return bean;
    }

    /**
     * Returns the store's deleteTokenMarket boolean for the given bean.
     */
    public boolean removeTokenMarket(TokenMarketBean bean) {
        return getNodeConfig().deleteTokenMarket(bean);
    }

    /**
     * Hands the wallet to updateWallet and returns that call's boolean.
     */
    public boolean removeWallet(BaseWalletAbstract bwa) {
        return getNodeConfig().updateWallet(bwa);
    }

    /**
     * Finds the active wallet's market whose address equals the argument. Two numbers from the
     * active wallet are used: getType() picks the PointBean, and blockChainType picks both the
     * wallet class and the market query. A missing point, a missing stored wallet or no address
     * match gives null. When several markets match, the first in list order wins.
     */
    public TokenMarketBean findActiveTokenByAddress(String address) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        if(activeWallet != null) {
            int blockChainType = activeWallet.getBlockChainType();
            PointBean point = getPoint(activeWallet.getType());
            if(point != null) {
                BaseWalletAbstract wallet = (BaseWalletAbstract) getNodeConfig().findWalletByClass(
                        WalletClassResolver.getWalletClassById(blockChainType), activeWallet.getAddress());

                if(wallet != null) {
                    List<TokenMarketBean> list = getNodeConfig().findTokenMarketsByPoint(wallet.getId(),
                            blockChainType, point);
                    if(list != null && !list.isEmpty()) {
                        for(TokenMarketBean bean : list) {
                            // equals is called on the stored bean's address, so a null argument
                            // just never matches and the method returns null.
                            if(bean.getAddress().equals(address)) {
                                return bean;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }


    /**
     * The int is passed as an index to findPointByIndex. Callers in this class pass wallet type
     * numbers here.
     */
    public PointBean getPoint(int point) {
        return getNodeConfig().findPointByIndex(point);
    }

    /**
     * Returns every stored wallet of the given class, in whatever order and form the store
     * provides.
     */
    public List<? extends BaseWalletAbstract> getWalletsOfType(Class<? extends BaseWalletAbstract> t) {
        return getNodeConfig().findWalletsByClass(t);
    }

    /**
     * Saves the identity first, then renames each listed wallet that exists in storage to the
     * identity's wallet name. The outer catch covers anything else that throws, including
     * saveIdentity, and only prints the stack trace. A failure partway therefore leaves earlier
     * renames in place.
     */
    public void restoreIdentityWallets(IdentityDb identity) {
        try {
            getNodeConfig().saveIdentity(identity);
            List<IdentityInfo> identityInfos = identity.getAddedWallets();

            if(identityInfos != null && !identityInfos.isEmpty()) {
                for(IdentityInfo info : identityInfos) {
                    try {
                        // The chain number is stored as text. Integer.valueOf throws on non-numeric
                        // text, and the catch below then skips that entry.
                        Class clz = WalletClassResolver.getWalletClassById(Integer.valueOf(info.getChainNo()));
                        // A wallet missing from storage comes back here as null and is skipped.
                        BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(clz, info.getBindAddress());
                        if(bwa != null) {
                            bwa.setWalletName(identity.getWalletName());
                            // Each rename is written immediately with its own updateWallet call,
                            // so wallets already processed keep the new name even if a later entry
                            // fails.
                            getNodeConfig().updateWallet(bwa);
                        }
                    } catch (NumberFormatException ex) {
                        // Only the entry whose chain number failed to parse is skipped; the loop
                        // goes on with the next IdentityInfo.
                        ex.printStackTrace();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A raw List is enough because only emptiness is tested. Returns true when at least one stored
     * wallet of class t has that name.
     */
    public boolean hasWalletRecords(Class<? extends BaseWalletAbstract> t, String name) {
        List list = getNodeConfig().findWalletsByClassAndName(t, name);
        return list != null && !list.isEmpty();
    }

    /**
     * The status is compared as text with "2". Writing "2".equals makes a null status give false
     * instead of throwing, and a missing product also gives false.
     */
    public boolean isProductActive(String key, String subKey) {
        ProductBean bean = getNodeConfig().findProduct(key, subKey);
        return bean != null && "2".equals(bean.getStatus());
    }

    /**
     * Reads the current wallet and chain from the AppDataManager singleton, not from node config's
     * active wallet. If either is null, a new empty list comes back rather than null.
     */
    public List<TokenMarketBean> getSortedTokenMarkets() {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
        if(bean == null || wallet == null) {
            return new ArrayList<>();
        }

        List<TokenMarketBean> list = new ArrayList<>();

        // Chain type 1020 filters by the PointBean for the chain's active wallet type. If that
        // point is missing, the list stays the empty one created above. Every other chain type
        // queries by position.
        if(1020 == bean.getBlockChainType()) {
            PointBean pBean = getPoint(bean.getActiveWalletType());
            if(pBean != null) {
                list = getNodeConfig().findTokenMarketsByPoint(wallet.getId(), bean.getBlockChainType(), pBean);
            }
        } else {
            list = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), bean.getBlockChainType());
        }

        // Sorts in place with TokenMarketComparator, so the list returned is the store's list
        // reordered, or the empty list.
        Collections.sort(list, new TokenMarketComparator());
        return list;
    }

    /**
     * Recent transactions are keyed by the active address together with blockChainType. With no
     * active wallet this returns null, unlike getSortedTokenMarkets, which returns an empty list.
     */
    public List<RecentTrans> getActiveRecentTrans() {
        ActiveWallet wallet = getActiveWalletInfo();
        if(wallet != null) {
            return getNodeConfig().findRecentTrans(wallet.getAddress(), wallet.getBlockChainType());
        }
        return null;
    }

    public FantomWalletInfoBean getActiveFantomWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        FantomWalletInfoBean wallet = null;

        if (activeWallet != null && 1011 == activeWallet.getType()) {
            wallet =
                    getNodeConfig().findWalletByClass(FantomWalletInfoBean.class, activeWallet.getAddress());
        }

        return wallet;
    }

    public ArbitrumWalletInfoBean getActiveArbitrumWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        ArbitrumWalletInfoBean wallet = null;
        if(activeWallet != null) {
            if(1009 == activeWallet.getType()){
                wallet = getNodeConfig().findWalletByClass(ArbitrumWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return wallet;
    }

    public QuareNiaWalletInfoBean getActiveQuareNiaWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        QuareNiaWalletInfoBean bean = null;

        if (activeWallet != null && 21 == activeWallet.getType()) {
            bean =
                    getNodeConfig().findWalletByClass(QuareNiaWalletInfoBean.class, activeWallet.getAddress());
        }

        return bean;
    }

    public SecretNetworkWalletInfoBean getActiveSecretNetworkWallet() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        SecretNetworkWalletInfoBean wallet = null;
        if(activeWallet != null) {
            if(33 == activeWallet.getType()){
                wallet = getNodeConfig().findWalletByClass(SecretNetworkWalletInfoBean.class, activeWallet.getAddress());
            }
        }

        return wallet;
    }

    /**
     * Stores or updates each wallet the given observable emits and reports the result to
     * walletCallback. A null observable does nothing. All storage work runs inside map, on
     * whatever scheduler applyRxSchedulers sets. The map returns the wallet on success or null on
     * failure, and onNext below turns null into the save_wallet_failed message.
     */
    public void saveWalletFromObservable(rx.Observable<BaseWalletAbstract> flowable,
                                         final BlockChainBean bean, final String hexAddress, WalletCallback walletCallback) {
        if(flowable != null) {

            applyRxSchedulers(flowable
                    .map(wallet -> {
                        // Before any lookup, an empty-string password is stored for the wallet's
                        // chain and address. This happens whether or not the later writes succeed.
                        PayPasswordManager.getInstance().savePassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), "");
                        // chain type 1001 looks the stored wallet up by the converted address
                        if(bean.getBlockChainType() == 1001) {
                            String address = HarmonyAddress.hexToBech32(hexAddress);
                            // The class is resolved from the chain symbol (getBlockChain), not
                            // from the chain number, so bean must carry a symbol the resolver
                            // knows.
                            BaseWalletAbstract storedWallet = (BaseWalletAbstract) getNodeConfig()
                                    .findWalletByClass(
                                            WalletClassResolver
                                                    .getWalletClassBySymbol(bean.getBlockChain()),
                                            address);
                            // No stored record means the insert path. getId() is read only after
                            // saveWallet, so the plugin's default token markets are built against
                            // the id that save produced. The wallet becomes active only when both
                            // writes succeed.
                            if (storedWallet == null) {
                                if(getNodeConfig().saveWallet(wallet)) {
                                    List<TokenMarketBean> beans = getPluginConfig().getPlugin(bean.getBlockChain())
                                            .getTokenMarkets(wallet.getId());
                                    if(getNodeConfig().saveTokenMarkets(beans)){
                                        setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), wallet.getAddress()));
                                        return wallet;
                                    }else{
                                        // When saving the markets fails, saveWallet is called on
                                        // the wallet again and control then falls through to
                                        // return null, so the view shows the failure message.
                                        getNodeConfig().saveWallet(wallet);
                                    }
                                }
                            } else {

                                // Existing record: when its walletType is 4, the identity entry
                                // whose chainNo equals the chain type as decimal text is removed,
                                // and the identity is saved. Chain type 1001 matches chainNo
                                // "1001". Only the first match goes. The break right after remove
                                // is needed, because continuing a for-each over a fail-fast list
                                // such as ArrayList after removing from it throws
                                // ConcurrentModificationException.
                                if(storedWallet.getWalletType() == 4) {
                                    IdentityDb identity = getNodeConfig().getIdentity();
                                    if(identity != null) {
                                        List<IdentityInfo> ids = identity.getAddedWallets();
                                        if(ids != null && !ids.isEmpty()) {
                                            for(IdentityInfo id : ids) {
                                                if (String.valueOf(bean.getBlockChainType()).equals(id.getChainNo())) {
                                                    ids.remove(id);
                                                    getNodeConfig().saveIdentity(identity);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The stored record's id is copied onto the incoming wallet before
                                // updateWallet, so the update is made under the id already in
                                // storage. The wallet becomes active only when that update
                                // succeeds.
                                wallet.setId(storedWallet.getId());
                                if(getNodeConfig().updateWallet(wallet)){
                                    setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), wallet.getAddress()));
                                    return wallet;
                                }else{
                                    getNodeConfig().saveWallet(wallet);
                                }
                            }
                            // Reached when any write in this branch fails, giving a null result
                            // for the view's failure path.
                            return null;
                        } else {

                            // Every chain type other than 1001 looks the record up by hexAddress
                            // exactly as passed. The rest of this branch repeats the insert,
                            // identity cleanup and update steps above.
                            BaseWalletAbstract storedWallet = (BaseWalletAbstract) getNodeConfig()
                                    .findWalletByClass(
                                            WalletClassResolver
                                                    .getWalletClassBySymbol(bean.getBlockChain()),
                                            hexAddress);
                            if (storedWallet == null) {
                                if(getNodeConfig().saveWallet(wallet)) {
                                    List<TokenMarketBean> beans = getPluginConfig().getPlugin(bean.getBlockChain())
                                            .getTokenMarkets(wallet.getId());
                                    if(getNodeConfig().saveTokenMarkets(beans)){
                                        setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), wallet.getAddress()));
                                        return wallet;
                                    }else{
                                        getNodeConfig().saveWallet(wallet);
                                    }
                                }
                            } else {
                                // Same identity cleanup as the 1001 branch: only the first entry
                                // whose chainNo matches the chain type is removed, and break ends
                                // the loop right after the removal.
                                if(storedWallet.getWalletType() == 4) {
                                    IdentityDb identity = getNodeConfig().getIdentity();
                                    if(identity != null) {
                                        List<IdentityInfo> ids = identity.getAddedWallets();
                                        if(ids != null && !ids.isEmpty()) {
                                            for(IdentityInfo id : ids) {
                                                if (String.valueOf(bean.getBlockChainType()).equals(id.getChainNo())) {
                                                    ids.remove(id);
                                                    getNodeConfig().saveIdentity(identity);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Same as above: the stored id goes onto the incoming wallet so
                                // updateWallet works under the existing record's id.
                                wallet.setId(storedWallet.getId());
                                if(getNodeConfig().updateWallet(wallet)){
                                    setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), wallet.getAddress()));
                                    return wallet;
                                }else{
                                    getNodeConfig().saveWallet(wallet);
                                }
                            }
                        }

                        // Reached when the non-1001 branch's writes fail. The null result is shown
                        // to the view as save_wallet_failed.
                        return null;
                    }))
                    .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                        // Error hook of ResponseCallback: the base handling runs first, then
                        // handleEosError receives the same ChainException.
                        @Override
                        public void onSubscribe(ChainException throwable) {
                            super.onSubscribe(throwable);


                            handleEosError(throwable);
                        }

                        @Override
                        public void onNext(BaseWalletAbstract walletDb) {
                            // A null value here means the map reported a failed save. A non-null
                            // value is the stored wallet, already set active.
                            if(walletDb != null) {
                                walletCallback.showWallet(walletDb);
                            } else {
                                showErrorRes(R.string.save_wallet_failed);
                            }
                        }
                    }));
        }
    }

    /**
     * Saves a wallet as new without looking for an existing record. A null wallet or bean returns
     * before the loading view is shown, and no callback runs. Observable.create emits exactly one
     * value and then completes. That value is the wallet when saveWallet, saveTokenMarkets and
     * setActiveWallet all go through, and null otherwise.
     */
    public void saveNewWallet(BaseWalletAbstract wallet, BlockChainBean bean, WalletCallback walletCallback) {
        if(wallet == null || bean == null) {
            return;
        }

        showLoadingView();

        applyRxSchedulers(rx.Observable
                .create((rx.Observable.OnSubscribe<Object>) subscriber -> {

                    // Order matters: the wallet is saved before getId() is used to build the
                    // plugin's market list, and it becomes active only after those markets are
                    // stored.
                    if(getNodeConfig().saveWallet(wallet)) {
                        List<TokenMarketBean> beans = getPluginConfig().getPlugin(bean.getBlockChain())
                                .getTokenMarkets(wallet.getId());
                        if(getNodeConfig().saveTokenMarkets(beans)){
                            setActiveWallet(new ActiveWallet(bean.getActiveWalletType(), wallet.getAddress()));
                            subscriber.onNext(wallet);
                            subscriber.onCompleted();
                            // This return ends the lambda, so the trailing onNext(null) is not
                            // emitted after a successful result.
                            return;
                        }else{
                            getNodeConfig().saveWallet(wallet);
                        }
                    }

                    // Any failed write ends up here. onNext below maps the null value to the
                    // save_wallet_failed message.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException throwable) {
                        super.onSubscribe(throwable);


                        handleEosError(throwable);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract walletDb) {
                        if(walletDb != null) {
                            walletCallback.showWallet(walletDb);
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    /**
     * Shows the token-info icon and sets its click handler. The icon is made visible even when
     * tokenMarketBean is null; in that case the click does nothing.
     */
    public void bindTokenInfoIcon(AppCompatImageView tokenInfo, TokenMarketBean tokenMarketBean) {
        tokenInfo.setVisibility(View.VISIBLE);
        tokenInfo.setImageResource(R.drawable.ic_token_info);
        tokenInfo.setOnClickListener(v -> {
            if(tokenMarketBean != null){
                // Navigates to the "/main/webviewClient" route with a "URL" string extra. Its
                // query carries the token's type, symbol and address, which are read from the bean
                // when the click happens, not when the listener is set.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", "https://m.tokenwallet.example/other/tokeninfo?type=" +
                                tokenMarketBean.getType() + "&symbol=" + tokenMarketBean.getSymbol() +
                                "&address=" + tokenMarketBean.getAddress()
                        ).navigation();
            }
        });
    }

}
