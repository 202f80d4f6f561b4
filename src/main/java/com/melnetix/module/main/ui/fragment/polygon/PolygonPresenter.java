/*
 * Loads the balance of every Polygon token for the active wallet in parallel. Each token becomes
 * one observable carrying a balance and the token's index in the given list. The native coin is
 * read with getBalance and converted from wei, and other tokens are read with getContractBalance
 * and scaled by their decimals. A failed read falls back to the token's stored balance, the
 * observables are zipped into one list, and the view gets that list only if the same wallet is
 * still active.
 */
package com.melnetix.module.main.ui.fragment.polygon;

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

import app.wallet.AppDataManager;
import app.remote.api.WalletApi;
import matic.config.MaticConfig;
import app.wallet.core.common.http.exception.ApiException;

public class PolygonPresenter<V extends PolygonContract.PolygonView> extends WalletPresenter<V>
        implements PolygonContract.PolygonPresenterContract<V> {

    @Inject
    public PolygonPresenter(Context context, WalletApi apiService, PluginProvider plugins) {
        super(context, apiService, plugins);
    }

    @Override
    public void loadErc20Balances(List<TokenMarketBean> tokens) {

        // With no active wallet or an empty address, nothing is loaded and the view is never
        // called back.
        ActiveWallet nodeConfig = getNodeConfig().getActiveWallet();
        if (nodeConfig == null) {
            return;
        }
        final String address = nodeConfig.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }

        //采用list缓存订阅器
        List<Observable<BalanceAndIndex>> lists = new ArrayList<>();

        for (int i = 0; i < tokens.size(); i++) {
            final TokenMarketBean tokenMarketBean = tokens.get(i);
            // A null token gets no observable, but index stays each token's position in tokens, so
            // later entries still point at their own rows.
            if (tokenMarketBean == null) {
                continue;
            }
            final int index = i;
            //polygon的主币余额查询
            if (MaticConfig.getTokenSymbol().equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
                lists.add(getNodeConfig().getBalance(getWeb3jTen(), address).map(new Func1<EthGetBalance, BalanceAndIndex>() {
                    @Override
                    public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                        // fromWei with ETHER divides by 10^18, so 1500000000000000000 wei becomes
                        // 1.5.
                        return new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), index);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                    @Override
                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                        // On error the token's stored balance is emitted instead, so one failed
                        // read cannot fail the whole zip and that row's balance simply stays as it
                        // was.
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
                //polygon的erc20
                lists.add(getNodeConfig().getContractBalance(getWeb3jTen(), address, tokenMarketBean.getAddress())
                        .map(new Func1<BigInteger, BalanceAndIndex>() {
                            @Override
                            public BalanceAndIndex call(BigInteger balance) {
                                // The raw contract units are divided by 10^decimals, so 1234500
                                // with 6 decimals gives 1.2345.
                                return new BalanceAndIndex((new BigDecimal(balance.toString())
                                        .divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals())))
                                        .toPlainString(), index);
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                            @Override
                            public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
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

        // zip waits for one value from each observable and passes them in list order, so the
        // result follows the order in which the tokens were queued.
        applyRxSchedulers(Observable.zip(lists, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> result = new ArrayList<>();
                for (Object b : args) {
                    BalanceAndIndex balance = (BalanceAndIndex) b;
                    result.add(balance);
                }
                return result;
            }
        })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onFailure(ApiException e) {
                // A failure reaches the view as null, which PolygonFragment treats as no change.
                if (isViewAttached()) {
                    getView().returnErc20TokenBalance(null);
                }
            }

            @Override
            public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                // A result that arrives after the wallet has switched, or after the view has
                // detached, is dropped.
                if (wallet != null && wallet.getAddress().equalsIgnoreCase(address) &&
                        isViewAttached()) {
                    getView().returnErc20TokenBalance(balanceAndIndices);
                }
            }
        });
    }

}
