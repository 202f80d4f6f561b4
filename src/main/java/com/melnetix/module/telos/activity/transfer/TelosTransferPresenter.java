/*
 * Presenter for the Telos transfer screen that loads address details and token balances and passes
 * the results to the attached view. Requests go through applyRxSchedulers from the base presenter,
 * and each result is delivered only if a view is still attached, so results that arrive after
 * detaching are dropped silently. Contacts are read synchronously from the node configuration
 * under the fixed chain tag "telos".
 */
package com.melnetix.module.telos.activity.transfer;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.telos.api.TelosManager;
import app.wallet.core.common.http.exception.ApiException;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

public class TelosTransferPresenter<V extends TelosTransferContract.View2> extends WalletPresenter<V> implements TelosTransferContract.Presenter<V> {


    @Inject
    public TelosTransferPresenter(Context context, WalletApi manager, PluginProvider config) {
        super(context, manager, config);
    }

    @Override
    public void getAddressInfo(String chainId, String tokenCode) {
        // Nothing is requested when there is no node configuration or no view, and the view then
        // gets no callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(chainId, tokenCode))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            // On failure a toast is shown and the view still receives
                            // getAddressInfoSuccess, with null in place of the info.
                            handleErrorWithToast(e);

                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }

                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(addressInfo);
                            }
                        }

                    });
        }
    }

    @Override
    public List<ContactAddressBean> getContactList(String code) {

        // Returns null, not an empty list, when no node configuration is available.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(code, "telos") : null;
    }

    @Override
    public void getCurrentBalance(String chainId, TokenMarketBean tokenBean) {
        // The balance request is sent even when no view is attached; only the delivery step checks
        // for the view.
        applyRxSchedulers(TelosManager.getInstance().getRpcClient().getBalance(new GetBalanceRequest(tokenBean.getAddress(), chainId, tokenBean.getSymbol())).map(new Func1<JsonArray, String>() {
            @Override
            public String call(JsonArray jsonObject) {
                // Take the first quoted value and strip the token symbol from it
                String balance = IoUtils.toJson2(jsonObject);
                // Example: if the serialized text is ["12.5000 TLOS"], splitting on quotes gives
                // [, 12.5000 TLOS, ] and index 1 is taken; removing the symbol TLOS and trimming
                // yields 12.5000. With an empty array there is no quote, so the result stays 0.
                String[] info = balance.split("\"");
                balance = "0";
                if (info.length > 1) {
                    balance = info[1];
                }
                if (balance.contains(tokenBean.getSymbol())) {
                    balance = balance.replace(tokenBean.getSymbol(), "");
                }
                balance = balance.trim();
                return balance;
            }
        })).subscribe(newSubscriber(new ResponseCallback<String>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                // Chain errors reach handleEosError after the base callback has handled them.
                handleEosError(e);
            }

            @Override
            public void onNext(String butBalance) {
                if (isViewAttached()) {
                    getView().returnCurrentBalance(butBalance);
                }
            }
        }));

    }

}
