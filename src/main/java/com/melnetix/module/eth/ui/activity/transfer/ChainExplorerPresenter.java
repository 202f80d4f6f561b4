/*
 * Fetches the chain explorer list for a given net index, chain type and address, and passes the
 * result to the attached view. The request runs through the inherited scheduler setup, and the
 * inherited node config supplies the data.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class ChainExplorerPresenter<V extends ChainExplorerContract.View2> extends
    WalletPresenter<V> implements ChainExplorerContract.Presenter<V> {

    @Inject
    public ChainExplorerPresenter(Context mContext, WalletApi mWalletApi,
                                  PluginProvider mPluginProvider) {
        super(mContext, mWalletApi, mPluginProvider);
    }

    /**
     * 获取链浏览器列表
     *
     * @param netIndex System net type
     * @param chainType system chain
     * @param address the address
     */
    public void loadChainExplorers(int netIndex, String chainType, String address) {
        // The subscription is not kept, so it is not cancelled here when the view goes away; the
        // attachment check in onNext guards the callback instead.
        applyRxSchedulers(getNodeConfig().getChainExplorers(netIndex, chainType, address)).subscribe(new BaseSubscriber<GetChainExplorers>(){

            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                // A result that arrives after the view has detached is dropped rather than
                // delivered to a gone view.
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }

            // API errors are swallowed: the view gets no callback, so the caller must not wait on
            // one.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }
}
