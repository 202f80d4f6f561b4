/*
 * Loads YAS chain data for the asset detail screen and hands it to the attached view: an account
 * or a token balance, block numbers, a balance row, and pages of transfer records. Each load
 * builds an Rx chain over the chain API or the node config, passes it through applyRxSchedulers,
 * and calls the view only while a view is attached. Two fields hold the head block number and the
 * gap between head and last irreversible block. loadChainInfo and a first-page record load refresh
 * these fields, and next-page loads reuse them. So a first page should be loaded before any next
 * page.
 */
package com.melnetix.module.yas.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

public class YasAssetDetailPresenter<V extends YasAssetDetailContract.View2> extends WalletPresenter<V> implements YasAssetDetailContract.Presenter<V> {

    /**
     * Kept as a string because it goes straight to the view. It is "0" until a chain info reply
     * arrives.
     */
    private String headBlockNum = "0";
    /**
     * Head block number minus last irreversible block number. For example, head 1000 and
     * irreversible 670 give "330".
     */
    private String blocksBehind = "0";

    @Inject
    public YasAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Filled by the first loadTransactionRecords call that finds an active wallet, and not read
     * again after that. The other loads read the active wallet anew on each call.
     */
    private YasAccountBean cachedAccount;

    @Override
    public void loadBalance(String address, String symbol) {

        // With no active wallet the call returns at once and the view gets no callback.
        YasAccountBean yasAccountBean = getActiveYasWallet();

        if (yasAccountBean == null) {
            return;
        }

        // Only symbol YAS under the eosio.token contract takes the account route. The view then
        // gets the whole account through returnEosAccount instead of a balance string.
        if ("YAS".equals(symbol) && "eosio.token".equals(address)) {

            applyRxSchedulers(
                    EosApiService.getInstance().getApi()
                            .getAccount(yasAccountBean.getAccountName()))
                    .subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            // Chain errors are passed on to handleEosError after the base callback
                            // has handled them.
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(GetAccountResponse account) {
                            // The reply can arrive after the screen has detached, so every
                            // callback first checks for a view.
                            if (isViewAttached()) {
                                getView().returnEosAccount(account);
                            }
                        }
                    }));

        } else {

            applyRxSchedulers(
                    EosApiService.getInstance().getApi()
                            .getCurrencyBalance(new GetBalanceRequest(address, yasAccountBean.getAccountName(), symbol))
                            .map(new Func1<JsonArray, String>() {
                                @Override
                                public String call(JsonArray s) {

                                    // The balance is the text between the first pair of double
                                    // quotes. For example, if the serialized array is ["12.5000
                                    // ABC"], splitting on the quote gives three parts. Part 1 is
                                    // "12.5000 ABC", and removing "ABC" and trimming leaves
                                    // "12.5000".
                                    String[] balance = IoUtils.toJson2(s).split("\"");

                                    // A reply with no quoted value yields a single part, so the
                                    // balance falls back to "0".
                                    String findStr = "0";
                                    if (balance.length > 1) {
                                        findStr = balance[1];
                                    }
                                    // The symbol is removed only when present. trim then drops the
                                    // space that separated amount and symbol.
                                    if (findStr.contains(symbol)) {
                                        findStr = findStr.replace(symbol, "");
                                    }
                                    return findStr.trim();
                                }
                            }))
                    .subscribe(newSubscriber(new ResponseCallback<String>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(String balance) {
                            if (isViewAttached()) {
                                getView().returnCurrentBalance(balance);
                            }
                        }
                    }));
        }
    }

    /**
     * Errors here are only printed, so the view gets no callback and both block fields keep their
     * previous values.
     */
    public void loadChainInfo() {
        applyRxSchedulers(EosApiService.getInstance().getApi().getChainInfo())
                .subscribe(new BaseSubscriber<EosChainInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EosChainInfo eosChainInfo) {
                        headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                        // Both shared fields are updated before the view is told, so a later
                        // next-page record load uses this head block.
                        blocksBehind = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());
                        if (isViewAttached()) {
                            // blocksBehind is passed where the contract names lib_block, so the
                            // view receives the gap between head and irreversible block rather
                            // than a block number.
                            getView().returnChainInfo(headBlockNum, blocksBehind);
                        }
                    }
                });
    }

    @Override
    public void loadTokenBalances(final TokenMarketBean activeTokens) {
        YasAccountBean yasAccountBean = getActiveYasWallet();
        if (yasAccountBean == null) {
            return;
        }
        String address = yasAccountBean.getAccountName();
        // An empty account name skips the load, and the view gets no callback.
        if (!TextUtils.isEmpty(address)) {
            // Exactly one source is added in either branch below. Zipping the list still makes the
            // result a list for returnYasTokenBalance.
            List<Observable<BalanceAndIndex>> mObservables = new ArrayList<>();

            if ("YAS".equals(activeTokens.getSymbol()) && "eosio.token".equals(activeTokens.getAddress())) {
                mObservables.add(
                        EosApiService.getInstance().getApi()
                                .getAccount(yasAccountBean.getAccountName())
                                .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(GetAccountResponse accountResponse) {

                                        // A missing liquid balance becomes "0.0000". Otherwise the
                                        // " YAS" suffix is stripped, so "3.1400 YAS" becomes
                                        // "3.1400".
                                        String coreLiquidBalance = accountResponse.getCore_liquid_balance();
                                        if (TextUtils.isEmpty(coreLiquidBalance)) {
                                            coreLiquidBalance = "0.0000";
                                        } else {
                                            coreLiquidBalance = coreLiquidBalance.replace(" YAS", "");
                                        }

                                        RefundRequest refundRequest = accountResponse.getRefund_request();

                                        if (refundRequest != null) {
                                            // The refund request is changed in place, so both of
                                            // its amounts reach the view as bare numbers.
                                            String cpuAmount = refundRequest.getCpu_amount().replace(" YAS", "");
                                            String netAmount = refundRequest.getNet_amount().replace(" YAS", "");

                                            refundRequest.setCpu_amount(cpuAmount);
                                            refundRequest.setNet_amount(netAmount);
                                        }

                                        DelegatedBand delegatedBands = accountResponse.getSelf_delegated_bandwidth();

                                        // This stays "0.0000" when the account reports no
                                        // self-delegated bandwidth.
                                        String stakeNetBalance = "0.0000";
                                        if (delegatedBands != null) {
                                            String cpuAmounts = delegatedBands.getCpu_weight().replace(" YAS", "");
                                            String netAmounts = delegatedBands.getNet_weight().replace(" YAS", "");

                                            // A non-numeric weight throws here, and the fallback
                                            // below turns that into the stored balance.
                                            BigDecimal cpuAmount = new BigDecimal(cpuAmounts);
                                            BigDecimal netAmount = new BigDecimal(netAmounts);

                                            BigDecimal add = cpuAmount.add(netAmount);

                                            // The sum is exact and then truncated to four
                                            // decimals. For example, cpu "1.5000 YAS" and net
                                            // "0.2500 YAS" give 1.7500, which becomes "1.7500".
                                            // Any fifth decimal is dropped, never rounded up.
                                            stakeNetBalance = add.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                                        }

                                        CpuLimit cpuLimit = accountResponse.getCpu_limit();
                                        NetLimit netLimit = accountResponse.getNet_limit();
                                        BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(
                                                accountResponse.getRam_quota(),
                                                accountResponse.getRam_usage()
                                        );


                                        return new BalanceAndIndex(coreLiquidBalance, stakeNetBalance, cpuLimit, netLimit, ramLimit, refundRequest, 0);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                // Any failure in the request or the mapping is
                                                // replaced by one row holding the token's stored
                                                // balance with a stake of "0" and no limits or
                                                // refund. zip then still emits, and the view gets a
                                                // list rather than null.
                                                subscriber.onNext(new BalanceAndIndex(activeTokens.getBalance(), "0", null, null, null, null, 0));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }));
            } else {
                mObservables.add(
                        EosApiService.getInstance().getApi()
                                .getCurrencyBalance(new GetBalanceRequest(activeTokens.getAddress(), address, activeTokens.getSymbol()))
                                .map(new Func1<JsonArray, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(JsonArray s) {

                                        String[] balance = IoUtils.toJson2(s).split("\"");
                                        // The fallback is "0.0000" here but "0" in loadBalance, so
                                        // the two paths can show an empty balance differently.
                                        String findStr = "0.0000";
                                        if (balance.length > 1) {
                                            findStr = balance[1];
                                        }

                                        if (findStr.contains(activeTokens.getSymbol())) {
                                            findStr = findStr.replace(activeTokens.getSymbol(), "");
                                        }

                                        // For tokens other than YAS under eosio.token only the
                                        // balance is set. Stake, limits and refund are left to the
                                        // short constructor.
                                        return new BalanceAndIndex(findStr.trim(), 0);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                                // On failure the token's stored balance is shown
                                                // instead of an error.
                                                subscriber.onNext(new BalanceAndIndex(activeTokens.getBalance(), 0));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }));
            }

            // zip emits one list in the order of mObservables. The cast is sound because each
            // source emits a BalanceAndIndex.
            applyRxSchedulers(Observable.zip(mObservables, new FuncN<List<BalanceAndIndex>>() {
                @Override
                public List<BalanceAndIndex> call(Object... objects) {
                    List<BalanceAndIndex> result = new ArrayList<>();
                    for (Object object : objects) {
                        result.add((BalanceAndIndex) object);
                    }
                    return result;
                }
            })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                @Override
                public void onError(ApiException e) {
                    // The fallbacks of each source already absorb request and parsing errors, so
                    // this handles whatever is left. The view then receives null and must accept
                    // it.
                    if (isViewAttached()) {
                        getView().returnYasTokenBalance(null);
                    }
                }

                @Override
                public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                    if (isViewAttached()) {
                        getView().returnYasTokenBalance(balanceAndIndices);
                    }
                }
            });
        }
    }

    @Override
    public void loadTransactionRecords(String filterName, int page, boolean isNextPage, String symbol) {

        // The wallet is looked up once and kept. If none is active, nothing is cached and the call
        // returns, so a later call tries again.
        if (cachedAccount == null) {
            cachedAccount = getActiveYasWallet();
        }
        if (cachedAccount == null) return;
        final String accountName = cachedAccount.getAccountName();
        // A next page passes page * 20 (40 for page 2) with the stored headBlockNum. A first page
        // fetches chain info first, refreshes both block fields and passes 0 with the new head.
        // Later pages keep the same head until the next first-page load.
        applyRxSchedulers(
                (isNextPage ?
                        getNodeConfig().getAccountTransfers(accountName, filterName, page * 20, headBlockNum) :
                        EosApiService.getInstance().getApi().getChainInfo()
                                .flatMap(new Func1<EosChainInfo, Observable<GetAccountTransferResponse>>() {
                                    @Override
                                    public Observable<GetAccountTransferResponse> call(EosChainInfo response) {
                                        headBlockNum = String.valueOf(response.getHeadBlockNum());
                                        blocksBehind = String.valueOf(response.getHeadBlockNum().intValue() - response.getLastIrreversibleBlockNum().intValue());
                                        return getNodeConfig().getAccountTransfers(accountName, filterName, 0, headBlockNum);
                                    }
                                })
                ).map(new Func1<GetAccountTransferResponse, List<EosTransactionRecord>>() {
                    @Override
                    public List<EosTransactionRecord> call(GetAccountTransferResponse getAccountTransferResponse) {
                        List<EosTransactionRecord> transfer = getAccountTransferResponse.getTransfer();

                        List<EosTransactionRecord> result = new ArrayList<>();

                        if (transfer != null && !transfer.isEmpty()) {
                            for (EosTransactionRecord record : transfer) {

                                String contract = record.getAccount();

                                // Records whose account does not contain filterName are dropped.
                                // So the page sent to the view can hold fewer records than the
                                // reply did.
                                if (contract.contains(filterName)) {


                                    // The timestamp is replaced in place by what
                                    // TimeUtils.toUnixSeconds returns for it under the given
                                    // pattern.
                                    record.setTimestamp(
                                            TimeUtils.toUnixSeconds(record.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss")
                                    );

                                    // The to check runs after the from check. So a transfer from
                                    // the account to itself ends with action 0, and a record
                                    // matching neither side keeps the action it arrived with.
                                    String from = record.getData().getFrom();
                                    if (from.equalsIgnoreCase(accountName)) {
                                        record.setAction(1);
                                    }
                                    String to = record.getData().getTo();
                                    if (to.equalsIgnoreCase(accountName)) {
                                        record.setAction(0);
                                    }

                                    // For action 0 the sender is looked up among the yas contacts,
                                    // otherwise the receiver. Only the first match supplies the
                                    // name and image.
                                    if (record.getAction() == 0) {

                                        List<ContactAddressBean> contactAddresses = getNodeConfig().queryContactsByAddress(from, "yas");
                                        if (contactAddresses != null && !contactAddresses.isEmpty()) {
                                            record.setFromHeadImg(contactAddresses.get(0).getHeaderimg());
                                            record.setFromName(contactAddresses.get(0).getName());
                                        }
                                    } else {
                                        List<ContactAddressBean> contactAddresses = getNodeConfig().queryContactsByAddress(to, "yas");
                                        if (contactAddresses != null && !contactAddresses.isEmpty()) {
                                            record.setToHeadImg(contactAddresses.get(0).getHeaderimg());
                                            record.setToName(contactAddresses.get(0).getName());
                                        }
                                    }

                                    result.add(record);
                                }
                            }
                        }

                        return result;
                    }
                }))
                .subscribe(new BaseSubscriber<List<EosTransactionRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        // handleError runs with false as its second argument. The view still gets
                        // a null list, together with isNextPage and the current block fields.
                        handleError(e, false);
                        if (isViewAttached()) {
                            getView().returnYasTransactionRecord(null, isNextPage, headBlockNum, blocksBehind);
                        }
                    }

                    @Override
                    public void onNext(List<EosTransactionRecord> response) {
                        if (isViewAttached()) {
                            getView().returnYasTransactionRecord(response, isNextPage, headBlockNum, blocksBehind);
                        }
                    }
                });
    }
}
