/*
 * Fetches this screen's data for the active wallet's address through the node config. The
 * resulting EthDEFIBean goes to the attached view, or null on failure so the view can stop its
 * refresh.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class BscDEFIPresenter<V extends BscDEFIContract.BscDEFIView> extends WalletPresenter<V> implements BscDEFIContract.BscDEFIPresenterContract<V> {


    @Inject
    public BscDEFIPresenter(Context context, WalletApi mApi, PluginProvider pluginsProvider) {
        super(context, mApi, pluginsProvider);
    }

    @Override
    public void fetchDefi() {
        // getNodeConfig is checked for null before use. With no node config, no active wallet or
        // an empty address, the method returns without calling the view.
        ActiveWallet activeWallet = getNodeConfig() == null ? null : getNodeConfig().getActiveWallet();
        if (activeWallet == null || getNodeConfig() == null)
            return;
        String address = activeWallet.getAddress();
        if (TextUtils.isEmpty(address))
            return;
        // Unlike the collection presenter, the result is not checked against the current wallet's
        // address before it is shown.
        applyRxSchedulers(getNodeConfig().getBscDefiList(address))
                .subscribe(new BaseSubscriber<EthDEFIBean>() {

                    @Override
                    public void onFailure(ApiException e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().showDefi(null);
                    }

                    @Override
                    public void onNext(EthDEFIBean ethDEFIBean) {
                        if (isViewAttached()) getView().showDefi(ethDEFIBean);
                    }
                });
    }
}
