/*
 * Loads one page of NFT items for the active wallet and hands it to the attached view.
 * loadCollections asks the node config for the raw JSON of the page and parses it with Gson inside
 * an Rx map step. That step turns a missing body or a nonzero code into an error, and the
 * subscriber then forwards either the item list or null to the view.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import app.kit.common.res.R;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class CollectionListPresenter<V extends CollectionListContract.CollectionListView>
        extends WalletPresenter<V> implements CollectionListContract.ListPresenter<V> {

    @Inject
    public CollectionListPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void loadCollections(int offset, int limit) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // Without an active wallet no request is made and the view gets no callback at all.
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            Observable<List<BscCollectionsItemBean.DataBean.ItemsBean>> observable =
                    getNodeConfig().getNftAssets(address, offset, limit).map(new Func1<String, List<BscCollectionsItemBean.DataBean.ItemsBean>>() {
                        @Override
                        public List<BscCollectionsItemBean.DataBean.ItemsBean> call(String s) {
                            // Gson returns null for an empty or null input string, which is
                            // reported with the generic unknown-error text.
                            BscCollectionsItemBean bean = new Gson().fromJson(s, BscCollectionsItemBean.class);
                            if (bean == null) {
                                throw new RuntimeException(getContext().getString(R.string.unknow_error));
                            }

                            int status = bean.getCode();
                            // Any nonzero code, such as 1, ends the stream with the server's
                            // message instead of emitting a list.
                            if (status != 0) {
                                throw new RuntimeException(bean.getMessage());
                            }
                            return bean.getData().getItems();
                        }
                    });

            applyRxSchedulers(observable).subscribe(new BaseSubscriber<List<BscCollectionsItemBean.DataBean.ItemsBean>>() {

                /**
                 * 请求失败调用
                 *
                 * @param apiException
                 */
                @Override
                public void onFailure(ApiException apiException) {
                    // A null list is how the view learns that the load failed; the attach check
                    // keeps a late result from reaching a detached view.
                    if (isViewAttached()) {
                        getView().returnNftAssets(null);
                    }
                }

                /**
                 * 请求成功调用
                 *
                 * @param itemsBeans
                 */
                @Override
                public void onNext(List<BscCollectionsItemBean.DataBean.ItemsBean> itemsBeans) {
                    if (isViewAttached()) {
                        getView().returnNftAssets(itemsBeans);
                    }
                }
            });
        }
    }
}
