/*
 * Loads the active EOS account and its EOS token balance together, merges them into one account
 * response and hands that to the attached view. The two requests are zipped. The balance string is
 * cut out of the returned JSON array and stored on the account response, which goes to the view
 * through a progress subscriber. When there is no active EOS account, no request is made.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.eos.api.EosManager;

import rx.functions.Func1;
import rx.functions.Func2;

import javax.inject.Inject;

public class CpuNetPresenter<V extends CpuNetContract.View2> extends WalletPresenter<V> implements CpuNetContract.Presenter<V> {

    @Inject
    public CpuNetPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadCpuAndNet() {
        // With no active EOS account the method returns at once, with no request and no view
        // callback.
        EosAccountBean account = getActiveEosWallet();
        if (account != null) {
            // zip emits only after both the account request and the balance request have produced
            // a value; an error in either goes to onError, and the view is not called.
            applyRxSchedulers(rx.Observable.zip(
                    EosManager.getInstance().getRpcClient().getAccount(account.getAccountName()),
                    getNodeConfig().getBalance(new GetBalanceRequest("eosio.token", account.getAccountName(), "EOS"))
                            .map(new Func1<JsonArray, String>() {
                                @Override
                                public String call(JsonArray jsonArray) {
                                    // The balance is the first quoted value in the JSON array
                                    String json = IoUtils.toJson2(jsonArray);
                                    // Splitting on double quotes puts the first quoted value at
                                    // index 1, e.g. ["12.3456 EOS"] gives "12.3456 EOS", and
                                    // stripping and trimming then give "12.3456"; an empty array
                                    // "[]" has no quote, so the result stays "0".
                                    String[] split = json.split("\"");
                                    String balance = "0";
                                    if (split.length > 1) {
                                        balance = split[1];
                                    }
                                    if (balance.contains("EOS")) {
                                        balance = balance.replace("EOS", "");
                                    }
                                    return balance.trim();
                                }
                            }),
                    new Func2<GetAccountResponse, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse ramResponse, String eosbalance) {
                            // The account response from the first source is changed and returned,
                            // so the view receives that same object with the balance filled in.
                            ramResponse.setEosBalance(eosbalance);
                            return ramResponse;
                        }
                    })).subscribe(new ProgressSubscriber<GetAccountResponse>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    // The superclass handler runs first; handleError with false then deals with
                    // the failure, and the view gets no callback.
                    super.onError(e);
                    handleError(e, false);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // The view may have been detached while the requests ran, and then the result
                    // is dropped.
                    if (isViewAttached()) {
                        getView().returnCpuAndNet(getAccountResponse);
                    }
                }
            });
        }
    }
}
