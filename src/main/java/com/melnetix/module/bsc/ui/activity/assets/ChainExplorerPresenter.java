/*
 * Fetches block explorer data and hands it to the attached ChainExplorerView. loadChainExplorers
 * passes its three arguments unchanged to getNodeConfig().getChainExplorers and runs the stream
 * through the inherited applyRxSchedulers. It then forwards each emitted GetChainExplorers to
 * returnGetChainExplorers.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class ChainExplorerPresenter<V extends ChainExplorerContract.ChainExplorerView> extends WalletPresenter<V>
        implements ChainExplorerContract.ChainExplorerPresenterContract<V> {

    @Inject
    public ChainExplorerPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    public void loadChainExplorers(int id, String tn, String apiKey) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(id, tn, apiKey))
                .subscribe(new BaseSubscriber<GetChainExplorers>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(GetChainExplorers data) {
                        // Skips delivery if the view detached while the request was pending.
                        if (isViewAttached()) {
                            getView().returnGetChainExplorers(data);
                        }
                    }
                });
    }
}
