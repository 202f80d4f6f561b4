/*
 * Fetches data for the BTC transfer screen through the node configuration and passes results to
 * the attached view. Each request is wrapped with applyRxSchedulers and subscribed with a
 * BaseSubscriber, whose onNext parses or forwards the result. The fee flow has two steps:
 * loadGasPrice fetches the fee rate, then on success loadUnspentValues fetches the active wallet's
 * unspent outputs. Both results are then reported together through returnGasPrice.
 */
package com.melnetix.module.btc.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class BtcTransferPresenter<V extends BtcTransferContract.View2> extends WalletPresenter<V> implements BtcTransferContract.Presenter<V> {

    @Inject
    public BtcTransferPresenter(Context mContext, WalletApi apiService, PluginProvider configService) {
        super(mContext, apiService, configService);
    }

    @Override
    public void loadBtcAsset() {
        // Does nothing, and gives the view no callback, when no view is attached, there is no node
        // config, or there is no active wallet.
        if (isViewAttached() && getNodeConfig() != null && getNodeConfig().getActiveWallet() != null) {
            // The balance arrives as a raw JSON string and is parsed into BtcBalanceBean with Gson
            // here.
            applyRxSchedulers(getNodeConfig().getBtcBalance(getActiveBtcWallet())).subscribe(new BaseSubscriber<String>(getContext()) {
                @Override
                public void onApiError(ApiException e) {

                }

                @Override
                public void onNext(String result) {
                    // An empty result string is skipped. So is a JSON null, which Gson turns into
                    // a null bean.
                    if (!TextUtils.isEmpty(result)) {
                        BtcBalanceBean btcBalanceBean = new Gson().fromJson(result, BtcBalanceBean.class);
                        if (btcBalanceBean != null) {
                            getView().returnBtcAsset(btcBalanceBean);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getAddressInfo(String address, String symbol) {
        // No attached-view check is made before subscribing, so the request is sent even without a
        // view. The view checks happen in the callbacks.
        applyRxSchedulers(getNodeConfig().getAddressInfo(address, symbol)).subscribe(new BaseSubscriber<AddressInfo>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure the error is shown, and the view still gets a null callback, so a
                // waiting view always gets an answer.
                showApiError(e);
                if (isViewAttached())
                    getView().getAddressInfoSuccess(null);
            }

            @Override
            public void onNext(AddressInfo addressInfo) {
                if (addressInfo != null && isViewAttached())
                    getView().getAddressInfoSuccess(addressInfo);
            }
        });
    }

    @Override
    public void loadGasPrice() {
        // Without an attached view or node config, no request is made and returnGasPrice is never
        // reached.
        if (isViewAttached() && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getBtcGasPrice()).subscribe(new BaseSubscriber<BtcGasPriceBean>() {
                @Override
                public void onApiError(ApiException error) {
                    // A failure here ends the fee flow: loadUnspentValues is not called.
                    handleError(error, false);
                }

                @Override
                public void onNext(BtcGasPriceBean btcGasPriceBean) {
                    if (btcGasPriceBean != null) {
                        // Moves on to the second step with the active wallet. The fee rate is
                        // carried along so returnGasPrice gets both.
                        loadUnspentValues(getActiveBtcWallet(), btcGasPriceBean);
                    }
                }
            });
        }
    }


    /**
     * 根据钱包信息获取Unspent，获取gasprice后调用
     *
     * @param fromWallet 转出钱包
     * @param btcGasPriceBean BTC GasPrice
     */
    public void loadUnspentValues(BtcWalletInfoBean fromWallet, final BtcGasPriceBean btcGasPriceBean) {
        if (isViewAttached() && fromWallet != null && getNodeConfig() != null) {
            applyRxSchedulers(getNodeConfig().getBtcUnspentOutputs(fromWallet)).subscribe(new BaseSubscriber<String>(getContext()) {
                @Override
                public void onApiError(ApiException e) {
                    // A failure here shows the message but never calls returnGasPrice, so the fee
                    // rate from the first step is dropped.
                    showErrorMessage(e.getMessage());
                }

                @Override
                public void onNext(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        List<Long> unspentOutputSizeList = new ArrayList<>();
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            if (!jsonObject.has("unspent_outputs")) {
                                // 无unspent_outputs时默认返回1
                                unspentOutputSizeList.add((long) 1);
                                if (isViewAttached()) {
                                    getView().returnGasPrice(btcGasPriceBean, unspentOutputSizeList);
                                }
                            } else {
                                // Collects each output's value as a long and sorts them in
                                // ascending order. For example, 5000, 1200, 30000 give [1200,
                                // 5000, 30000]. An empty array gives an empty list, not the
                                // default [1].
                                org.json.JSONArray jsonArray = jsonObject.getJSONArray("unspent_outputs");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    org.json.JSONObject childJson = jsonArray.getJSONObject(i);
                                    unspentOutputSizeList.add(childJson.getLong("value"));
                                }
                                Collections.sort(unspentOutputSizeList);
                                if (isViewAttached()) {
                                    getView().returnGasPrice(btcGasPriceBean, unspentOutputSizeList);
                                }
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    class IntegerComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer IntegerA, Integer IntegerB) {
            return (IntegerA.intValue() > IntegerB.intValue()) ? 1 : -1;
        }
    }
}
