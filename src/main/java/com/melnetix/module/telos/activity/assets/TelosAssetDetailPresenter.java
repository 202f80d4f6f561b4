/*
 * Presenter for the Telos asset detail screen that reads balances and chain status over the Telos
 * RPC client and hands the results to the attached view. The balance loaders first resolve the
 * active Telos wallet and do nothing without one. The native token, the TLOS symbol on the
 * eosio.token contract, is read through the account endpoint. Any other token goes through the
 * balance endpoint and has its first quoted value parsed. Results reach the view only while a view
 * is attached.
 */
package com.melnetix.module.telos.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TelosAssetDetailPresenter<V extends TelosAssetDetailContract.View2> extends WalletPresenter<V> implements TelosAssetDetailContract.Presenter<V> {
    /**
     * Both start as "0" and hold the values from the most recent successful loadChainInfo.
     */
    private String chainHeadBlock = "0";
    private String blockLag = "0";
    private TelosAccountBean account;

    @Inject
    public TelosAssetDetailPresenter(Context context, WalletApi dataManager, PluginProvider mPluginConfig) {
        super(context, dataManager, mPluginConfig);
    }

    @Override
    public void loadBalance(String assetId, String assetName) {
        // With no active wallet the method returns without calling the view, so the screen keeps
        // whatever it showed before.
        TelosAccountBean accountBean = getActiveTelosWallet();
        if (accountBean != null) {

            // Both symbol and contract must match. A token named TLOS issued by another contract
            // takes the generic balance path.
            if ("TLOS".equals(assetName) && "eosio.token".equals(assetId)) {
                applyRxSchedulers(TelosManager.getInstance().getRpcClient().getAccount(accountBean.getAccountName())).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Errors go to handleEosError, and onNext is not called, so the view gets
                        // no account callback on failure.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(GetAccountResponse getAccountResponse) {
                        if (isViewAttached()) {
                            // The whole account response goes to the view rather than a parsed
                            // balance string.
                            getView().returnEosAccount(getAccountResponse);
                        }
                    }
                }));
            } else {
                applyRxSchedulers(TelosManager.getInstance().getRpcClient()
                        .getBalance(new GetBalanceRequest(assetId, accountBean.getAccountName(), assetName))
                        .map(new Func1<JsonArray, String>() {
                            @Override
                            public String call(JsonArray balance) {
                                // Worked example: if the serialized array is ["12.3456 ABC"],
                                // splitting on the quote character gives "[", "12.3456 ABC" and
                                // "]". split[1] is then the balance with its symbol.
                                String json = IoUtils.toJson2(balance);
                                // the balance is the first quoted value of the response
                                String[] split = json.split("\"");
                                String balances = "0";
                                // When the text has no quote, split has one element and the
                                // balance stays "0".
                                if (split.length > 1) {
                                    balances = split[1];
                                }
                                if (balances.contains(assetName)) {
                                    // replace removes every occurrence of the asset name, leaving
                                    // "12.3456 ", which trim turns into "12.3456".
                                    balances = balances.replace(assetName, "");
                                }
                                return balances.trim();
                            }
                        })).subscribe(newSubscriber(new ResponseCallback<String>() {
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                handleEosError(e);
                            }

                    @Override
                    public void onNext(String getAccountResponse) {
                        if (isViewAttached()) {
                            getView().returnCurrentBalance(getAccountResponse);
                        }
                    }
                }));
            }
        }
    }


    @Override
    public void loadTransactionRecords(String url, int page, boolean add, String mTitle) {

    }

    @Override
    public void loadChainInfo() {
        applyRxSchedulers(TelosManager.getInstance().getRpcClient()
                .getChainInfo())
                .subscribe(newSubscriber(new ResponseCallback<EosChainInfo>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // Only the default handling runs here. Unlike loadBalance there is no
                        // handleEosError call, and the view receives nothing on failure.
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(EosChainInfo eosChainInfo) {
                        // Both fields are updated before the view check, so the latest values are
                        // stored even when no view is attached.
                        chainHeadBlock = String.valueOf(eosChainInfo.getHeadBlockNum());
                        int lastBlock = eosChainInfo.getLastIrreversibleBlockNum().intValue();
                        // The lag is the head block minus the last irreversible block, computed as
                        // an int. For example, head 1000 and irreversible 670 give "330".
                        blockLag = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - lastBlock);

                        if (isViewAttached()) {
                            getView().returnChainInfo(chainHeadBlock, blockLag);
                        }
                    }
                }));

    }

    @Override
    public void loadTelosTokenBalance(TokenMarketBean bean) {
        TelosAccountBean accountBean = getActiveTelosWallet();
        if (accountBean != null) {
            String accountName = accountBean.getAccountName();
            // An empty account name also returns without touching the view.
            if (!TextUtils.isEmpty(accountName)) {
                // Exactly one observable is added, by one branch or the other, so the zipped list
                // holds a single entry.
                List<Observable<BalanceAndIndex>> listObservable = new ArrayList<>();

                if ("TLOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {
                    listObservable.add(TelosManager.getInstance().getRpcClient().getAccount(accountBean.getAccountName())
                            .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(GetAccountResponse getAccountResponse) {
                                    // The liquid balance arrives as text with the symbol, so
                                    // "10.5000 TLOS" becomes "10.5000". A missing or empty value
                                    // becomes "0.0000".
                                    String coreLiquidBalance = getAccountResponse.getCore_liquid_balance();
                                    String core_liquid_balance;
                                    if (TextUtils.isEmpty(coreLiquidBalance))
                                        core_liquid_balance = "0.0000";
                                    else
                                        core_liquid_balance = coreLiquidBalance.replace(" TLOS", "");
                                    RefundRequest refundRequest = getAccountResponse.getRefund_request();
                                    if (refundRequest != null) {
                                        // Changes the response's refund request in place, so its
                                        // amounts are plain numbers when it is passed on inside
                                        // BalanceAndIndex.
                                        refundRequest.setCpu_amount(refundRequest.getCpu_amount().replace(" TLOS", ""));
                                        refundRequest.setNet_amount(refundRequest.getNet_amount().replace(" TLOS", ""));
                                    }
                                    String core_staked_balance = "0.0000";
                                    DelegatedBand self_delegated_bandwidth = getAccountResponse.getSelf_delegated_bandwidth();
                                    if (self_delegated_bandwidth != null) {
                                        String cpuWeight = self_delegated_bandwidth.getCpu_weight().replace(" TLOS", "");
                                        String netWeight = self_delegated_bandwidth.getNet_weight().replace(" TLOS", "");
                                        BigDecimal cpu_weight = new BigDecimal(cpuWeight);
                                        BigDecimal net_weight = new BigDecimal(netWeight);
                                        BigDecimal add = cpu_weight.add(net_weight);

                                        // Staked is the sum of CPU and NET self-delegation, cut to
                                        // four decimals toward zero: "1.5000 TLOS" and "2.2500
                                        // TLOS" give "3.7500". Without self-delegation it stays
                                        // "0.0000".
                                        core_staked_balance = add.setScale(4, RoundingMode.DOWN).toPlainString();
                                    }
                                    CpuLimit cpu_limit = getAccountResponse.getCpu_limit();
                                    NetLimit net_limit = getAccountResponse.getNet_limit();
                                    // RAM quota and usage are copied into the RamLimit. The CPU
                                    // and NET limits are passed through unchanged.
                                    BalanceAndIndex.RamLimit ram_limit = new BalanceAndIndex.RamLimit(getAccountResponse.getRam_quota(), getAccountResponse.getRam_usage());
                                    return new BalanceAndIndex(core_liquid_balance, core_staked_balance, cpu_limit, net_limit, ram_limit,refundRequest,0);
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                @Override
                                public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                    return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                        @Override
                                        public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                            subscriber.onNext(new BalanceAndIndex(bean.getBalance(), "0",null,null,null,null,0));
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }));
                } else {
                    listObservable.add(TelosManager.getInstance().getRpcClient()
                            .getBalance(new GetBalanceRequest(
                                    bean.getAddress(),
                                    accountName,
                                    bean.getSymbol()
                            ))
                            .map(new Func1<JsonArray, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(JsonArray balance) {
                                    String json = IoUtils.toJson2(balance);
                                    // the balance is the first quoted value of the response
                                    String[] split = json.split("\"");
                                    // The default here is "0.0000", while loadBalance falls back
                                    // to "0" for the same case.
                                    String balances = "0.0000";
                                    if (split.length > 1) {
                                        balances = split[1];
                                    }
                                    if (balances.contains(bean.getSymbol())) {
                                        balances = balances.replace(bean.getSymbol(), "");
                                    }
                                    return new BalanceAndIndex(balances.trim(), 0);
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                        @Override
                        public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(bean.getBalance(), 0));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
                }
                // zip waits for one item from each source and passes them in list order. The cast
                // loop therefore builds the list in the order the observables were added.
                applyRxSchedulers(Observable.zip(listObservable, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... args) {
                        List<BalanceAndIndex> list = new ArrayList<>();
                        for (Object object : args) {

                            list.add((BalanceAndIndex) object);
                        }
                        return list;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {

                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().returnTelosTokenBalance(null);
                        }
                    }

                    @Override
                    public void onNext(List<BalanceAndIndex> list) {
                        if (isViewAttached()) {
                            getView().returnTelosTokenBalance(list);
                        }
                    }
                });
            }
        }
    }
}
