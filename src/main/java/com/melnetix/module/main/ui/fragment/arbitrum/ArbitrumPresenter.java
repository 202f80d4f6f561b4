/*
 * Reads the active wallet's on-chain balances for a list of tokens and reports them to the view.
 * fetchErc20Balances builds one Web3j client over the endpoint from getPoint(1009) and turns each
 * non-null token into a single-value Observable tagged with its list index. These are zipped into
 * one list on the schedulers from applyRxSchedulers. The list reaches returnErc20TokenBalance only
 * if the active wallet has not changed in the meantime. A failure for one token falls back to that
 * token's stored balance, so the zip still completes.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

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

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

public class ArbitrumPresenter<V extends ArbitrumContract.View2> extends WalletPresenter<V> implements ArbitrumContract.Presenter<V> {

    @Inject
    public ArbitrumPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginProvider) {
        super(mContext, walletApi, pluginProvider);
    }

    @Override
    public void fetchErc20Balances(List<TokenMarketBean> beans) {
        // With no active wallet, or below with an empty address, the method returns without any
        // view callback.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) {
            return;
        }
        Web3j web3j = Web3jFactory.build(
                new HttpService(
                        getPoint(1009).getUrl(),
                        buildWeb3HttpClient(),
                        false
                )
        );
        final String address = activeWallet.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        List<Observable<BalanceAndIndex>> observable = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {

            final TokenMarketBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }

            // The index is taken before null tokens are skipped, so each result keeps its position
            // in beans even when some entries produce no Observable.
            final int position = i;
            // Only an ETH entry with an empty contract address is read as the native coin. Every
            // other entry, including ETH with a contract address, is read as a token contract.
            if ("ETH".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                observable.add(
                        getNodeConfig().getBalance(web3j, address)
                                .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(EthGetBalance balance) {
                                        // Converts wei to ether as a plain string; for example,
                                        // 1500000000000000000 wei becomes "1.5".
                                        return new BalanceAndIndex(Convert.fromWei(balance.getBalance().toString(), Convert.Unit.ETHER).toPlainString(), position);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        // On any error this emits the token's stored balance
                                        // instead, which keeps one value per source so the zip
                                        // below still produces a list.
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
                observable.add(
                        getNodeConfig().getContractBalance(web3j, address, bean.getAddress())
                                .map(new Func1<BigInteger, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(BigInteger balance) {
                                        // Divides the raw units by ten to the power of the token's
                                        // decimals. The divisor is a power of ten, so the exact
                                        // division always terminates; for example, 2500000 with 6
                                        // decimals gives "2.5".
                                        return new BalanceAndIndex(new BigDecimal(balance.toString()).divide(BigDecimal.TEN.pow(bean.getDecimals())).toPlainString(), position);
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

        // zip waits for one value from every source and passes them in the order of the observable
        // list, which is also ascending bean index.
        Observable<List<BalanceAndIndex>> result = Observable.zip(observable, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> abs = new ArrayList<>();
                for (Object o :
                        args) {
                    abs.add((BalanceAndIndex) o);
                }
                return abs;
            }
        });

        applyRxSchedulers(result).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // A null list tells the view there is nothing to apply.
                    getView().returnErc20TokenBalance(null);
                }
            }

            @Override
            public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                //判断钱包私钥
                BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
                // Results are dropped if the active wallet's address no longer matches the queried
                // one, ignoring case, so a late reply cannot overwrite another wallet's rows.
                if (baseWalletAbstract != null && baseWalletAbstract.getAddress().equalsIgnoreCase(address)) {
                    if (isViewAttached()) {
                        getView().returnErc20TokenBalance(balanceAndIndices);
                    }
                }
            }
        });
    }
}
