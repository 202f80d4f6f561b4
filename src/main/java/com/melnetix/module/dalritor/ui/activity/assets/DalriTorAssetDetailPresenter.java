package com.melnetix.module.dalritor.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.dalritor.DalriTorPendingResponse;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransactionBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.b2.DalritorApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Presenter of the DalriTor asset detail screen. Balance and messages come from the node of the
 * active wallet (the test node for a test wallet, type 29).
 */
public class DalriTorAssetDetailPresenter<V extends DalriTorAssetDetailContract.View2> extends WalletPresenter<V>
        implements DalriTorAssetDetailContract.Presenter<V> {

    @Inject
    public DalriTorAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    private DalritorApi getApi(ActiveWallet activeWallet) {
        return activeWallet.getType() == 29 ? getAltEosClient() : getEosClient();
    }

    @Override
    public void getBalance() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null || TextUtils.isEmpty(activeWallet.getAddress())) {
            return;
        }
        applyRxSchedulers(getApi(activeWallet).getWalletBalance(activeWallet.getAddress()))
                .subscribe(new BaseSubscriber<DalriTorResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(DalriTorResponse response) {
                        if (response.hasError()) {
                            if (isViewAttached()) {
                                getView().onError(response.getError().getMessage());
                            }
                            return;
                        }
                        if (isViewAttached() && !TextUtils.isEmpty(response.getResult())) {
                            getView().returnBalance(new BigDecimal(response.getResult())
                                    .divide(BigDecimal.TEN.pow(18)).toPlainString());
                        }
                    }
                });
    }

    /**
     * Loads the pending messages of the address, then its confirmed messages, and hands both lists
     * to the view.
     */
    @Override
    public void loadTransactions(List<DalritorPendingTransactionBean> pending, int page) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null || TextUtils.isEmpty(activeWallet.getAddress())) {
            return;
        }
        final DalritorApi api = getApi(activeWallet);
        final String address = activeWallet.getAddress();
        final Gson gson = new Gson();
        applyRxSchedulers(api.getPendingFilter(address))
                .subscribe(new BaseSubscriber<DalriTorPendingResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        loadMessages(api, address, pending, gson);
                    }

                    @Override
                    public void onNext(DalriTorPendingResponse response) {
                        List<DalritorPendingTransactionBean> list = new ArrayList<>(pending);
                        if (!response.hasError() && response.getResult() != null) {
                            List<DalritorPendingTransactionBean> found = gson.fromJson(gson.toJson(response.getResult()),
                                    new TypeToken<List<DalritorPendingTransactionBean>>() {
                                    }.getType());
                            if (found != null) {
                                list.addAll(found);
                            }
                        }
                        loadMessages(api, address, list, gson);
                    }
                });
    }

    private void loadMessages(DalritorApi api, String address, List<DalritorPendingTransactionBean> pending, Gson gson) {
        applyRxSchedulers(api.getMessagesByAddress(address))
                .subscribe(new BaseSubscriber<DalriTorResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnDalritorTransation(pending, null);
                            getView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(DalriTorResponse response) {
                        List<DalritorTransactionBean.MessagesBean> messages = null;
                        if (!response.hasError() && !TextUtils.isEmpty(response.getResult())) {
                            DalritorTransactionBean bean = gson.fromJson(response.getResult(), DalritorTransactionBean.class);
                            if (bean != null) {
                                messages = bean.getMessages();
                            }
                        }
                        if (isViewAttached()) {
                            getView().returnDalritorTransation(pending, messages);
                        }
                    }
                });
    }
}
