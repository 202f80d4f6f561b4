/*
 * Serves balance requests for the asset detail screen on the NEAR chain. loadBalance looks up the
 * current wallet, runs an account-view RPC call through the scheduler wrapper of the base
 * presenter, and passes a usable result to the attached view. Failures are handled by the base
 * presenter's error path, and the view is not called for them.
 */
package com.melnetix.module.near.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import near.rpc.NearManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;

public class NearAssetDetailPresenter<V extends AssetDetailContract.AssetDetailView> extends WalletPresenter<V> implements AssetDetailContract.AssetDetailPresenterApi<V> {

    @Inject
    public NearAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadBalance(String address) {
        // The balance is always looked up for the current wallet's address
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // When no wallet is loaded, no request is made and the view gets no callback.
        if (wallet != null) {
            applyRxSchedulers(NearManager.getInstance().getService().viewAccount(wallet.getAddress()))
                    .subscribe(newSubscriber(new ResponseCallback<NearAccountInfo>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // After the base class has handled the error itself, it is also passed
                            // to handleEosError.
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(NearAccountInfo info) {
                            // The view is called only when the response, its result and its amount
                            // are all present. A partial response is dropped without notice.
                            if (info != null && info.getResult() != null && info.getResult().getAmount() != null) {
                                // The request can finish after the view has detached, so the view
                                // is checked before it is used.
                                if (isViewAttached()) {
                                    getView().setCurrentBalance(info);
                                }
                            }
                        }
                    }));
        }
    }
}
