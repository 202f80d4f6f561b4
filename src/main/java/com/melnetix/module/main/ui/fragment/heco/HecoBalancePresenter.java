/*
 * Fetches the active wallet's Heco balances for a list of token rows and hands them to the view as
 * one list. loadErc20Balances builds one request per non-null row, choosing either a native-coin
 * balance query or a contract balance query. It turns each reply into a decimal string tagged with
 * the row's position and zips all requests together. A failed request falls back to the row's
 * stored balance, so one failure does not abort the batch. Results reach the view only while it is
 * attached and while the current wallet still has the queried address.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.token.heco.HecoChainConfig;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;

public class HecoBalancePresenter<V extends Erc20Contract.View2> extends WalletPresenter<V> implements Erc20Contract.Presenter<V> {

    @Inject
    public HecoBalancePresenter(Context mContext, WalletApi mWalletService, PluginProvider plugins) {
        super(mContext, mWalletService, plugins);
    }

    @Override
    public void loadErc20Balances(List<TokenMarketBean> markets) {
        // Without an active wallet, or with an empty address, nothing is requested and the view is
        // never called back.
        ActiveWallet wallet = getNodeConfig().getActiveWallet();
        if (wallet != null) {
            String address = wallet.getAddress();
            if (!TextUtils.isEmpty(address)) {
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();
                // Null rows add no request, so the zipped list can be shorter than markets; each
                // result keeps its own index so it can still be matched to its row.
                for (int i = 0; i < markets.size(); i++) {
                    TokenMarketBean bean = markets.get(i);
                    //主币查询
                    if (bean != null) {
                        // A row counts as the native coin only when its symbol equals the chain
                        // alias and its address is exactly the empty string. Every other row takes
                        // the contract branch, including one with the alias symbol and a non-empty
                        // address.
                        if (HecoChainConfig.getAlias().equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                            // Copied into an effectively final local so the anonymous callbacks
                            // can capture the current loop position.
                            int index = i;
                                observables.add(getNodeConfig()
                                        .getBalance(getWeb3jSeven(), address)
                                        .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                                                // Wei are converted to whole coins, e.g.
                                                // 1500000000000000000 wei becomes "1.5";
                                                // toPlainString keeps exponent notation out of the
                                                // string.
                                                return new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance()
                                                        .toString(), Convert.Unit.ETHER).toPlainString(), index);
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                // Emits the row's stored balance under the same
                                                // index and completes, so zip still gets exactly one
                                                // item from this request.
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        }));
                        } else {
                            int index = i;
                                observables.add(getNodeConfig()
                                        .getContractBalance(getWeb3jSeven(), address, bean.getAddress())
                                        .map(new Func1<BigInteger, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(BigInteger bigInteger) {
                                                // Raw units are divided by ten to the token's
                                                // decimals, e.g. 1234500 with 6 decimals gives
                                                // "1.2345". Dividing by a power of ten always
                                                // terminates, so the divide needs no rounding mode.
                                                return new BalanceAndIndex(new BigDecimal(bigInteger.toString())
                                                        .divide(BigDecimal.TEN.pow(bean.getDecimals()))
                                                        .toPlainString(), index);
                                            }
                                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        }));
                        }
                    }
                }
                // zip passes one item per request, in the order the requests were added, so args
                // lines up with the non-null rows of markets.
                applyRxSchedulers(Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> list = new ArrayList<>();
                        for (Object o : args) {
                            list.add((BalanceAndIndex) o);
                        }
                        return list;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error on the zipped stream reaches the view as a null list.
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balances) {
                        // Rechecks the wallet at delivery time, so results for an address the user
                        // switched away from mid-query are dropped.
                        BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
                        if ((baseWallet != null) && (baseWallet.getAddress().equalsIgnoreCase(address)) && isViewAttached()) {

                            getView().returnErc20TokenBalance(balances);
                        }
                    }
                });
            }
        }
    }

}
