/*
 * Fetches the balance of every token in a list for the active wallet and hands them to the view in
 * one batch. loadBalances builds one request per non-null token and tags each result with that
 * token's position in the input list. A request that fails falls back to the token's stored
 * balance, so one bad request cannot sink the batch. The requests are zipped, so the view is
 * called once after all of them finish. The view is called only if the wallet address still
 * matches the one queried and the view is still attached.
 */
package com.melnetix.module.main.ui.fragment.daldalin;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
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

public class DaldalinPresenter<V extends DaldalinContract.View2> extends WalletPresenter<V> implements DaldalinContract.Presenter<V> {

    @Inject
    public DaldalinPresenter(Context mContext, WalletApi mEOSApi, PluginProvider mPluginsFactory) {
        super(mContext, mEOSApi, mPluginsFactory);
    }

    /**
     * With no active wallet or an empty address, the method returns without starting a request or
     * calling the view, so the shown balances stay as they were.
     */
    @Override
    public void loadBalances(List<TokenMarketBean> tokenMarketBeanList) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet != null) {
            String address = activeWallet.getAddress();
            if (!TextUtils.isEmpty(address)) {
                List<Observable<BalanceAndIndex>> list = new ArrayList<>();
                for (int i = 0; i < tokenMarketBeanList.size(); i++) {
                    // Because null entries are skipped, the zipped list can be shorter than the
                    // input, and this captured index is what ties each result to its token. For
                    // example, input [A, null, B] yields results with indexes 0 and 2.
                    final int position = i;
                    final TokenMarketBean bean = tokenMarketBeanList.get(i);
                    if (bean == null) {
                        continue;
                    }
                    // A token is treated as the native coin only when its symbol equals the
                    // configured alias and its address is exactly the empty string. Every other
                    // token, including one with a null address, takes the contract-balance branch.
                    if (DaldaLinConfig.getAlias().equals(bean.getSymbol())
                            && "".equals(bean.getAddress())) {
                        list.add(
                                getNodeConfig().getBalance(getWeb3jFourteen(), address)
                                        .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                                                String amount = ethGetBalance.getBalance().toString();
                                                // The wei amount is converted to ether:
                                                // 1500000000000000000 becomes "1.5". toPlainString
                                                // keeps very small values out of exponent form.
                                                String balance = Convert.fromWei(amount, Convert.Unit.ETHER).toPlainString();
                                                return new BalanceAndIndex(balance, position);
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                // The fallback emits the token's stored balance with
                                                // the same position and then completes. The zip
                                                // therefore still gets one item from this source,
                                                // and the view rewrites the old value.
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        subscriber.onNext(new BalanceAndIndex(bean.getBalance(), position));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        })
                        );
                    } else {
                        list.add(
                                getNodeConfig().getContractBalance(getWeb3jFourteen(), address, bean.getAddress())
                                        .map(new Func1<BigInteger, BalanceAndIndex>() {
                                            @Override
                                            public BalanceAndIndex call(BigInteger bigInteger) {
                                                String amount = bigInteger.toString();
                                                // Dividing by a power of ten always terminates, so
                                                // no rounding mode is needed. For example, 2500000
                                                // with 6 decimals gives "2.5".
                                                String balance = new BigDecimal(amount).divide(BigDecimal.TEN.pow(bean.getDecimals())).toPlainString();
                                                return new BalanceAndIndex(balance, position);
                                            }
                                        })
                                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                            @Override
                                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                                return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                    @Override
                                                    public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                        subscriber.onNext(new BalanceAndIndex(bean.getBalance(), position));
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        })
                        );
                    }
                }
                // Zip emits once, after every source has produced its single item, with the items
                // in the order the sources were added. The list therefore holds one entry per
                // non-null token.
                applyRxSchedulers(Observable.zip(list, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> bigIntegers = new ArrayList<>();
                        for (Object object : args) {
                            bigIntegers.add((BalanceAndIndex) object);
                        }
                        return bigIntegers;
                    }
                }))
                        .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if (isViewAttached()) {
                                    getView().returnErc20TokenBalance(null);
                                }
                            }

                            @Override
                            public void onNext(List<BalanceAndIndex> bigIntegers) {
                                // 从缓存中取出address判断是否和返回的数据一致，一致就更新，否则不更新
                                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                // A null wallet drops the result, and the address comparison
                                // ignores case.
                                if (wallet == null || !wallet.getAddress().equalsIgnoreCase(address)) {
                                    return;
                                }
                                // The attach check covers results that arrive after the fragment
                                // has called detachView in onDestroy.
                                if (isViewAttached()) {
                                    getView().returnErc20TokenBalance(bigIntegers);
                                }
                            }
                        });
            }
        }
    }
}
