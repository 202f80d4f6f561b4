/*
 * Fetches the detail record of one NFT and passes the parsed bean to the view.
 * requestCollectionDetail asks the node config for raw JSON keyed by a combined
 * contract-address-and-token-id string. The subscriber parses that JSON with Gson and delivers it
 * while the view is attached.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import rx.Observable;

public class NftAssetDetailPresenter<V extends BscCollectionDetailContract.View>
        extends WalletPresenter<V> implements BscCollectionDetailContract.Presenter<V> {

    @Inject
    public NftAssetDetailPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void requestCollectionDetail(String contractAddressAndTokenId) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // The active wallet only gates the request; its address is not part of the query.
        if (activeWallet != null) {

            Observable<String> observable = getNodeConfig().getNftAssetDetail(contractAddressAndTokenId);
            applyRxSchedulers(observable).subscribe(new BaseSubscriber<String>() {

                /**
                 * 请求成功调用
                 *
                 * @param s
                 */
                @Override
                public void onNext(String s) {
                    // No code check is made here, so the view receives whatever Gson yields,
                    // including null for an empty body.
                    BscCollectionsDetailBean bean = new Gson().fromJson(s, BscCollectionsDetailBean.class);
                    if (isViewAttached()) {
                        getView().returnNftAssetsDetail(bean);
                    }
                }

                /**
                 * 请求失败调用
                 *
                 * @param apiException
                 */
                @Override
                public void onFailure(ApiException apiException) {

                }
            });
        }
    }
}
