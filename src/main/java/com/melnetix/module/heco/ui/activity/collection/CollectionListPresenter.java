/*
 * Fetches one page of NFT items owned by the active wallet. loadNftAssets passes the wallet
 * address, token id and page size to the node config, turns the JSON reply into the item list in a
 * map step, and reports the list to the attached view. A failure that reaches the subscriber's
 * onError is reported as null, so the view can tell a failed load from a page with no items.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.common.res.R;

public class CollectionListPresenter<V extends CollectionListContract.CollectionListView> extends WalletPresenter<V>
        implements CollectionListContract.Presenter<V> {

    @Inject
    public CollectionListPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadNftAssets(int tokenId, int pageSize) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // No active wallet means no request and no callback at all, unlike a failed request, which
        // still calls the view with null.
        if (activeWallet == null) {
            return;
        }
        String address = activeWallet.getAddress();
        applyRxSchedulers(getNodeConfig()
                .getNftAssets( address , tokenId, pageSize)
                .map(new rx.functions.Func1<String, List<BscCollectionsItemBean.DataBean.ItemsBean>>() {
                    @Override
                    public List<BscCollectionsItemBean.DataBean.ItemsBean> call(String s) {
                        // Throwing here turns a bad reply into an error of the stream: a null
                        // parse result gives the localized unknown-error text, and a non-zero code
                        // gives the server's own message; only code 0 yields items.
                        BscCollectionsItemBean itemBean = new Gson().fromJson(s, BscCollectionsItemBean.class);
                        if (itemBean == null) {
                            throw new RuntimeException(getContext().getString(R.string.unknow_error));
                        }
                        if (itemBean.getCode() != 0) {
                            throw new RuntimeException(itemBean.getMessage());
                        }
                        return itemBean.getData().getItems();
                    }
                })
            ).subscribe(new BaseSubscriber<List<BscCollectionsItemBean.DataBean.ItemsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    getView().returnNftAssets(null);
                }
            }

            @Override
                public void onNext(List<BscCollectionsItemBean.DataBean.ItemsBean> itemsBeans) {
                if (isViewAttached()) {
                    getView().returnNftAssets(itemsBeans);
                }
            }
        });
    }

}
