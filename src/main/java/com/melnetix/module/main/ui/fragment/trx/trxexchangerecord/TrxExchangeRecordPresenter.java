/*
 * Fetches one page of DEX transactions for an address from the node config and passes the parsed
 * list to the attached view. The request goes through applyRxSchedulers, and its string response
 * is read as a JSON object whose "data" array Gson turns into TrxDexTransactionBean objects. The
 * caller's refresh flag returns with the list so the view can replace its rows or append to them.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TrxExchangeRecordPresenter<V extends TrxExchangeRecordContract.ExchangeRecordView>
        extends WalletPresenter<V> implements TrxExchangeRecordContract.ExchangeRecordPresenter<V> {

    @Inject
    public TrxExchangeRecordPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginProvider) {
        super(mContext, walletApi, pluginProvider);
    }


    @Override
    public void loadTransactions(int offset, int pageSize, String address, boolean refresh) {
        // With no node config or no attached view, no request is made and the view gets no
        // callback.
        if (getNodeConfig() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getDexTransactions(offset, pageSize, -1, address)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        org.json.JSONObject jsonObjectWrapper = new org.json.JSONObject(s);
                        // A response without a "data" array is dropped without notifying the view.
                        if (jsonObjectWrapper.optJSONArray("data") != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<TrxDexTransactionBean>>() {
                            }.getType();
                            String data = jsonObjectWrapper.optJSONArray("data").toString();
                            List<TrxDexTransactionBean> beans = gson.fromJson(data, type);
                            // Checked again because the view may have been detached while the
                            // request was in flight.
                            if (isViewAttached()) {
                                getView().returnDexAddressTransaction(beans, refresh);
                            }
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
