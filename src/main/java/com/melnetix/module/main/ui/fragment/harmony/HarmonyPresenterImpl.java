/*
 * Loads shard routes and per-token balances for the sharded wallet view. loadBalances builds one
 * request per token against the chosen shard, zips them into a single list of balances tagged with
 * each token's position, and hands it to returnErc20TokenBalance. selectShard fetches the shard
 * routes and passes them to showShards. Each balance request turns its own failure into a value,
 * so one bad token does not fail the batch. Results reach the view only while it is attached.
 */
package com.melnetix.module.main.ui.fragment.harmony;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.utils.Numeric;

public class HarmonyPresenterImpl<V extends HarmonyContract.HarmonyView> extends WalletPresenter<V> implements HarmonyContract.HarmonyPresenter<V> {
    @Inject
    public HarmonyPresenterImpl(Context context, WalletApi repository, PluginProvider plugins) {
        super(context, repository, plugins);
    }

    /**
     * Returns without any request when there is no active wallet or its address is empty. Native
     * tokens (symbol HARMONY with an empty address) query the shard's RPC endpoint, and beans with
     * a contract address go through a call request. Null beans and beans with neither get no
     * request, so the zipped indices can skip positions.
     */
    @Override
    public void loadBalances(String balanceUrl, final List<TokenMarketBean> tokenMarketBeans) {
        final HarmonyRpcClient rpcClient = new HarmonyRpcClient(balanceUrl);
        ActiveWallet aw = getNodeConfig().getActiveWallet();
        if (aw != null) {
            final String accountAddress = aw.getAddress();
            if (!TextUtils.isEmpty(accountAddress)) {
                List<rx.Observable<BalanceAndIndex>> observables = new ArrayList<>();
                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                    final TokenMarketBean bean = tokenMarketBeans.get(i);
                    if (bean != null){
                        final int index = i;
                        if ("HARMONY".equals(bean.getSymbol()) && "".equals(bean.getAddress())){
                            observables.add(rpcClient.getBalance(accountAddress)//onErrorResumeNext
                                    .observeOn(rx.schedulers.Schedulers.io())
                                    .map(new Func1<HmyResponse, BalanceAndIndex>() {
                                        @Override
                                        public BalanceAndIndex call(HmyResponse response) {
                                            // dismissLoading runs once per response, not once per
                                            // batch.
                                            dismissLoading();
                                            String balance = "0.00";
                                            if (response.getError() == null) {
                                                // On success the result is formatted with 18
                                                // decimals down to 4 places. An RPC error keeps
                                                // "0.00" and shows the error message when one is
                                                // present.
                                                balance = StringUtils.formatDecimal(response.getResult(), 18, 4);
                                            } else {
                                                if (response.getError().getMessage() != null){
                                                    showErrorMessage(response.getError().getMessage());
                                                }
                                            }
                                            return new BalanceAndIndex(balance, index);
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, rx.Observable<BalanceAndIndex>>() {
                                        @Override
                                        public rx.Observable<BalanceAndIndex> call(Throwable throwable) {
                                            // A thrown error falls back to the bean's stored
                                            // balance, so the zip still receives one value for
                                            // this index.
                                            return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                                @Override
                                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                    dismissLoading();
                                                    subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                    subscriber.onCompleted();
                                                }
                                            });
                                        }
                                    }));
                        }else if (!TextUtils.isEmpty(bean.getAddress())){
                            // The account address is converted from bech32 to hex before the call
                            // against the token's contract address.
                            observables.add(getApiService1000().buildCallRequest(HarmonyAddress.bech32ToHex(accountAddress), bean.getAddress())
                                    .observable()
                                    .observeOn(rx.schedulers.Schedulers.io())
                                    .map(new Func1<HmyResponse, BalanceAndIndex>() {
                                        @Override
                                        public BalanceAndIndex call(HmyResponse response) {
                                            dismissLoading();
                                            String balance = "0.00";
                                            if (response.getError() == null) {
                                                BigInteger v = Numeric.toBigInt(response.getClientResponse());
                                                // The hex result is scaled down by 10^6 and rounded
                                                // down to 6 places; for example, 0xf4240 (1000000)
                                                // gives "1.000000".
                                                balance = new BigDecimal(v).divide(new BigDecimal("10").pow(6), 6, BigDecimal.ROUND_DOWN).toPlainString();
                                            } else {
                                                if (response.getError().getMessage() != null){
                                                    showErrorMessage(response.getError().getMessage());
                                                }
                                            }
                                            return new BalanceAndIndex(balance, index);
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, rx.Observable<BalanceAndIndex>>() {
                                        @Override
                                        public rx.Observable<BalanceAndIndex> call(Throwable throwable) {
                                            return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                                @Override
                                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                    dismissLoading();
                                                    subscriber.onNext(new BalanceAndIndex(bean.getBalance(), index));
                                                    subscriber.onCompleted();
                                                }
                                            });
                                        }
                                    }));
                        }
                    }
                }
                // zip waits for every request and emits one list. Each element carries its own
                // index, and the fragment uses that index rather than the list order.
                applyRxSchedulers(rx.Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
                        for (Object one : args) {
                            balanceAndIndices.add((BalanceAndIndex) one);
                        }
                        return balanceAndIndices;
                    }
                }))
                        .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                            // Any error that still reaches here sends null to the view, which
                            // resets its list without updating totals.
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    getView().returnErc20TokenBalance(null);
                                }
                            }

                            @Override
                            public void onNext(List<BalanceAndIndex> o) {
                                // Results are dropped if the active wallet has changed to another
                                // address while the requests ran; the comparison ignores case.
                                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                                if (bwa != null && bwa.getAddress().equalsIgnoreCase(accountAddress)) {
                                    if (isViewAttached()) {
                                        getView().returnErc20TokenBalance(o);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void selectShard(ShardingStructure.RPCRoutes shard) {
        showLoadingView();
        applyRxSchedulers(getApiService1000().getShardingStructure())
                .subscribe(new ProgressSubscriber<ShardingStructure>() {

                    @Override
                    public void onNext(ShardingStructure shardingStructure) {
                        dismissLoading();
                        // An error object in the response body is turned into an ApiException with
                        // code "1000" and routed through onError. It therefore gets the same
                        // handling as a transport failure.
                        if (shardingStructure.hasError()) {
                            onError(new ApiException(new Throwable(shardingStructure.getError().getMessage()), "1000"));
                            return;
                        }

                        List<ShardingStructure.RPCRoutes> responses = (List) shardingStructure.getResult();
                        if (isViewAttached()) {
                            getView().showShards(responses);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                        dismissLoading();
                    }
                });
    }
}
