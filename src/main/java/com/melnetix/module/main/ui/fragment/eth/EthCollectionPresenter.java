/*
 * Loads the active wallet's collections through the node config, flattens them into a list and
 * passes it to the attached view. The request runs on the presenter's Rx schedulers. The result is
 * delivered only if the current wallet still has the requested address and a view is attached.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class EthCollectionPresenter<V extends EthCollectionContract2.View2> extends WalletPresenter<V> implements EthCollectionContract2.Presenter<V> {

    @Inject
    public EthCollectionPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadCollections() {
        // With no active wallet nothing is requested, and the view gets no callback.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            // The address is captured as final so that onNext can compare it with the wallet that
            // is current when the result arrives.
            final String address = activeWallet.getAddress();
            applyRxSchedulers(getNodeConfig().getEthCollections(address).map(new Func1<EthCollections, List<EthCollections.CollectionsBean>>() {
                @Override
                public List<EthCollections.CollectionsBean> call(EthCollections collections) {
                    // A null response maps to an empty list, so the view still receives a list and
                    // clears its rows.
                    List<EthCollections.CollectionsBean> beans = new ArrayList<>();
                    if (collections !=null)
                        beans.addAll(collections.getCollections());
                    return beans;
                }
            })).subscribe(new BaseSubscriber<List<EthCollections.CollectionsBean>>() {
                @Override
                public void onNext(List<EthCollections.CollectionsBean> data) {
                    // Drop results that arrive after the user switched to another wallet
                    BaseWalletAbstract currentWallet = AppDataManager.getInstance().getWallet();
                    // The comparison ignores case, so the same address written in a different
                    // letter case counts as a match.
                    if (currentWallet != null && currentWallet.getAddress().equalsIgnoreCase(address)) {
                        if (isViewAttached()) {
                            getView().showCollections(data);
                        }
                    }
                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
        }
    }
}
