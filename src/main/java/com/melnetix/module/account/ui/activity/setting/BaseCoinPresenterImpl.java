/*
 * Fetches a BaseCoin from the WalletApi kept by the base presenter and hands it to the attached
 * view. loadBaseCoin runs the request through applyRxSchedulers and shows API errors as a toast. A
 * result reaches the view only while a view is attached, so attachView has to be called before
 * loadBaseCoin.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.BaseCoin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class BaseCoinPresenterImpl<V extends BaseCoinContract.BaseCoinView> extends BasePresenter<V>
        implements BaseCoinContract.BaseCoinPresenter<V> {

    @Inject
    public BaseCoinPresenterImpl(Context mContext, WalletApi nodeConfig, PluginProvider pluginProvider) {
        super(mContext, nodeConfig, pluginProvider);
    }

    @Override
    public void loadBaseCoin() {
        // Without an attached view, or without a WalletApi, no request is made and no callback
        // ever fires.
        if(!isViewAttached()){
            return;
        }
        if(getNodeConfig()==null){
            return;
        }
        applyRxSchedulers(getNodeConfig().getBaseCoin())
                .subscribe(new BaseSubscriber<BaseCoin>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(BaseCoin baseCoin) {
                        // The view can detach while the request is in flight, so attachment is
                        // checked again before the result is delivered.
                        if(!isViewAttached()){
                            return;
                        }
                        getView().returnBaseCoin(baseCoin);
                    }
                });
    }
}
