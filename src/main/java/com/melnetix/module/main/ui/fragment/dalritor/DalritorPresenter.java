/*
 * Fetches the native FIL balance of the active wallet and hands it to the attached view.
 * queryBalances picks a Dalritor client by wallet type and starts one request per FIL row with an
 * empty address. It turns each reply into a BalanceAndIndex tagged with that row's position in the
 * given list, then zips the requests into one list. Each request falls back to the row's stored
 * balance on failure. The combined list is dropped if the active wallet changed meanwhile or no
 * view is attached.
 */
package com.melnetix.module.main.ui.fragment.dalritor;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.b2.DalritorApi;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class DalritorPresenter<V extends DalritorContract.View2> extends WalletPresenter<V> implements DalritorContract.Presenter<V> {

    @Inject
    public DalritorPresenter(Context context,
                               WalletApi walletApi,
                               PluginProvider plugins) {
        super(context, walletApi, plugins);
    }


    @Override
    public void queryBalances(List<TokenMarketBean> tokenMarketBeans) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet, or with an empty address below, nothing is requested and the view
        // gets no callback.
        if (activeWallet != null) {
            DalritorApi api;
            // Wallet type 29 selects the alternate client; every other type uses the default one.
            if (activeWallet.getType() == 29) {
                api = getAltEosClient();
            } else {
                api = getEosClient();
            }
            String
                    from =
                    activeWallet.getAddress();
            if (!TextUtils.isEmpty(from)) {
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();
                TokenMarketBean bean;
                // i also counts null rows, so each position matches the caller's list exactly.
                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                    bean = tokenMarketBeans.get(i);
                    if (bean == null) {
                        continue;
                    }

                    // Only a FIL row with an empty address is queried. Rows with a null address or
                    // another symbol get no entry in the result.
                    if ("FIL".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                        final int position = i;
                        final TokenMarketBean tokenMarketBean = bean;
                        observables.add(
                                api.getWalletBalance(from)
                                        .observeOn(rx.schedulers.Schedulers.io())
                                        .map(new Func1<DalriTorResponse, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(DalriTorResponse balance) {
                                                String result;
                                                if (balance.getError() == null) {
                                                    // Dividing by 10^18 always terminates, so the exact
                                                    // divide needs no rounding mode, and toPlainString
                                                    // avoids exponent form. Example:
                                                    // "1500000000000000000" becomes "1.5".
                                                    result = new BigDecimal(balance.getResult()).divide(new BigDecimal("10").pow(18)).toPlainString();
                                                    return new BalanceAndIndex(result, position);
                                                } else {
                                                    // An error reply shows its message when it has one
                                                    // and sets the balance to "0.00", unlike a failed
                                                    // request, which keeps the stored balance.
                                                    if (balance.getError().getMessage() != null){
                                                        showErrorMessage(balance.getError().getMessage());
                                                    }
                                                    result = "0.00";
                                                    return new BalanceAndIndex(result, position);
                                                }
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<BalanceAndIndex>>() {
                                            @Override
                                            public Observable<BalanceAndIndex> call(Throwable throwable) {
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        dismissLoading();
                                                        subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(),
                                                                position));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        }));
                    }
                }
                // zip waits for one item from each request and emits them in the order the
                // requests were added; the fragment still places them by index, not by order.
                applyRxSchedulers(Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                            @Override
                            public List<BalanceAndIndex> call(Object... args) {
                                List<BalanceAndIndex> balanceAndIndexList = new ArrayList<>();
                                for (Object item : args) {
                                    balanceAndIndexList.add((BalanceAndIndex) item);
                                }
                                return balanceAndIndexList;
                            }
                        })
                ).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // null signals failure to the view, and the fragment treats it as no
                            // update.
                            getView().returnErc20TokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balanceAndIndectList) {
                        BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
                        // The wallet may have been switched while the requests ran, so results are
                        // delivered only if the current wallet's address still matches the queried
                        // one, ignoring case.
                        if (baseWallet != null && baseWallet.getAddress().equalsIgnoreCase(from)) {
                            if (isViewAttached()) {
                                getView().returnErc20TokenBalance(balanceAndIndectList);
                            }
                        }


                    }
                });
            }
        }
    }
}
