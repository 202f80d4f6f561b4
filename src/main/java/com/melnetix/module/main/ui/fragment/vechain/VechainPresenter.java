/*
 * Fetches balances for every token row of the active Vechain wallet through the node configuration
 * and hands them to the attached view. The VET row with an empty address uses the account request,
 * and each other non-null row uses a token balance request with its own address. Each JSON reply
 * is parsed and formatted into a BalanceAndIndex tagged with the row's position in the given list.
 * A failed request keeps the row's stored balance. All requests are zipped into one list, which is
 * dropped if the active wallet changed meanwhile or no view is attached.
 */
package com.melnetix.module.main.ui.fragment.vechain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class VechainPresenter<V extends VechainContract.View2> extends WalletPresenter<V> implements VechainContract.Presenter<V> {

    @Inject
    public VechainPresenter(Context context,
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
            String
                    from =
                    activeWallet.getAddress();
            if (!TextUtils.isEmpty(from)) {
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();
                TokenMarketBean bean;
                // i also counts null rows, so positions match the caller's list. Each non-null row
                // gets exactly one request, so the result has one entry per non-null row.
                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                    bean = tokenMarketBeans.get(i);
                    if (bean == null) {
                        continue;
                    }

                    // A VET row with a null or non-empty address falls to the token branch below.
                    if ("VET".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                        final int position = i;
                        final TokenMarketBean tokenMarketBean = bean;
                        observables.add(
                                getNodeConfig().getAccount2(from)
                                        .map(new Func1<ResponseBody, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(ResponseBody string) {
                                                // If the body cannot be read, the entry keeps its
                                                // current balance.
                                                String result = "";
                                                try {
                                                    result = string.string();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    return new BalanceAndIndex(tokenMarketBean.getBalance(), position);
                                                }
                                                VETBalance balance;
                                                // The assignment inside the condition means Gson
                                                // parses only a non-empty body; an empty body or
                                                // balance field gives "0.00". Invalid JSON makes
                                                // Gson throw, and the fallback below then keeps the
                                                // stored balance.
                                                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty((balance = new Gson().fromJson(result,
                                                        VETBalance.class)).getBalance())) {
                                                    // The raw value goes to StringUtils.formatDecimal
                                                    // with 18 and 4, whereas the Dalritor presenter
                                                    // divides by 10^18 itself.
                                                    result = StringUtils.formatDecimal(balance.getBalance(), 18, 4);
                                                } else {
                                                    result = "0.00";
                                                }
                                                return new BalanceAndIndex(result, position);
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(),
                                                                position));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        }));
                    } else {
                        final int position = i;
                        final TokenMarketBean tokenMarketBean = bean;
                        observables.add(
                                getNodeConfig().getAccountBalance(tokenMarketBean.getAddress(), from)
                                        .map(new Func1<ResponseBody, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(ResponseBody string) {
                                                // If the body cannot be read, the token keeps its
                                                // current balance.
                                                String result = "";
                                                try {
                                                    result = string.string();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    return new BalanceAndIndex(tokenMarketBean.getBalance(), position);
                                                }
                                                VETTokenBalance balance;
                                                // Token replies carry the amount in their data field
                                                // rather than a balance field; empty content still
                                                // gives "0.00".
                                                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty((balance = new Gson().fromJson(result,
                                                        VETTokenBalance.class)).getData())) {
                                                    result =
                                                            StringUtils.formatDecimal(balance.getData(),
                                                                    18,
                                                                    4);
                                                } else {
                                                    result = "0.00";
                                                }
                                                return new BalanceAndIndex(result, position);
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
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
