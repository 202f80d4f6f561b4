/*
 * Looks up an account by name through the SoltaRixManager API and hands either the response or an
 * error signal to the attached view.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.soltarix.SoltaRixManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;

public class AddAccountPresenter<V extends AddAccountContract.AddAccountView> extends BasePresenter<V> implements AddAccountContract.AddAccountPresenterContract<V> {

    @Inject
    public AddAccountPresenter(Context context, WalletApi chainService, PluginProvider pluginManager) {
        super(context, chainService, pluginManager);
    }

    @Override
    public void queryAccount(String account) {
        // With no view attached, no request is sent at all.
        if (!isViewAttached()) {
            return;
        }
        // applyRxSchedulers sets the threads for the request, and newSubscriber wraps the callback
        // that receives its outcome.
        applyRxSchedulers(SoltaRixManager.getInstance().getApi().getAccount(account))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // The view can detach while the request is in flight, so it is checked
                        // again before every callback.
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
