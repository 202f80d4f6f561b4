/*
 * Drives a Solana order-book exchange screen: it reads market, slab, open orders, mint and token
 * accounts over RPC, decodes their base64 data at fixed byte offsets, converts lots to human units
 * and hands the results to the attached view. selectTokenPair turns a market account into a
 * SolanaExchangeDecodedAccountInfo, which placeOrder, loadOrderBook, submitOrder and cancelOrder
 * take back as input; most of them also take base and quote decimals like those loadTokenBalances
 * reads from the mint accounts. The order-placing submitOrder and cancelOrder first verify the
 * password through the solana plugin, then build an instruction list, sign it over a recent block
 * hash and send it. The class keeps no instance state; each call captures its own lists and
 * references, which its Rx steps fill one after another, so a step can rely only on what earlier
 * steps have set.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.ontio.crypto.Base58;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt128;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt32;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt64;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.near.NearByteWriter;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaDataSize;
import com.melnetix.module.common.bean.solana.SolanaExchangeDecodedAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeFeeDiscountBean;
import com.melnetix.module.common.bean.solana.SolanaExchangeOpenOrderBean;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeTokenPairBean;
import com.melnetix.module.common.bean.solana.SolanaGetProgramAccountsParams;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCancelOrderInstrustion;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCloseAccountInstruction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCreateAccountInstruction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInitAccount;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInstructionData;
import com.melnetix.module.common.bean.solana.instrustions.SolanaMatchOrderInstrustion;
import com.melnetix.module.common.bean.solana.instrustions.SolanaNewOrderV3Instruction;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.scrypt.codec.Base64;
import com.melnetix.module.common.neoutils.util.SHA256HashUtil;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.crypto.CryptoUtil;

import app.crypto.mnemonic.Bip39Mnemonic;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.chain.solana.SolanaClientProvider;
import app.util.hex.ByteEncoder;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.sdk.core.main.R;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func5;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.bitcoinj.core.Utils;
import org.jetbrains.annotations.NotNull;

/**
 * Generic over the view type so any SolanaExchangeView can be driven; most asynchronous callbacks
 * recheck isViewAttached() before touching the view, since it may detach while an RPC request is
 * running.
 */
public class SolanaExchangePresenterImpl<V extends SolanaExchangeContract.SolanaExchangeView> extends WalletPresenter<V> implements SolanaExchangeContract.SolanaExchangePresenter<V> {


    private static final String TAG = "SolanaExchangePresenter";

    /**
     * Built by dependency injection; the context, wallet API and plugin provider go straight to
     * the WalletPresenter constructor.
     */
    @Inject
    public SolanaExchangePresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Counts digits after the first '.' of a plain decimal string; the order-book comparator uses
     * it to pick a common power of ten. Example: "2.50" has its dot at index 1, so 4 - 1 - 1 = 2.
     * A string without a dot gives 0, and so does one starting with '.', because only an index
     * above 0 counts.
     */
    private int countDecimals(String s) {
        int dotIndex = s.indexOf(".");
        if (dotIndex > 0) {
            return s.length() - 1 - dotIndex;
        }
        return 0;
    }

    /**
     * Builds getProgramAccounts params that select the open orders accounts of one market that
     * belong to the active wallet; all three filters must match, and base64 encoding returns each
     * account as raw data that parseOpenOrder decodes.
     */
    @NotNull
    final SolanaGetProgramAccountsParams buildMarketAccountsParams(String addr) {
        SolanaGetProgramAccountsParams params = new SolanaGetProgramAccountsParams();
        params.setCommitment("recent");
        List<Object> filters = new ArrayList<Object>();
        // Offset 13 is where parseOpenOrder finds the 32-byte market key (13 prefix bytes, then
        // the market at 0), so only accounts of the given market pass.
        filters.add(new SolanaGetProgramAccountsParams.FiltersBean(new SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean(13, addr)));
        // Offset 45 (13 + 32) is the owner key in the same layout, compared with the active wallet
        // address.
        filters.add(new SolanaGetProgramAccountsParams.FiltersBean(new SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean(45, getActiveWalletInfo().getAddress())));
        // Only accounts of exactly 3228 bytes pass; sendNewOrder uses the same size for its rent
        // query and when it creates an open orders account.
        filters.add(new SolanaDataSize(3228));
        params.setFilters(filters);
        params.setEncoding("base64");
        return params;
    }

    /**
     * Same kind of query, with a 32-byte comparison at offset 32 and a 165-byte data size, the
     * size sendNewOrder gives the token accounts it creates under the token program.
     */
    @NotNull
    final SolanaGetProgramAccountsParams buildOpenOrdersParams(String marketAddr) {
        SolanaGetProgramAccountsParams params = new SolanaGetProgramAccountsParams();
        params.setCommitment("recent");
        List<Object> filters = new ArrayList<Object>();
        filters.add(new SolanaGetProgramAccountsParams.FiltersBean(new SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean(32, marketAddr)));
        filters.add(new SolanaDataSize(165));
        params.setFilters(filters);
        params.setEncoding("base64");
        return params;
    }

    /**
     * Makes a brand-new keypair for an account that a transaction creates: a token account, an
     * open orders account or a temporary wrapping account. The mnemonic exists only inside this
     * method, so the returned object is the only handle on the private key; sendNewOrder adds it
     * to the signers so the creation of the new account is signed.
     */
    @NotNull
    final CryptoUtil.KeyPairFactory.KeyPair2 createRandomKeypair() {
        byte[] en = WKey.getEntropy();
        List<String> mnemonics = WKey.getRandomMnemonic(en);
        byte[] seed = Bip39Mnemonic.mnemonicToSeed(Utils.SPACE_JOINER.join(new ArrayList<String>(mnemonics)), "");
        // Only the first 32 bytes of the BIP39 seed (built with an empty passphrase) are used as
        // the key seed for fromSeed; the rest of the seed is ignored.
        byte[] pri = new byte[32];
        System.arraycopy(seed, 0, pri, 0, pri.length);
        CryptoUtil.KeyPairFactory.KeyPair2 keyPair = CryptoUtil.KeyPairFactory.fromSeed(pri);
        return keyPair;
    }

    /**
     * Downloads the market list JSON, drops deprecated markets and groups the rest by quote symbol
     * for a two-level drop-down: the tabs are quote symbols, and each holds DropBeans for the
     * bases quoted in it. Runs only with a view attached and reports progress through
     * ProgressSubscriber.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void refreshAccounts(){
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().fetchUrlText("https://assets-bucket.example/serum/serumMarkets.json"))
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        // A null or empty array leaves the view untouched.
                        JSONArray apiResponse = JSON.parseArray(data);
                        if(apiResponse != null && !apiResponse.isEmpty()){
                            // The fastjson array is serialized again and read back with Gson into
                            // typed beans.
                            List<SolanaExchangeTokenPairBean> allData = new Gson().fromJson(apiResponse.toJSONString(), new TypeToken<List<SolanaExchangeTokenPairBean>>() {
                            }.getType());
                            Map<DropBean.HorizontalData, List<DropBean>> dropDownData = new HashMap<>();
                            Iterator<SolanaExchangeTokenPairBean> it = allData.iterator();
                            while (it.hasNext()){
                                SolanaExchangeTokenPairBean datum = it.next();
                                // Example: the names "SOL/USDC", "RAY/USDC" and "SOL/USDT" give a
                                // USDC tab with bases SOL and RAY and a USDT tab with base SOL.
                                if(!datum.isDeprecated()){
                                    // The quote is everything after the first '/', and the base
                                    // further down is everything before it.
                                    String quote = datum.getName().substring(datum.getName().indexOf("/") + 1);
                                    DropBean.HorizontalData quoteData = new DropBean.HorizontalData(quote);
                                    // A quote group is filled once, on the first live market that
                                    // uses it; later markets with the same quote skip this block
                                    // because the inner scan already added them. Grouping depends
                                    // on how HorizontalData compares as a map key.
                                    if(!dropDownData.containsKey(quoteData)){
                                        List<DropBean> subData = new ArrayList<>();
                                        dropDownData.put(quoteData, subData);
                                        // The inner scan rechecks isDeprecated because deprecated
                                        // entries later in the list have not yet been removed by
                                        // the outer iterator. It finishes before the outer loop
                                        // calls remove, so the list is not changed while this loop
                                        // walks it.
                                        for (SolanaExchangeTokenPairBean datum1 : allData) {
                                            if(!datum1.isDeprecated()) {
                                                String quote1 = datum1.getName().substring(datum1.getName().indexOf("/") + 1);
                                                String base1 = datum1.getName().substring(0, datum1.getName().indexOf("/"));
                                                if (TextUtils.equals(quote, quote1)) {
                                                    List<DropBean> quoteList = dropDownData.get(quoteData);
                                                    if (quoteList != null) {
                                                        quoteList.add(new DropBean(base1, datum1, false));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // Removing through the iterator keeps the outer loop valid and
                                    // leaves allData holding only live markets, which is the list
                                    // sent to the view.
                                    it.remove();
                                }
                            }
                            // HashMap keys come out in no fixed order, so the tab list is sorted
                            // alphabetically, ignoring case.
                            List<DropBean.HorizontalData> list = new ArrayList<>(dropDownData.keySet());
                            Collections.sort(list, new Comparator<DropBean.HorizontalData>() {
                                @Override
                                public int compare(DropBean.HorizontalData o1, DropBean.HorizontalData o2) {
                                    if(o1.getTabString().compareToIgnoreCase( o2.getTabString()) < 0){
                                        return -1;
                                    }
                                    return 1;
                                }
                            });
                            // Checked again because the view may have detached while the download
                            // ran.
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().showDropDownData(allData, list, dropDownData);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }
                });
    }

    /**
     * Loads the SOL balance, the wallet's token accounts for both mints and both mints' decimals
     * in one zip. The result list holds the balance and the base and quote accounts at 0, 1 and 2,
     * then the bid decimal (0 when its info is missing) and the ask decimal when its info came back.
     */
    @SuppressWarnings("unchecked")
    public void loadTokenBalances(String bid, String ask){
        if (!isViewAttached()) {
            return;
        }
        // Both token-account queries and the SOL balance use the active wallet's address.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        rx.Observable<SolanaTokenAccounts> baseOB;
        rx.Observable<SolanaTokenAccounts> quoteOB;
        // An empty mint skips its query and feeds null into the zip instead, so the zip still gets
        // exactly one value from each of its five sources; that result slot then holds null.
        if(!TextUtils.isEmpty(bid)){
            baseOB = SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), bid);
        }else{
            baseOB = rx.Observable.just((SolanaTokenAccounts) null);
        }
        if(!TextUtils.isEmpty(ask)){
            quoteOB = SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(),ask);
        }else{
            quoteOB = rx.Observable.just((SolanaTokenAccounts) null);
        }
        rx.Observable<SolanaBalance> balanceObservable = SolanaClientProvider.getInstance().getRpcClient().getBalance(activeWallet.getAddress());
        // The mint accounts are read for their decimals; these two requests are made whatever bid
        // and ask hold.
        rx.Observable<SolanaAccountInfoByBase64> bidInfoOB = SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(bid);
        rx.Observable<SolanaAccountInfoByBase64> askInfoOB = SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(ask);
        applyRxSchedulers(rx.Observable.zip(balanceObservable,baseOB,quoteOB,bidInfoOB,askInfoOB, new Func5<SolanaBalance, SolanaTokenAccounts, SolanaTokenAccounts, SolanaAccountInfoByBase64, SolanaAccountInfoByBase64, List<Object>>() {
            @Override
            public List<Object> call(SolanaBalance solanaBalance, SolanaTokenAccounts base, SolanaTokenAccounts quote, SolanaAccountInfoByBase64 bidInfo, SolanaAccountInfoByBase64 askInfo) {
                List<Object> balance = new ArrayList<>();
                balance.add(solanaBalance);
                balance.add(base);
                balance.add(quote);
                // The mint account keeps its decimals at byte 44
                if(bidInfo != null && bidInfo.getResult() != null && bidInfo.getResult().getValue() != null && bidInfo.getResult().getValue().getData() != null){
                    byte[] info = Base64.decode(bidInfo.getResult().getValue().getData().get(0).toCharArray());
                    byte[] decimalByte = new byte[1];
                    System.arraycopy(info, 44, decimalByte, 0, 1);
                    // Masking with 0xff reads the byte as unsigned, so a stored 200 stays 200
                    // instead of -56.
                    int decimal = decimalByte[0] & 0xff;
                    balance.add(decimal);
                } else {
                    // A placeholder keeps the bid decimal at index 3 even without mint data.
                    balance.add(0);
                }
                // No placeholder here: without ask data the list ends at index 3, and onNext then
                // falls back to 0 for the quote decimal.
                if(askInfo != null && askInfo.getResult() != null && askInfo.getResult().getValue() != null && askInfo.getResult().getValue().getData() != null){
                    byte[] info = Base64.decode(askInfo.getResult().getValue().getData().get(0).toCharArray());
                    byte[] decimalByte = new byte[1];
                    System.arraycopy(info, 44, decimalByte, 0, 1);
                    int decimal = decimalByte[0] & 0xff;
                    balance.add(decimal);
                }
                return balance;
            }
        })).subscribe(new BaseSubscriber<List<Object>>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(List<Object> objects) {
                if(objects == null || objects.isEmpty()){
                    return;
                }
                // Each slot is cast back to the type the zip put there; null slots from a skipped
                // mint query stay null in the Triple.
                SolanaBalance b0 = objects.get(0) != null && objects.size() > 0 ? (SolanaBalance) objects.get(0) : null;
                SolanaTokenAccounts b1 = objects.get(1) != null && objects.size() > 1 ? (SolanaTokenAccounts) objects.get(1) : null;
                SolanaTokenAccounts b2 = objects.get(2) != null && objects.size() > 2 ? (SolanaTokenAccounts) objects.get(2) : null;
                // Index 3 holds the bid (base) decimal and index 4 the ask (quote) decimal, 0 when
                // absent.
                int baseDecimal = objects.size() > 3 ? (int) objects.get(3) : 0;
                int quoteDecimal = objects.size() > 4 ? (int) objects.get(4) : 0;
                Triple<SolanaBalance, SolanaTokenAccounts, SolanaTokenAccounts> balances = new Triple(b0, b1, b2);
                if (!isViewAttached()) {
                    return;
                }
                getView().showBalances(balances , baseDecimal, quoteDecimal);
            }
        });
    }

    /**
     * Fetches data for one market address through fetchPrefixedText with the trades service
     * prefix, and shows the first entry of its "data" array, or null when the response lacks
     * success or data.
     */
    @Override
    public void loadMarket(String address) {
        try {
            applyRxSchedulers(getNodeConfig().fetchPrefixedText(address, "https://serum-api.bonfida.com/trades/")
                    .map(new Func1<String, SolanaExchangeTokenPairBean>() {
                        @Override
                        public SolanaExchangeTokenPairBean call(String data) {
                            JSONObject apiResponse = JSON.parseObject(data);
                            List<SolanaExchangeTokenPairBean> allData = new ArrayList<>();
                            // A response counts only when "success" is true; otherwise allData
                            // stays empty.
                            if(apiResponse != null && apiResponse.getBoolean("success")) {
                                if (apiResponse.getJSONArray("data") != null) {
                                    allData = new Gson().fromJson(apiResponse.getJSONArray("data").toJSONString(), new TypeToken<List<SolanaExchangeTokenPairBean>>() {
                                    }.getType());
                                }
                            }
                            // Only the first element is used; an empty result passes null on to
                            // showTokenPair.
                            return allData.isEmpty()?null:allData.get(0);
                        }
                    }))
                    .subscribe(new BaseSubscriber<SolanaExchangeTokenPairBean>() {
                        // Errors only hide the loading indicator; no message is shown.
                        @Override
                        public void onError(ApiException e) {
                            getView().hideLoading();
                        }

                        @Override
                        public void onNext(SolanaExchangeTokenPairBean pairBean) {
                            getView().hideLoading();
                            getView().showTokenPair(pairBean);
                        }
                    });

        } catch (Exception e) {
            // The try covers building and subscribing the chain; errors raised inside the chain
            // reach onError instead.
            e.printStackTrace();
        }
    }

    /**
     * Decodes one slab account (bids or asks) into display orders: reads the slab header, walks
     * the 72-byte nodes up to the bump index, converts each node's price and quantity from lots
     * into human units, sorts by price for the side and merges equal prices. The orders argument
     * collects every node kept and is sorted in place; the merged list returned is new, but its
     * entries are shared with orders, so merged sizes also show there.
     */
    private List<SolanaExchangeOrderInfo> parseOrderBook(SolanaAccountInfoByBase64 bidInfo, SolanaExchangeDecodedAccountInfo decodedAccountInfo, int baseDecimal, int quoteDecimal, List<SolanaExchangeOrderInfo> orders, boolean isBuy) {
        byte[] bidOrderInfo = Base64.decode(bidInfo.getResult().getValue().getData().get(0).toCharArray());
        // Data shorter than the 13-byte prefix plus the 32-byte slab header cannot hold a node, so
        // an empty list comes back.
        if (bidOrderInfo.length < 13 + 32) {
            return new ArrayList<SolanaExchangeOrderInfo>();
        }
        byte[] bidData = new byte[bidOrderInfo.length - 13];

        byte[] accountFlags = new byte[1];
        // Byte 5 of the raw data holds the account flag bits, split here into one masked value per
        // bit.
        System.arraycopy(bidOrderInfo, 5, accountFlags, 0, 1);
        int isInitialzed = accountFlags[0]&1;
        int isFree = accountFlags[0]&2;
        int isSlab = accountFlags[0]&4;
        int isPadding = accountFlags[0]&8;
        int isBids = accountFlags[0]&16;
        int isAsks = accountFlags[0]&32;
        int isOpenOrders = accountFlags[0]&64;

        // From here on, offsets are relative to bidData, the account bytes after the 13-byte
        // prefix.
        System.arraycopy(bidOrderInfo, 13, bidData, 0, bidOrderInfo.length - 13);

        byte[] bumpIndex = new byte[4];
        byte[] freeListLen = new byte[4];
        byte[] freeListHead = new byte[4];
        byte[] freeListNext = new byte[4];
        byte[] freeListPrev = new byte[4];
        // Slab header: bump index at 0, free-list length at 8 and three more 4-byte values at 16,
        // 20 and 24; the node loop reads only the bump index.
        System.arraycopy(bidData, 0, bumpIndex, 0, 4);
        System.arraycopy(bidData, 8, freeListLen, 0, 4);
        System.arraycopy(bidData, 16, freeListHead, 0, 4);
        System.arraycopy(bidData, 20, freeListNext, 0, 4);
        System.arraycopy(bidData, 24, freeListPrev, 0, 4);

        UInt32 bumpIdx = new UInt32(bumpIndex);
        UInt32 freeLen = new UInt32(freeListLen);
        UInt32 freeHead = new UInt32(freeListHead);
        UInt32 freeNext = new UInt32(freeListNext);
        UInt32 freePrev = new UInt32(freeListPrev);
        // Each slab node is 72 bytes, starting after the 32-byte header
        for (int i = 0; i < bumpIdx.getValue() && 32 + (long) (i + 1) * 72 <= bidData.length; i++) {
            byte[] node = new byte[72];
            System.arraycopy(bidData, 32 + i * 72, node, 0, 72);
            byte[] orderTreeNodeTag = new byte[4];
            byte[] prefixLen = new byte[1];
            byte[] searchKeyLen = new byte[1];
            byte[] searchKey = new byte[16];
            byte[] owner = new byte[32];
            byte[] quantity = new byte[8];
            byte[] clientOrderId = new byte[8];
            // Node layout: tag at 0–3, prefix length at 4, search-key length at 5, 16-byte search
            // key at 8–23, owner key at 24–55, quantity at 56–63 and client order id at 64–71;
            // bytes 6 and 7 are skipped.
            System.arraycopy(node, 0, orderTreeNodeTag, 0, 4);
            System.arraycopy(node, 4, prefixLen, 0, 1);
            System.arraycopy(node, 5, searchKeyLen, 0, 1);
            System.arraycopy(node, 8, searchKey, 0, 16);
            System.arraycopy(node, 24, owner, 0, 32);
            System.arraycopy(node, 56, quantity, 0, 8);
            System.arraycopy(node, 64, clientOrderId, 0, 8);

            UInt32 tag = new UInt32(orderTreeNodeTag);
            String ownerAddress = Base58.encode(owner);
            long p = prefixLen[0] & 0xff;
            long skl = searchKeyLen[0] & 0xff;
            // The 16-byte search key is read as one 128-bit number; its upper 64 bits, taken by
            // shiftRight(64), are the price in lots, and the full value is stored in the order as
            // well.
            BigInteger price = new UInt128(searchKey).getValue();
            BigInteger size = new UInt64(quantity).getValue();

            // Price per base unit = priceLots × quoteLotSize × 10^baseDecimal / (baseLotSize ×
            // 10^quoteDecimal). Example: 2500 lots with quote lot 100, base lot 100,000,000, 9
            // base decimals and 6 quote decimals give 2500 × 100 × 10^9 / (10^8 × 10^6) = 2.5, the
            // inverse of toPrice.
            BigDecimal priceOfLotsToNumber = divideToDecimal(price.shiftRight(64).multiply(decodedAccountInfo.getQuoteLotSize()).multiply(BigInteger.TEN.pow(baseDecimal)),
                    decodedAccountInfo.getBaseLotSize().multiply(BigInteger.TEN.pow(quoteDecimal)));
            // Size = quantity × baseLotSize / 10^baseDecimal; with the numbers above, 15 lots give
            // 1.5.
            BigDecimal baseSizeNumberToLots = divideToDecimal(size.multiply(decodedAccountInfo.getBaseLotSize()),BigInteger.TEN.pow(baseDecimal));
            // longValue truncates toward zero, so a node whose size is 0.5 or 0 is not added.
            if(baseSizeNumberToLots.longValue() != 0){
                BigInteger id = new UInt64(clientOrderId).getValue();
                // The pair name is split on '/' so each order also carries the base and quote
                // symbols.
                orders.add(new SolanaExchangeOrderInfo(tag.getValue(), p, skl, price, ownerAddress, size, id, priceOfLotsToNumber.stripTrailingZeros().toPlainString(),
                        baseSizeNumberToLots.stripTrailingZeros().toPlainString(), decodedAccountInfo.getTokenPairName(), decodedAccountInfo.getTokenPairName().split("/")[0], decodedAccountInfo.getTokenPairName().split("/")[1],
                        isBuy));
            }
        }
        // 对订单进行按价格进行升降序排序并且使用精度中的位数
        Collections.sort(orders, new Comparator<SolanaExchangeOrderInfo>() {
            @Override
            public int compare(SolanaExchangeOrderInfo o1, SolanaExchangeOrderInfo o2) {
                // Both prices are scaled by 10 to the larger of their decimal counts, so their
                // difference is a whole number. Asks sort ascending, bids descending. Example: 0.5
                // and 0.25 become 50 and 25, whose difference has sign 1.
                int max = Math.max(countDecimals(o1.getPrice()), countDecimals(o2.getPrice()));
                // Asks: o1 sorts before o2 when its price is lower, so the lowest ask comes first.
                if(!isBuy){
                    int result= new BigDecimal(o1.getPrice()).multiply(BigDecimal.TEN.pow(max)).subtract(new BigDecimal(o2.getPrice()).multiply(BigDecimal.TEN.pow(max))).signum();
                    Log.i(TAG, "compare: " + o1.getPrice() + "-------" + o2.getPrice() + "-----max--" + max + "-------" + result);
                    return result;
                }
                // Bids: the operands are swapped, so the highest bid comes first.
                return new BigDecimal(o2.getPrice()).multiply(BigDecimal.TEN.pow(max)).subtract(new BigDecimal(o1.getPrice()).multiply(BigDecimal.TEN.pow(max))).signum();
            }
        });
        // Orders with the same price are merged into one entry
        List<SolanaExchangeOrderInfo> result = new ArrayList<SolanaExchangeOrderInfo>();
        // This works because equal prices are adjacent after sorting. Example: asks 2.5 (size 1),
        // 2.5 (size 0.5) and 2.6 (size 2) become 2.5 (1.5) and 2.6 (2).
        for (int i = 0; i < orders.size(); i++){
            SolanaExchangeOrderInfo orderNext = orders.get(i);
            if(result.isEmpty()){
                result.add(orderNext);
                continue;
            }
            SolanaExchangeOrderInfo orderPre = result.get(result.size() - 1);
            // Prices match as strings; stripTrailingZeros and toPlainString above give equal
            // values the same text.
            if(TextUtils.equals(orderNext.getPrice(), orderPre.getPrice())){
                orderPre.setSize(new BigDecimal(orderNext.getSize()).add(new BigDecimal(orderPre.getSize())).stripTrailingZeros().toPlainString());
            }else{
                result.add(orderNext);
            }
        }
        return result;
    }

    /**
     * Same slab walk as parseOrderBook, but it keeps only leaf nodes whose owner is one of the
     * user's open orders accounts, converts them the same way and appends them to orders without
     * sorting or merging. It returns the list it was given, so a caller can pass one list for both
     * sides.
     */
    List<SolanaExchangeOrderInfo> parseOwnOrders(SolanaAccountInfoByBase64 bidInfo,List<String > ownOrderAccounts, SolanaExchangeDecodedAccountInfo decodedAccountInfo,int baseDecimal, int quoteDecimal, List<SolanaExchangeOrderInfo> orders, boolean isBuy) {
        byte[] orderInfo = Base64.decode(bidInfo.getResult().getValue().getData().get(0).toCharArray());
        // Data too short for a header leaves the list unchanged.
        if (orderInfo.length < 13 + 32) {
            return orders;
        }
        byte[] orderData = new byte[orderInfo.length - 13];
        byte[] accountFlags = new byte[1];
        System.arraycopy(orderInfo, 5, accountFlags, 0, 1);
        int isInitialzed = accountFlags[0]&1;
        int isFree = accountFlags[0]&2;
        int isSlab = accountFlags[0]&4;
        int isPadding = accountFlags[0]&8;
        int isBids = accountFlags[0]&16;
        int isAsks = accountFlags[0]&32;
        int isOpenOrders = accountFlags[0]&64;

        System.arraycopy(orderInfo, 13, orderData, 0, orderInfo.length - 13);
        byte[] bumpIndex = new byte[4];
        byte[] freeListLen = new byte[4];
        byte[] freeListHead = new byte[4];
        byte[] freeListNext = new byte[4];
        byte[] freeListPrev = new byte[4];

        System.arraycopy(orderData, 0, bumpIndex, 0, 4);
        System.arraycopy(orderData, 8, freeListLen, 0, 4);
        System.arraycopy(orderData, 16, freeListHead, 0, 4);
        System.arraycopy(orderData, 20, freeListNext, 0, 4);
        System.arraycopy(orderData, 24, freeListPrev, 0, 4);


        UInt32 bumpIdx = new UInt32(bumpIndex);
        UInt32 freeLen = new UInt32(freeListLen);
        UInt32 freeHead = new UInt32(freeListHead);
        UInt32 freeNext = new UInt32(freeListNext);
        UInt32 freePrev = new UInt32(freeListPrev);
        // Bounded by the bump index and by the data length, as in parseOrderBook.
        for (int i = 0; i < bumpIdx.getValue() && 32 + (long) (i + 1) * 72 <= orderData.length; i++) {
            byte[] order = new byte[72];

            System.arraycopy(orderData, 32 + i * 72, order, 0, 72);
            byte[] orderTreeNodeTag = new byte[4];
            byte[] prefixLen = new byte[1];
            byte[] searchKeyLen = new byte[1];
            byte[] searchKey = new byte[16];
            byte[] owner = new byte[32];
            byte[] quantity = new byte[8];
            byte[] clientOrderId = new byte[8];
            System.arraycopy(order, 0, orderTreeNodeTag, 0, 4);
            System.arraycopy(order, 4, prefixLen, 0, 1);
            System.arraycopy(order, 5, searchKeyLen, 0, 1);
            System.arraycopy(order, 8, searchKey, 0, 16);
            System.arraycopy(order, 24, owner, 0, 32);
            System.arraycopy(order, 56, quantity, 0, 8);
            System.arraycopy(order, 64, clientOrderId, 0, 8);

            UInt32 orderTag = new UInt32(orderTreeNodeTag);
            String ownerAddress = Base58.encode(owner);
            // With no own accounts nothing can match, so a new empty list is returned instead of
            // orders as soon as there is a node to inspect.
            if (ownOrderAccounts.isEmpty()) {
                return new ArrayList<>();
            }
            // Tag 2 marks a leaf node, i.e. an order; only the user's own open orders accounts are kept
            if (orderTag.getValue().longValue() == 2 && ownOrderAccounts.contains(ownerAddress)){
                // Price and size use the formulas of parseOrderBook; unlike there, no size is
                // filtered out.
                long p = prefixLen[0] & 0xff;
                long skl = searchKeyLen[0] & 0xff;
                BigInteger price = new UInt128(searchKey).getValue();
                BigInteger size = new UInt64(quantity).getValue();

                BigDecimal priceOfLotsToNumber = divideToDecimal(price.shiftRight(64).multiply(decodedAccountInfo.getQuoteLotSize()).multiply(BigInteger.TEN.pow(baseDecimal)),
                        decodedAccountInfo.getBaseLotSize().multiply(BigInteger.TEN.pow(quoteDecimal)));
                BigDecimal baseSizeNumberToLots = divideToDecimal(size.multiply(decodedAccountInfo.getBaseLotSize()),BigInteger.TEN.pow(baseDecimal));
                BigInteger id = new UInt64(clientOrderId).getValue();
                orders.add(new SolanaExchangeOrderInfo(orderTag.getValue(), p, skl, price, ownerAddress, size, id, priceOfLotsToNumber.stripTrailingZeros().toPlainString(),
                        baseSizeNumberToLots.stripTrailingZeros().toPlainString(), decodedAccountInfo.getTokenPairName(), decodedAccountInfo.getTokenPairName().split("/")[0], decodedAccountInfo.getTokenPairName().split("/")[1],
                        isBuy));
            }
        }
        return orders;
    }

    /**
     * Shows the active wallet's own resting orders in one market: it finds the wallet's open
     * orders accounts for the market, then reads the bid and ask slabs and keeps the orders those
     * accounts own. program is the market address used in the filter, programId the program whose
     * accounts are queried, and bid and ask the slab account addresses.
     */
    public void loadOrderBook(SolanaExchangeDecodedAccountInfo accountInfo,String bid,
                              String ask, String program, String programId, int baseDecimal,
                              int quoteDecimal) {
        if (!isViewAttached()) {
            return;
        }
        SolanaGetProgramAccountsParams params = buildMarketAccountsParams(program);
        // Both lists are filled by the Rx steps below and live only for this call.
        List<String > ownOrderAccounts = new ArrayList<>();

        List<SolanaExchangeOrderInfo> allOpenOrders = new ArrayList<>();

        // The subscription starts on the io scheduler.
        SolanaClientProvider.getInstance().getRpcClient().getProgramAccounts(programId, params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                // Collects the user's open orders accounts, then reads their orders from the bid and ask books
                .flatMap(new Func1<SolanaProgramAccountInfoByBase64, rx.Observable<SolanaAccountInfoByBase64>>() {
                    @Override
                    public rx.Observable<SolanaAccountInfoByBase64> call(SolanaProgramAccountInfoByBase64 openOrders) {
                        // Each returned pubkey is recorded; these are the owners parseOwnOrders
                        // compares node owners with.
                        if(openOrders != null){
                            for (int i = 0; i < openOrders.getResult().size(); i++) {
                                SolanaProgramAccountInfoByBase64.ResultBean programAccountInfo = openOrders.getResult().get(i);
                                ownOrderAccounts.add(programAccountInfo.getPubkey());
                            }
                        }
                        // The two slab reads run together and the zip fires only when both have
                        // returned; bids are parsed before asks, so buy orders come first in
                        // allOpenOrders.
                        return rx.Observable.zip(SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(bid),SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(ask), new Func2<SolanaAccountInfoByBase64, SolanaAccountInfoByBase64, SolanaAccountInfoByBase64>() {
                            @Override
                            public SolanaAccountInfoByBase64 call(SolanaAccountInfoByBase64 bidInfo, SolanaAccountInfoByBase64 askInfo) {
                                if(bidInfo != null){
                                    parseOwnOrders(bidInfo, ownOrderAccounts, accountInfo, baseDecimal, quoteDecimal, allOpenOrders, true);
                                }
                                if(askInfo != null){
                                    parseOwnOrders(askInfo, ownOrderAccounts, accountInfo, baseDecimal, quoteDecimal, allOpenOrders, false);
                                }
                                // The zip's return value is not used downstream; only its arrival
                                // matters.
                                return bidInfo;
                            }
                        });
                    }
                })
                .map(new Func1<SolanaAccountInfoByBase64, List<SolanaExchangeOrderInfo>>() {
                    @Override
                    public List<SolanaExchangeOrderInfo> call(SolanaAccountInfoByBase64 solanaOrders) {
                        // Passes on the shared list the zip filled.
                        return allOpenOrders;
                    }
                }).compose(getView().bindLifecycle())
                .compose(RxSchedulers.defaultTransformer())
                .subscribe(new BaseSubscriber<List<SolanaExchangeOrderInfo>>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(List<SolanaExchangeOrderInfo> list) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if(list == null){
                            return;
                        }
                        getView().showOrders(list);
                    }
                });
    }

    /**
     * Reads the bid and ask slab accounts together and shows the full order book through
     * parseOrderBook, buy side for bids and sell side for asks; nothing is submitted.
     */
    @Override
    public void placeOrder(SolanaExchangeDecodedAccountInfo accountInfo,String bid, String ask, String programId, String program, int baseDecimal, int quoteDecimal) {
        List<SolanaExchangeOrderInfo> bids = new ArrayList<>();
        List<SolanaExchangeOrderInfo> asks = new ArrayList<>();
        applyRxSchedulers(rx.Observable.zip(SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(bid),SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(ask), new Func2<SolanaAccountInfoByBase64, SolanaAccountInfoByBase64, List<SolanaExchangeOrderInfo>>() {
            @Override
            public List<SolanaExchangeOrderInfo> call(SolanaAccountInfoByBase64 bid, SolanaAccountInfoByBase64 ask) {
                if(bid != null){
                    // parseOrderBook fills bids as a side effect and returns the merged list, so
                    // bids is cleared and refilled with the merged result the view should show.
                    List<SolanaExchangeOrderInfo> rt = parseOrderBook(bid, accountInfo,baseDecimal, quoteDecimal, bids, true);
                    bids.clear();
                    bids.addAll(rt);

                }
                if(ask != null){
                    List<SolanaExchangeOrderInfo> rt = parseOrderBook(ask, accountInfo, baseDecimal,quoteDecimal, asks,false);
                    asks.clear();
                    asks.addAll(rt);
                    if (!asks.isEmpty()) {
                        Log.i(TAG, "call: asksFirst---" + asks.get(0).getPrice());
                    }
                }
                // The zip emits null; the results reach onNext through the captured bids and asks
                // lists.
                return null;
            }
        })).subscribe(new BaseSubscriber<List<SolanaExchangeOrderInfo>>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(List<SolanaExchangeOrderInfo> list) {
                getView().showOrderBook(bids, asks);
            }
        });
    }

    /**
     * Converts a human price into lots: round(price × 10^quoteDecimal × coinLotSize /
     * (10^baseDecimal × pcLotSize)). sendNewOrder passes the base lot size as coinLotSize and the
     * quote lot size as pcLotSize. Example: 2.5 with decimals 6 and 9 and lots 100,000,000 and 100
     * gives 2.5 × 10^6 × 10^8 / (10^9 × 100) = 2500. The math runs in double, with the lot sizes
     * taken through longValue.
     */
    private BigDecimal toPrice(double price, int quoteDecimal, int baseDecimal, BigInteger coinLotSize, BigInteger pcLotSize) {
        return new BigDecimal(Math.round(price * Math.pow(10, quoteDecimal) * coinLotSize.longValue() / (Math.pow(10, baseDecimal) * pcLotSize.longValue())));
    }

    /**
     * Decodes one open orders account returned by getProgramAccounts: after the 13-byte prefix it
     * reads the market and owner keys, the free and total base and quote amounts and two 128-bit
     * slot masks, and also converts the free amounts into human units.
     */
    @NotNull
    SolanaExchangeOpenOrderBean parseOpenOrder(SolanaProgramAccountInfoByBase64.ResultBean programAccountInfo, String programId, int baseDecimal, int quoteDecimal) {
        String pubkey = programAccountInfo.getPubkey();
        byte[] decodedOpenOrderInfo = Base64.decode(programAccountInfo.getAccount().getData().get(0).toCharArray());
        byte[] decodedOpenOrderData = new byte[decodedOpenOrderInfo.length - 13];
        System.arraycopy(decodedOpenOrderInfo, 13, decodedOpenOrderData, 0, decodedOpenOrderInfo.length - 13);

        byte[] accountFlags = new byte[1];
        // The account flag bits again sit at byte 5 of the raw data.
        System.arraycopy(decodedOpenOrderInfo, 5, accountFlags, 0, 1);
        int isInitialzed = accountFlags[0] & 1;
        int isOpenOrder = accountFlags[0] & 2;
        int isLookerJoy = accountFlags[0] & 4;
        byte[] marketByte = new byte[32];

        byte[] baseTokenFree = new byte[8];
        byte[] baseTokenTotal = new byte[8];
        byte[] quoteTokenFree = new byte[8];
        byte[] quoteTokenTotal = new byte[8];
        byte[] freeSlotBits = new byte[16];
        byte[] isBidBits = new byte[16];
        byte[] ownerByte = new byte[32];

        // Layout after the prefix: market at 0–31, owner at 32–63, base free at 64, base total at
        // 72, quote free at 80, quote total at 88 (8 bytes each), free-slot bits at 96–111 and
        // is-bid bits at 112–127. buildMarketAccountsParams filters on the first two at raw
        // offsets 13 and 45.
        System.arraycopy(decodedOpenOrderData, 0, marketByte, 0, 32);
        System.arraycopy(decodedOpenOrderData, 32, ownerByte, 0, 32);
        System.arraycopy(decodedOpenOrderData, 64, baseTokenFree, 0, 8);
        System.arraycopy(decodedOpenOrderData, 72, baseTokenTotal, 0, 8);
        System.arraycopy(decodedOpenOrderData, 80, quoteTokenFree, 0, 8);
        System.arraycopy(decodedOpenOrderData, 88, quoteTokenTotal, 0, 8);
        System.arraycopy(decodedOpenOrderData, 96, freeSlotBits, 0, 16);
        System.arraycopy(decodedOpenOrderData, 112, isBidBits, 0, 16);


        String marketAddress = Base58.encode(marketByte);
        String owner = Base58.encode(ownerByte);
        BigInteger baseTokenFreeV = new UInt64(baseTokenFree).getValue();
        BigInteger baseTokenTotalV = new UInt64(baseTokenTotal).getValue();
        BigInteger quoteTokenFreeV = new UInt64(quoteTokenFree).getValue();
        BigInteger quoteTokenTotalV = new UInt64(quoteTokenTotal).getValue();
        BigInteger freeSlotBitsV = new UInt128(freeSlotBits).getValue();
        BigInteger isBidBitsV = new UInt128(isBidBits).getValue();


        // Example: a base free amount of 1,500,000,000 with 9 base decimals becomes 1.5; only the
        // free amounts get this conversion.
        BigDecimal actualBaseTokenFree = divideToDecimal(baseTokenFreeV, BigInteger.TEN.pow(baseDecimal));
        BigDecimal actualQuoteTokenFree = divideToDecimal(quoteTokenFreeV, BigInteger.TEN.pow(quoteDecimal));
        return new SolanaExchangeOpenOrderBean(pubkey, programId, marketAddress, owner, baseTokenFreeV,
                baseTokenTotalV,
                quoteTokenFreeV,
                quoteTokenTotalV,
                freeSlotBitsV,
                isBidBitsV,
                actualBaseTokenFree,
                actualQuoteTokenFree);
    }

    /**
     * Divides exactly by splitting x / y into a whole quotient plus a remainder fraction reduced
     * by their gcd. Example: 7 / 4 gives quotient 1, remainder 3 and gcd 1, so 1 + 0.75 = 1.75.
     */
    public BigDecimal divideToDecimal(BigInteger x, BigInteger y) {
        BigInteger quotient = x.divide(y);    // 商数
        BigInteger remainder = x.mod(y);  // 整数余数
        // Reducing changes the size of the fraction but not its value; y must be nonzero, and
        // BigDecimal.divide without a MathContext throws ArithmeticException when the result has
        // no finite decimal form, such as 1 / 3.
        BigInteger gcd = remainder.gcd(y);
        remainder = remainder.divide(gcd);
        y = y.divide(gcd);

        // 分数余数
        BigDecimal remainderDecimal = new BigDecimal(remainder).divide(new BigDecimal(y));
        // Quotient and fraction are added at full precision, so the scale is whatever the fraction
        // needed.
        return new BigDecimal(quotient).add(remainderDecimal);
    }

    /**
     * Reads the chosen market's account and decodes its fixed layout into a
     * SolanaExchangeDecodedAccountInfo for the view. A null pair or a detached view returns at
     * once, and a missing account shows nothing.
     */
    @Override
    public void selectTokenPair(SolanaExchangeTokenPairBean tokenPairBean) {
        if (!isViewAttached()) {
            return;
        }
        if(tokenPairBean == null){
            return;
        }
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getAccountInfoBase64(tokenPairBean.getAddress()))
                .map(new Func1<SolanaAccountInfoByBase64, SolanaExchangeDecodedAccountInfo>() {
                    @Override
                    public SolanaExchangeDecodedAccountInfo call(SolanaAccountInfoByBase64 marketAccount) {
                        if(marketAccount != null){
                            // Fields are packed back to back starting at byte 13: each offset is
                            // the previous offset plus that field's length (32 for keys, 8 for
                            // 64-bit numbers), for example 13 + 32 = 45 and 45 + 8 = 53.
                            byte[] marketInfo = Base64.decode(marketAccount.getResult().getValue().getData().get(0).toCharArray());
                            byte[] ownerAddrBytes = new byte[32];
                            byte[] vaultSignerNonceBytes = new byte[8];
                            byte[] baseMintBytes = new byte[32];
                            byte[] quoteMintBytes = new byte[32];
                            byte[] baseVaultAddrBytes = new byte[32];
                            byte[] baseDepositsTotalBytes = new byte[8];
                            byte[] baseFeesAccruedBytes = new byte[8];
                            byte[] quoteVaultAddrBytes = new byte[32];
                            byte[] quoteDepositsTotalBytes = new byte[8];
                            byte[] quoteFeesAccruedBytes = new byte[8];
                            byte[] quoteDustThresholdBytes = new byte[8];
                            byte[] requestQueueAddrBytes = new byte[32];
                            byte[] eventQueueAddrByte = new byte[32];
                            byte[] bidsAddrBytes = new byte[32];
                            byte[] asksAddrBytes = new byte[32];
                            byte[] baseLotSizeVBytes = new byte[8];
                            byte[] quoteLotSizeVBytes = new byte[8];
                            byte[] feeRateBpsVBytes = new byte[8];
                            byte[] rebatesAccruedBytes = new byte[8];
                            System.arraycopy(marketInfo, 13, ownerAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 45, vaultSignerNonceBytes, 0, 8);
                            System.arraycopy(marketInfo, 53, baseMintBytes, 0, 32);
                            System.arraycopy(marketInfo, 85, quoteMintBytes, 0, 32);
                            System.arraycopy(marketInfo, 117, baseVaultAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 149, baseDepositsTotalBytes, 0, 8);
                            System.arraycopy(marketInfo, 157, baseFeesAccruedBytes, 0, 8);
                            System.arraycopy(marketInfo, 165, quoteVaultAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 197, quoteDepositsTotalBytes, 0, 8);
                            System.arraycopy(marketInfo, 205, quoteFeesAccruedBytes, 0, 8);
                            System.arraycopy(marketInfo, 213, quoteDustThresholdBytes, 0, 8);
                            System.arraycopy(marketInfo, 221, requestQueueAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 253, eventQueueAddrByte, 0, 32);
                            System.arraycopy(marketInfo, 285, bidsAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 317, asksAddrBytes, 0, 32);
                            System.arraycopy(marketInfo, 349, baseLotSizeVBytes, 0, 8);
                            System.arraycopy(marketInfo, 357, quoteLotSizeVBytes, 0, 8);
                            System.arraycopy(marketInfo, 365, feeRateBpsVBytes, 0, 8);
                            System.arraycopy(marketInfo, 373, rebatesAccruedBytes, 0, 8);
                            // Keys become Base58 text and the 64-bit fields become unsigned
                            // BigIntegers.
                            String ownerAddress = Base58.encode(ownerAddrBytes);
                            BigInteger vaultSignerNonce = new UInt64(vaultSignerNonceBytes).getValue();
                            String baseMint = Base58.encode(baseMintBytes);
                            String quoteMint = Base58.encode(quoteMintBytes);
                            String baseVaultAddress = Base58.encode(baseVaultAddrBytes);
                            BigInteger baseDepositsTotal = new UInt64(baseDepositsTotalBytes).getValue();
                            BigInteger baseFeesAccrued = new UInt64(baseFeesAccruedBytes).getValue();

                            String quoteVaultAddress = Base58.encode(quoteVaultAddrBytes);
                            BigInteger quoteDepositsTotal = new UInt64(quoteDepositsTotalBytes).getValue();
                            BigInteger quoteFeesAccrued = new UInt64(quoteFeesAccruedBytes).getValue();
                            BigInteger quoteDustThreshold = new UInt64(quoteDustThresholdBytes).getValue();

                            String requestQueueAddress = Base58.encode(requestQueueAddrBytes);
                            String eventQueueAddress = Base58.encode(eventQueueAddrByte);
                            String bidsAddress = Base58.encode(bidsAddrBytes);
                            String asksAddress = Base58.encode(asksAddrBytes);
                            BigInteger baseLotSize = new UInt64(baseLotSizeVBytes).getValue();
                            BigInteger quoteLotSize = new UInt64(quoteLotSizeVBytes).getValue();
                            BigInteger feeRateBps = new UInt64(feeRateBpsVBytes).getValue();
                            BigInteger rebatesAccrued = new UInt64(rebatesAccruedBytes).getValue();
                            // The pair's name, address and program id from the list entry are
                            // stored with the decoded fields; other methods read them back, for
                            // example through getTokenPairName and getProgramId.
                            SolanaExchangeDecodedAccountInfo decodedAccountInfo = new SolanaExchangeDecodedAccountInfo(ownerAddress, baseMint, quoteMint,
                                    baseVaultAddress, quoteVaultAddress, requestQueueAddress, eventQueueAddress, bidsAddress,
                                    asksAddress, vaultSignerNonce, baseDepositsTotal, baseFeesAccrued, quoteDepositsTotal,
                                    quoteFeesAccrued, quoteDustThreshold, baseLotSize, quoteLotSize, feeRateBps, rebatesAccrued,
                                    tokenPairBean.getName(), tokenPairBean.getAddress(), tokenPairBean.getProgramId());
                            return decodedAccountInfo;
                        }
                        return null;
                    }
                })
                .subscribe(new BaseSubscriber<SolanaExchangeDecodedAccountInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(SolanaExchangeDecodedAccountInfo decodedAccountInfo) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if(decodedAccountInfo == null){
                            return;
                        }
                        getView().showAccountInfo(decodedAccountInfo);
                    }
                });
    }

    /**
     * Places a limit order: the solana plugin checks the password and hands back the wallet
     * keypair, and sendNewOrder builds and sends the transaction. Without the plugin or a wallet,
     * or with a null keypair, nothing further happens.
     */
    @Override
    public void submitOrder(String baseTokenAccount, String quoteTokenAccount, SolanaExchangeDecodedAccountInfo accountInfo, String password, String program, String dexProgramId, int baseDecimal, int quoteDecimal,Double price, Double size, boolean isBuy) {
        PluginApi mPluginApi = getPluginConfig().getPlugin("solana");
        BaseWalletAbstract pattern = AppDataManager.getInstance().getWallet();
        if (mPluginApi != null && pattern != null) {
            mPluginApi.verifyPassword(JsParams.buildWalletParams(password, pattern), new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(KeypairsBean resultBean) {
                    if (resultBean != null) {
                        sendNewOrder(baseTokenAccount, quoteTokenAccount, pattern, accountInfo, program, dexProgramId, baseDecimal, quoteDecimal, price, size, isBuy, resultBean);
                    }
                }

                @Override
                public void errorException(ApiException e) {
                    // Password or plugin errors end the loading state and show the error.
                    dismissLoading();
                    handleErrorWithToast(e);
                }
            });
        }
    }

    /**
     * Lists the active wallet's open orders accounts for one market, decoded by parseOpenOrder
     * with the given decimals. The map fills a list captured from this call and emits true, and
     * onNext then hands that list to the view.
     */
    public void loadOpenOrders(String market, String dexProgramId, int baseDecimal, int quoteDecimal) {
        SolanaGetProgramAccountsParams params = buildMarketAccountsParams(market);
        List<SolanaExchangeOpenOrderBean> openOrderBeans = new ArrayList<>();
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getProgramAccounts(dexProgramId, params))
                .map(new Func1<SolanaProgramAccountInfoByBase64, Boolean>() {
                    @Override
                    public Boolean call(SolanaProgramAccountInfoByBase64 programAccountInfoByBase64) {
                        // A null response leaves the list empty, and the empty list is still
                        // shown.
                        if (programAccountInfoByBase64 != null) {
                            for (int i = 0; i < programAccountInfoByBase64.getResult().size(); i++) {
                                SolanaProgramAccountInfoByBase64.ResultBean programAccountInfo = programAccountInfoByBase64.getResult().get(i);
                                SolanaExchangeOpenOrderBean item = parseOpenOrder(programAccountInfo, dexProgramId, baseDecimal, quoteDecimal);
                                openOrderBeans.add(item);
                            }
                        }
                        return true;
                    }
                }).compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (isViewAttached()) {
                            getView().showOpenOrders(openOrderBeans);
                        }
                    }
                });
    }

    /**
     * Overload that also checks the password but hands the result to SwapKeypairCallback with this
     * presenter and the order arguments. Its parameter order (program, dexProgramId, password)
     * differs from the order-placing overload. Without the plugin or a wallet, loading is
     * dismissed.
     */
    public void submitOrder(String baseTokenAccount, String quoteTokenAccount, SolanaExchangeDecodedAccountInfo accountInfo, String program, String dexProgramId, String password, int baseDecimal, int quoteDecimal) {
        PluginApi mPluginApi = getPluginConfig().getPlugin("solana");
        BaseWalletAbstract pattern = AppDataManager.getInstance().getWallet();
        if (mPluginApi != null && pattern != null) {
            mPluginApi.verifyPassword(JsParams.buildWalletParams(password, pattern), new SwapKeypairCallback(this, baseTokenAccount, accountInfo, program, dexProgramId, quoteTokenAccount, baseDecimal, quoteDecimal));
        } else {
            dismissLoading();
        }
    }



    // 添加裸(新)订单
    private void sendNewOrder(String baseTokenAccount, String quoteTokenAccount, BaseWalletAbstract pattern, SolanaExchangeDecodedAccountInfo accountInfo, String program, String dexProgramId, int baseDecimal, int quoteDecimal, Double price, Double size, boolean isBuy,KeypairsBean resultBean) {
        // Assembles one transaction that may create and initialize missing token accounts, creates
        // an open orders account when the wallet has none in this market, wraps native SOL into a
        // temporary token account when needed, places the new order and closes the temporary
        // account, with a match instruction before and after. It all runs as a single Rx chain,
        // which starts only while the view is attached.
        if (!isViewAttached()) {
            return;
        }
        String address = pattern.getAddress();
        // These arrays and AtomicReferences only carry values from one Rx step to the next,
        // because lambdas and inner classes can capture only effectively final locals.
        SolanaExchangeFeeDiscountBean[] discounts = new SolanaExchangeFeeDiscountBean[1];
        List<SolanaInstructionData> instructions = new ArrayList<>();
        AtomicReference<String> openOrderAccounts = new AtomicReference<>();
        List<CryptoUtil.KeyPairFactory.KeyPair2> signers = new ArrayList<>();
        List<SolanaExchangeOpenOrderBean> openOrderBeans = new ArrayList<>();
        // Same market-and-owner filter as loadOpenOrders, used to find an existing open orders
        // account.
        SolanaGetProgramAccountsParams paramsHistory = buildMarketAccountsParams(program);
        AtomicReference<Long> tokenAccountRent = new AtomicReference<>();
        AtomicReference<Long> openOrdersRent = new AtomicReference<>();
        AtomicReference<String> baseTokenKeypairAddress = new AtomicReference<>();
        AtomicReference<String> quoteTokenKeypairAddress = new AtomicReference<>();
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // Fee discount accounts (MSRM, SRM) and the rent of a token account and an open orders account
        rx.Observable.zip(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), "MSRMcoVyrFxnSgo5uXwone5SKcGhT1KEJMFEkMEWf9L"),
                SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), "SRMuApVNdxXokk5GT7XD5cUUgXMBCoAz2LHeuAoKWRt"),
                SolanaClientProvider.getInstance().getRpcClient().getMinimumBalanceForRentExemption(165),
                SolanaClientProvider.getInstance().getRpcClient().getMinimumBalanceForRentExemption(3228),
                (SolanaTokenAccounts msrm, SolanaTokenAccounts srm, SolanaMinimumBalance accountBalance, SolanaMinimumBalance openOrdersAccountRent) -> {
                    List<SolanaExchangeFeeDiscountBean> feeDiscounts = new ArrayList<>();
                    if (msrm != null && msrm.getResult() != null && msrm.getResult().getValue() != null && !msrm.getResult().getValue().isEmpty()) {
                        for (SolanaTokenAccounts.TokenAccounts value : msrm.getResult().getValue()) {
                            String account = value.getPubkey();
                            // MSRM amounts are used as given (10^0 leaves them unchanged) and go
                            // to the fee calculator as its first argument, with zero as the
                            // second; every account is listed, even one with a zero balance.
                            BigDecimal msr = new BigDecimal(value.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).multiply(BigDecimal.TEN.pow(0));
                            int feeTier = SolanaClientProvider.getInstance().getFeeCalculator().getPrecision(msr, BigDecimal.ZERO);
                            feeDiscounts.add(new SolanaExchangeFeeDiscountBean(account,
                                    "MSRMcoVyrFxnSgo5uXwone5SKcGhT1KEJMFEkMEWf9L", msr, feeTier));
                        }
                    }
                    if(srm != null && srm.getResult() != null && srm.getResult().getValue() != null && !srm.getResult().getValue().isEmpty()){
                        for (SolanaTokenAccounts.TokenAccounts value : srm.getResult().getValue()) {
                            String account = value.getPubkey();
                            // SRM amounts are scaled by 10^6 and go in as the second argument;
                            // only positive amounts are listed.
                            BigDecimal srmValue = new BigDecimal(value.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).multiply(BigDecimal.TEN.pow(6));
                            if (srmValue.compareTo(BigDecimal.ZERO) > 0) {
                                int feeTier = SolanaClientProvider.getInstance().getFeeCalculator().getPrecision(BigDecimal.ZERO, srmValue);
                                feeDiscounts.add(new SolanaExchangeFeeDiscountBean(account,
                                        "SRMuApVNdxXokk5GT7XD5cUUgXMBCoAz2LHeuAoKWRt", srmValue, feeTier));
                            }
                        }
                    }
                    // The rents for a 165-byte token account and a 3228-byte open orders account
                    // are kept for the create instructions built later.
                    tokenAccountRent.set(accountBalance.getResult());
                    openOrdersRent.set(openOrdersAccountRent.getResult());
                    // Lowest fee tier first; within a tier the larger balance comes first, because
                    // Integer.compare(0, c) flips the sign of the balance comparison. Example: two
                    // tier-3 accounts holding 5 and 3 compare as Integer.compare(0, 1) = -1, so 5
                    // leads.
                    Collections.sort(feeDiscounts, new Comparator<SolanaExchangeFeeDiscountBean>() {
                        @Override
                        public int compare(SolanaExchangeFeeDiscountBean o1, SolanaExchangeFeeDiscountBean o2) {
                            if (o1.getFeeTier() < o2.getFeeTier()) {
                                return -1;
                            }
                            if (o1.getFeeTier() > o2.getFeeTier()) {
                                return 1;
                            }
                            return Integer.compare(0, o1.getBalance().compareTo(o2.getBalance()));
                        }
                    });
                    return feeDiscounts;
                }).flatMap(new Func1<List<SolanaExchangeFeeDiscountBean>, rx.Observable<SolanaProgramAccountInfoByBase64>>() {
                    @Override
                    public rx.Observable<SolanaProgramAccountInfoByBase64> call(List<SolanaExchangeFeeDiscountBean> feeDiscountBeans) {
                        if(feeDiscountBeans != null && !feeDiscountBeans.isEmpty()){
                            // Only the first, best-ranked account is used; with none, discounts[0]
                            // stays null and the order gets an empty discount key.
                            discounts[0] = feeDiscountBeans.get(0);
                        }
                        return SolanaClientProvider.getInstance().getRpcClient().getProgramAccounts(dexProgramId, paramsHistory);
                    }
                }).map(new Func1<SolanaProgramAccountInfoByBase64, List<SolanaExchangeOpenOrderBean>>() {
                    @Override
                    public List<SolanaExchangeOpenOrderBean> call(SolanaProgramAccountInfoByBase64 programAccountInfoByBase64) {
                        // Every matching account is decoded, but only the first is used below.
                        if (programAccountInfoByBase64 != null) {
                            for (int i = 0; i < programAccountInfoByBase64.getResult().size(); i++) {
                                SolanaProgramAccountInfoByBase64.ResultBean programAccountInfo = programAccountInfoByBase64.getResult().get(i);
                                SolanaExchangeOpenOrderBean item = parseOpenOrder(programAccountInfo, dexProgramId, baseDecimal, quoteDecimal);
                                openOrderBeans.add(item);
                            }
                        }
                        return openOrderBeans;
                    }
                }).map(new Func1<List<SolanaExchangeOpenOrderBean>, Boolean>() {
                    @Override
                    public Boolean call(List<SolanaExchangeOpenOrderBean> openOrders) {
                        if (openOrders != null) {
                            // The wallet key is decoded from Base58 and added as the first signer;
                            // each account created below adds its own new keypair after it.
                            CryptoUtil.KeyPairFactory.KeyPair2 ownerKeypair = CryptoUtil.KeyPairFactory.fromPrivateKey(org.bitcoinj.core.Base58.decode(resultBean.getPrivateKey()));
                            signers.add(ownerKeypair);
                            // A missing token account is created and initialized first
                            if (TextUtils.isEmpty(baseTokenAccount)) {
                                // The new account gets the token-account rent and 165 bytes under
                                // the token program, and is then initialized for the base mint
                                // with the wallet address and the Rent sysvar.
                                CryptoUtil.KeyPairFactory.KeyPair2 baseKeypair = createRandomKeypair();
                                String baseKeypairAddress = Base58.encode(baseKeypair.getPublicKey());
                                SolanaCreateAccountInstruction createBaseAccountInstruction = new SolanaCreateAccountInstruction(tokenAccountRent.get(),
                                        165L, "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", address, baseKeypairAddress);
                                instructions.add(createBaseAccountInstruction);
                                SolanaInitAccount initBaseAccount = new SolanaInitAccount(baseKeypairAddress, accountInfo.getBaseMint(), address,
                                        "SysvarRent111111111111111111111111111111111");
                                instructions.add(initBaseAccount);
                                signers.add(baseKeypair);
                                baseTokenKeypairAddress.set(baseKeypairAddress);
                            }
                            // Same steps for the quote mint; both accounts are created when both
                            // are missing.
                            if (TextUtils.isEmpty(quoteTokenAccount)) {
                                CryptoUtil.KeyPairFactory.KeyPair2 quoteKeypair = createRandomKeypair();
                                String quoteKeypairAddress = Base58.encode(quoteKeypair.getPublicKey());
                                SolanaCreateAccountInstruction createQuoteAccountInstruction = new SolanaCreateAccountInstruction(tokenAccountRent.get(),
                                        165L, "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", pattern.getAddress(), quoteKeypairAddress);
                                instructions.add(createQuoteAccountInstruction);
                                SolanaInitAccount initQuoteAccount = new SolanaInitAccount(quoteKeypairAddress, accountInfo.getQuoteMint(), address,
                                        "SysvarRent111111111111111111111111111111111");
                                instructions.add(initQuoteAccount);
                                signers.add(quoteKeypair);
                                quoteTokenKeypairAddress.set(quoteKeypairAddress);
                            }
                            // Buying pays with the quote token account, selling with the base token account
                            String payerAccount;
                            if (isBuy) {
                                // An empty argument falls back to the account created in the steps
                                // above.
                                if (!TextUtils.isEmpty(quoteTokenAccount)) {
                                    payerAccount = quoteTokenAccount;
                                } else {
                                    payerAccount = quoteTokenKeypairAddress.get();
                                }
                            } else if (!TextUtils.isEmpty(baseTokenAccount)) {
                                payerAccount = baseTokenAccount;
                            } else {
                                payerAccount = baseTokenKeypairAddress.get();
                            }
                            // The match instruction names the market, its queues, books and
                            // vaults, the number 5 and the program id; this same instance is added
                            // again after the order.
                            SolanaMatchOrderInstrustion matchOrderInstrustion = new SolanaMatchOrderInstrustion(accountInfo.getMarketAddress(),
                                    accountInfo.getRequestQueue(),
                                    accountInfo.getEventQueue(),
                                    accountInfo.getBids(),
                                    accountInfo.getAsks(),
                                    accountInfo.getBaseVault(),
                                    accountInfo.getQuoteVault(),
                                    5,
                                    accountInfo.getProgramId());
                            instructions.add(matchOrderInstrustion);
                            // With no open orders account in this market, a new 3228-byte account
                            // is created under the exchange program with its rent and a fresh
                            // keypair; otherwise the first existing account is used.
                            if (openOrders.isEmpty()) {
                                CryptoUtil.KeyPairFactory.KeyPair2 keypair2 = createRandomKeypair();
                                String openOrdersKeypairAddress = ByteEncoder.encode(keypair2.getPublicKey());
                                SolanaCreateAccountInstruction createOpenOrdersAccountInstruction = new SolanaCreateAccountInstruction(openOrdersRent.get(), 3228L, dexProgramId, address, openOrdersKeypairAddress);
                                openOrderAccounts.set(openOrdersKeypairAddress);
                                signers.add(keypair2);
                                instructions.add(createOpenOrdersAccountInstruction);
                            } else {
                                openOrderAccounts.set(openOrders.get(0).getAddress());
                            }

                            // Paying with the wallet's native SOL needs a temporary wrapped SOL account, closed after the order
                            CryptoUtil.KeyPairFactory.KeyPair2 wrapKeypairTo = null;
                            // Wrapping is needed only when the paying account is the wallet
                            // address itself and the paying side's mint (quote when buying, base
                            // when selling) equals the SOL mint constant.
                            boolean b = TextUtils.equals(payerAccount, address) &&
                                    ((isBuy && TextUtils.equals(accountInfo.getQuoteMint(), "So11111111111111111111111111111111111111112"))
                                            || (!isBuy && TextUtils.equals(accountInfo.getBaseMint(), "So11111111111111111111111111111111111111112")));
                            if (b) {
                                wrapKeypairTo = createRandomKeypair();
                                BigDecimal lamports = BigDecimal.ZERO;
                                if (isBuy) {
                                    // Buying locks price × size plus 1% in lamports (× 10^9,
                                    // rounded half up), less the quote already free in the
                                    // existing open orders account. Example: price 2 and size 3
                                    // give 2 × 3 × 1.01 × 10^9 = 6,060,000,000. String.valueOf
                                    // keeps BigDecimal from taking the double's binary expansion.
                                    lamports = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(size))).multiply(new BigDecimal("1.01")).multiply(new BigDecimal(String.valueOf(1000000000))).setScale(0, RoundingMode.HALF_UP);
                                    if(!openOrders.isEmpty()){
                                        lamports = lamports.subtract(new BigDecimal(openOrders.get(0).getQuoteTokenFree()));
                                    }
                                } else {
                                    // Selling locks size × 10^9 lamports, less the base already
                                    // free in the open orders account.
                                    lamports = new BigDecimal(String.valueOf(size)).multiply(new BigDecimal(String.valueOf(1000000000))).setScale(0, RoundingMode.HALF_UP);
                                    if(!openOrders.isEmpty()){
                                        lamports = lamports.subtract(new BigDecimal(openOrders.get(0).getBaseTokenFree()));
                                    }
                                }
                                // Negative results are clamped to 0, then 10^7 lamports are added:
                                // in the buy example with 60,000,000 free, 6,000,000,000 +
                                // 10,000,000 = 6,010,000,000 funds the new 165-byte account, which
                                // is then initialized for the SOL mint.
                                BigDecimal lamportsWrap = (lamports.max(BigDecimal.ZERO).add(BigDecimal.TEN.pow(7)));
                                SolanaCreateAccountInstruction createAccountOWSol = new SolanaCreateAccountInstruction(lamportsWrap.longValue(), 165L, "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", address, Base58.encode(wrapKeypairTo.getPublicKey()));
                                SolanaInitAccount initAccountWSol = new SolanaInitAccount(Base58.encode(wrapKeypairTo.getPublicKey()), "So11111111111111111111111111111111111111112", address, "SysvarRent111111111111111111111111111111111");
                                instructions.add(createAccountOWSol);
                                instructions.add(initAccountWSol);
                                signers.add(wrapKeypairTo);
                            }
                            // Quantity in lots: round(size × 10^baseDecimal) / baseLotSize, cut to
                            // baseDecimal places. Example: 1.5 with 9 decimals and a lot of
                            // 100,000,000 gives 15.
                            BigDecimal maxCoinQtyV = scaleToDecimal(size, baseDecimal, accountInfo.getBaseLotSize());
                            BigDecimal roundedPriceToBigNumberWithLotsV = toPrice(price, quoteDecimal, baseDecimal, accountInfo.getBaseLotSize(), accountInfo.getQuoteLotSize());
                            // Native quote amount = quoteLotSize × quantity lots × price lots;
                            // with quote lot 100, 15 lots and price 2500 it is 3,750,000.
                            BigDecimal nativePriceV = new BigDecimal(accountInfo.getQuoteLotSize()).multiply(maxCoinQtyV.multiply(roundedPriceToBigNumberWithLotsV));
                            // The order pays from the wrapping account when one was made and
                            // otherwise from payerAccount; it also passes the discount account,
                            // the side, the lot price, the lot quantity and the native amount,
                            // with the string and number arguments as written.
                            SolanaNewOrderV3Instruction newOrderV3Instruction = new SolanaNewOrderV3Instruction(program,
                                    openOrderAccounts.get(),
                                    accountInfo.getRequestQueue(),
                                    wrapKeypairTo != null ? Base58.encode(wrapKeypairTo.getPublicKey()) : payerAccount,
                                    address,
                                    accountInfo.getBaseVault(),
                                    accountInfo.getQuoteVault(),
                                    dexProgramId,
                                    discounts[0] != null ? discounts[0].getPubkey() : "",
                                    "limit",
                                    isBuy,
                                    roundedPriceToBigNumberWithLotsV,
                                    accountInfo.getEventQueue(),
                                    accountInfo.getBids(),
                                    accountInfo.getAsks(),
                                    maxCoinQtyV,
                                    nativePriceV,
                                    65535L,
                                    0L,
                                    "decrementTake"
                            );
                            instructions.add(newOrderV3Instruction);
                            // The temporary account is closed right after the order in the same
                            // transaction, with the wallet address given for both other arguments.
                            if(wrapKeypairTo != null){
                                SolanaCloseAccountInstruction closeAccountInstruction = new SolanaCloseAccountInstruction(Base58.encode(wrapKeypairTo.getPublicKey()), address, address);
                                instructions.add(closeAccountInstruction);
                            }
                            // Final order of the list: token account creations, match, open orders
                            // creation, wrap account creation, new order, close, then this second
                            // match.
                            instructions.add(matchOrderInstrustion);
                            return true;
                        }
                        return false;
                    }
                }).flatMap(new Func1<Boolean, rx.Observable<SolanaBlockHash>>() {
                    @Override
                    public rx.Observable<SolanaBlockHash> call(Boolean aBoolean) {
                        // The recent block hash is fetched only after all instructions are built.
                        return SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash();
                    }
                }).map(new Func1<SolanaBlockHash, SolanaTransaction>() {
                    @Override
                    public SolanaTransaction call(SolanaBlockHash solanaBlockHash) {
                        SolanaTransaction solanaTransaction = null;
                        // A missing block hash leaves the transaction null, which the next step
                        // turns into a null response that onNext reports as a failure.
                        if (solanaBlockHash != null && solanaBlockHash.getResult() != null && solanaBlockHash.getResult().getValue() != null) {
                            String recentBlockhash = solanaBlockHash.getResult().getValue().getBlockhash();
                            if (!TextUtils.isEmpty(recentBlockhash)) {
                                solanaTransaction = new SolanaTransaction();
                                solanaTransaction = solanaTransaction.createSolanaTransaction(recentBlockhash, instructions);
                                // Signed by every collected keypair: the wallet and each newly
                                // created account.
                                solanaTransaction.sign(signers);
                            }
                        }
                        return solanaTransaction;
                    }
                }).flatMap(new Func1<SolanaTransaction, rx.Observable<SolanaSendTransactionRsp>>() {
                    @Override
                    public rx.Observable<SolanaSendTransactionRsp> call(SolanaTransaction solanaTransaction) {
                        if (solanaTransaction != null) {
                            // sendTransaction receives the encoded transaction from getBase58.
                            String base64 = solanaTransaction.getBase58();
                            return SolanaClientProvider.getInstance().getRpcClient().sendTransaction(base64);
                        }
                        return rx.Observable.just((SolanaSendTransactionRsp) null);
                    }
                }).compose(RxSchedulers.defaultTransformer())
                .compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<SolanaSendTransactionRsp>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any error in the chain, from the RPC reads to the send, ends loading and
                        // shows the same transfer-failed message.
                        dismissLoading();
                        showErrorRes(R.string.transfer_status_fail);
                    }

                    @Override
                    public void onNext(SolanaSendTransactionRsp solanaSendTransactionRsp) {
                        dismissLoading();
                        // Success means a non-null result; a response with an error shows failure,
                        // and one with neither only ends loading.
                        if (solanaSendTransactionRsp != null) {
                            if (solanaSendTransactionRsp.getResult() != null) {
                                getView().onCompleted(R.string.success);
                                Log.i(TAG, "onNext: " + solanaSendTransactionRsp.getResult());
                            } else {
                                if (solanaSendTransactionRsp.getError() != null) {
                                    showErrorRes(R.string.transfer_status_fail);
                                }
                            }
                        } else {
                            showErrorRes(R.string.transfer_status_fail);
                        }
                    }
                });
    }
    /**
     * Cancels one resting order: after the plugin verifies the password, it fetches a recent block
     * hash, builds match, cancel and match instructions for the market, signs with the wallet key
     * alone and sends the transaction. On success the view gets the send result together with the
     * order's key; errors end loading and show the failure message.
     */
    @Override
    public void cancelOrder(SolanaExchangeDecodedAccountInfo accountInfo, SolanaExchangeOrderInfo orderInfo, String password) {
        PluginApi mPluginApi = getPluginConfig().getPlugin("solana");
        BaseWalletAbstract pattern = AppDataManager.getInstance().getWallet();
        if (pattern != null && mPluginApi != null) {
            mPluginApi.verifyPassword(JsParams.buildWalletParams(password, pattern), new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(KeypairsBean resultBean) {
                    if (resultBean != null) {
                        if (!isViewAttached()) {
                            return;
                        }
                        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash())
                                .map(new Func1<SolanaBlockHash, SolanaTransaction>() {
                                    @Override
                                    public SolanaTransaction call(SolanaBlockHash solanaBlockHash) {
                                        if (solanaBlockHash != null) {
                                            List<SolanaInstructionData> instructions = new ArrayList<>();
                                            // Two separate but identical match instructions
                                            // surround the cancel.
                                            SolanaMatchOrderInstrustion matchOrderInstrustion = new SolanaMatchOrderInstrustion(accountInfo.getMarketAddress(),
                                                    accountInfo.getRequestQueue(),
                                                    accountInfo.getEventQueue(),
                                                    accountInfo.getBids(),
                                                    accountInfo.getAsks(),
                                                    accountInfo.getBaseVault(),
                                                    accountInfo.getQuoteVault(),
                                                    5,
                                                    accountInfo.getProgramId());
                                            // The cancel names the order's side, its owner as read
                                            // from the slab, the active wallet address and the
                                            // order key.
                                            SolanaCancelOrderInstrustion cancelOrderInstrustion = new SolanaCancelOrderInstrustion(accountInfo.getMarketAddress(),
                                                    accountInfo.getEventQueue(),
                                                    accountInfo.getBids(),
                                                    accountInfo.getAsks(),
                                                    accountInfo.getProgramId(),
                                                    orderInfo.isBuy(),
                                                    orderInfo.getOwner(),
                                                    getActiveWalletInfo().getAddress(),
                                                    orderInfo.getKey());
                                            SolanaMatchOrderInstrustion matchOrderInstrustion1 = new SolanaMatchOrderInstrustion(accountInfo.getMarketAddress(),
                                                    accountInfo.getRequestQueue(),
                                                    accountInfo.getEventQueue(),
                                                    accountInfo.getBids(),
                                                    accountInfo.getAsks(),
                                                    accountInfo.getBaseVault(),
                                                    accountInfo.getQuoteVault(),
                                                    5,
                                                    accountInfo.getProgramId());
                                            instructions.add(matchOrderInstrustion);
                                            instructions.add(cancelOrderInstrustion);
                                            instructions.add(matchOrderInstrustion1);
                                            String recentBlockhash = solanaBlockHash.getResult().getValue().getBlockhash();
                                            SolanaTransaction solanaTransaction = new SolanaTransaction();
                                            solanaTransaction = solanaTransaction.createSolanaTransaction(recentBlockhash, instructions);
                                            // The private key from the plugin result is decoded
                                            // from Base58; it is the only signer because no
                                            // account is created.
                                            CryptoUtil.KeyPairFactory.KeyPair2 keypair = CryptoUtil.KeyPairFactory.fromPrivateKey(org.bitcoinj.core.Base58.decode(resultBean.getPrivateKey()));
                                            List<CryptoUtil.KeyPairFactory.KeyPair2> signers = new ArrayList<>();
                                            signers.add(keypair);
                                            solanaTransaction.sign(signers);
                                            return solanaTransaction;
                                        }
                                        return null;
                                    }
                                }).flatMap(new Func1<SolanaTransaction, rx.Observable<SolanaSendTransactionRsp>>() {
                            @Override
                            public rx.Observable<SolanaSendTransactionRsp> call(SolanaTransaction solanaTransaction) {
                                if(solanaTransaction != null){
                                    String base64 = solanaTransaction.getBase58();
                                    return SolanaClientProvider.getInstance().getRpcClient().sendTransaction(base64);
                                }
                                return rx.Observable.just((SolanaSendTransactionRsp) null);
                            }
                        }).compose(getView().bindLifecycle())
                                .compose(RxSchedulers.defaultTransformer())
                                .subscribe(new ProgressSubscriber<SolanaSendTransactionRsp>() {
                                    @Override
                                    public void onNext(SolanaSendTransactionRsp solanaSendTransactionRsp) {
                                        // The view may have detached while the transaction was
                                        // sent.
                                        if (!isViewAttached()) {
                                            return;
                                        }
                                        getView().hideLoading();
                                        if(solanaSendTransactionRsp != null){
                                            if(solanaSendTransactionRsp.getResult() != null){
                                                getView().showTokenBalance(solanaSendTransactionRsp.getResult(), orderInfo.getKey());
                                            }else{
                                                if(solanaSendTransactionRsp.getError() != null){
                                                    showErrorRes(R.string.transfer_status_fail);
                                                }
                                            }
                                        }else{
                                            showErrorRes(R.string.transfer_status_fail);
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        if (!isViewAttached()) {
                                            return;
                                        }
                                        getView().hideLoading();
                                        showErrorRes(R.string.transfer_status_fail);
                                    }
                                });
                    }
                }

                @Override
                public void errorException(ApiException e) {
                    if (!isViewAttached()) {
                        return;
                    }
                    dismissLoading();
                    handleErrorWithToast(e);
                }
            });
        }
    }

    // Returns null when the hash lies on the curve and cannot be used as a program address
    public  String deriveProgramAddress(String programId, String dexProgramId, BigInteger accountId) {
        // Seeds are joined in a fixed order: programId's bytes, accountId as 8 little-endian
        // bytes, dexProgramId's bytes, then the text ProgramDerivedAddress; the SHA-256 of that
        // buffer is the candidate address.
        byte[] publicKeyBytes = ByteEncoder.decode(programId);
        byte[] programIdBytes = ByteEncoder.decode(dexProgramId);
        byte[] suffix = "ProgramDerivedAddress".getBytes();
        // The buffer is sized to exactly those four parts.
        int bufferSize = publicKeyBytes.length + 8 + programIdBytes.length + suffix.length;
        NearByteWriter writer = new NearByteWriter(bufferSize);

        writer.putBytes(publicKeyBytes);
        // longValue keeps the low 64 bits, so accountId 1 is written as 01 00 00 00 00 00 00 00.
        writer.putLongLE(accountId.longValue());
        writer.putBytes(programIdBytes);
        writer.putBytes(suffix);
        byte[] bytes = writer.toBytes();
        byte[] sha256Hash = SHA256HashUtil.getSHA256Hash(bytes);
        // A result of 0 from checkOnCurve is taken as usable, and the hash is encoded in Base58.
        if (CryptoUtil.checkOnCurve(sha256Hash) == 0) {
            return Base58.encode(sha256Hash);
        }
        return null;
    }


    /**
     * Multiplies x by y, truncates to a whole number and divides exactly by 10^pc0. Example: 1.5,
     * 4 and 2 give 6 / 100 = 0.06. new BigDecimal(double) takes the double's exact binary value
     * before truncation.
     */
    public BigDecimal multiplyToDecimal(double x, BigInteger y, int pc0) {
        BigInteger product = new BigDecimal(x).multiply(new BigDecimal(y)).toBigInteger();
        return divideToDecimal(product, BigInteger.TEN.pow(pc0));
    }

    /**
     * Computes x × y0 × 10^pc0 / (y1 × 10^pc1), with the numerator truncated to an integer.
     * Example: 2.5, 100, 9, 100,000,000 and 6 give 250,000,000,000 / 10^14 = 0.0025.
     */
    public BigDecimal toDecimalAmount(double x, int pc0, int pc1, BigInteger y0, BigInteger y1) {
        BigInteger product = new BigDecimal(x).multiply(new BigDecimal(y0)).multiply(BigDecimal.TEN.pow(pc0)).toBigInteger();
        return divideToDecimal(product, y1.multiply(BigInteger.TEN.pow(pc1)));
    }

    /**
     * Rounds x × 10^y to a whole number, divides it by z and keeps y decimal places, rounding
     * down. Example: 1.5, 9 and 100,000,000 give 1,500,000,000 / 100,000,000 = 15.000000000.
     */
    private BigDecimal scaleToDecimal(double x, int y, BigInteger z) {
        return new BigDecimal(Math.round(x * Math.pow(10, y))).divide(new BigDecimal(z), y, RoundingMode.DOWN);
    }

    /**
     * Counts the decimal places of the Double's value: 0.125 gives 3, and whole values give
     * 0.
     */
    public int countDecimalPlaces(Double pc) {
        // In plain notation the digits after the dot are counted, so 0.125 gives 3.
        if (Math.floor(pc) != pc && pc.toString().contains(".") && !pc.toString().contains("E")) {
            String decimalPart = pc.toString().split("\\.")[1];
            return decimalPart.length();
        }
        // Double.toString switches to scientific notation for small values, so 1.25E-4 is read
        // through BigDecimal, whose stripped scale of 6 is the count.
        if (Math.floor(pc) != pc && pc.toString().contains("E")) {
            return new BigDecimal(pc.toString()).stripTrailingZeros().scale();
        }
        // Whole values, including large ones printed with E, return 0.
        return 0;
    }

    /**
     * Appends eight entries labelled by the one- to eight-decimal-place strings, in that order,
     * with only the last marked selected, and returns the same list it was given.
     */
    @Override
    public ArrayList<SelectItem> buildSelectItems(ArrayList<SelectItem> list) {
        list.add(new SelectItem(AppUtils.getStringById(R.string.one_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.two_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.three_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.four_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.five_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.six_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.seven_decimal_places),false));
        list.add(new SelectItem(AppUtils.getStringById(R.string.eight_decimal_places),true));
        return list;
    }
}
