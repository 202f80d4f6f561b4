/*
 * Loads one page of cross-swap transaction log entries for an address and type from the node
 * config and passes the list to the attached view. Failures show a toast and also deliver a null
 * list, so the view is always told that the request ended.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.swap.TransLogBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class CrossSwapTransLogPresenter<V extends CrossSwapContract2.View2> extends WalletPresenter<V> implements
        CrossSwapContract2.Presenter<V> {

    @Inject
    public CrossSwapTransLogPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void loadTransLog(String address, int pageNum, String type) {
        // Nothing here checks pageNum or type; they are passed through to getTransLogs as given.
        applyRxSchedulers(getNodeConfig().getTransLogs(address, pageNum, type)).subscribe(new BaseSubscriber<List<TransLogBean>>() {
            @Override
            public void onError(ApiException t) {
                handleErrorWithToast(t);
                if (isViewAttached()) {
                    // null here means the request failed, unlike an empty list, so the view has to
                    // handle both cases.
                    getView().returnTransLog(null);
                }
            }

            @Override
            public void onNext(List<TransLogBean> s) {
                if (isViewAttached()) {
                    getView().returnTransLog(s);
                }
            }
        });
    }
}
