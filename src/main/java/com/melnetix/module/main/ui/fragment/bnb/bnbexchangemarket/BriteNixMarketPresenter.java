/*
 * Fetches candlestick rows and trade lists through the object returned by getNodeConfig, converts
 * the raw string responses, and hands the results to the attached view. loadKLines requests a time
 * window that ends now and parses a JSON array of arrays into KLineEntity objects. loadTradeList
 * maps the response to a BriteNixTrade with Gson. Both use WalletPresenter for scheduling,
 * view-attachment checks and the node config. A result that arrives after the view has detached is
 * dropped.
 */
package com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import org.json.JSONArray;

import org.json.JSONException;

import rx.functions.Func1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;

public class BriteNixMarketPresenter<V extends BriteNixMarketContract.BriteNixMarketView> extends WalletPresenter<V>
        implements BriteNixMarketContract.Presenter<V> {

    @Inject
    public BriteNixMarketPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void loadKLines(String symbol, String duration, int limit) {
        long currentTimeMillis = System.currentTimeMillis();
        // The window covers limit seconds, not limit rows. For example, limit 300 gives 300 *
        // 1000L = 300000 ms, so the start is five minutes before now. The 1000L literal makes the
        // product a long, so a large limit cannot overflow int arithmetic.
        long startTimeMillis = currentTimeMillis - (limit * 1000L);
        Date startDate = new Date(startTimeMillis);
        Date endDate = new Date(currentTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Log.d("getklines", "getKlines: starttime  "+sdf.format(startDate));
        Log.d("getklines", "getKlines: endtime  "+sdf.format(endDate));
        // Both bounds are sent as epoch-millisecond decimal strings, for example "1700000000000",
        // and duration is passed through unchanged.
        applyRxSchedulers(getNodeConfig().getKlines(symbol, duration, ""+startTimeMillis, ""+currentTimeMillis)).subscribe(newSubscriber(new ResponseCallback<String>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
            }

            @Override
            public void onNext(String result) {
                List<KLineEntity> kLineEntities = new ArrayList<>();
                // Row times are formatted in the device's default time zone, with no zone suffix.
                // An input of 0 ms prints "1970-01-01T00:00:00" only on a device set to UTC.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    Log.d("getklines", "onNext: "+ jsonArray.length());
                    for(int i = 0;i<jsonArray.length();i++){
                        // Each row is read by position: index 0 is epoch milliseconds, and indexes
                        // 1 to 5 are copied as strings into setS, setH, setL, setE and setC in
                        // that order. A row with a missing index throws JSONException, which stops
                        // the loop at that row.
                        JSONArray klines = jsonArray.getJSONArray(i);
                        KLineEntity entity = new KLineEntity();
                        String dates = sdf.format(new Date(klines.getLong(0)));
                        entity.setsT(dates);
                        Log.d("getklines", "onNext: "+dates);
                        entity.setS(klines.getString(1));
                        entity.setH(klines.getString(2));
                        entity.setL(klines.getString(3));
                        entity.setE(klines.getString(4));
                        entity.setC(klines.getString(5));
                        kLineEntities.add(entity);
                    }
                    // An empty JSON array produces an empty list, not null.
                    if(isViewAttached()){
                        getView().returnKLineList(kLineEntities);
                    }
                } catch (JSONException e) {
                    // If parsing throws, the rows already parsed are still delivered to the
                    // attached view.
                    e.printStackTrace();
                    if(isViewAttached()){
                        getView().returnKLineList(kLineEntities);
                    }
                }
            }
        }));
    }

    @Override
    public void loadTradeList(String symbol, int offset, int limit) {
        // Returns quietly, without making a request, when no view is attached or there is no node
        // config.
        if (!isViewAttached()) {
            return;
        }
        if (getNodeConfig() == null) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getTrades(symbol, offset, limit)
                .map(new Func1<String, BriteNixTrade>() {
                    @Override
                    public BriteNixTrade call(String s) {
                        // A new Gson is built for every response. If Gson yields null, onNext
                        // drops it.
                        return new Gson().fromJson(s, BriteNixTrade.class);
                    }
                })).subscribe(new BaseSubscriber<BriteNixTrade>() {
            @Override
            public void onNext(BriteNixTrade briteNixTrade) {
                if (null == briteNixTrade || null == briteNixTrade.getTrade()) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }
                // The flag is false for offset 0 and true for any later offset. For example,
                // offset 20 passes true, so the view can tell the first page from the ones after
                // it.
                getView().returnTradeList(briteNixTrade.getTrade(), offset > 0);
            }

            // Errors end here, and the view receives no callback for them.
            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
