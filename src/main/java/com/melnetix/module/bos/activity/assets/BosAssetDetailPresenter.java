/*
 * Fetches balances and chain state for the active BOS account and hands the results to an attached
 * asset-detail view. Each query builds an RPC call through the shared BosManager service and
 * reshapes the reply on the Rx stream. It then delivers the result only if a view is still
 * attached, so a reply that arrives after detach is dropped. The core token (symbol BOS on
 * eosio.token) is read from the full account record, while any other token is read through a
 * balance request. headBlockNum and blockDelay persist between chain-info calls.
 */
package com.melnetix.module.bos.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import eos.bos.BosManager;
import app.wallet.core.common.http.exception.ApiException;

public class BosAssetDetailPresenter<V extends BosAssetDetailContract.BosAssetDetailView> extends WalletPresenter<V> implements BosAssetDetailContract.BosAssetDetailPresenterContract<V> {

    /**
     * Decimal strings from the last chain-info reply; they hold "0" until one arrives.
     */
    private String headBlockNum;
    private String blockDelay;
    private BosAccountBean account;

    @Inject
    public BosAssetDetailPresenter(Context context, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(context, mWalletApi,pluginProvider);
        headBlockNum = "0";
        blockDelay = "0";
    }

    @Override
    public void queryBalance(final String contractAddress, final String currentTokenSymbol) {
        // Without an active BOS wallet, neither request is made and the view gets no callback.
        BosAccountBean account = getActiveBosWallet();
        if (account != null) {

            // The constants come first in equals, so a null symbol or address falls to the token
            // branch instead of throwing.
            if ( "BOS".equals(currentTokenSymbol) && "eosio.token".equals(contractAddress)) {
                // The core-token branch delivers the whole account record rather than a parsed
                // balance string.
                applyRxSchedulers(BosManager.getInstance().getEosRpcService().getAccount(account.getAccountName()))
                        .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                // Errors go to handleEosError after the base handling; no view
                                // callback reports them.
                                handleEosError(e);
                            }

                            @Override
                            public void onNext(GetAccountResponse getAccountResponse) {
                                if (isViewAttached()) {
                                    getView().returnEosAccount(getAccountResponse);
                                }
                            }
                        }));
            } else {
                applyRxSchedulers(BosManager.getInstance().getEosRpcService().getBalance(new GetBalanceRequest(contractAddress, account.getAccountName(), currentTokenSymbol))
                        .map(new Func1<JsonArray, String>() {
                            @Override
                            public String call(JsonArray jsonElements) {
                                // Takes the first quoted string of the JSON text. If it reads
                                // ["12.5000 ABC"], splitting on quotes gives "[", "12.5000 ABC",
                                // "]", and element one is kept. An empty array "[]" has no quote,
                                // so the split gives one element and "0" stays.
                                String original_balance = IoUtils.toJson2(jsonElements);

                                String balances[] = original_balance.split("\"");

                                String balance = "0";
                                if (balances.length > 1) {
                                    balance = balances[1];
                                }

                                // Removing the symbol and then trimming turns "12.5000 ABC" into
                                // "12.5000"; a balance without the symbol is only trimmed.
                                if (balance.contains(currentTokenSymbol)) {
                                    balance = balance.replace(currentTokenSymbol, "");
                                }

                                return balance.trim();
                            }
                        }))
                        .subscribe(newSubscriber(new ResponseCallback<String>() {
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                handleEosError(e);
                            }

                            @Override
                            public void onNext(String s) {
                                if (isViewAttached()) {
                                    getView().returnCurrentBalance(s);
                                }
                            }
                        }));
            }

        }

    }

    @Override
    public void queryChainInfo() {
        // Errors get only the base onSubscribe handling here, so after a failed request both
        // fields stay unchanged and the view is not called.
        applyRxSchedulers(BosManager.getInstance().getEosRpcService().getChainInfo())
                .subscribe(newSubscriber(new ResponseCallback<EosChainInfo>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(EosChainInfo eosChainInfo) {
                        // Both fields are updated even when no view is attached, so the latest
                        // chain state is kept.
                        headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                        // The delay is head minus last irreversible block: 1000 and 670 give
                        // "330". intValue narrows both numbers before subtracting.
                        blockDelay = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());
                        if (isViewAttached()) {
                            getView().returnChainInfo(headBlockNum, blockDelay);
                        }
                    }
                }));
    }

    @Override
    public void queryTokenBalance(final TokenMarketBean data) {
        // With no active wallet or an empty account name, no request is made and no callback
        // follows.
        BosAccountBean activeBosWallet = getActiveBosWallet();
        if (activeBosWallet != null) {
            String address = activeBosWallet.getAccountName();
            if (!TextUtils.isEmpty(address)) {
                // Each branch adds exactly one observable, so combineLatest below emits a
                // one-element list per reply.
                List<Observable<BalanceAndIndex>> observables = new ArrayList<>();

                if ("BOS".equals(data.getSymbol()) && "eosio.token".equals(data.getAddress())) {
                    observables.add(BosManager.getInstance().getEosRpcService().getAccount(activeBosWallet.getAccountName())
                            .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(GetAccountResponse getAccountResponse) {
                                    // The liquid balance arrives like "10.0000 BOS"; removing "
                                    // BOS" leaves "10.0000", and an empty value keeps the "0.0000"
                                    // default.
                                    String coreLiquidBalance = getAccountResponse.getCore_liquid_balance();

                                    //当前BOS可用余额
                                    String balance = "0.0000";

                                    if (!TextUtils.isEmpty(coreLiquidBalance)) {
                                        balance = coreLiquidBalance.replace(" BOS", "");
                                    }

                                    //当前BOS赎回详情
                                    RefundRequest refundRequest = getAccountResponse.getRefund_request();
                                    // Both amounts are stripped of " BOS" in place, so the refund
                                    // object passed on holds bare numbers.
                                    if (refundRequest != null) {
                                        refundRequest.setCpu_amount(refundRequest.getCpu_amount().replace(" BOS", ""));
                                        refundRequest.setNet_amount(refundRequest.getNet_amount().replace(" BOS", ""));
                                    }

                                    //计算抵押 BOS
                                    String staked_balance = "0.0000";

                                    DelegatedBand selfDelegatedBandwidth = getAccountResponse.getSelf_delegated_bandwidth();
                                    if (selfDelegatedBandwidth != null) {
                                        String cpu_weight = selfDelegatedBandwidth.getCpu_weight();
                                        cpu_weight = cpu_weight.replace(" BOS", "");
                                        String net_weight = selfDelegatedBandwidth.getNet_weight();
                                        net_weight = net_weight.replace(" BOS", "");

                                        // BigDecimal needs bare numbers: "1.5000 BOS" and "0.2500
                                        // BOS" become 1.5000 + 0.2500 = "1.7500", truncated to
                                        // four places. A value BigDecimal cannot parse throws, and
                                        // the fallback below takes over.
                                        staked_balance = new BigDecimal(cpu_weight)
                                                .add(new BigDecimal(net_weight))
                                                .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                                    }

                                    CpuLimit cpuLimit = getAccountResponse.getCpu_limit();
                                    NetLimit netLimit = getAccountResponse.getNet_limit();
                                    // RAM is packaged from quota and usage, while the CPU and NET
                                    // limits pass through as returned.
                                    BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(getAccountResponse.getRam_quota(), getAccountResponse.getRam_usage());

                                    // The trailing 0 is the index carried with the result.
                                    return new BalanceAndIndex(balance, staked_balance, cpuLimit, netLimit, ramLimit, refundRequest, 0);
                                }
                            })
                            .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    // Any failure in the request or the mapping becomes a single
                                    // fallback item. It uses the balance already held in data,
                                    // with zero staked and no limit or refund details, so the
                                    // stream completes normally.
                                    return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            subscriber.onNext(new BalanceAndIndex(data.getBalance(), "0", null, null, null, null,0));
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }));

                } else {
                    observables.add(BosManager.getInstance().getEosRpcService().getBalance(new GetBalanceRequest(data.getAddress(), address, data.getSymbol()))
                            .map(new Func1<JsonArray, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(JsonArray jsonElements) {
                                    String original_balance = IoUtils.toJson2(jsonElements);

                                    String balances[] = original_balance.split("\"");

                                    // Same quote-splitting parse as queryBalance, but with
                                    // "0.0000" as the empty default.
                                    String balance = "0.0000";
                                    if (balances.length > 1) {
                                        balance = balances[1];
                                    }

                                    if (balance.contains(data.getSymbol())) {
                                        balance = balance.replace(data.getSymbol(), "");
                                    }

                                    return new BalanceAndIndex(balance.trim(), 0);
                                }
                            })
                            .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            // On failure, the token keeps the balance already held
                                            // in data.
                                            subscriber.onNext(new BalanceAndIndex(data.getBalance(), 0));
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }));
                }


                // combineLatest emits once every source has produced an item; with one source it
                // mirrors that source, and each args element is cast to BalanceAndIndex in source
                // order.
                applyRxSchedulers(Observable.combineLatest(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {

                        List<BalanceAndIndex> balance_indexs = new ArrayList<>();

                        for (Object item : args) {
                            BalanceAndIndex balance_index = (BalanceAndIndex)item;
                            balance_indexs.add(balance_index);
                        }

                        return balance_indexs;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            getView().returnBosTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> backUpWallet) {
                        if (isViewAttached()) {
                            getView().returnBosTokenBalance(backUpWallet);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadTransactionRecords(String walletName, int page, boolean refresh, String contractAddress) {

    }
}
