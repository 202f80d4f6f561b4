/*
 * Loads balances and transaction history for the active wallet's native NAS coin or for an NRC20
 * token, and hands them to the attached view. Each request runs through applyRxSchedulers. The
 * JSON reply is parsed with Gson, and raw integer amounts are divided by 10^18 and cut to four
 * decimals, rounded down. Results reach the view only while isViewAttached() is true, so replies
 * that arrive after detachment are dropped. Both history loaders share convertToTransactionRecord
 * to turn API entries into the app's common TransactionRecord.
 */
package com.melnetix.module.nas.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.nas.NasAccountState;
import com.melnetix.module.common.bean.nas.NasApiTransactionRecord;
import com.melnetix.module.common.bean.nas.Nrc20TokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.Observable;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for a NasAssetDetailContract.View2. Every network call goes through getNodeConfig(),
 * inherited from WalletPresenter, and is keyed by the active wallet's address.
 */
public class NasAssetsPresenter<V extends NasAssetDetailContract.View2> extends WalletPresenter<V> implements NasAssetDetailContract.Presenter<V> {

    /**
     * NasAssetsPresenterFactory calls this constructor, which passes the three dependencies
     * unchanged to WalletPresenter.
     */
    @Inject
    public NasAssetsPresenter(Context context, WalletApi walletApi, PluginProvider configure) {
        super(context, walletApi, configure);
    }

    /**
     * Fetches one balance and reports it through returnTokenBalance as a plain decimal string. A
     * null or empty contract address on the bean selects the native account-state call; any other
     * address selects the NRC20 balance call for that contract. onError is empty, so the view gets
     * no call when the request fails.
     */
    public void getTokenBalance(TokenMarketBean bean) {

        applyRxSchedulers(TextUtils.isEmpty(bean.getAddress())
                ? getNodeConfig().getNasAccountState(getActiveWalletAddress())
                : getNodeConfig().getNrc20TokenBalance(bean.getAddress(),
                getActiveWalletAddress())
        ).subscribe(new BaseSubscriber<String>() {

            @Override
            public void onNext(String s) {
                // Repeats the address test made when building the request, so the reply is parsed
                // with the matching response shape.
                if (TextUtils.isEmpty(bean.getAddress())) {
                    NasAccountState nasAccountState = new Gson().fromJson(s, NasAccountState.class);
                    if (isViewAttached()) {
                        // The balance string is divided by 10^18 and kept to four decimals without
                        // rounding up: 1234567800000000000 becomes "1.2345".
                        BigDecimal balance = (new BigDecimal(nasAccountState.getResult().getBalance())).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN);
                        getView().returnTokenBalance(balance.toPlainString());
                    }
                } else {
                    Nrc20TokenBalance nrc20TokenBalance = new Gson().fromJson(s, Nrc20TokenBalance.class);
                    if (isViewAttached()) {
                        // The NRC20 result string loses its first and last character before
                        // BigDecimal parsing. What remains must be a plain number: a
                        // nine-character result around "5" followed by eighteen zeros yields 5
                        // after scaling, shown as "5.0000".
                        BigDecimal balance = (new BigDecimal(nrc20TokenBalance.getResult().getResult().substring(1, nrc20TokenBalance.getResult().getResult().length() - 1))).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN);
                        getView().returnTokenBalance(balance.toPlainString());
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Maps one API transaction entry onto a TransactionRecord, turning numbers into the string
     * forms the record stores. An entry with an empty contract address is labelled NAS; otherwise
     * the entry's own token name is used as the alias.
     */
    public TransactionRecord convertToTransactionRecord(NasApiTransactionRecord.DataBean.TxnListBean txnListBean) {

        TransactionRecord transactionRecord = new TransactionRecord();
        if (TextUtils.isEmpty(txnListBean.getContractAddress())) {
            transactionRecord.setAlias("NAS");
        } else {
            transactionRecord.setAlias(txnListBean.getTokenName());
        }

        transactionRecord.setFrom(txnListBean.getFrom().getHash());
        transactionRecord.setTo(txnListBean.getTo().getHash());
        // The value gets the same 10^18 scaling as balances, truncated to four decimals, so
        // 2500000000000000 becomes "0.0025".
        transactionRecord.setValue((new BigDecimal(txnListBean.getValue()).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN)).toPlainString());
        transactionRecord.setHash(txnListBean.getHash());
        // The timestamp is divided by 1000 before being stored as text.
        transactionRecord.setTimestamp(txnListBean.getTimestamp() / 1000 + "");
        // Only status 1 maps to "0x1"; every other status value becomes "0x0".
        transactionRecord.setStatus(txnListBean.getStatus() == 1 ? "0x1" : "0x0");
        transactionRecord.setBlockNumber(txnListBean.getBlock().getHeight() + "");
        // The gas price is read as a long and integer-divided by 10^9, which drops any remainder:
        // 1500000000 gives "1", and anything below 10^9 gives "0".
        transactionRecord.setGasPrice(String.valueOf(Long.valueOf(txnListBean.getGasPrice()) / 1000000000L));
        transactionRecord.setGasUsed(txnListBean.getGasUsed() + "");

        return transactionRecord;
    }

    /**
     * Loads a page of transaction history for the active address, with loadType passed straight
     * into the request. Only entries whose data field is empty are kept, converted and delivered
     * through returnTransactionData.
     */
    @Override
    public void loadTokenBalance(int loadType, TokenMarketBean bean) {
        applyRxSchedulers(getNodeConfig().getNasTransactionRecords(getActiveWalletAddress(), loadType))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.d("nasTrans", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String str) {
                        Log.d("nasTrans", "onNext: " + str);
                        NasApiTransactionRecord nasApiTransactionRecord = new Gson().fromJson(str, NasApiTransactionRecord.class);
                        List<TransactionRecord> list = new ArrayList<>();
                        // The view is called only when the reply parsed and holds a non-empty
                        // list. A malformed or empty reply leaves the view untouched, while a list
                        // whose entries are all filtered out is still delivered, as an empty list.
                        if (null != nasApiTransactionRecord &&
                                null != nasApiTransactionRecord.getData() &&
                                null != nasApiTransactionRecord.getData().getTxnList() &&
                                !nasApiTransactionRecord.getData().getTxnList().isEmpty()) {
                            for (int i = 0; i < nasApiTransactionRecord.getData().getTxnList().size(); i++) {
                                NasApiTransactionRecord.DataBean.TxnListBean txnListBean = nasApiTransactionRecord.getData().getTxnList().get(i);
                                if (TextUtils.isEmpty(txnListBean.getData())) {
                                    TransactionRecord transactionRecord = convertToTransactionRecord(txnListBean);
                                    list.add(transactionRecord);
                                }
                            }
                            if (isViewAttached()) {
                                getView().returnTransactionData(list);
                            }
                        }
                    }
                });
    }

    /**
     * Loads NRC20 history for the active address and keeps only entries whose contract address
     * equals the bean's address, compared without regard to case. Delivery follows the same
     * non-empty-reply rule as loadTokenBalance.
     */
    @Override
    public void loadTransactionRecords(int loadType, TokenMarketBean bean) {
        // Read once into a final local so the anonymous subscriber can compare each entry against
        // it.
        final String contractAddress = bean.getAddress();
        applyRxSchedulers(getNodeConfig().getNrc20TransactionRecords(getActiveWalletAddress(), loadType))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.d("nasTrans", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String str) {
                        Log.d("nasTrans", "onNext: " + str);
                        NasApiTransactionRecord nasApiTransactionRecord = new Gson().fromJson(str, NasApiTransactionRecord.class);
                        List<TransactionRecord> list = new ArrayList<>();
                        if (null != nasApiTransactionRecord &&
                                null != nasApiTransactionRecord.getData() &&
                                null != nasApiTransactionRecord.getData().getTxnList() &&
                                !nasApiTransactionRecord.getData().getTxnList().isEmpty()) {
                            for (int i = 0; i < nasApiTransactionRecord.getData().getTxnList().size(); i++) {
                                NasApiTransactionRecord.DataBean.TxnListBean txnListBean = nasApiTransactionRecord.getData().getTxnList().get(i);
                                if (txnListBean.getContractAddress().equalsIgnoreCase(contractAddress)) {
                                    TransactionRecord transactionRecord = convertToTransactionRecord(txnListBean);
                                    list.add(transactionRecord);
                                }

                            }
                            if (isViewAttached()) {
                                getView().returnTransactionData(list);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the balance of the token being added and reports it through returnAssetTokenBalance
     * as a list. On failure it reports returnTokenBalance(null) instead. Nothing is requested when
     * there is no active wallet or its address is empty.
     */
    @Override
    public void addAsset(TokenMarketBean bean) {
        ActiveWallet address = getNodeConfig().getActiveWallet();
        if (address == null)
            return;

        String keyAddress = address.getAddress();
        if (!TextUtils.isEmpty(keyAddress)) {
            List<Observable<BalanceAndIndex>> tokenObservables = new ArrayList<>();

            if (bean != null) {
                // The native path needs the symbol "NAS" and an address exactly equal to the empty
                // string. A null address therefore takes the NRC20 branch here, unlike
                // getTokenBalance, which treats null like empty.
                if ("NAS".equals(bean.getSymbol()) && "".equals(bean.getAddress())) {
                    tokenObservables.add(getNodeConfig().getNasAccountState(keyAddress).map(response -> {
                        NasAccountState nasAccountState = new Gson().fromJson(response, NasAccountState.class);
                        BigDecimal balance = (new BigDecimal(nasAccountState.getResult().getBalance())).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN);
                        // The index is 0 in both branches, since at most one observable is built.
                        return new BalanceAndIndex(balance.toPlainString(), 0);
                    }));
                } else {
                    tokenObservables.add(getNodeConfig().getNrc20TokenBalance(bean.getAddress(),
                            keyAddress).map(response -> {
                        Nrc20TokenBalance nrc20TokenBalance = new Gson().fromJson(response, Nrc20TokenBalance.class);
                        BigDecimal balance = (new BigDecimal(nrc20TokenBalance.getResult().getResult().substring(1, nrc20TokenBalance.getResult().getResult().length() - 1))).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN);
                        return new BalanceAndIndex(balance.toPlainString(), 0);
                    }));
                }
            }

            // zip waits for every observable in the list and passes their results in list order.
            // With the single entry built above, it simply wraps that one balance in a list.
            applyRxSchedulers((Observable.zip(tokenObservables, new FuncN<List<BalanceAndIndex>>() {
                @Override
                public List<BalanceAndIndex> call(Object... args) {
                    List<BalanceAndIndex> list = new ArrayList<>();
                    for (Object object : args) {
                        list.add((BalanceAndIndex) object);
                    }
                    return list;
                }
            }))).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                @Override
                public void onError(ApiException e) {
                    // Failure is signalled through returnTokenBalance with null rather than
                    // through the list callback.
                    if (isViewAttached()) {
                        getView().returnTokenBalance(null);
                    }
                }

                @Override
                public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                    if (isViewAttached()) {
                        getView().returnAssetTokenBalance(balanceAndIndices);
                    }
                }
            });
        }
    }
}
