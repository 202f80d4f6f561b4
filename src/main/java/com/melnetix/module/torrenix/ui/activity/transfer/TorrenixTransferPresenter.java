/*
 * Presenter for the transfer form that asks the active node configuration for three things: the
 * wallet balance, an address's info and the gas price. Each result goes back to the view through
 * its matching callback. Every request runs through applyRxSchedulers and reports back in a
 * BaseSubscriber. Depending on the call, a failure is either shown as a toast via
 * handleErrorWithToast or dropped.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.torrenix.TorrenixRpcResultBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TorrenixTransferPresenter<V extends TransferContract.View>
        extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    /**
     * Built by Dagger through TorrenixTransferPresenter_Factory; all three dependencies go
     * straight to WalletPresenter.
     */
    @Inject
    public TorrenixTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * Loads the active wallet's balance from the node (as the home page's Zil presenter asks for
     * it, by the hex form of the address) and hands it to the form's returnTorrenixAsset.
     */
    @Override
    public void onAddressChanged(String address) {
        try {
            // Converting the active address from Bech32 to hex can throw on a malformed value; the
            // outer catch then logs it and no request is sent.
            String addressHex = Bech32.fromBech32Address(getActiveWalletAddress());
            applyRxSchedulers(getNodeConfig().getTorrenixBalance(addressHex)).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    // Empty bodies are ignored, and the view is called only while attached, since
                    // the reply can arrive after the view has gone.
                    if (!TextUtils.isEmpty(s) && isViewAttached()) {
                        getView().returnTorrenixAsset(new Gson().fromJson(s, TorrenixRpcResultBean.class));
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAddressInfo(String contractAddress, String symbol) {
        this.applyRxSchedulers(this.getNodeConfig().getAddressInfo(contractAddress, symbol)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorWithToast(e);
                // Null is the failure signal here, so getAddressInfoSuccess must accept null and
                // treat it as no info.
                getView().getAddressInfoSuccess(null);

            }

            @Override
            public void onNext(AddressInfo addressInfo) {

                getView().getAddressInfoSuccess(addressInfo);

            }
        });
    }

    @Override
    public void loadGasPrice() {
        // Without a node config or an attached view, nothing is requested and the view gets no
        // callback at all.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }

        applyRxSchedulers(this.getNodeConfig().getGasPrice()).subscribe(
                new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                        // Fall back to a default gas price when the request fails
                        getView().returnGasPrice("100");
                    }

                    @Override
                    public void onNext(final String s) {
                        // An empty body, or one that throws JSONException, produces no
                        // callback, so the view keeps whatever gas price it already had.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObjectWrapper = new JSONObject(s);

                                // The "result" string is passed on unchanged: for a body
                                // {"result":"42"} the view receives "42".
                                getView().returnGasPrice(jsonObjectWrapper.getString("result"));

                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
    }


}
