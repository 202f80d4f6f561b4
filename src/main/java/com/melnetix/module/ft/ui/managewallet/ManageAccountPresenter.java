/*
 * Loads account info for a wallet, by wallet name, through the repository of FtManager and hands
 * it to the attached view. The request goes through applyRxSchedulers and newSubscriber from
 * BasePresenter, and errors are passed to handleEosError.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;

public class ManageAccountPresenter<V extends ManageAccountContract.View2> extends BasePresenter<V> implements ManageAccountContract.Presenter<V>{

    @Inject
    public ManageAccountPresenter(Context context, WalletApi walletRetrofitHelper, PluginProvider pluginProvider) {
        super(context, walletRetrofitHelper, pluginProvider);
    }

    @Override
    public void getAccountInfo(FTWalletInfoBean walletInfoBean, boolean showLoading) {
        // When no view is attached, neither a loading view nor a request is started.
        if (!isViewAttached()) {
            return;
        }
        if (showLoading) {
            showLoadingView();
        }

        // The account is looked up by walletInfoBean.getWalletName(), so a null bean throws here
        // before any request.
        applyRxSchedulers(FtManager.getInstance().getRepository().getAccount(walletInfoBean.getWalletName()))
                .subscribe(newSubscriber(new ResponseCallback<FtAccountInfoBean>(){
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                        // Null results are ignored. The view is checked again because it may have
                        // detached while the request was running.
                        if (ftAccountInfoBean != null){
                            if (isViewAttached()) {
                                getView().returnAccount(ftAccountInfoBean);
                            }
                        }
                    }
                })
        );

    }
}
