/*
 * Loads the active ENU account and its ENU token balance from the chain RPC service in parallel,
 * joins the two answers into one GetAccountResponse, and hands it to the attached view.
 * fetchCpuAndNet does nothing when there is no active account. Otherwise it shows loading, zips
 * the two requests and subscribes through the base presenter's scheduler and subscriber helpers.
 * Errors go to handleEosError, and results are dropped if the view has detached in the meantime.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.data.network.eos.EosRpcService;

import rx.functions.Func1;
import rx.functions.Func2;

import javax.inject.Inject;

public class EnuCpuNetPresenter<V extends EnuCpuNetContract.View2> extends WalletPresenter<V> implements EnuCpuNetContract.Presenter<V> {

    @Inject
    public EnuCpuNetPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void fetchCpuAndNet() {
        EnuAccountBean accountBean = getActiveEnuWallet();
        if (accountBean != null) {
            if (isViewAttached()) {
                getView().showLoading();
            }
            // zip waits for one item from each request before combining them; if either request
            // fails, the combined stream fails and the error path below runs.
            applyRxSchedulers(rx.Observable.zip(EosRpcService.getInstance().getApi().getAccount(accountBean.getAccountName()),
                    EosRpcService.getInstance().getApi().getCurrencyBalance(new GetBalanceRequest("enu.token", accountBean.getAccountName(), "ENU")).map(new Func1<JsonArray, String>() {
                        @Override
                        public String call(JsonArray jsonArray) {

                            // The balance is the text between the first pair of double quotes.
                            // Example: ["12.5000 ENU"] splits into [, 12.5000 ENU and ], which
                            // gives 12.5000 once the symbol and spaces are removed; an empty array
                            // [] has no quote, so the balance stays 0.
                            String result = IoUtils.toJson2(jsonArray);
                            String[] splits = result.split("\"");
                            String balance = "0";
                            if (splits.length > 1) {
                                balance = splits[1];
                            }
                            if (balance.contains("ENU")) {
                                balance = balance.replace("ENU", "");
                            }
                            balance = balance.trim();
                            return balance;
                        }
                    }), new Func2<GetAccountResponse, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse getAccountResponse, String s) {
                            // The balance is written onto the account response itself, so the view
                            // receives one object that carries both.
                            getAccountResponse.setEosBalance(s);
                            return getAccountResponse;
                        }
                    })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    if (isViewAttached()) {
                        getView().returnCpuAndNet(getAccountResponse);
                    }
                }
            }));
        }
    }
}
