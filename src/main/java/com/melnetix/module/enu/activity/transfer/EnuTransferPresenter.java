/*
 * Presenter for the ENU transfer screen: it fetches address info for a recent transfer through the
 * node config, searches saved contacts under the "enu" tag, and reads an account's token balance
 * over EOS RPC. Results reach the view through TransferView callbacks, and each async callback
 * checks isViewAttached first, so a view detached mid-request gets nothing. The balance reply is
 * reduced to a bare number string before the view sees it.
 */
package com.melnetix.module.enu.activity.transfer;

import android.content.Context;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.wallet.core.common.http.exception.ApiException;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

public class EnuTransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V> implements TransferContract.TransferPresenter<V> {


    @Inject
    public EnuTransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider configProvider) {
        super(mContext, mWalletApi, configProvider);
    }

    @Override
    public void saveRecentTransfer(String address, String fromaddress) {
        // With no node config or no attached view nothing is requested, and the view gets no
        // callback at all.
        if (getNodeConfig() != null && this.isViewAttached())
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, fromaddress))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            EnuTransferPresenter.this.handleErrorWithToast(e);
                            if (EnuTransferPresenter.this.isViewAttached()) {
                                // After the toast the view still receives null, so
                                // getAddressInfoSuccess must accept a null AddressInfo.
                                EnuTransferPresenter.this.getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (EnuTransferPresenter.this.isViewAttached()) {
                                EnuTransferPresenter.this.getView().getAddressInfoSuccess(addressInfo);
                            }
                        }
                    });
    }

    @Override
    public List<ContactAddressBean> searchContacts(String text) {
        // Returns null, not an empty list, when no node config is set.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(text, "enu") : null;
    }

    @Override
    public void requestAddressInfo(String account, TokenMarketBean tokenMarketBean) {
        // tokenMarketBean must be non-null. The request is built from the token's address, the
        // account and the token's symbol.
        applyRxSchedulers(EosRpcService.getInstance().getApi().getBalance(new GetBalanceRequest(tokenMarketBean.getAddress(), account, tokenMarketBean.getSymbol()))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonElements) {
                        // take the first quoted value and strip the token symbol from it
                        String json = IoUtils.toJson2(jsonElements);
                        // For a serialized array like ["12.5000 ENU"], splitting on quotes gives
                        // "[", "12.5000 ENU" and "]", so index 1 holds the first quoted value. An
                        // array with no quotes splits into one piece and falls back to "0".
                        String[] strings = json.split("\"");
                        String balance;
                        if (strings.length > 1) {
                            balance = strings[1];
                        } else {
                            balance = "0";
                        }
                        // replace drops every occurrence of the symbol, and trim then removes the
                        // leftover space: "12.5000 ENU" becomes "12.5000".
                        if (balance.contains(tokenMarketBean.getSymbol())) {
                            balance = balance.replace(tokenMarketBean.getSymbol(), "");
                        }
                        return balance.trim();
                    }
                })).subscribe(newSubscriber(new ResponseCallback<String>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                // On failure the error goes to handleEosError and returnCurrentBalance is not
                // called.
                EnuTransferPresenter.this.handleEosError(e);
            }

            @Override
            public void onNext(String balance) {
                if (EnuTransferPresenter.this.isViewAttached()) {
                    EnuTransferPresenter.this.getView().returnCurrentBalance(balance);
                }
            }
        }));
    }
}
