/*
 * Fetches one swap order's detail for the attached view. loadOrderDetail skips an empty id and
 * requests the detail through the node config using the shared schedulers. It parses the returned
 * JSON string with Gson and hands the result to the view only when the response code is 800. Empty
 * responses and other codes are dropped without telling the view.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.swft.SwftOrderDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class SwftDetailPresenter<V extends SwftDetailContract.View2> extends WalletPresenter<V> implements SwftDetailContract.Presenter<V> {

    @Inject
    public SwftDetailPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void loadOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getSwftOrderDetail(orderId))
                .subscribe(new ProgressSubscriber<String>(getContext()) {

                    @Override
                    public void onNext(String s) {
                        // An empty body is dropped before parsing, so Gson never receives an empty
                        // string.
                        if (TextUtils.isEmpty(s)){
                            return;
                        }
                        Log.i("lllswft", "onNext: " + "orderDetail-------" + s);
                        SwftOrderDetailBean orderDetail = new Gson().fromJson(s, SwftOrderDetailBean.class);
                        // Only a response code of 800 reaches the view. Any other code leaves the
                        // screen as it was filled from the Intent.
                        if (TextUtils.equals(orderDetail.getResCode(), "800")) {
                            getView().returnOrderDetailBean(orderDetail);
                        }
                    }

                });
    }
}
