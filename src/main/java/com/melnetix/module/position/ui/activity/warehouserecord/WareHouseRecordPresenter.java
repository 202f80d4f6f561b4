/*
 * Presenter for the warehouse record screen that requests a page of records for an id and hands
 * the decoded result to the view. Requests run on the RxJava io scheduler and results arrive on
 * the Android main thread. There the JSON string is parsed with Gson into a WareHouse. Both load
 * methods make the same request and differ only in which view callback they call.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.WareHouse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class WareHouseRecordPresenter<V extends WareHouseRecordContract.View2> extends BasePresenter<V>
        implements WareHouseRecordContract.Presenter<V> {
    @Inject
    public WareHouseRecordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadWareHouseData(String nodeUrl, int page) {
        getNodeConfig().getWareHouseRecord(nodeUrl, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    // BaseSubscriber delivers failures as ApiException. Here they are only logged,
                    // so the view is not called on error.
                    @Override
                    public void onError(ApiException e) {
                        Log.d("warehouse", "onError: " + e);
                    }

                    @Override
                    public void onNext(String response) {
                        // Parsing happens only while a view is attached, since otherwise the
                        // result would be discarded.
                        if (isViewAttached()) {
                            Gson gson = new Gson();
                            // Gson returns null for an empty response string, and the view treats
                            // null as no data.
                            WareHouse wareHouse = gson.fromJson(response, WareHouse.class);
                            getView().returnWareHouseData(wareHouse);
                        }
                    }
                });
    }

    @Override
    public void loadMoreWareHouseData(String nodeUrl, int page) {
        getNodeConfig().getWareHouseRecord(nodeUrl, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.d("warehouse", "onError: " + e);
                    }

                    @Override
                    public void onNext(String response) {
                        if (isViewAttached()) {
                            // Parsed on the main thread, the same as the first page.
                            Gson gson = new Gson();
                            WareHouse wareHouse = gson.fromJson(response, WareHouse.class);
                            getView().returnMoreHareHouseData(wareHouse);
                        }
                    }
                });
    }
}
