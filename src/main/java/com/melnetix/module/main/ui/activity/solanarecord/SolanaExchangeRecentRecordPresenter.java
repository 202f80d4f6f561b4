/*
 * Fetches recent trades for one address as raw text through the node configuration, parses the
 * reply and passes the records to the attached view. fastjson reads the reply to check the success
 * flag and to pull out the data array, and Gson turns that array into record beans. API errors go
 * through the base subscriber handling and are then shown as a toast.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.solana.SolanaExchangeRecentRecordBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class SolanaExchangeRecentRecordPresenter<V extends RecentRecordContract.View2>
        extends WalletPresenter<V>
        implements RecentRecordContract.Presenter<V> {

    @Inject
    public SolanaExchangeRecentRecordPresenter(Context context,
                                        WalletApi walletApi,
                                        PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    @Override
    public void loadRecords(String symbol) {

        applyRxSchedulers(getNodeConfig().fetchRawText("https://serum-api.bonfida.com/trades/address/" + symbol))
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        JSONObject json = JSON.parseObject(s);

                        // Expected response: {"success": true, "data": [...]}
                        if (json != null && Boolean.TRUE.equals(json.getBoolean("success"))){
                            JSONArray jsonArray = json.getJSONArray("data");

                            // An empty or missing array, like a false success flag, sends nothing
                            // to the view.
                            if (jsonArray != null && !jsonArray.isEmpty()){
                                Gson gson = new Gson();
                                // The TypeToken subclass keeps the generic element type; without
                                // it Gson would build maps instead of beans.
                                Type toK       = new TypeToken<List<SolanaExchangeRecentRecordBean>>() {}.getType();
                                List<SolanaExchangeRecentRecordBean> list = gson.fromJson(jsonArray.toJSONString(), toK);
                                getView().returnRecentRecordList(list);
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The base error handling runs first, then the error is shown as a toast.
                        super.onApiError(e);
                        handleErrorWithToast(e);
                    }
                });
    }
}
