/*
 * Looks up an account by name through EosApiService's RPC service and reports the result to an
 * AddAccountView. A response goes to returnEosAccount, and a ChainException goes to
 * returnErrorAccount. Each callback checks isViewAttached again, because the reply can arrive
 * after the view has been detached.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosApiService;

public class YasManageAccountPresenter<V extends AddAccountContract.AddAccountView> extends BasePresenter<V> implements AddAccountContract.AddAccountPresenter<V> {

    @Inject
    public YasManageAccountPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginsProvider) {
        super(mContext, mWalletApi, mPluginsProvider);
    }

    @Override
    public void queryEosAccount(String account) {
        // Skips the request entirely when no view is attached, since there would be nowhere to
        // deliver the result.
        if (!isViewAttached()) return;
        // The inherited applyRxSchedulers and newSubscriber wrap the RPC observable and route its
        // results into the callback below.
        applyRxSchedulers(EosApiService.getInstance().getRpcService().getAccount(account))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        if (isViewAttached()) {
                            getView().returnErrorAccount();
                        }
                    }

                    @Override
                    public void onNext(GetAccountResponse resultBean) {
                        if (isViewAttached()) {
                            getView().returnEosAccount(resultBean);
                        }
                    }
                }));
    }
}
