package com.melnetix.module.dranovo.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.dranovo.DranoVoAccountInfo;
import com.melnetix.module.common.bean.dranovo.DranoVoTx;
import com.melnetix.module.common.bean.dranovo.DranoVoTxResult;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import v.k.c.g.f.n.dranovo.DranoVoClient;

/**
 * Presenter of the DranoVo transfer screens: the account (coins, number, sequence) from the node
 * and the broadcast of a signed transaction.
 */
public class DranoVoTransferPresenter<V extends DranoVoTransferContract.View2> extends WalletPresenter<V>
        implements DranoVoTransferContract.Presenter<V> {

    @Inject
    public DranoVoTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public List<TokenMarketBean> getTokenList() {
        return getSortedTokenMarkets();
    }

    @Override
    public void loadAccountInfo(String address) {
        applyRxSchedulers(DranoVoClient.getInstance().getService().getAccountInfo(address))
                .subscribe(new BaseSubscriber<DranoVoAccountInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(DranoVoAccountInfo accountInfo) {
                        if (isViewAttached()) {
                            getView().setAccountInfo(accountInfo);
                        }
                    }
                });
    }

    @Override
    public void submitTransfer(DranoVoTx tx) {
        applyRxSchedulers(DranoVoClient.getInstance().getService().broadcastTx(tx))
                .subscribe(new BaseSubscriber<DranoVoTxResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(DranoVoTxResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        if (result == null || result.getCode() != 0 || TextUtils.isEmpty(result.getTxhash())) {
                            getView().onError(result != null && result.getRaw_log() != null ? result.getRaw_log() : "");
                        } else {
                            getView().submitTraSuccess(result.getTxhash());
                        }
                    }
                });
    }
}
