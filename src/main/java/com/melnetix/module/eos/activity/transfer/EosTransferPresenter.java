/*
 * Presenter for the EOS transfer screen, built on WalletPresenter, that passes its network and
 * storage calls to the object returned by getNodeConfig. Address lookups and balance queries run
 * through applyRxSchedulers and report back to the attached view, while the contact search returns
 * its list directly. Results reach the view only if it is still attached when the asynchronous
 * call completes.
 */
package com.melnetix.module.eos.activity.transfer;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;
import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

public class EosTransferPresenter<V extends EosTransferContract.View2> extends WalletPresenter<V> implements EosTransferContract.Presenter<V> {

    @Inject
    public EosTransferPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginProvider) {
        super(mContext, walletApi, pluginProvider);
    }

    @Override
    public void getAddressInfo(String address,String host) {
        // Returns without any callback when there is no node config or no attached view, so in
        // that case the view receives neither a result nor null.
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        applyRxSchedulers(getNodeConfig().getAddressInfo(address,host)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
                // On failure the view still gets getAddressInfoSuccess, with null, after the
                // toast.
                if (isViewAttached())
                    getView().getAddressInfoSuccess(null);
            }

            @Override
            public void onNext(AddressInfo addressInfo) {
                if (isViewAttached())
                    getView().getAddressInfoSuccess(addressInfo);
            }

        });
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String key) {
        // Passes the search to findContactsByNameAndAddress with "eos" as the second argument, and
        // returns null rather than an empty list when there is no node config.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(key,"eos") : null;
    }

    @Override
    public void queryCurrentBalance(final String userAccount, final TokenMarketBean tokenMarketBean) {

        applyRxSchedulers(getNodeConfig().getBalance(
            new GetBalanceRequest(tokenMarketBean.getAddress(), userAccount, tokenMarketBean.getSymbol())).map(new Func1<JsonArray, String>() {
            @Override
            public String call(JsonArray request) {
                // Takes the first double-quoted value in the text: ["1.2345 X"] splits into "[",
                // "1.2345 X" and "]", so index 1 is the balance string; text with no quote gives a
                // one-element array, and the balance falls back to "0".
                String[] balances = IoUtils.toJson(request).split("\"");
                String balance = balances.length > 1 ? balances[1] : "0";
                // Every occurrence of tokenMarketBean.getSymbol() is removed and the spaces trimmed, so
                // "1.2345 X" becomes "1.2345" when getSymbol() returns "X".
                balance = balance.contains(tokenMarketBean.getSymbol()) ? balance.replace(tokenMarketBean.getSymbol(),"") : balance;
                return balance.trim();
            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(String balance) {
                if (isViewAttached()) {
                    getView().returnCurrentBalance(balance);
                }
            }
        });
    }
}
