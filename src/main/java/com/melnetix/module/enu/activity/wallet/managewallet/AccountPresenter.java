/*
 * Fetches one account record from the chain RPC service and hands the result to the attached view.
 * A failure instead triggers the view's error callback. The view is checked before the request and
 * again in each callback.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosRpcService;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public class AccountPresenter<V extends AccountContract.View2> extends BasePresenter<V> implements AccountContract.Presenter<V> {

    @Inject
    public AccountPresenter(Context context, WalletApi mWalletApi, PluginProvider mPlugSdk) {
        super(context, mWalletApi, mPlugSdk);
    }

    @Override
    public void loadAccount(String account) {
        // With no attached view, no request is sent, so a call made before attach or after detach
        // is dropped without any callback.
        if (!isViewAttached())
            return;

        // The account request comes from the singleton EosRpcService chain API and is wrapped by
        // applyRxSchedulers, inherited from BasePresenter, before the callback subscribes.
        applyRxSchedulers(EosRpcService.getInstance().getChainApi().getAccount(account))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException chainException) {
                        // The parent callback handles the ChainException first, and only then is
                        // the view told about the failure.
                        super.onSubscribe(chainException);
                        // The view is checked again because the response arrives after the
                        // request, and the view may have been detached in between.
                        if (isViewAttached()) {
                            getView().returnErrorAccount();
                        }
                    }

                    @Override
                    public void onNext(GetAccountResponse getAccountResponse) {
                        if (isViewAttached()) {
                            getView().returnEosAccount(getAccountResponse);
                        }
                    }
                }));

    }
}
