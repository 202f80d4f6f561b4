/*
 * Loads the active BOS account together with its BOS token balance and hands the merged response
 * to the attached view. loadAccount sends two RPC requests and zips their results. It writes the
 * parsed balance into the account response and reports errors through handleEosError.
 */
package com.melnetix.module.bos.activity.resources;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;

import app.remote.api.WalletApi;
import eos.bos.BosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;
import rx.functions.Func1;
import rx.functions.Func2;

import javax.inject.Inject;

public class CpuNetPresenter<V extends CpuNetContract.View2> extends
    WalletPresenter<V> implements CpuNetContract.Presenter<V> {

    @Inject
    public CpuNetPresenter(Context mContext, WalletApi api, PluginProvider pluginProvider) {
        super(mContext, api, pluginProvider);
    }

    @Override
    public void loadAccount() {

        BosAccountBean bosAccountBean = getActiveBosWallet();
        // With no active BOS wallet, nothing is requested and the view gets neither a loading view
        // nor a callback.
        if (bosAccountBean != null) {
            showLoadingView();
            // combine the account with its BOS balance
            applyRxSchedulers(rx.Observable.zip(

                    BosManager.getInstance().getEosRpcService().getAccount(bosAccountBean.getAccountName()),
                    BosManager.getInstance().getEosRpcService().getBalance(new GetBalanceRequest("eosio.token", bosAccountBean.getAccountName(), "BOS"))
                            .map(new Func1<JsonArray, String>() {
                                @Override
                                public String call(JsonArray jsonElements) {
                                    JsonArray jsonArray = jsonElements;
                                    // The balance text is split on double quotes and the first
                                    // quoted piece is kept: the text ["12.5000 BOS"] splits into
                                    // "[", "12.5000 BOS" and "]", giving "12.5000 BOS".
                                    String[] balance = IoUtils.toJson2(jsonArray)
                                            .split("\"");
                                    // Stays "0" when the text holds no double quote, so a balance
                                    // result with no entry reads as zero instead of failing.
                                    String b = "0";
                                    if (balance.length > 1) {
                                        b = balance[1];
                                    }

                                    // Removes the symbol and surrounding spaces, so "12.5000 BOS"
                                    // becomes "12.5000"; a value without the symbol is only
                                    // trimmed.
                                    return (b.contains("BOS") ? b.replace("BOS", "")
                                            : b).trim();
                                }
                            }), new Func2<GetAccountResponse, String, GetAccountResponse>() {
                        @Override
                        public GetAccountResponse call(GetAccountResponse getAccountResponse,
                                String s) {
                            // zip calls this only after both requests have produced a value; if
                            // either request fails, the combined stream fails and no balance is
                            // set.
                            getAccountResponse.setEosBalance(s);
                            return getAccountResponse;
                        }
                    })).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {

                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    // Errors go both to the base callback and to handleEosError.
                    handleEosError(e);
                }


                @Override
                public void onNext(GetAccountResponse variableSourceObservableResult) {
                    // The view may have gone away while the requests ran; in that case the result
                    // is dropped.
                    if (isViewAttached()) {
                        getView().returnCpuAndNet(variableSourceObservableResult);
                    }
                }
            }));
        }
    }
}
