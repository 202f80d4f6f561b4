/*
 * Fetches TRX market data for the market screen: a token's price, a page of DEX transactions, and
 * K-line points for a time window. Each request goes through the node config and
 * applyRxSchedulers, and the JSON replies are parsed with Gson into beans for the view. Nothing is
 * requested when the node config is null, and results reach the view only while one is attached.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.bean.trx.TrxKLinePointBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;

public class TrxMarketPresenter<V extends TrxMarketContract.TrxMarketView> extends WalletPresenter<V>
        implements TrxMarketContract.TrxMarketMvpPresenter<V> {

    @Inject
    public TrxMarketPresenter(Context context, WalletApi apiService, PluginProvider plugins) {
        super(context, apiService, plugins);
    }

    @Override
    public void getTokenPrice(String symbol) {
        // The view is checked both before the request and on delivery, because it can detach while
        // the request is running.
        if (getNodeConfig() == null) return;
        if (isViewAttached()) {
            List<String> keys = new ArrayList<>();
            // The symbol is sent as a one-element JSON array, so TRX becomes ["TRX"].
            keys.add(symbol);
            applyRxSchedulers(getNodeConfig().getTokenMarket(new Gson().toJson(keys))).subscribe(new BaseSubscriber<TokenMarket>() {
                @Override
                public void onNext(TokenMarket tokenMarket) {
                    // A null market and any failure leave the view untouched.
                    if (tokenMarket != null && isViewAttached()) {
                        getView().returnTokenPrice(tokenMarket);
                    }
                }
                @Override
                public void onFailure(ApiException e) {}
            });
        }
    }

    @Override
    public void getTransactions(int limit, int page, int type, boolean isRefresh) {
        if (getNodeConfig() == null) return;
        if (isViewAttached()) {
            // The fourth argument is always an empty string here, and isRefresh is handed back to
            // the view unchanged.
            applyRxSchedulers(getNodeConfig().getTrxDexTransactions(limit, page, type, ""))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject json = new JSONObject(s);
                                    // Only a reply whose data field is a JSON array reaches the
                                    // view. An empty reply or a missing array is dropped, and JSON
                                    // errors are only printed.
                                    if (json.optJSONArray("data")!=null) {
                                        List<TrxDexTransactionBean> trxDexTransactionBeans = new Gson().fromJson
                                                (json.optJSONArray("data").toString(), new TypeToken<List<TrxDexTransactionBean>>(){}.getType());
                                        if (isViewAttached()) {
                                            getView().returnDexAllTransaction(trxDexTransactionBeans, isRefresh);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {

                        }
                    });
        }
    }

    @Override
    public void getKLineList(int limit, String symbol, boolean isPrecision, int time) {
        if (getNodeConfig() == null) return;
        // The window ends now and starts time seconds earlier, both in Unix seconds, so now 10000
        // with time 3600 gives before 6400.
        long now = System.currentTimeMillis() / 1000;
        long before = now - time;
        applyRxSchedulers(getNodeConfig().getTrxKLine(limit, symbol, String.valueOf(before), String.valueOf(now)))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // Chain errors go to the parent's handling first and then to
                        // handleEosError.
                        super.onSubscribe(e);
                        TrxMarketPresenter.this.handleEosError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (json.optJSONArray("data")!=null) {
                                    List<TrxKLinePointBean> trxKLinePointBeans = new Gson().fromJson
                                            (json.optJSONArray("data").toString(), new TypeToken<List<TrxKLinePointBean>>(){}.getType());
                                    List<KLineEntity> result = new ArrayList<>();
                                    for (int i = 0; i < trxKLinePointBeans.size(); i++) {
                                        KLineEntity kLineEntity = new KLineEntity();
                                        TrxKLinePointBean trxKLinePointBean = trxKLinePointBeans.get(i);
                                        // T is read as Unix seconds, multiplied by 1000 to get
                                        // milliseconds, and formatted in the device's default time
                                        // zone, so it must hold a decimal number.
                                        kLineEntity.setsT(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date
                                                (Long.parseLong(trxKLinePointBean.getT())*1000)));
                                        // The setters do not follow the getters' letters: C takes
                                        // V, S takes O, E takes C, while H and L carry over
                                        // unchanged, and any change must keep this mapping.
                                        kLineEntity.setC(trxKLinePointBean.getV());
                                        kLineEntity.setS(trxKLinePointBean.getO());
                                        kLineEntity.setE(trxKLinePointBean.getC());
                                        kLineEntity.setH(trxKLinePointBean.getH());
                                        kLineEntity.setL(trxKLinePointBean.getL());
                                        result.add(kLineEntity);
                                    }

                                    // The whole converted list is delivered at once, and only if a
                                    // view is still attached.
                                    if (isViewAttached()) {
                                        getView().returnKLineList(result);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }
}
