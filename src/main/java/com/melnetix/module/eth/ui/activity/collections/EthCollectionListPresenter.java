/*
 * Loads the collection assets that the active wallet holds under a given contract and hands them
 * to the attached view. The node config supplies the raw response, and a mapping step turns it
 * into a non-null list. The subscription then delivers that list on the schedulers set by
 * applyRxSchedulers.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;
import com.melnetix.module.common.bean.eth.collections.EthCollectionsList;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class EthCollectionListPresenter<V extends EthCollectionListContract.View2>
        extends WalletPresenter<V>
        implements EthCollectionListContract.Presenter<V> {

    @Inject
    public EthCollectionListPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadNftAssets(String contractAddress) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet nothing is requested and the view gets no callback at all.
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            rx.Observable<EthCollectionsList> observable = getNodeConfig().getEthCollectionsList(address, contractAddress);
            // A null response, a null asset list and an empty one all become a fresh empty
            // ArrayList, so onNext never hands the view null.
            rx.Observable<List<EthCollectionAsset>> collections = observable.map(new rx.functions.Func1<EthCollectionsList, List<EthCollectionAsset>>() {
                @Override
                public List<EthCollectionAsset> call(EthCollectionsList result) {
                    List<EthCollectionAsset> collectionAssets = new ArrayList<>();
                    if (result != null) {
                        collectionAssets = result.getAssets();
                        if (collectionAssets == null || collectionAssets.isEmpty()) {
                            collectionAssets = new ArrayList<>();
                        }
                    }
                    return collectionAssets;
                }
            });
            // On error the view receives an empty list, so it always gets a callback.
            applyRxSchedulers(collections).subscribe(new BaseSubscriber<List<EthCollectionAsset>>() {
                @Override
                public void onNext(List<EthCollectionAsset> assets) {
                    // The view may detach while the request runs; results for a detached view are
                    // dropped.
                    if (isViewAttached()) {
                        getView().returnNftAssets(assets);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        getView().returnNftAssets(new ArrayList<EthCollectionAsset>());
                    }
                }
            });
        }
    }
}
