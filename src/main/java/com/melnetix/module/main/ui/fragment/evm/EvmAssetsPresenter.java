/*
 * Fetches on-chain balances for a list of EVM tokens and reports them to the view. For each
 * non-null token it builds one request: the native coin balance when the token address is empty,
 * otherwise a contract balance. Each result is scaled down by the token's decimals and tagged with
 * the token's list index. The requests are zipped into a single list and run through the shared Rx
 * schedulers. The list is delivered only if the view is attached and the active wallet still has
 * the address that was queried.
 */
package com.melnetix.module.main.ui.fragment.evm;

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

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;

public class EvmAssetsPresenter<V extends EvmAssetsContract.View2> extends WalletPresenter<V> implements
        EvmAssetsContract.Presenter<V> {

    @Inject
    public EvmAssetsPresenter(Context mContext, WalletApi mApiService, PluginProvider mPlugins) {
        super(mContext, mApiService, mPlugins);
    }

    public void loadTokenBalances(List<TokenMarketBean> tokens) {
        // Returns without sending any request when no wallet is active or its address is empty, so
        // the view gets no callback at all.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1019).getUrl(), buildWeb3HttpClient(), false));
        if (activeWallet == null) {
            return;
        }
        String address = activeWallet.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        List<Observable<BalanceAndIndex>> balanceAndIndices = new ArrayList<>();
        // The index is the token's position in the given list, counting the null entries that are
        // skipped. This keeps indices aligned with that list rather than with the emitted results.
        for (int i = 0; i < tokens.size(); i++) {
            final int tokenIndex = i;
            final TokenMarketBean token = tokens.get(i);
            if(token!=null){
                // Only an empty address selects the native balance; a null address goes to the
                // contract branch.
                if ("".equals(token.getAddress())) {
                    balanceAndIndices.add(getNodeConfig().getBalance(web3j, address).map(new Func1<EthGetBalance, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                            // The raw integer balance is divided by 10^decimals. For example,
                            // 1500000000000000000 with 18 decimals gives "1.5". The divisor is a
                            // power of ten, so the exact division terminates, and toPlainString
                            // avoids exponent form.
                            return new BalanceAndIndex(new BigDecimal(ethGetBalance.getBalance().toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString(), tokenIndex);
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                        @Override
                        public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(token.getBalance(), tokenIndex));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
                } else {
                    balanceAndIndices.add(getNodeConfig().getContractBalance(web3j, address, token.getAddress()).map(new Func1<BigInteger, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(BigInteger bigInteger) {
                            return new BalanceAndIndex(new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString(), tokenIndex);
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                        @Override
                        public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(token.getBalance(), tokenIndex));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
                }
            }

        }
        // zip emits once, after every request has emitted, with the results in the order the
        // requests were added.
        applyRxSchedulers(Observable.zip(balanceAndIndices, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... objects) {
                List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
                for (Object object : objects) {
                    balanceAndIndices.add((BalanceAndIndex) object);
                }
                return balanceAndIndices;
            }
        })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {

            @Override
            public void onApiError(ApiException e) {
                if (isViewAttached()) {
                    getView().returnErc20TokenBalance(null);
                }
            }

            @Override
            public void onNext(List<BalanceAndIndex> result) {
                // The wallet is read again when the results arrive. If its address no longer
                // matches the queried one, compared ignoring case, the results are dropped.
                BaseWalletAbstract tronWallet = AppDataManager.getInstance().getWallet();
                if (null != tronWallet && tronWallet.getAddress().equalsIgnoreCase(address)) {
                    if (isViewAttached()) {
                        getView().returnErc20TokenBalance(result);
                    }
                }

            }
        });
    }


}
