/*
 * Looks up a chain account by name through the RPC service held by the BosManager singleton, then
 * reports the outcome to the attached view: the account response on success, or an error call
 * otherwise. Rx schedulers are applied before subscribing. Each callback checks the view again
 * because it may have detached while the request was running.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import eos.bos.BosManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;

public class EosAccountPresenter<V extends BosAddAccountContract.BosAddAccountView> extends BasePresenter<V> implements BosAddAccountContract.BosAddAccountPresenter<V> {


    @Inject
    public EosAccountPresenter(Context context, WalletApi iWalletModel, PluginProvider pluginConfig) {
        super(context, iWalletModel, pluginConfig);
    }

    @Override
    public void addAccount(String name) {
        // With no view attached, the lookup is never started, since nothing would receive the
        // result.
        if (!isViewAttached()) {
            return;
        }
        applyRxSchedulers(BosManager.getInstance().getEosRpcService().getAccount(name))
                .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // The base callback handles the error first; the view then gets only
                        // returnErrorAccount, not the exception itself.
                        super.onSubscribe(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().returnErrorAccount();
                    }

                    @Override
                    public void onNext(GetAccountResponse eosAccountEntity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().returnEosAccount(eosAccountEntity);
                    }
                }));
    }
}
