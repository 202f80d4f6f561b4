/*
 * Presenter for the transaction detail screen that fetches chain explorer data and hands it to the
 * attached view. It relies on WalletPresenter for its constructor, node config and scheduler
 * helper. getChainExplorers builds the request through getNodeConfig, runs it through
 * applyRxSchedulers and passes each result on to the view.
 */
package com.melnetix.module.ont.ui.txdetail;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class TransactionDetailPresenter<V extends TransactionDetailContract.TransactionDetailView> extends WalletPresenter<V> implements TransactionDetailContract.TransactionDetailPresenterContract<V> {


    @Inject
    public TransactionDetailPresenter(Context context, WalletApi service, PluginProvider accountPlugin) {
        super(context, service, accountPlugin);
    }

    @Override
    public void getChainExplorers(int type, String addr, String hash) {
        Observable<GetChainExplorers> observable =
                getNodeConfig().getChainExplorers(type, addr, hash);
        applyRxSchedulers(observable).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                // The view may have been detached while the request ran, so in that case the
                // result is dropped instead of being passed on.
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }

            // This override has an empty body, so the view gets no callback when the lookup fails.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

}
