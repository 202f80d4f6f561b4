/*
 * Fetches an account by name from the RPC client and passes the outcome to the attached view. A
 * response goes to returnEosAccount, and a ChainException goes to returnErrorAccount after the
 * base callback handles it.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.eos.api.EosManager;

public class AccountPresenter3<V extends AccountContract.AccountPermissionView> extends BasePresenter<V> implements AccountContract.Presenter<V> {

    @Inject
    public AccountPresenter3(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getAccount(String name) {
        // Returns without starting a request when no view is attached, so nothing is fetched for a
        // screen that is gone.
        if(!isViewAttached()){
            return;
        }
        applyRxSchedulers(EosManager.getInstance().getRpcClient().getAccount(name)).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                // The view is checked again here because it may have detached while the request
                // was in flight; the success path below does the same.
                if(isViewAttached()){
                    getView().returnErrorAccount();
                }
            }

            @Override
            public void onNext(GetAccountResponse response) {
                if(isViewAttached()){
                    getView().returnEosAccount(response);
                }
            }
        }));
    }
}
