/*
 * Serves the transfer form. queryAddressInfo fetches details for an address, getContactAddresses
 * searches stored contacts under the "tortaria" tag, and queryTortariaBalance reads asset balances
 * through an RPC request. Each query first needs a node config from WalletPresenter. The two
 * asynchronous queries also need an attached view, check it again before answering, and otherwise
 * do nothing. Balances arrive as integer amounts and are scaled to token units with BigDecimal
 * before they reach the view.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.tortaria.TortariaRpcBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.SubstrateAddressUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import v.k.c.g.f.n.tortaria.TortaRiaRequests;
import app.wallet.core.common.http.exception.ApiException;

public class TortariaTransferPresenter<V extends TortariaTransferContract.View2> extends WalletPresenter<V> implements TortariaTransferContract.Presenter<V> {

    @Inject
    public TortariaTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) { super(context, walletApi, pluginProvider); }

    @Override
    public void queryAddressInfo(String symbol, String address) {
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(symbol, address)).subscribe(
                    new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            handleErrorWithToast(e);
                            // 异常会走这里
                            if (isViewAttached()) {
                                // Passing null tells the view the lookup failed, after
                                // handleErrorWithToast has dealt with the error.
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                                // Success and failure both end in getAddressInfoSuccess, so the
                                // view learns of either outcome.
                                getView().getAddressInfoSuccess(addressInfo);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String key) {
        if (getNodeConfig() != null){
            // Passes key through with the fixed tag "tortaria".
            return getNodeConfig().findContactsByNameAndAddress(key, "tortaria");
        }
        // Callers must handle null here.
        return null;
    }

    @Override
    public void queryTortariaBalance(String address, final String symbol, final int decimal) {
        if (getNodeConfig() != null && isViewAttached()) {
            // The request is keyed by public key, so the address is converted before the request
            // is built.
            String activeWallet = SubstrateAddressUtils.addressToPublicKey(address);
            // The map step parses the raw JSON reply into TortariaRpcBean before onNext receives
            // it.
            applyRxSchedulers(getNodeConfig().sendRpcRequest(TortaRiaRequests.buildAssetsRequest(activeWallet, 0, 10))).map(s -> {
                Gson gson = new Gson();
                return gson.fromJson(s, TortariaRpcBean.class);
            }).subscribe(new BaseSubscriber<TortariaRpcBean>() {
                             @Override
                             public void onError(ApiException e) {
                                 // A failure is only logged, and the view receives no balance
                                 // callback.
                                 Log.d("gettoken", "onError: " + e);
                             }


                             @Override
                             public void onNext(TortariaRpcBean tortariaRpcBean) {
                                 // A reply without result or data produces no callback at all.
                                 if (tortariaRpcBean.getResult() != null && tortariaRpcBean.getResult().getData() != null){
                                     // Both default to "0", so an asset missing from the reply is
                                     // shown as zero.
                                     String balance = "0";
                                     String pcxBalance = "0";
                                     for (int i = 0; i < tortariaRpcBean.getResult().getData().size(); i++) {
                                         // Every entry is checked: if several share a name, the
                                         // last one wins. When symbol is "PCX", both values come
                                         // from the same entry.
                                         if (symbol.equals(tortariaRpcBean.getResult().getData().get(i).getName())) {
                                             balance = tortariaRpcBean.getResult().getData().get(i).getDetails().getFree() + "";
                                             // decimal must be non-negative, since pow rejects
                                             // negative exponents. Dividing by a power of ten
                                             // always terminates, so divide without a MathContext
                                             // cannot fail. Example: free 1500000 with decimal 6
                                             // gives "1.5".
                                             balance = new BigDecimal(balance).divide(BigDecimal.TEN.pow(decimal)).toPlainString();
                                         }
                                         // PCX balance is reported with 8 decimals
                                         if ("PCX".equals(tortariaRpcBean.getResult().getData().get(i).getName())) {
                                             pcxBalance = tortariaRpcBean.getResult().getData().get(i).getDetails().getFree() + "";
                                             // Example: free 250000000 gives "2.5".
                                             pcxBalance = new BigDecimal(pcxBalance).divide(new BigDecimal("100000000")).toPlainString();
                                         }
                                     }
                                     // The view may have detached while the request was running.
                                     if (isViewAttached()) {
                                         getView().returnTortariaTokensBalance(balance, pcxBalance);
                                     }
                                 }
                             }
                         }
            );
        }
    }
}
