/*
 * Loads EOS RAM market data, the account's RAM price and EOS balance, K-line charts and Bancor
 * trade transactions through the node config API, and passes the results to the attached view.
 * Most loads go through applyRxSchedulers. They then subscribe with either a ProgressSubscriber,
 * which also calls its own onError first, or a plain BaseSubscriber, depending on a boolean
 * argument. View callbacks run only while isViewAttached() is true. The cached account field is
 * shared by trade history, price loading and the Bancor buy and sell requests, which all read its
 * account name.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.bancor.GetBancorPairs;
import com.melnetix.module.common.bean.bancor.GetBancorTranscation;
import com.melnetix.module.common.bean.eos.market.EosMarketKline;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.eos.api.EosManager;

public class EosRamExchangePresenter<V extends EosRamExChangeContract.EosRamExChangeView>
        extends WalletPresenter<V>
        implements EosRamExChangeContract.EosRamExChangePresenterContract<V> {

    /**
     * Cached active EOS account: null until getAccount, checkRamTrade or setLoading loads it from
     * the active wallet, or until setAccount stores one.
     */
    private EosAccountBean account;
    /**
     * Receives a Bancor transaction returned by the server; it is called only on a successful
     * response and never through the view.
     */
    public interface TranscationCallback {
        void onResult(GetBancorTranscation transcation);
    }
    @Inject
    public EosRamExchangePresenter(Context context,
                                   WalletApi dataManager,
                                   PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }

    /**
     * Only a non-null result is kept for later calls, so if getActiveEosWallet returns null this
     * returns null and tries again on the next call.
     */
    public EosAccountBean getAccount () {
        if (account == null) {
            account = getActiveEosWallet();
        }
        return account;
    }

    @Override
    public void checkRamTrade(boolean flag, String type, String firstPage, String pageSize) {
        // An active EOS wallet is a precondition here, because account.getAccountName() is read
        // below without a null check.
        if (account == null) {
            account = getActiveEosWallet();
        }

        Observable<EosMarketPair.DataBean> observable;

        // type selects the market and is also tested below for "eos_ram"; the fixed string
        // arguments are sent as they are, and firstPage and pageSize come from the caller.
        observable = applyRxSchedulers(getNodeConfig()
                .getEosMarketPair(type,
                        "10",
                        "0",
                        account.getAccountName(),
                        "30",
                        "0",
                        firstPage,
                        pageSize))
                .map(pairBaseResponse -> {
                    EosMarketPair.DataBean data = pairBaseResponse.getData();
                    List<EosMarketPair.DataBean.RecentBean> accountList = data.getAccount();
                    // Null or empty lists are skipped; otherwise each bean is changed in place
                    // before the data reaches the view.
                    if (accountList != null && !accountList.isEmpty()) {
                        for (EosMarketPair.DataBean.RecentBean recentBean : accountList) {
                            // Only the account's own trades get action 0; the recent list below
                            // leaves action untouched.
                            recentBean.setAction(0);
                            String time = recentBean.getTime();
                            // Converts the "yyyy-MM-dd HH:mm:ss" text into a Unix seconds string.
                            recentBean.setTime(TimeUtils.toUnixSeconds(time, "yyyy-MM-dd HH:mm:ss"));
                            if ("eos_ram".equals(type)) {
                                // RAM prices are multiplied by 1024 and cut to 4 places, e.g.
                                // "0.0000834" × 1024 = 0.0854016 → "0.0854".
                                recentBean.setPrice(new BigDecimal(recentBean.getPrice()).multiply(new BigDecimal("1024"))
                                        .setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                            } else {
                                // Other markets keep the raw price cut to 6 places, e.g.
                                // "1.23456789" → "1.234567", and copy from into quota.
                                recentBean.setPrice(new BigDecimal(recentBean.getPrice())
                                        .setScale(6, BigDecimal.ROUND_DOWN).toPlainString());
                                recentBean.setQuota(recentBean.getFrom());
                            }
                        }
                    }

                    // Same time and price conversion as the account list, applied to the recent
                    // trades.
                    List<EosMarketPair.DataBean.RecentBean> recentList = data.getRecent();
                    if (recentList != null && !recentList.isEmpty()) {
                        for (EosMarketPair.DataBean.RecentBean recentBean : recentList) {
                            String time = recentBean.getTime();
                            recentBean.setTime(TimeUtils.toUnixSeconds(time, "yyyy-MM-dd HH:mm:ss"));
                            if ("eos_ram".equals(type)) {
                                recentBean.setPrice(new BigDecimal(recentBean.getPrice()).multiply(new BigDecimal("1024"))
                                        .setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                            } else {
                                recentBean.setPrice(new BigDecimal(recentBean.getPrice())
                                        .setScale(6, BigDecimal.ROUND_DOWN).toPlainString());
                                recentBean.setQuota(recentBean.getFrom());
                            }
                        }
                    }

                    return data;
                });

        // flag chooses a progress-showing subscriber; both branches report errors through
        // handleError without a toast.
        if (flag) {
            observable.subscribe(new ProgressSubscriber<EosMarketPair.DataBean>(getContext()) {
                @Override
                public void onNext(EosMarketPair.DataBean dataBean) {
                    if(isViewAttached()) {
                        getView().returnEosMarketPair(dataBean);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    handleError(e, false);
                }
            });
        } else {
            observable.subscribe(new BaseSubscriber<EosMarketPair.DataBean>() {
                @Override
                public void onNext(EosMarketPair.DataBean dataBean) {
                    if(isViewAttached()) {
                        getView().returnEosMarketPair(dataBean);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    handleError(e, false);
                }
            });
        }
    }

    @Override
    public void setLoading(boolean isProgress) {
        if (account == null) {
            account = getActiveEosWallet();
        }

        // With no active wallet nothing is requested and the view gets no callback.
        if(account!=null){
            // zip waits for all three requests (account info, RAM market, EOS balance) and merges
            // one result from each; if any request fails, the combined stream fails.
            Observable<GetAccountResponse> observable = applyRxSchedulers(Observable.zip(
                    EosManager.getInstance().getRpcClient().getAccount(account.getAccountName()),
                    getNodeConfig().getRamMarket(new RamMarketRequest()).map(new Func1<RamMarketResponse, String>() {

                        @Override
                        public String call(RamMarketResponse ramMarketResponse) {
                            // Only the first market row is read; base holds the RAM balance and
                            // quote the EOS balance, each as a number followed by its unit.
                            RamMarketResponse.RowsBean rowsBean = ramMarketResponse.getRows().get(0);
                            RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                            RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();

                            String placeholder = "RAM";
                            String placeholder2 = "EOS";
                            String ramPriceChange = base.getBalance();
                            String eosPrice = quote.getBalance();

                            // Units are stripped here and the whitespace is trimmed just before
                            // parsing.
                            ramPriceChange = ramPriceChange.replace(placeholder, "");
                            eosPrice = eosPrice.replace(placeholder2, "");

                            // Quote EOS times 1024, divided by base RAM, cut to 8 places. For
                            // example, 5000000 × 1024 / 60000000000 = 0.08533333. The scaling
                            // happens before the truncation.
                            return new BigDecimal(eosPrice.trim())
                                    .multiply(new BigDecimal("1024"))
                                    .divide(new BigDecimal(ramPriceChange.trim()), 8, BigDecimal.ROUND_DOWN)
                                    .toPlainString();
                        }
                    }),
                    getNodeConfig().getCurrencyBalance(new GetBalanceRequest("eosio.token", account.getAccountName(), "EOS")).map(new Func1<JsonArray, String>() {
                        @Override
                        public String call(JsonArray s) {
                            // The balance is taken from the JSON text between its first two double
                            // quotes, e.g. ["12.3456 EOS"] → "12.3456"; text with no quote, such
                            // as an empty array, gives "0".
                            String eosBalance = IoUtils.toJson2(s);
                            String[] parts;
                            if ((parts = eosBalance.split("\"")).length > 1) {
                                eosBalance = parts[1];
                            } else {
                                eosBalance = "0";
                            }
                            String symbol = "EOS";
                            if (eosBalance.contains(symbol)) {
                                eosBalance = eosBalance.replace(symbol, "");
                            }
                            return eosBalance.trim();
                        }
                    }),
                    new Func3<GetAccountResponse, String, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse getAccountResponse, String ramPrice, String eosBalance) {
                            getAccountResponse.setRamCurrentPrice(ramPrice);
                            getAccountResponse.setEosBalance(eosBalance);
                            return getAccountResponse;
                        }
                    }
            ));

            // isProgress picks the subscriber; errors from either branch are shown as a toast.
            if (isProgress) {
                observable.subscribe(new ProgressSubscriber<GetAccountResponse>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(GetAccountResponse getAccountResponse) {
                        if (isViewAttached()) {
                            getView().returnRamPrice(getAccountResponse);
                        }
                    }
                });
            } else {
                observable.subscribe(new BaseSubscriber<GetAccountResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(GetAccountResponse getAccountResponse) {
                        if (isViewAttached()) {
                            getView().returnRamPrice(getAccountResponse);
                        }
                    }
                });
            }
        }
    }

    /**
     * The window runs from the start of today to now; the fourth argument is its length, e.g.
     * 37800 seconds at 10:30. pos is handed back unchanged so the view can tell which chart to
     * fill.
     */
    public void loadKLine(final int pos, String symbol) {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long todayStartTimeSeconds = TimeUtils.getTodayStart().getTime() / 1000;
        getNodeConfig().getEosMarketKline(symbol,
                String.valueOf(todayStartTimeSeconds),
                String.valueOf(currentTimeSeconds),
                String.valueOf(currentTimeSeconds-todayStartTimeSeconds))
                .map(new Func1<EosMarketKline, List<KLineEntity>>() {
                    @Override
                    public List<KLineEntity> call(EosMarketKline eosMarketKline) {
                        // Returns the K-line list, which may be null; onNext skips a null list.
                        return eosMarketKline.getData();
                    }
                }).subscribe(new BaseSubscriber<List<KLineEntity>>(getContext()) {
            @Override
            public void onError(ApiException e) {
                handleError(e, false);
            }

            @Override
            public void onNext(List<KLineEntity> kLineEntities) {
                if (kLineEntities != null) {
                    if (isViewAttached()) {
                        getView().showKLines(pos, kLineEntities);
                    }
                }
            }
        });
    }

    /**
     * Despite its name, this loads the Bancor trading pairs with a progress indicator and shows
     * them in the view.
     */
    @Override
    public void refreshAccount() {
        applyRxSchedulers(getNodeConfig().getBancorPairs())
                .subscribe(new ProgressSubscriber<GetBancorPairs>(getContext()) {
                    @Override
                    public void onNext(GetBancorPairs bancorPairs) {
                        if (isViewAttached()) {
                            getView().showBancorPairs(bancorPairs);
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
     * True only when the node config and an active wallet both exist and the wallet type is 2.
     */
    public boolean isHardwareWallet() {
        WalletApi walletApi = getNodeConfig();
        if (walletApi != null) {
            ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
            return activeWallet != null && activeWallet.getType() == 2;
        }
        return false;
    }

    /**
     * Sends one K-line request per entry with non-empty pairs, all using one shared time window
     * computed once. Entries without pairs get no request and no callback.
     */
    @Override
    public void updateDropDown(List<DropBean> data) {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long todayStartTimeSeconds = TimeUtils.getTodayStart().getTime() / 1000;

        for (int i = 0; i < data.size(); i++) {
            DropBean dropBean = data.get(i);
            String pairs = dropBean.getPairs();

            if(!TextUtils.isEmpty(pairs)) {
                // The entry's index travels with its response, so each chart is matched to its
                // entry even when responses arrive out of order.
                final int pos = i;
                getNodeConfig().getEosMarketKline(pairs,
                        String.valueOf(todayStartTimeSeconds),
                        String.valueOf(currentTimeSeconds),
                        String.valueOf(currentTimeSeconds-todayStartTimeSeconds))
                        .map(new Func1<EosMarketKline, List<KLineEntity>>() {
                            @Override
                            public List<KLineEntity> call(EosMarketKline eosMarketKline) {
                                return eosMarketKline.getData();
                            }
                        }).subscribe(new BaseSubscriber<List<KLineEntity>>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(List<KLineEntity> dropBeans) {
                        if (dropBeans != null) {
                            if (isViewAttached()) {
                                getView().showKLines(pos, dropBeans);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadRamPrice() {
        // Requests market data for the JSON list ["EOS"] and shows the computed price through
        // showMessage.
        if (getNodeConfig() != null) {
            List<String> list = new ArrayList<>();
            list.add("EOS");
            applyRxSchedulers(getNodeConfig().getTokenMarket(new Gson().toJson(list))
                    .map(new Func1<TokenMarket, String>() {
                        @Override
                        public String call(TokenMarket tokenMarket) {
                            List<MarketBean> tokenBean = tokenMarket.getTickers();

                            // Divides the first ticker's last price by the base coin value, to 10
                            // places, e.g. "5.00" / "2" = "2.5000000000"; null values become
                            // "0.00" first.
                            String ramPriceChange = tokenBean.get(0).getLast();
                            String eosPrice = tokenMarket.getBaseCoin();
                            ramPriceChange = ramPriceChange != null ? ramPriceChange : "0.00";
                            eosPrice = eosPrice != null ? eosPrice : "0.00";

                            return new BigDecimal(ramPriceChange).divide(new BigDecimal(eosPrice), 10, BigDecimal.ROUND_DOWN).toPlainString();
                        }
                    }))
                    .subscribe(new BaseSubscriber<String>(){
                        @Override
                        public void onNext(String price) {
                            if (isViewAttached()) {
                                getView().showMessage(price);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // price errors are silently ignored
                        }
                    });
        }
    }

    /**
     * The account comes from getAccount; the transaction is passed only to the callback, so it
     * arrives even if the view has detached.
     */
    @Override
    public void loadBancorBuy(String symbol, String sellSymbol, String slip, TranscationCallback callback) {
        applyRxSchedulers(getNodeConfig().getBancorBuyTransaction(symbol, getAccount().getAccountName(), sellSymbol, slip))
                .subscribe(new ProgressSubscriber<GetBancorTranscation>(getContext()){
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(GetBancorTranscation bancorTranscation) {
                        if (callback != null) {
                            callback.onResult(bancorTranscation);
                        }
                    }
                });
    }

    /**
     * Mirrors loadBancorBuy but requests a sell transaction for the same account.
     */
    @Override
    public void loadBancorSell(String symbol, String buySymbol, String slip, TranscationCallback callback) {
        applyRxSchedulers(getNodeConfig().getBancorSellTransaction(symbol, getAccount().getAccountName(), buySymbol, slip))
                .subscribe(new ProgressSubscriber<GetBancorTranscation>(getContext()){
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(GetBancorTranscation bancorTranscation) {
                        if (callback != null) {
                            callback.onResult(bancorTranscation);
                        }
                    }
                });
    }

    /**
     * A null argument is ignored, so the cached account cannot be cleared this way.
     */
    public void setAccount(EosAccountBean account) {
        if (account != null) {
            this.account = account;
        }
    }
}
