/*
 * Loads balances for a token list in parallel. For each non-null token it builds one request,
 * tagged with the token's position in the input list, that reads either the account's native
 * balance or a contract balance and turns the raw integer into a decimal string. A failed request
 * falls back to the token's stored balance, so one bad call does not sink the batch.
 * Observable.zip waits for all requests and hands the collected list to the view, but only while
 * the view is attached and the active wallet still has the queried address.
 */
package com.melnetix.module.main.ui.fragment.fantom;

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
import app.wallet.AppDataManager;
import app.remote.api.chain.evm.NetworkConstants;
import app.wallet.core.common.http.exception.ApiException;

public class FantomPresenter<V extends FantomContract.View2> extends WalletPresenter<V> implements FantomContract.Presenter<V> {

    @Inject
    public FantomPresenter(Context context, WalletApi apiWrapper, PluginProvider pluginProvider) {
        super(context, apiWrapper, pluginProvider);
    }

    @Override
    public void fetchErc20Balances(final List<TokenMarketBean> tokenMarketBeans) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            final String address = activeWallet.getAddress();
            if (!TextUtils.isEmpty(address)) {
                List<Observable<BalanceAndIndex>> list = new ArrayList<>();
                for (int i =0; i < tokenMarketBeans.size(); i++) {
                    final TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                    if (tokenMarketBean != null) {
                        // i also counts skipped null entries, so index is always a position in
                        // tokenMarketBeans, not in the request list.
                        final int index = i;
                        // The native coin has no contract address, so its balance is read from the account itself
                        if (NetworkConstants.getEthSymbol().equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
                            // A token with the native symbol but a non-empty address falls to the
                            // contract branch below. Wei is converted to ether, e.g.
                            // 1500000000000000000 wei gives "1.5".
                            list.add(getNodeConfig().getBalance(getWeb3jEleven(), address).map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(EthGetBalance balanceBeans) {
                                    return new BalanceAndIndex(Convert.fromWei(balanceBeans.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), index);
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    // Fall back to the balance already stored for this token
                                    return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(), index));
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }));
                        } else {
                            // Raw units are divided by ten to the token's decimals. Because the
                            // divisor is a power of ten, the exact quotient terminates and divide
                            // without a scale cannot throw. E.g. 1234500 with decimals 6 gives
                            // "1.2345".
                            list.add(getNodeConfig().getContractBalance(getWeb3jEleven(), address, tokenMarketBean.getAddress()).map(new Func1<BigInteger, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(BigInteger balanceBeans) {
                                    return new BalanceAndIndex(new BigDecimal(balanceBeans.toString()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())).toPlainString(), index);
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    // Same fallback as the native branch: the stored balance is
                                    // reported under the same index.
                                    return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            subscriber.onNext(new BalanceAndIndex(tokenMarketBean.getBalance(), index));
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }));
                        }
                    }
                }
                // zip emits once, after every request has emitted, and args arrive in request
                // order; the index inside each item, not its place in args, ties it back to a
                // token.
                applyRxSchedulers(Observable.zip(list, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> beans = new ArrayList<>();
                        for (Object obj : args) {
                            beans.add((BalanceAndIndex) obj);
                        }
                        return beans;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> balanceBeans) {
                        // Ignore results that arrive after the user switched to another wallet
                        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                        // Addresses are compared ignoring case, since hex addresses can differ
                        // only in letter case.
                        if (baseWalletAbstract != null && baseWalletAbstract.getAddress().equalsIgnoreCase(address)) {
                            if (isViewAttached()) {
                                getView().returnErc20TokenBalance(balanceBeans);
                            }
                        }
                    }
                });
            }
        }
    }
}
