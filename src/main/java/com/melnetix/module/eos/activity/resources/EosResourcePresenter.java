/*
 * Loads EOS market data for the active account and hands it to an attached view. loadMarketData
 * fetches a market pair, passes each row's time through TimeUtils.toUnixSeconds, scales each price
 * by 1024, and delivers the result through returnEosMarketPair. loadRecords zips three requests
 * into one GetAccountResponse for returnRamPrice: the account from the RPC client, a RAM price
 * derived from the first market row, and the EOS balance. Both loads share the cached account
 * field, which getAccount, setAccount or either load fills from the active wallet on first need.
 * With no wallet, both loads return without calling the view.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.eos.api.EosManager;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Presenter bound to an ExchangeContract2.View2. Every view callback below is guarded by
 * isViewAttached, so a result arriving after the view detaches is dropped.
 */
public class EosResourcePresenter<V extends ExchangeContract2.View2> extends WalletPresenter<V>
        implements ExchangeContract2.Presenter<V> {

    /**
     * Account used for every request. It is null until set or looked up, and once filled it is not
     * looked up from the active wallet again.
     */
    private EosAccountBean account;

    @Inject
    public EosResourcePresenter(Context context, WalletApi walletApi, PluginProvider pluginSource) {
        super(context, walletApi, pluginSource);
    }

    public EosAccountBean getAccount() {
        // Looks up the active EOS wallet only while none is cached, so the result can still be
        // null when no wallet is active.
        if (account == null) {
            account = getActiveEosWallet();
        }
        return account;
    }

    @Override
    public void loadMarketData(boolean isProgress, String symbol, String start, String end) {
        // Same lazy lookup as getAccount. The null check that follows then stops the request
        // entirely, so the view gets no callback when no wallet exists.
        if (account == null) {
            account = getActiveEosWallet();
        }
        if (account == null) {
            return;
        }
        // This only builds the request; nothing runs until a subscriber attaches below. The map
        // step then runs on whatever scheduler applyRxSchedulers assigns.
        rx.Observable<EosMarketPair.DataBean> marketObservable = getNodeConfig().getEosMarketPair(symbol, "10", "0",
                account.getAccountName(), "30", "0", start, end)
                .map(new rx.functions.Func1<EosMarketPair, EosMarketPair.DataBean>() {
                    @Override
                    public EosMarketPair.DataBean call(EosMarketPair eosMarketPair) {
                        EosMarketPair.DataBean data = eosMarketPair.getData();
                        List<EosMarketPair.DataBean.RecentBean> accounts = data.getAccount();
                        // Account rows are tagged with action 0 and otherwise get the same time
                        // and price rewriting as the recent rows. A null or empty list is skipped
                        // instead of failing.
                        if (accounts != null && !accounts.isEmpty()) {
                            for (EosMarketPair.DataBean.RecentBean accountsBean : accounts) {
                                accountsBean.setAction(0);
                                //时间戳格式转换
                                String time = accountsBean.getTime();
                                accountsBean.setTime(TimeUtils.toUnixSeconds(time, "yyyy-MM-dd HH:mm:ss"));

                                String price = accountsBean.getPrice();
                                // The price is multiplied by 1024 and truncated to four places,
                                // e.g. "0.00012345" becomes 0.1264128 and then "0.1264". A price
                                // that is not a decimal number makes BigDecimal throw, and that
                                // error reaches the subscriber's onError.
                                BigDecimal bigPrice = new BigDecimal(price).multiply(new BigDecimal("1024"))
                                        .setScale(4, BigDecimal.ROUND_DOWN);
                                String ramPrice = bigPrice.toPlainString();
                                accountsBean.setPrice(ramPrice);
                            }
                        }
                        // Recent rows skip setAction, so only the account rows carry the 0 marker.
                        List<EosMarketPair.DataBean.RecentBean> recentOrder = data.getRecent();
                        if (recentOrder != null && !recentOrder.isEmpty()) {
                            for (EosMarketPair.DataBean.RecentBean recentBean : recentOrder) {
                                //时间戳格式转换
                                String time = recentBean.getTime();
                                recentBean.setTime(TimeUtils.toUnixSeconds(time, "yyyy-MM-dd HH:mm:ss"));

                                String price = recentBean.getPrice();
                                BigDecimal bigPrice = new BigDecimal(price).multiply(new BigDecimal("1024"))
                                        .setScale(4, BigDecimal.ROUND_DOWN);
                                String ramPrice = bigPrice.toPlainString();
                                recentBean.setPrice(ramPrice);
                            }
                        }
                        return data;
                    }
                });
        // Both branches deliver results the same way. The progress branch uses a
        // ProgressSubscriber built with the context and calls its super.onError before
        // handleError; the quiet branch only calls handleError.
        if (isProgress) {
            applyRxSchedulers(marketObservable).subscribe(new ProgressSubscriber<EosMarketPair.DataBean>(getContext()) {
                @Override
                public void onNext(EosMarketPair.DataBean dataBean) {
                    if (isViewAttached()) {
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
            applyRxSchedulers(marketObservable).subscribe(new BaseSubscriber<EosMarketPair.DataBean>() {
                @Override
                public void onNext(EosMarketPair.DataBean dataBean) {
                    if (isViewAttached()) {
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
    public void loadRecords(boolean isProgress) {
        if (account == null) {
            account = getActiveEosWallet();
        }
        // With no account nothing is requested, and the view receives no callback.
        if (account != null) {
            rx.Observable<String> ramObservable = getNodeConfig().getRamMarket(new RamMarketRequest())
                    .map(new rx.functions.Func1<RamMarketResponse, String>() {
                        @Override
                        public String call(RamMarketResponse ramMarketResponse) {
                            // Only the first row is read, so the response must hold at least one.
                            // The base balance is treated as the RAM amount and the quote balance
                            // as the EOS amount, with those suffixes stripped before parsing.
                            List<RamMarketResponse.RowsBean> rows = ramMarketResponse.getRows();
                            RamMarketResponse.RowsBean rowsBean = rows.get(0);
                            RamMarketResponse.RowsBean.BaseBean base = rowsBean.getBase();
                            RamMarketResponse.RowsBean.QuoteBean quote = rowsBean.getQuote();
                            String baseBalance = base.getBalance();
                            String quoteBalance = quote.getBalance();
                            baseBalance = baseBalance.replace("RAM", "");
                            quoteBalance = quoteBalance.replace("EOS", "");
                            BigDecimal baseBig = new BigDecimal(baseBalance.trim());
                            //以RAM为单位计算
                            BigDecimal quoteBig = new BigDecimal(quoteBalance.trim());
                            // The price is scaled by 1024 before the truncation to 8 places. For
                            // example, 1000 EOS quote over 64000000 RAM base gives 0.016.
                            return quoteBig.multiply(new BigDecimal("1024"))
                                    .divide(baseBig, 8, BigDecimal.ROUND_DOWN)
                                    .toPlainString();

                        }
                    });

            // The account request goes straight through the EosManager RPC client, while the other
            // two requests go through getNodeConfig.
            rx.Observable<GetAccountResponse> accountObservable = EosManager.getInstance().getRpcClient()
                    .getAccount(account.getAccountName());

            GetBalanceRequest balanceRequest = new GetBalanceRequest("eosio.token",
                    account.getAccountName(), "EOS");
            rx.Observable<String> balanceObservable = getNodeConfig().getCurrencyBalance(balanceRequest)
                    .map(new rx.functions.Func1<JsonArray, String>() {
                        @Override
                        public String call(JsonArray jsonArray) {
                            // Takes the text between the first and second double quote of the
                            // serialized array, e.g. ["12.5000 EOS"] splits into [, 12.5000 EOS, ]
                            // and yields "12.5000". Text with no quote, such as an empty array,
                            // falls back to "0".
                            String result = IoUtils.toJson2(jsonArray);
                            String[] split = result.split("\"");
                            String balanceText = split.length > 1 ? split[1] : "0";
                            if(balanceText.contains("EOS")) {
                                balanceText = balanceText.replace("EOS", "");
                            }
                            return balanceText.trim();
                        }
                    });

            // zip emits only after all three sources emit, so a failure in any one request sends
            // the whole load to onError. The account response is reused as the result, carrying
            // the RAM price and the balance.
            rx.Observable<GetAccountResponse> observable = rx.Observable.zip(accountObservable, ramObservable, balanceObservable,
                    new rx.functions.Func3<GetAccountResponse, String, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse getAccountResponse, String s, String s2) {
                            getAccountResponse.setRamCurrentPrice(s);
                            getAccountResponse.setEosBalance(s2);
                            return getAccountResponse;
                        }
                    });

            // Errors here go to handleErrorWithToast instead of handleError. As in loadMarketData,
            // only the progress branch calls super.onError.
            if (isProgress) {
                applyRxSchedulers(observable).subscribe(new ProgressSubscriber<GetAccountResponse>(getContext()) {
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
                applyRxSchedulers(observable).subscribe(new BaseSubscriber<GetAccountResponse>() {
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
     * Null is ignored, so a caller cannot clear the cached account through this setter.
     */
    public void setAccount(EosAccountBean account) {
        if (account != null) {
            this.account = account;
        }
    }

}
