/*
 * Fetches market data for one trading pair and pushes each result to the attached view through its
 * return callbacks. The volume and candle loads issue the same K-line request stamped with the
 * current time in milliseconds. They differ only in how they read the JSON list: one keeps the
 * first entry's total, the other turns every entry into a chart candle. Trade loading reads and
 * rewrites the shared lastTimestamp field, so a load-more call only works after an earlier call
 * has left a cursor there. Every response is parsed from a raw JSON string with Gson.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarketDeal;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaKLine;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import rx.functions.Func1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the QuareNia market screen. It loads the 24h volume, the K-line candles and the
 * recent trades, which are paged by a timestamp cursor.
 */
public class QuareNiaChangeMarketPresenter<V extends QuareNiaExchangeMarketContract.View2>
        extends WalletPresenter<V>
        implements QuareNiaExchangeMarketContract.Presenter<V> {

    /**
     * Paging cursor for loadTrades, in seconds. A first-page call resets it to now. Each parsed
     * trade page then overwrites it with that page's last timestamp, and a load-more call sends
     * whatever value it holds.
     */
    private String lastTimestamp;

    @Inject
    public QuareNiaChangeMarketPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);

    }

    /**
     * The limit argument goes into the same second parameter of getQuareNiaKLine that loadKLines
     * fills with its interval. The view hears back only when the parsed list has at least one
     * entry.
     */
    public void loadOneDayTotal(String trade, String limit) {
        // The K-line timestamp is sent in milliseconds, while loadTrades sends its cursor in
        // seconds.
        long nowTime = System.currentTimeMillis();
        getNodeConfig()
                .getQuareNiaKLine(trade, limit, "" + nowTime)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        super.onSubscribe(error);
                    }

                    @Override
                    public void onNext(String response) {
                        List<QuareNiaKLine> kLines = new Gson().fromJson(response, new TypeToken<List<QuareNiaKLine>>() {
                        }.getType());
                        //更新24h成交量
                        if (kLines.size() > 0) {
                            // Only element 0 is read, and its total is taken as the 24h volume.
                            // Any further entries are ignored.
                            String oneDayTotal = kLines.get(0).getTotal();
                            getView().returnOneDayTotal(oneDayTotal);
                        }

                    }
                }));
    }

    /**
     * Each response rebuilds the whole candle list and hands it to the view in one call.
     */
    @Override
    public void loadKLines(String trade, String interval, int size) {
        long nowTime = System.currentTimeMillis();
        getNodeConfig()
                .getQuareNiaKLine(trade, interval, "" + nowTime)
                .compose(getView().bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        super.onSubscribe(error);
                    }

                    @Override
                    public void onNext(String response) {

                        List<KLineEntity> kLineList = new ArrayList<>();

                        // Formats in the device's default time zone, and the pattern carries no
                        // zone offset.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        List<QuareNiaKLine> kLines = new Gson().fromJson(response, new TypeToken<List<QuareNiaKLine>>() {
                        }.getType());
                        // Walks the parsed list backwards, so the view gets the candles in reverse
                        // of response order: a response of [a, b, c] yields [c, b, a].
                        for (int i = kLines.size() - 1; i >= 0; i--) {
                            KLineEntity kLineEntity = new KLineEntity();
                            //返回的数据时间戳时需要*1000
                            String sTime = formatter.format(new Date(kLines.get(i).getUnix_time() * 1000L));
                            kLineEntity.setsT(sTime);
                            // Debug trace of each formatted candle time.
                            Log.d("getklines", "onNext: " + sTime);
                            // Each price string is cut to at most its first 10 characters; a
                            // shorter string is kept whole.
                            kLineEntity.setS(firstTen(kLines.get(i).getOpen()));
                            kLineEntity.setH(firstTen(kLines.get(i).getHigh()));
                            kLineEntity.setL(firstTen(kLines.get(i).getLow()));
                            kLineEntity.setE(firstTen(kLines.get(i).getClose()));
                            // Volume is passed through whole, with none of the cutting applied to
                            // the four prices.
                            kLineEntity.setC(kLines.get(i).getTotal());   //成交量
                            kLineList.add(kLineEntity);
                        }
                        getView().returnKLineList(kLineList);

                    }
                }));

    }

    /**
     * Cuts and does not round. "0.12345678901" (13 chars) becomes "0.12345678", the first 10
     * chars.
     */
    private static String firstTen(String s) {
        return s.substring(0, Math.min(10, s.length()));
    }

    @Override
    public void loadTrades(String trade, boolean isLoadeMore) {
        // Any call that is not a load-more starts over from the current moment.
        if (!isLoadeMore) {
            // Milliseconds divided by 1000 gives whole seconds, matching the seconds values in
            // timesid.
            lastTimestamp = Long.toString(new Date().getTime() / 1000);
        }
        // When no view is attached or no node config is available, no request is made and the view
        // gets no callback.
        if (isViewAttached() && getNodeConfig() != null) {
            getNodeConfig()
                    .getQuareNiaMarketDeal(trade, lastTimestamp)
                    .map(new Func1<String, QuareNiaExchangeMarketDeal>() {
                        @Override
                        public QuareNiaExchangeMarketDeal call(String s) {
                            QuareNiaExchangeMarketDeal deal = new Gson().fromJson(s, QuareNiaExchangeMarketDeal.class);
                            // Starting at -2 and adding 2 before each read makes trade i use
                            // timesid[2*i]. With 3 trades that is indices 0, 2 and 4, so timesid
                            // must hold at least 2n-1 entries for n trades.
                            int timePos = -2;
                            for (int i = 0; i < deal.getData().size(); i++) {
                                timePos += 2; //获取时间戳
                                // The seconds value is scaled to milliseconds for the trade's
                                // display time.
                                deal.getData().get(i).setTime(deal.getTimesid().get(timePos) * 1000);
                                if (i == deal.getData().size() - 1) { //保存当前数据最后一个的时间戳
                                    // The last trade's raw seconds value becomes the cursor for
                                    // the next load-more. An empty data list leaves the cursor as
                                    // it was.
                                    lastTimestamp = deal.getTimesid().get(timePos).toString();

                                }

                            }
                            return deal;
                        }
                    }).compose(getView().bindLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new BaseSubscriber<QuareNiaExchangeMarketDeal>() {
                @Override
                public void onNext(QuareNiaExchangeMarketDeal quareNiaExchangeMarketDeal) {
                    // The flag is handed back unchanged so the view can tell a first page from an
                    // appended one.
                    getView().returnTradeList(quareNiaExchangeMarketDeal, isLoadeMore);
                }

                // An API error reaches no view method here, so the view keeps what it already
                // shows.
                @Override
                public void onApiError(ApiException ex) {
                }
            });
        }
    }
}
