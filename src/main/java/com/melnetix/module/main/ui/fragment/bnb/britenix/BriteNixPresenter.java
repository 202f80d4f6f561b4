/*
 * Loads exchange data for a trading screen and builds order transactions, pushing each result to a
 * BriteNixContract.View2. Market lists, tickers, depth, token market data and open orders come
 * from the node config as JSON strings that Gson parses, while account, node info and broadcast
 * calls go through the service in BnbServiceHolder. The one piece of shared state is cancelMode:
 * buildTxStruct stores it and broadcastTx reads it when its result arrives, so a trade is built
 * before it is broadcast. Each call on getView() is guarded by isViewAttached because responses
 * can arrive after the view detaches.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixMarket;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixMsg;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixOrder;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import dradador.BnbServiceHolder;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Generic over the view type so the same presenter can serve any View2 implementation.
 * BriteNixPresenter_Factory constructs it, and BriteNixFragment_MembersInjector places it in
 * BriteNixFragment.
 */
public class BriteNixPresenter<V extends BriteNixContract.View2> extends WalletPresenter<V> implements BriteNixContract.Presenter<V> {

    /**
     * True when the transaction being built and broadcast cancels an order rather than placing
     * one. buildTxStruct writes it, broadcastTx and buildAppLogParams read it, and it keeps its
     * value until the next buildTxStruct or setCancelMode call.
     */
    private boolean cancelMode;

    @Inject
    public BriteNixPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * 获取挂单记录
     */
    public void loadOrders(int pageIndex, int pageSize) {
        // Without an active wallet no request is made and showOrders is not called.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String addr = activeWallet.getAddress();

            // pageIndex and pageSize go to the node unchanged. The response arrives as a JSON
            // string and is parsed into BriteNixOrder before it reaches the subscriber.
            applyRxSchedulers(getNodeConfig().getBnbOrders(addr, pageIndex, pageSize).map(new Func1<String, BriteNixOrder>() {
                @Override
                public BriteNixOrder call(String s) {
                    return new Gson().fromJson(s, BriteNixOrder.class);
                }
            })).subscribe(new BaseSubscriber<BriteNixOrder>() {

                @Override
                public void onNext(BriteNixOrder briteNixOrder) {
                    // The response can arrive after the view has been detached, so the view is
                    // checked here, when the data lands.
                    if (isViewAttached()) {
                        // loadMoreEnd is true once a page returns fewer than pageSize orders.
                        getView().showOrders(briteNixOrder.getOrder(),
                                briteNixOrder.getOrder() == null || briteNixOrder.getOrder().size() < pageSize);
                    }
                }

                @Override
                public void onApiError(ApiException exception) {

                }
            });
        }
    }

    /**
     * buildTxStruct also calls this. Changing the value between building and broadcasting changes
     * how the broadcast result is reported.
     */
    public void setCancelMode(boolean cancelMode) {
        this.cancelMode = cancelMode;
    }

    public boolean isCancelMode() {
        return cancelMode;
    }

    /**
     * Sends an already-encoded transaction through the BnbServiceHolder service and reports its
     * hash. The result is tagged with the current cancelMode, so it reflects the last
     * buildTxStruct or setCancelMode call.
     */
    public void broadcastTx(String hex) {
        applyRxSchedulers(BnbServiceHolder.getInstance().getService().broadcastTransaction(hex))
                .subscribe(newSubscriber(new ResponseCallback<Object>() {

                    @Override
                    public void onSubscribe(ChainException throwable) {
                        super.onSubscribe(throwable);
                        handleEosError(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is read as a list whose first element is a map holding the
                        // transaction hash under the key hash. A response of any other shape
                        // throws ClassCastException here.
                        String txHash =
                                (String) ((LinkedTreeMap<String, Object>) ((ArrayList<Object>) o).get(0)).get("hash");
                        Log.d("broadcastTx", "onNext: " + txHash);
                        if (isViewAttached()) {
                            // Both arguments depend on cancelMode, so for a cancel the view
                            // receives true and a null AppLogParams.
                            getView().showBroadcastResult(isCancelMode(), buildAppLogParams(txHash));
                        }
                    }
                }));
    }

    /**
     * Builds the log record for a placed order from the active BNB wallet address and the
     * transaction hash passed in as data. The remaining string fields are left empty.
     */
    private AppLogParams buildAppLogParams(String data) {
        // Cancels produce no log record, so showBroadcastResult must accept a null logParams.
        if (isCancelMode()) return null;

        AppLogParams appLogParams = new AppLogParams(14, getActiveBnbWallet().getAddress(), data, "", "", "", "exchange");

        return appLogParams;
    }

    /**
     * Refreshes the ticker and the order book for one symbol. loadTicker is started first as a
     * separate request, and the depth request does not depend on its result.
     */
    public void loadDepth(String symbol) {
        // Returns without any request when the view is gone or no node config exists. Because
        // loadTicker is called below this check, it is skipped too.
        if (!isViewAttached() || getNodeConfig() == null) return;

        loadTicker(symbol);

        applyRxSchedulers(getNodeConfig().getBnbDepth(symbol))
                .map(new Func1<String, BriteNixDepth>() {
                    @Override
                    public BriteNixDepth call(String s) {
                        return new Gson().fromJson(s, BriteNixDepth.class);
                    }
                })
                .subscribe(new BaseSubscriber<BriteNixDepth>() {

                    // Depth errors reach the user as a toast through handleErrorWithToast.
                    @Override
                    public void onApiError(ApiException exception) {
                        handleErrorWithToast(exception);
                    }

                    @Override
                    public void onNext(BriteNixDepth briteNixDepth) {
                        if (isViewAttached()) {
                            getView().showDepth(briteNixDepth);
                        }
                    }
                });
    }

    /**
     * Parses the response as a JSON array of tickers. Only the first element is shown, and a null
     * or empty list leaves the view untouched.
     */
    public void loadTicker(String symbol) {
        Observable<List<BriteNixTicker>> briteNixTickerObservable = getNodeConfig().getBnbTickers(symbol)
                .map(new Func1<String, List<BriteNixTicker>>() {
                    @Override
                    public List<BriteNixTicker> call(String s) {
                        return new Gson().fromJson(s, new TypeToken<List<BriteNixTicker>>() {
                        }.getType());
                    }
                });

        applyRxSchedulers(briteNixTickerObservable)
                .subscribe(new BaseSubscriber<List<BriteNixTicker>>() {

                    @Override
                    public void onApiError(ApiException exception) {
                        handleErrorWithToast(exception);
                    }

                    @Override
                    public void onNext(List<BriteNixTicker> briteNixTickers) {
                        if (briteNixTickers != null && !briteNixTickers.isEmpty()) {
                            if (isViewAttached()) {
                                getView().showTicker(briteNixTickers.get(0));
                            }
                        }
                    }
                });
    }


    /**
     * Reads the address from getActiveWalletInfo, which is a different source from the node-config
     * active wallet that loadOrders and loadTransPair use.
     */
    public String getAddress2() {
        return getActiveWalletInfo().getAddress();
    }


    /**
     * 加载市场交易数据
     */
    public void loadMarkets() {

        // Same early exit as loadDepth: when the view or node config is missing, nothing is
        // requested and no progress subscriber is created.
        if (!isViewAttached() || getNodeConfig() == null) return;

        // The markets supply base and quote symbols plus tick and lot sizes, and the tickers
        // supply last price and change percentage. Both are parsed from JSON arrays.
        Observable<List<BriteNixMarket>> briteNixMarketObservable = getNodeConfig().getBnbMarkets()
                .map(new Func1<String, List<BriteNixMarket>>() {
                    @Override
                    public List<BriteNixMarket> call(String s) {
                        return new Gson().fromJson(s, new TypeToken<List<BriteNixMarket>>() {
                        }.getType());
                    }
                });

        Observable<List<BriteNixTicker>> briteNixTickerObservable = getNodeConfig().getBnbTickers("")
                .map(new Func1<String, List<BriteNixTicker>>() {
                    @Override
                    public List<BriteNixTicker> call(String s) {
                        return new Gson().fromJson(s, new TypeToken<List<BriteNixTicker>>() {
                        }.getType());
                    }
                });

        // zip pairs one market list with one ticker list, so the drop list is built only when both
        // requests succeed. An error in either one ends the stream without a result.
        applyRxSchedulers(Observable.zip(briteNixMarketObservable, briteNixTickerObservable, new Func2<List<BriteNixMarket>, List<BriteNixTicker>, Map<DropBean.HorizontalData, List<DropBean>>>() {
            @Override
            public Map<DropBean.HorizontalData, List<DropBean>> call(List<BriteNixMarket> briteNixMarkets, List<BriteNixTicker> briteNixTickers) {
                // Groups pairs by quote symbol: each key is a HorizontalData built from a quote
                // symbol, and each value holds the pairs quoted in it.
                Map<DropBean.HorizontalData, List<DropBean>> horizontalDataListMap = new HashMap<>();

                for (int i = 0; i < briteNixMarkets.size(); i++) {
                    BriteNixMarket market = briteNixMarkets.get(i);

                    String quoteAssetSymbol = market.getQuote_asset_symbol();

                    // A fresh HorizontalData is created for each lookup, so finding an existing
                    // key relies on HorizontalData's equals and hashCode. Every market gets a
                    // bucket even when no ticker matches it, so a tab can end up empty.
                    if (!horizontalDataListMap.containsKey(new DropBean.HorizontalData(quoteAssetSymbol))) {
                        horizontalDataListMap.put(new DropBean.HorizontalData(quoteAssetSymbol), new ArrayList<DropBean>());
                    }

                    // The tickers are scanned in order for each market. Only the first ticker
                    // whose symbol splits into this market's base and quote is used, and break
                    // then stops the scan.
                    for (int j = 0; j < briteNixTickers.size(); j++) {
                        BriteNixTicker ticker = briteNixTickers.get(j);

                        // Symbols without an underscore are skipped. For a symbol such as
                        // AAA_BBB_C only the first two parts, AAA and BBB, are compared.
                        if (ticker.getSymbol().contains("_")) {
                            String baseAssetSymbol = ticker.getSymbol().split("_")[0];
                            String quoteAssetSymbol1 = ticker.getSymbol().split("_")[1];

                            if (market.getBase_asset_symbol().equals(baseAssetSymbol) && market.getQuote_asset_symbol().equals(quoteAssetSymbol1)) {
                                // The entry is named by the base symbol and keeps the full pair
                                // symbol as its alias. For example, market AAA/BBB with ticker
                                // AAA_BBB gives an entry AAA, alias AAA_BBB, placed under key BBB.
                                DropBean dropBean = new DropBean(baseAssetSymbol);
                                dropBean.setAlias(ticker.getSymbol());
                                dropBean.setPrice(ticker.getLastPrice());
                                dropBean.setApplies(ticker.getPriceChangePercent());
                                // The market's tick_size goes into lotPrice and its lot_size into
                                // lotBalance.
                                dropBean.setLotPrice(market.getTick_size());
                                dropBean.setLotBalance(market.getLot_size());

                                // The bucket exists here because it was added above for the same
                                // quote symbol of this market.
                                horizontalDataListMap.get(new DropBean.HorizontalData(market.getQuote_asset_symbol())).add(dropBean);
                                break;
                            }
                        } else {
                            continue;
                        }
                    }
                }

                return horizontalDataListMap;
            }
        })).subscribe(new ProgressSubscriber<Map<DropBean.HorizontalData, List<DropBean>>>(getContext()) {
            @Override
            public void onApiError(ApiException exception) {
                super.onApiError(exception);
            }

            @Override
            public void onNext(Map<DropBean.HorizontalData, List<DropBean>> horizontalDataListMap) {
                // A null map is ignored. An empty map still reaches the view, as an empty list and
                // an empty map.
                if (horizontalDataListMap != null) {
                    List<DropBean.HorizontalData> horizontalDataList = new ArrayList<>();
                    for (DropBean.HorizontalData data : horizontalDataListMap.keySet()) {
                        horizontalDataList.add(data);
                    }

                    // HashMap keeps the tabs in no order, so the keys are copied out and sorted by
                    // tab text ignoring case, for example aaa before BBB. The list then fixes the
                    // tab order and the map supplies each tab's pairs.
                    Collections.sort(horizontalDataList, new Comparator<DropBean.HorizontalData>() {
                        @Override
                        public int compare(DropBean.HorizontalData horizontalData, DropBean.HorizontalData t1) {
                            return horizontalData.getTabString().compareToIgnoreCase(t1.getTabString()) < 0 ? -1 : 1;
                        }
                    });

                    if (isViewAttached()) {
                        getView().showDropList(horizontalDataList, horizontalDataListMap);
                    }
                }
            }
        });
    }

    /**
     * Requests token market data for each tab name, taking a HorizontalData list such as the one
     * passed to showDropList.
     */
    public void loadTokenMarket(List<DropBean.HorizontalData> horizontalDataList) {
        // A null or empty list returns before any request, so showTokenMarket is not called.
        if (horizontalDataList == null || horizontalDataList.isEmpty()) return;

        List<String> names = new ArrayList<>();
        for (DropBean.HorizontalData data : horizontalDataList) {
            names.add(data.getTabString());
        }

        if (getNodeConfig() == null || !isViewAttached() || names.isEmpty()) return;

        // The tab names travel as one JSON array string; for example, tabs BBB and CCC become
        // ["BBB","CCC"].
        applyRxSchedulers(getNodeConfig().getTokenMarket(new Gson().toJson(names)))
                .subscribe(new BaseSubscriber<TokenMarket>() {

                    @Override
                    public void onApiError(ApiException exception) {

                    }

                    @Override
                    public void onNext(TokenMarket tokenMarket) {
                        if (tokenMarket != null && isViewAttached()) {
                            getView().showTokenMarket(tokenMarket);
                        }
                    }
                });
    }

    /**
     * Fills in the free balance of both symbols of the pair from the active account, then shows
     * the pair. The object passed in is modified in place and handed back to the view.
     */
    public void loadTransPair(BnbTransPair transPair) {
        if (transPair == null) return;
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            // retry(3L) resubscribes after an error up to three times, so the account is requested
            // at most four times before the error callback runs.
            applyRxSchedulers(BnbServiceHolder.getInstance().getService().getAccount(address)
                    .retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {

                        @Override
                        public void onNext(BnbAccount bnbAccount) {
                            // A null or empty balance list skips the matching, but the pair is
                            // still shown.
                            List<BnbAccountBalance> balanceBeanList = bnbAccount.getBalances();
                            if (balanceBeanList != null && !balanceBeanList.isEmpty()) {
                                for (BnbAccountBalance balanceBean : balanceBeanList) {
                                    // Both checks run for every balance. A symbol missing from the
                                    // account leaves that side's balance as it was.
                                    if (balanceBean.getSymbol().equals(transPair.getTransPair0())) {
                                        transPair.setTransPairBalance0(balanceBean.getFree());
                                    }
                                    if (balanceBean.getSymbol().equals(transPair.getTransPair1())) {
                                        transPair.setTransPairBalance1(balanceBean.getFree());
                                    }
                                }
                            }

                            if (isViewAttached()) {
                                getView().showTransPair(transPair);
                            }
                        }

                        // On a ChainException the pair is still shown, with its balances
                        // unchanged, before the call reaches the base ResponseCallback.
                        @Override
                        public void onSubscribe(ChainException throwable) {
                            if (isViewAttached()) {
                                getView().showTransPair(transPair);
                            }
                            super.onSubscribe(throwable);
                        }
                    }));
        }
    }

    /**
     * Builds the order or cancel transaction. Node info supplies the chain id, then the account
     * supplies address, account number and sequence, and the filled ZalraLixTxSign goes to the
     * view with tag passed through unchanged.
     */
    public void buildTxStruct(String tag, boolean cancelMode, BriteNixMsg msg) {
        BnbWalletInfoBean activeWalletInfo = this.getActiveBnbWallet();
        // cancelMode is stored before the wallet check, so it changes even when there is no active
        // wallet and nothing is built. broadcastTx reads this value later.
        this.setCancelMode(cancelMode);

        if (activeWalletInfo != null) {
            // One ZalraLixTxSign per call, filled in two steps: chain_id inside flatMap and the
            // account fields in onNext. It is therefore complete only when onNext runs.
            ZalraLixTxSign sign = new ZalraLixTxSign();
            // flatMap chains the calls so the account request starts only after node info arrives.
            // A failure in either call skips onNext.
            applyRxSchedulers(BnbServiceHolder.getInstance().getService().getNodeInfo().flatMap(new Func1<BnbNodeInfo, Observable<BnbAccount>>() {
                @Override
                public Observable<BnbAccount> call(BnbNodeInfo node) {
                    sign.setChain_id(node.getNode_info().getNetwork());
                    // The account is looked up by the address of the active BNB wallet captured
                    // above, not by the node-config wallet used in loadOrders and loadTransPair.
                    return BnbServiceHolder.getInstance().getService().getAccount(activeWalletInfo.getAddress());
                }
            })).subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {

                @Override
                public void onSubscribe(ChainException throwable) {
                    super.onSubscribe(throwable);
                    handleEosError(throwable);
                }

                @Override
                public void onNext(BnbAccount bnbAccount) {
                    showLoadingView();
                    sign.setFrom(bnbAccount.getAddress());
                    sign.setAccount_number(bnbAccount.getAccount_number());
                    sign.setSequence(bnbAccount.getSequence());
                    // The type string comes from this call's cancelMode argument. That is the same
                    // value stored in the field above, unless another call changed the field in
                    // between.
                    sign.setType(cancelMode ? "CancelOrderMsg" : "NewOrderMsg");
                    sign.setSource(5);
                    sign.setMemo("");
                    sign.setMsg(msg);

                    if (isViewAttached()) {
                        getView().returnZalraLixTxStruct(sign, tag);
                    }

                }
            }));
        }
    }
}
