package com.melnetix.module.torrenix.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Loads address info and gas price through the node config and reports the results to the attached
 * view.
 */
public class TorrenixTransferPresenter<V extends TransferContract.View>
        extends WalletPresenter<V> implements TransferContract.Presenter<V> {

    @Inject
    public TorrenixTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * Intentionally empty: address edits trigger no request here.
     */
    @Override
    public void onAddressChanged(String address) {

    }

    @Override
    public void loadAddressInfo(String contractAddress, String symbol) {
        this.applyRxSchedulers(this.getNodeConfig().getAddressInfo(contractAddress, symbol)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onApiError(ApiException e) {
                handleErrorWithToast(e);
                // A null result tells the view that the lookup failed, after the error toast has
                // been shown.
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
        // Returns without any callback when there is no node config or no view, so returnGasPrice
        // is not called in that case.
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

                                // The view receives the raw "result" string. Any parsing or unit
                                // conversion is up to the view.
                                getView().returnGasPrice(jsonObjectWrapper.getString("result"));

                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
    }


}
