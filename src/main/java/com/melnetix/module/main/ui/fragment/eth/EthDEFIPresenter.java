/*
 * Requests DeFi data for the active wallet's address through the node config and forwards either
 * the result or, on an API error, null to the attached view. No request is made when the node
 * config or the active wallet is missing, or when the address is null or empty.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class EthDEFIPresenter<V extends EthDEFIContract.View2> extends WalletPresenter<V> implements EthDEFIContract.Presenter<V> {

    @Inject
    public EthDEFIPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadDefi() {
        // A null node config yields a null wallet here, so the early return below covers both
        // cases.
        ActiveWallet activeWallet = getNodeConfig() == null ? null : getNodeConfig().getActiveWallet();
        if (activeWallet == null) {
            return;
        }

        if (getNodeConfig() == null) {
            return;
        }

        final String address = activeWallet.getAddress();

        // A null or empty address also stops the request before anything is sent.
        if (TextUtils.isEmpty(address)) {
            return;
        }

        applyRxSchedulers(getNodeConfig().getEthDefi(address)).subscribe(new BaseSubscriber<EthDEFIBean>() {
            @Override
            public void onApiError(ApiException e) {
                // After the trace is printed, the view receives null so it can clear its list and
                // end the refresh.
                e.printStackTrace();
                if (isViewAttached()) {
                    getView().showDefiList(null);
                }
            }

            @Override
            public void onNext(EthDEFIBean ethDEFIBean) {
                if (isViewAttached()) {

                    getView().showDefiList(ethDEFIBean);
                }
            }
        });
    }
}
