/*
 * Fetches chain-explorer data from the node config for a chain prefix, a path and an address or
 * hash, and passes each result to the attached view.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class GetChainExplorersPresenter<V extends GetChainExplorersContract.View2> extends WalletPresenter<V>
        implements GetChainExplorersContract.Presenter<V> {

    @Inject
    public GetChainExplorersPresenter(Context mContext, WalletApi dataManager, PluginProvider plugins) {
        super(mContext, dataManager, plugins);
    }


    /**
     * The view is called only on success. isViewAttached is checked at delivery time because the
     * view may have gone away while the request ran.
     */
    public void getChainExplorers(int chainPrefix, String path, String addressOrHash) {
        applyRxSchedulers(getNodeConfig().fetchChainExplorers(chainPrefix, path, addressOrHash)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }
        });
    }


}
