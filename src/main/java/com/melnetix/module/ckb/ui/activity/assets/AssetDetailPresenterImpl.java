/*
 * Fetches the active wallet's token balance through a chain plugin and its transaction history
 * page by page through the wallet API, then hands each result to the attached view. Both methods
 * read the wallet address from the node configuration and make no view call when that address is
 * empty. The plugin's balance callback feeds a replay subject, which is then observed through
 * applyRxSchedulers like the transaction request. Every view call is guarded by isViewAttached, so
 * results that arrive after detaching are dropped.
 */
package com.melnetix.module.ckb.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

public class AssetDetailPresenterImpl<V extends AssetDetailContract.AssetDetailView> extends WalletPresenter<V>
        implements AssetDetailContract.AssetDetailPresenter<V> {


    /**
     * Dagger builds the presenter through this constructor, and all three dependencies go straight
     * to the base presenter.
     */
    @Inject
    public AssetDetailPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * Asks the current chain's plugin for the balance of the given token and forwards the first
     * value it reports to the view as a BalanceAndIndex with index 0. Nothing is requested when
     * the wallet has no address.
     */
    @Override
    public void loadBalance(TokenMarketBean tokenMarketBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        BlockChainBean mBlockChainBean = AppDataManager.getInstance().getBlockChain();
        String address = activeWallet.getAddress();
        if (!TextUtils.isEmpty(address)) {
            // Holds the balance delivered by the plugin callback
            BalanceAndIndex[] balances = new BalanceAndIndex[1];
            balances[0] = null;
            // A ReplaySubject keeps the balance even if the plugin calls back before the
            // subscription below is made, whether it answers at once or later.
            rx.subjects.ReplaySubject<BalanceAndIndex> delivered = rx.subjects.ReplaySubject.create();
            if (tokenMarketBean != null) {
                // Native CKB is recognised by the symbol CKB together with an empty token address
                // and is queried without a contract address. Every other token passes its own
                // address as contractAddress.
                if ("CKB".equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ckbAddressApi", getNodeConfig().getCkbAddressApi(address));
                    paramsMap.put("address", address);
                    paramsMap.put("rpc", getNodeConfig().getPoint(27).getUrl());
                    getPluginConfig().getPlugin(mBlockChainBean.getBlockChain())
                            .getTokenBalance(paramsMap, new ZalraLixBalanceCallBack() {
                                @Override
                                public void errorException(ApiException exception) {
                                    // Plugin errors are shown as a toast and are not pushed into
                                    // the subject.
                                    handleErrorWithToast(exception);
                                }

                                @Override
                                public void getBalance(String balance) {
                                    balances[0] = new BalanceAndIndex(balance, 0);
                                    delivered.onNext(balances[0]);
                                }
                            });
                } else {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ckbAddressApi", getNodeConfig().getCkbAddressApi(address));
                    paramsMap.put("address", address);
                    paramsMap.put("contractAddress", tokenMarketBean.getAddress());
                    paramsMap.put("rpc", getNodeConfig().getPoint(27).getUrl());
                    getPluginConfig().getPlugin(mBlockChainBean.getBlockChain())
                            .getTokenBalance(paramsMap, new ZalraLixBalanceCallBack() {
                                @Override
                                public void errorException(ApiException exception) {
                                    handleErrorWithToast(exception);
                                }

                                @Override
                                public void getBalance(String balance) {
                                    balances[0] = new BalanceAndIndex(balance, 0);
                                    delivered.onNext(balances[0]);
                                }
                            });
                }
            }


            // take(1) ends the stream after the first balance, so a second plugin callback does
            // not reach the view.
            applyRxSchedulers(delivered.take(1))
                    .subscribe(new BaseSubscriber<BalanceAndIndex>() {
                        @Override
                        public void onApiError(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(BalanceAndIndex balance) {
                            if (isViewAttached()) {
                                getView().returnErc20TokenBalance(balance);
                            }
                        }
                    });
        }
    }
    /**
     * Loads one page of the active wallet's transactions and hands the parsed list to the view, or
     * null on an API error. The outer chain runs on the caller's thread and only builds the
     * request, which is then subscribed through applyRxSchedulers.
     */
    @Override
    public void loadTransactions(final int pageIndex) {

        Observable.just(getNodeConfig())
                .map(new Func1<WalletApi, Pair<WalletApi, ActiveWallet>>() {
                    @Override
                    public Pair<WalletApi, ActiveWallet> call(WalletApi walletApi) {
                        return new Pair<>(walletApi, walletApi.getActiveWallet());
                    }
                }).filter(new Func1<Pair<WalletApi, ActiveWallet>, Boolean>() {
            @Override
            public Boolean call(Pair<WalletApi, ActiveWallet> walletApiActiveWalletPair) {
                // An empty address filters the pair out, so no request is made and the view gets
                // no callback at all.
                return !TextUtils.isEmpty(walletApiActiveWalletPair.second.getAddress());
            }
        }).map(new Func1<Pair<WalletApi, ActiveWallet>, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(Pair<WalletApi, ActiveWallet> walletActivePair) {
                ActiveWallet activeWallet = walletActivePair.second;
                AppDataManager.getInstance().getBlockChain();
                // Despite its name, this holds the wallet address, which keys the page request.
                String contractAddress = activeWallet.getAddress();
                return walletActivePair.first.getTransactionsPage(contractAddress, pageIndex);

            }
        }).subscribe(new Action1<Observable<ResponseBody>>() {
            @Override
            public void call(Observable<ResponseBody> responseBodyObservable) {
                // The inner subscription carries the network request, while the outer one only
                // unwraps the Observable built above.
                applyRxSchedulers(responseBodyObservable).subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (isViewAttached()) {
                            getView().getAddressTransactions(null);
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String data;
                        // An OkHttp body can be read only once. A read failure or an empty body
                        // goes to onError instead of the view.
                        try {
                            data = responseBody.string();
                        } catch (IOException e) {
                            onError(e);
                            return;
                        }
                        if (TextUtils.isEmpty(data)) {
                            onError(new Throwable());
                            return;
                        }
                        // Gson maps the whole JSON body onto CkbTransactionsBean, and only its
                        // data list reaches the view.
                        CkbTransactionsBean transactionsBeans = new Gson().fromJson(data, CkbTransactionsBean.class);
                        if (isViewAttached()) {
                            getView().getAddressTransactions(transactionsBeans.getData());
                        }
                    }
                });
            }
        });
    }
}
