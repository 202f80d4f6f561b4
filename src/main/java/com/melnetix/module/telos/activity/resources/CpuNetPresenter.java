/*
 * Loads the active Telos account and its TLOS token balance together and hands the merged
 * GetAccountResponse to the view. loadAccount zips two RPC observables from TelosManager's client
 * and turns the balance array into a bare number string. It writes that string into the account
 * response and delivers the result only while the view is attached. Errors go to the base callback
 * and then to handleEosError.
 */
package com.melnetix.module.telos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;

import rx.functions.Func1;
import rx.functions.Func2;

import javax.inject.Inject;

public class CpuNetPresenter<V extends CpuNetContract.View2> extends WalletPresenter<V> implements CpuNetContract.Presenter<V> {

    @Inject
    public CpuNetPresenter(Context mContext, WalletApi dataManager, PluginProvider configManager) {
        super(mContext, dataManager, configManager);
    }

    @Override
    public void loadAccount() {

        TelosAccountBean telosAccountBean = getActiveTelosWallet();
        // With no active Telos wallet, nothing is requested and the view gets no callback.
        if (telosAccountBean != null) {
            showLoadingView();

            // combine the account info with its TLOS balance
            applyRxSchedulers(rx.Observable.zip(TelosManager.getInstance().getRpcClient().getAccount(telosAccountBean.getAccountName()), TelosManager.getInstance().getRpcClient().getBalance(new GetBalanceRequest("eosio.token", telosAccountBean.getAccountName(), "TLOS")).map(new Func1<JsonArray, String>() {
                @Override
                public String call(JsonArray jsonElements) {
                    // take the first quoted value and strip the TLOS symbol
                    String result = IoUtils.toJson2(jsonElements);
                    // For a text such as ["12.5000 TLOS"] the split gives [, 12.5000 TLOS, ], so
                    // index 1 holds the amount; a text without any quote keeps the value 0.
                    String[] strings = result.split("\"");
                    String value = "0";
                    if (strings.length > 1) value = strings[1];
                    if (value.contains("TLOS")) {
                        value = value.replace("TLOS", "");
                    }
                    return value.trim();
                }
            }), new Func2<GetAccountResponse, String, GetAccountResponse>() {
                // zip calls this only once both the account and the balance have arrived; it
                // mutates and returns the same response object.
                @Override
                public GetAccountResponse call(GetAccountResponse o1, String o2) {
                    o1.setEosBalance(o2);
                    return o1;
                }
            })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException reason) {
                    super.onSubscribe(reason);
                    handleEosError(reason);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // The view may be gone by the time the RPC replies, so the result is dropped
                    // rather than sent to a detached view.
                    if (isViewAttached()) {
                        getView().returnCpuAndNet(getAccountResponse);
                    }
                }
            }));
        }
    }
}
