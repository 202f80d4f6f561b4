/*
 * Loads data for the BOS transfer screen: details for an address, saved BOS contacts, and the
 * account's balance of one token. Address lookups go through the node config returned by
 * getNodeConfig(). Balances come from the RPC service of the BosManager singleton, and the reply
 * is reduced to a plain number string. Results are pushed to the view only while it is still
 * attached, because every request finishes on its own schedule.
 */
package com.melnetix.module.bos.activity.transfer;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import eos.bos.BosManager;
import app.wallet.core.common.http.exception.ApiException;

/**
 * The view type is bound to BosTransferContract.View2, so getView() can call the transfer
 * callbacks directly.
 */
public class BosTransferPresenter<V extends BosTransferContract.View2> extends WalletPresenter<V>
        implements BosTransferContract.Presenter<V> {

    @Inject
    public BosTransferPresenter(Context context, WalletApi mApiService, PluginProvider mAppConfigPlugin) {
        super(context, mApiService, mAppConfigPlugin);
    }

    @Override
    public void queryAddressInfo(String account, String address) {
        // With no node config there is nothing to query, and with no view there is nothing to
        // report to, so the call returns without issuing a request.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getAddressInfo(account, address))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // After the error is shown, the view still gets a null result, so it can
                        // clear or reset whatever it was waiting on.
                        handleErrorWithToast(e);
                        if (isViewAttached()) {
                            getView().getAddressInfoSuccess(null);
                        }
                    }

                    @Override
                    public void onNext(AddressInfo value) {
                        if (isViewAttached()) {
                            getView().getAddressInfoSuccess(value);
                        }
                    }
                });
    }

    @Override
    public List<ContactAddressBean> queryContacts(String name) {
        // Only contacts tagged "bos" match. Callers must handle null when no node config is
        // present, which is different from an empty list.
        if (getNodeConfig() != null) {
            return getNodeConfig().findContactsByNameAndAddress(name, "bos");
        }
        return null;
    }

    @Override
    public void queryCurrentBalance(String account, TokenMarketBean tokenMarketBean) {
        // Example: if the balance reply serializes to ["1.2345 BOS"], splitting on quotes gives
        // "[", "1.2345 BOS" and "]". Element 1 minus the symbol "BOS" gives "1.2345". An empty
        // reply "[]" has no quote, so the result falls back to "0".
        applyRxSchedulers(BosManager.getInstance().getEosRpcService().getBalance(new GetBalanceRequest(tokenMarketBean.getAddress(), account, tokenMarketBean.getSymbol())).map((JsonArray jsonElements) -> {
            // Takes the first quoted value of the response and strips the token symbol from it
            String balance;
            String result = IoUtils.toJson2(jsonElements);
            String[] res = result.split("\"");
            if (res.length > 1) {
                balance = res[1];
            } else {
                balance = "0";
            }
            if (balance.contains(tokenMarketBean.getSymbol())) {
                return balance.replace(tokenMarketBean.getSymbol(), "").trim();
            }
            return balance.trim();
        })).subscribe(newSubscriber(new ResponseCallback<String>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                // Chain errors go to handleEosError after the base callback has had its turn.
                handleEosError(e);
            }

            @Override
            public void onNext(String balance) {
                // The response is asynchronous, so the view may have detached by the time a
                // balance arrives.
                if (isViewAttached()) {
                    getView().returnCurrentBalance(balance);
                }
            }
        }));
    }
}
