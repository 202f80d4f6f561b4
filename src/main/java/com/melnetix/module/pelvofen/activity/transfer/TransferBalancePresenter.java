/*
 * Loads balances for a transfer screen by asking a chain plugin for data and pushing the parsed
 * results to the attached view. Each asset fetch first starts a native-chain balance request
 * through fetchChainBalance and then a second request for the named asset. The two callbacks
 * arrive independently, so the view may get returnChainBalance and returnAssetsBalance in either
 * order. Responses are JSON strings decoded with Gson into a bean whose shape depends on the asset
 * family. On error each callback only dismisses loading and sends nothing to the view.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.pelvofen.IxnevelAssetsBalanceBean;
import com.melnetix.module.common.bean.pelvofen.PelvofenAssetsBalanceBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;

/**
 * V is bounded by View2 so that getView() exposes both returnChainBalance and returnAssetsBalance.
 */
public class TransferBalancePresenter<V extends PelvofenTransferContract.View2> extends WalletPresenter<V> implements PelvofenTransferContract.Presenter<V> {

    @Inject
    public TransferBalancePresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }

    @Override
    public void fetchPelvofenAssetsBalance(Plugin plugin, String rpcHost, String address, String tokenSymbol) {
        //fetch balance
        fetchChainBalance(plugin, rpcHost, address);

        //fetch token balance
        plugin.getTokenBalance(JsParams.buildAddressApiParams(address, rpcHost, tokenSymbol), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException apiException) {
                dismissLoading();
            }

            @Override
            public void getBalance(String res) {
                // Pelvofen asset responses are read through getBalance().
                PelvofenAssetsBalanceBean assetsBalance = new Gson().fromJson(res, PelvofenAssetsBalanceBean.class);
                // Only the balance value reaches the view, not the whole bean.
                getView().returnAssetsBalance(assetsBalance.getBalance());
            }
        });
    }

    @Override
    public void fetchIxnevelAssetsBalance(Plugin plugin, String rpcHost, String address, String name) {
        //fetch balance
        fetchChainBalance(plugin, rpcHost, address);

        //fetch token balance
        plugin.getTokenBalance(JsParams.buildAddressApiParams(address, rpcHost, name), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException apiException) {
                dismissLoading();
            }

            @Override
            public void getBalance(String res) {
                // Ixnevel asset responses have a different shape. The value passed to the view is
                // getFree().
                IxnevelAssetsBalanceBean assetsBalance = new Gson().fromJson(res, IxnevelAssetsBalanceBean.class);
                // Only the free amount is forwarded; any other fields in the Ixnevel bean are
                // dropped here.
                getView().returnAssetsBalance(assetsBalance.getFree());
            }
        });
    }

    @Override
    public void fetchChainBalance(Plugin plugin, String rpcHost, String address) {
        // No asset identifier is passed, so this request returns the native balance.
        plugin.getTokenBalance(JsParams.buildAddressApiParams(address, rpcHost), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException apiException) {
                dismissLoading();
            }

            @Override
            public void getBalance(String res) {
                // The whole decoded object is forwarded, unlike the asset paths, which pass a
                // single value.
                ZalraLixBalance balance = new Gson().fromJson(res, ZalraLixBalance.class);
                getView().returnChainBalance(balance);
            }
        });
    }
}
