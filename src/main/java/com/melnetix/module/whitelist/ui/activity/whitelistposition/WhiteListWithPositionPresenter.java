/*
 * Fetches the whitelist entries for an address and hands them to the attached view. loadWhiteList
 * wraps the node-config request in applyRxSchedulers and subscribes with a ProgressSubscriber
 * built on the context. onNext logs the first entry's name when the list is non-empty. It forwards
 * the list, null or empty included, only while a view is attached.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class WhiteListWithPositionPresenter<V extends WhiteListWithPositionContract.View2> extends BasePresenter<V> implements WhiteListWithPositionContract.Presenter<V> {


    @Inject
    public WhiteListWithPositionPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }

    @Override
    public void loadWhiteList(String address) {
        applyRxSchedulers(getNodeConfig().getWhiteList(address)).subscribe(new ProgressSubscriber<List<WhiteListBean.ParentBean>>(getContext()) {
            @Override
            public void onNext(List<WhiteListBean.ParentBean> mList) {
                // Guards get(0), which would throw on a null or empty list.
                if (mList != null && !mList.isEmpty()) {
                    Log.d("getsss", "onNext: "+mList.get(0).getName());
                }
                if (isViewAttached()){
                    getView().returnWhiteList(mList);
                }
            }
        });
    }
}
