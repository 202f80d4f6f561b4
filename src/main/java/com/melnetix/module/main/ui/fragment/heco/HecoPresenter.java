/*
 * Loads the active wallet's collection list, and a count for each collection, for the collection
 * view. loadCollections fetches a JSON string, parses it with Gson and checks its code before
 * handing the entries to showCollections. loadCollectionCount reads a contract balance for the
 * wallet address and passes it back by list index. Both capture the wallet address at call time
 * and drop successful replies once the current wallet has a different address, while a failure
 * reaches an attached view as null or "0".
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;

import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.wallet.core.main.R;

public class HecoPresenter<V extends HecoCollectionContract.View2> extends WalletPresenter<V> implements HecoCollectionContract.Presenter<V> {

    @Inject
    public HecoPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void loadCollectionCount(int index, String contractAddress) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // Without an active wallet address or a contract address, no request is made, so that
        // row's count is never set.
        if (activeWallet != null && !TextUtils.isEmpty(activeWallet.getAddress()) && !TextUtils.isEmpty(contractAddress)) {
            String address = activeWallet.getAddress();
            applyRxSchedulers(getNodeConfig().getContractBalance(getWeb3jSeven(), address, contractAddress))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BigInteger>() {

                        // A failed lookup shows a count of "0" rather than leaving the row without
                        // one.
                        @Override
                        public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                                getView().setCollectionCount(index, "0");
                            }
                        }

                        @Override
                        public void onNext(BigInteger bigInteger) {
                            BaseWalletAbstract walletBase = AppDataManager.getInstance().getWallet();
                            // Comparing against the address captured when the request began,
                            // ignoring case, drops counts for a wallet that was switched away from
                            // in the meantime. For example, if the request starts for wallet A and
                            // the user switches to B, A's count is ignored.
                            if (walletBase != null && walletBase.getAddress().equalsIgnoreCase(address)) {
                                if (isViewAttached()) {
                                    getView().setCollectionCount(index, bigInteger.toString());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void loadCollections() {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            // The map step comes after observeOn, so the parsing and the code check run on the
            // main thread.
            applyRxSchedulers(getNodeConfig().getCollectionsJson()).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Func1<String, List<BscCollectionsBean.DataBean>>() {
                        @Override
                        public List<BscCollectionsBean.DataBean> call(String s) {
                            BscCollectionsBean bean = new Gson().fromJson(s, BscCollectionsBean.class);
                            // A null parse result or a nonzero code ends the stream with an error,
                            // which goes to the subscriber's error handling; for a nonzero code
                            // the error carries the server's message.
                            if (bean == null) {
                                throw new RuntimeException(getContext().getString(R.string.unknow_error));
                            }
                            if (bean.getCode() != 0) {
                                throw new RuntimeException(bean.getMessage());
                            }
                            return bean.getData();
                        }
                    })
                    .subscribe(new BaseSubscriber<List<BscCollectionsBean.DataBean>>() {
                        @Override
                        public void onFailure(ApiException e) {
                            // On failure the view gets null, which ends its refresh and empties
                            // the list.
                            if (isViewAttached()) {
                                getView().showCollections(null);
                            }
                        }

                        @Override
                        public void onNext(List<BscCollectionsBean.DataBean> dataBeans) {
                            BaseWalletAbstract walletBase = AppDataManager.getInstance().getWallet();
                            // As with counts, a list fetched for a wallet other than the current
                            // one is dropped.
                            if (walletBase != null && walletBase.getAddress().equalsIgnoreCase(address)) {
                                if (isViewAttached()) {
                                    getView().showCollections(dataBeans);
                                }
                            }
                        }
                    });
        }
    }
}
