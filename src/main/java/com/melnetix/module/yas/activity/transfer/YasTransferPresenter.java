/*
 * Backs the transfer screen with three operations: fetching address information through the node
 * config, searching saved contacts, and reading a token balance from the chain API. Results go
 * back through the view's getAddressInfoSuccess and returnCurrentBalance. Each callback checks
 * isViewAttached first, because a request can finish after the view is gone. Requests pass through
 * applyRxSchedulers before subscribing.
 */
package com.melnetix.module.yas.activity.transfer;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.wallet.core.common.http.exception.ApiException;

public class YasTransferPresenter<V extends YasTransferContract.View2> extends WalletPresenter<V>
        implements YasTransferContract.Presenter<V> {

    @Inject
    public YasTransferPresenter(Context context, WalletApi api, PluginProvider plugins) {
        super(context, api, plugins);
    }

    @Override
    public void getAddressInfo(String address, String contract) {
        // The request is skipped entirely when no node config exists or no view is attached, and
        // the view then receives no callback at all.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, contract)).subscribe(new BaseSubscriber<AddressInfo>() {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                    // On failure the toast is shown and the view still receives null, so it learns
                    // of the failure as a null result.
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
    public List<ContactAddressBean> queryContacts(String text) {
        if (getNodeConfig() != null) {
            // Matches text against contact names and addresses for the "yas" chain only. Returns
            // null rather than an empty list when no node config exists, so callers must
            // null-check.
            return getNodeConfig().findContactsByNameAndAddress(text, "yas");
        }
        return null;
    }

    @Override
    public void getCurrentBalance(String address, TokenMarketBean tokenMarketBean) {
        // Unlike getAddressInfo this does not check the node config or the view before the
        // request; tokenMarketBean must be non-null.
        applyRxSchedulers(EosApiService
                .getInstance()
                .getChainApi()
                .getBalance(new GetBalanceRequest(tokenMarketBean.getAddress(), address, tokenMarketBean.getSymbol()))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        // take the first quoted value and strip the token symbol from it
                        String s = IoUtils.toJson2(jsonArray);
                        String[] split = s.split("\"");
                        String balance = "0";
                        if (split.length > 1) {
                            balance = split[1];
                        }
                        if (balance.contains(tokenMarketBean.getSymbol())) {
                            balance = balance.replace(tokenMarketBean.getSymbol(), "");
                        }
                        return balance.trim();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            getView().returnCurrentBalance(s);
                        }
                    }
                }));
    }

}
