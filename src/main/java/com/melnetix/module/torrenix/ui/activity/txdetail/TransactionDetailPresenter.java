package com.melnetix.module.torrenix.ui.activity.txdetail;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Looks up the block explorers of a Torrenix transaction and hands them to the attached view.
 */
public class TransactionDetailPresenter<V extends TransactionDetailContract.TransactionDetailView> extends WalletPresenter<V>
        implements TransactionDetailContract.TransactionDetailPresenterContract<V> {

    @Inject
    public TransactionDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void fetchTransactionDetail(int type, String symbol, String hash) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(type, symbol, hash)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
