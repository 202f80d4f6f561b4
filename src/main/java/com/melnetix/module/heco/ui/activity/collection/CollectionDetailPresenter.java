/*
 * Loads the detail of one collection item for the view: loadDetail asks the node config of the
 * active wallet for the JSON at the given url, parses the reply with Gson into a
 * BscCollectionsDetailBean once it arrives, and hands the bean to the view only while one is
 * attached.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class CollectionDetailPresenter<V extends HecoCollectionDetailContract.View2>  extends WalletPresenter<V> implements HecoCollectionDetailContract.Presenter<V> {


    @Inject
    public CollectionDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadDetail(String url) {
        // Without an active wallet no request is made and the view gets no callback.
        if (getNodeConfig().getActiveWallet() == null) {
            return;
        }
        applyRxSchedulers(getNodeConfig().fetchCollectionDetail(url)).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                BscCollectionsDetailBean bscCollectionsDetailBean = new Gson().fromJson(s, BscCollectionsDetailBean.class);
                // The request is asynchronous, so the view may have detached before the reply
                // arrives; this check covers that case.
                if (isViewAttached()) {
                    getView().returnNftAssetsDetail(bscCollectionsDetailBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
