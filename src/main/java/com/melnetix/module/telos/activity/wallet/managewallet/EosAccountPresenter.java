/*
 * Fetches one account from the Telos RPC client and hands the outcome to the attached view, either
 * as the account response or as an error signal. loadAccount returns at once when no view is
 * attached. Each callback checks attachment again before touching the view, because the view may
 * have detached while the request was in flight.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.telos.api.TelosManager;

public class EosAccountPresenter<V extends AccountContract.View2> extends BasePresenter<V> implements AccountContract.Presenter<V> {

    @Inject
    public EosAccountPresenter(Context context, WalletApi rpcService, PluginProvider pluginConfig) {
        super(context, rpcService, pluginConfig);
    }

    @Override
    public void loadAccount(String accountName) {
        if (!isViewAttached()) {
            return;
        }
        // The RPC observable goes through the base presenter's scheduler helper and subscriber
        // wrapper. A ChainException reaches the onSubscribe override, which runs the base handling
        // first and then reports a failed lookup; a successful response is passed to the view
        // unchanged.
        applyRxSchedulers(TelosManager.getInstance().getRpcClient().getAccount(accountName)).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                if (isViewAttached()) {
                    getView().returnErrorAccount();
                }
            }

            @Override
            public void onNext(GetAccountResponse response) {
                if (isViewAttached()) {
                    getView().returnEosAccount(response);
                }
            }
        }));
    }

}
