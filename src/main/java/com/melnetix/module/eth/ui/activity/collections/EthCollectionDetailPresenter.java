/*
 * Loads the detail record for one collection item and passes it to the attached view. The request
 * goes through the node configuration from WalletPresenter, with the active wallet's address as
 * the owner. It runs through applyRxSchedulers before subscribing.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eth.collections.EthCollectionDetail;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

public class EthCollectionDetailPresenter<V extends EthCollectionDetailContract.View2> extends WalletPresenter<V> implements EthCollectionDetailContract.Presenter<V> {

    @Inject
    public EthCollectionDetailPresenter(Context context, WalletApi walletApi, PluginProvider walletConfig) {
        super(context, walletApi, walletConfig);
    }

    @Override
    public void loadCollectionDetail(String contractAddress, String tokenId) {
        // With no active wallet nothing is requested, so the view gets no callback at all.
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if (wallet != null) {
            String fromAddress = wallet.getAddress();
            applyRxSchedulers(
                    getNodeConfig().getNftAssetsDetail(contractAddress, tokenId, fromAddress))
                    .subscribe(new BaseSubscriber<EthCollectionDetail>() {
                        @Override
                        public void onNext(EthCollectionDetail ethCollectionDetail) {
                            // The response can arrive after the screen has detached, so the result
                            // is then dropped rather than sent to a missing view.
                            if (isViewAttached()) {
                                getView().returnNftAssetsDetail(ethCollectionDetail);
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                        }
                    });
        }

    }
}
