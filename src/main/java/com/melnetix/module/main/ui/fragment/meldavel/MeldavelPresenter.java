/*
 * showTokenMarkets builds one Web3j client for the node URL from getPoint(1023), then one
 * Observable per non-null token: the native coin is read with getNodeConfig().getBalance, every
 * other token with getContractBalance. Each source turns its raw amount into a decimal string
 * paired with the token's index and falls back to the token's stored balance on error.
 * Observable.zip waits for all of them, and the combined list reaches the view only if the same
 * wallet is still current.
 */
package com.melnetix.module.main.ui.fragment.meldavel;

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
import meldavel.MovrConfig;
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

/**
 * Fetches the Meldavel balance of each token and reports each one back with its list position.
 */
public class MeldavelPresenter<V extends MeldavelContract.View2> extends WalletPresenter<V> implements MeldavelContract.Presenter<V> {

    @Inject
    public MeldavelPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void showTokenMarkets(final List<TokenMarketBean> list) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet or an empty address no request is sent and the view is never
        // called.
        if (activeWallet != null) {
            final String address = activeWallet.getAddress();
            if (!TextUtils.isEmpty(address)) { //地址不为空
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();

                Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));

                // Null tokens get no source, so the zipped list can be shorter than the input;
                // carrying index in each BalanceAndIndex keeps results tied to their original
                // positions.
                for (int i = 0; i < list.size(); i++) {
                    final int index = i;
                    final TokenMarketBean bean = list.get(i);
                    if (bean != null) {
                        // The native path needs both the coin symbol and an empty address; a token
                        // with that symbol but a contract address takes the contract path.
                        if (MovrConfig.getCoinSymbol().equals(bean.getSymbol())
                                && "".equals(bean.getAddress())) { //主币，获取主币余额
                            observables.add(getNodeConfig().getBalance(web3j, address)
                                    .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                        @Override
                                        public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                                            // Convert.fromWei with ETHER divides by 10^18:
                                            // 1500000000000000000 wei becomes "1.5". toPlainString
                                            // avoids exponent notation such as "1E-18".
                                            return new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance()
                                                    .toString(), Convert.Unit.ETHER).toPlainString(), index);
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                        @Override
                                        public Observable<? extends BalanceAndIndex> call(Throwable
                                                                                          throwable) {
                                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                                @Override
                                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                    subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                    subscriber.onCompleted();
                                                }
                                            });
                                        }
                                    }));
                        } else { //代币，获取代币余额
                            observables.add(getNodeConfig().getContractBalance(web3j, address, bean.getAddress())
                                    .map(new Func1<BigInteger, BalanceAndIndex>() {
                                        @Override
                                        public BalanceAndIndex call(BigInteger balance) {
                                            // Raw contract units are scaled by 10^decimals:
                                            // 1234500 with 6 decimals gives "1.2345". Dividing by
                                            // a power of ten always terminates, so divide needs no
                                            // rounding mode.
                                            return new BalanceAndIndex(new BigDecimal(balance.toString()).divide
                                                    (BigDecimal.TEN.pow(bean.getDecimals()))
                                                    .toPlainString(), index);
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                        @Override
                                        public Observable<? extends BalanceAndIndex> call(Throwable
                                                                                          throwable) {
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

                // zip emits once, after every source has emitted; args arrive in the order the
                // sources were added, and each is cast back to BalanceAndIndex.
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
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> result) {
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        if (bwa != null) {
                            // Results are dropped if the current wallet is null or its address
                            // differs, ignoring case, from the one queried, so a wallet switched
                            // during the fetch is not shown another wallet's balances.
                            if (bwa.getAddress().equalsIgnoreCase(address)) {
                                if (isViewAttached()) {
                                    getView().returnErc20TokenBalance(result);
                                }
                            }
                        }
                    }
                });
            }

        }
    }
}
