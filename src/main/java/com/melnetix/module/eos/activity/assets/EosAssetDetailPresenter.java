/*
 * Fetches data for one EOS asset screen and hands the results to the attached view: transfer
 * history, token balances, a single balance and chain head info. Each public method builds an
 * RxJava pipeline, runs it through applyRxSchedulers and delivers onNext results only while a view
 * is attached. Between calls the presenter keeps the head block number and the gap from head to
 * last irreversible block. loadChainInfo or a non-paged transfer load sets these values, and paged
 * transfer loads reuse the stored head block. The EOS core token on eosio.token is read from the
 * account RPC, and every other token from the currency balance call.
 */
package com.melnetix.module.eos.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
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
import app.chain.util.IoUtils;
import app.eos.api.EosManager;
import app.wallet.core.common.http.exception.ApiException;

/**
 * MVP presenter for the asset detail screen, built by Dagger through
 * EosAssetDetailPresenter_Factory.
 */
public class EosAssetDetailPresenter<V extends EosAssetDetailContract.View2> extends WalletPresenter<V> implements EosAssetDetailContract.Presenter<V> {

    /**
     * The active EOS account is fetched lazily by loadTransactionRecords on its first call and
     * reused for later pages. The other methods read the active wallet afresh on each call.
     */
    private EosAccountBean account;

    /**
     * Holds the head block number as text. It stays "0" until chain info arrives, so a paged load
     * made before that point sends "0" as its anchor.
     */
    private String headBlockNum = "0";

    /**
     * Holds the head block number minus the last irreversible block number, as text. It is passed
     * to the view together with headBlockNum.
     */
    private String irreversibleBlockGap = "0";

    @Inject
    public EosAssetDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTransactionRecords(String contract, int page, boolean refresh, String timestamp) {
        if (account == null) {
            account = getActiveEosWallet();
        }
        // Returns without calling the view at all when there is no active EOS wallet.
        if (account == null) return;
        String accountName = account.getAccountName();
        Observable<GetAccountTransferResponse> civ = null;
        // The paged branch uses offset page * 20, so page 3 requests from offset 60. It is
        // anchored to the stored head block so every page sees the same chain height.
        if (refresh) {
            civ = getNodeConfig().getAccountTransfers(account.getAccountName(), contract, page * 20, headBlockNum);
        }else{
            // The non-paged branch fetches chain info first and stores the head and gap. It then
            // requests from offset 0 at that head, so the pages that follow share this anchor.
            civ = getNodeConfig().getChainInfo(null).flatMap(new Func1<EosChainInfo, Observable<GetAccountTransferResponse>>() {
                @Override
                public Observable<GetAccountTransferResponse> call(EosChainInfo eosChainInfo) {
                    headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                    // For example, a head of 1000 and a last irreversible block of 670 store
                    // "330".
                    irreversibleBlockGap = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());
                    return getNodeConfig().getAccountTransfers(account.getAccountName(), contract, 0, headBlockNum);
                }
            });
        }
        // The mapping step turns the response into display records. A null or empty transfer list
        // yields an empty list, never null.
        applyRxSchedulers(civ
                .map(new Func1<GetAccountTransferResponse, List<EosTransactionRecord>>() {
                    @Override
                    public List<EosTransactionRecord> call(GetAccountTransferResponse record) {
                        List<EosTransactionRecord> eosTransferRecords = record.getTransfer();
                        List<EosTransactionRecord> result = new ArrayList<>();
                        if(eosTransferRecords == null || eosTransferRecords.isEmpty())
                            return result;

                        for(EosTransactionRecord eosTransferRecord : eosTransferRecords){
                            String oo = eosTransferRecord.getData().getQuantity();
                            if(oo.contains(oo)){
                                // Rewrites the record's timestamp from a zone-less date-time text
                                // into Unix seconds.
                                eosTransferRecord.setTimestamp(TimeUtils.toUnixSeconds(eosTransferRecord.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"));
                                String from = eosTransferRecord.getData().getFrom();
                                // Sets direction to 1 when the account sent the transfer and 0
                                // when it received it. The recipient check runs second, so a
                                // transfer to itself ends as 0. If neither name matches, the
                                // record keeps the action it already had.
                                if(from.equalsIgnoreCase(accountName)){
                                    eosTransferRecord.setAction(1);
                                }
                                String to = eosTransferRecord.getData().getTo();
                                if(to.equalsIgnoreCase(accountName)){
                                    eosTransferRecord.setAction(0);
                                }

                                // For incoming transfers the sender is looked up among "eos"
                                // contacts, and for outgoing transfers the recipient. Only the
                                // first match supplies the name and avatar.
                                if(eosTransferRecord.getAction() == 0){
                                    List<ContactAddressBean> contactBeans = getNodeConfig().queryContactsByAddress(from, "eos");
                                    if(contactBeans != null && !contactBeans.isEmpty()){
                                        eosTransferRecord.setFromHeadImg(contactBeans.get(0).getHeaderimg());
                                        eosTransferRecord.setFromName(contactBeans.get(0).getName());
                                    }
                                }else{
                                    List<ContactAddressBean> contactBeans = getNodeConfig().queryContactsByAddress(to, "eos");
                                    if(contactBeans != null && !contactBeans.isEmpty()){
                                        eosTransferRecord.setToHeadImg(contactBeans.get(0).getHeaderimg());
                                        eosTransferRecord.setToName(contactBeans.get(0).getName());
                                    }
                                }

                                result.add(eosTransferRecord);
                            }
                        }

                        return result;
                    }
                }))
                .subscribe(new BaseSubscriber<List<EosTransactionRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the view still gets a callback, with a null list, the same
                        // refresh flag and the current block values.
                        handleError(e, false);
                        if(isViewAttached()){
                            getView().returnEosTransactionRecord(null, refresh, headBlockNum, irreversibleBlockGap);
                        }
                    }

                    @Override
                    public void onNext(List<EosTransactionRecord> records) {
                        if (isViewAttached()) {
                            // headBlockNum is read at delivery time, so a non-paged load reports
                            // the head it just fetched.
                            getView().returnEosTransactionRecord(records, refresh, headBlockNum, irreversibleBlockGap);
                        }
                    }
                });
    }

    @Override
    public void loadTokenBalance(TokenMarketBean token) {
        // A local variable that shadows the field; this method does not cache the account.
        EosAccountBean account = getActiveEosWallet();
        if(account == null) return;

        String accountName = account.getAccountName();
        if(TextUtils.isEmpty(accountName)) return;

        List<Observable<BalanceAndIndex>> observables = new ArrayList<>();

        // The core token path applies only when the symbol is exactly "EOS" and the contract is
        // "eosio.token". Any other pairing, including EOS under another contract, takes the
        // currency balance path.
        if("EOS".equals(token.getSymbol())
                && "eosio.token".equals(token.getAddress())){
            Observable<BalanceAndIndex> balance = EosManager.getInstance().getRpcClient().getAccount(account.getAccountName())
                    .map(new Func1<GetAccountResponse, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(GetAccountResponse eosAccount) {
                            String liquid = eosAccount.getCore_liquid_balance();
                            // Turns "1.2345 EOS" into "1.2345"; a missing or empty balance becomes
                            // "0.0000".
                            liquid = TextUtils.isEmpty(liquid) ? "0.0000" : liquid.replace(" EOS", "");
                            RefundRequest request_info = eosAccount.getRefund_request();
                            // Strips the unit from the refund amounts in place on the response
                            // object, and that same object is placed in the result.
                            if(request_info != null){
                                String eos_p  = request_info.getCpu_amount();
                                request_info.setCpu_amount(eos_p.replace(" EOS", ""));
                                eos_p = request_info.getNet_amount();
                                request_info.setNet_amount(eos_p.replace(" EOS", ""));
                            }

                            DelegatedBand self_delegated_bandwidth = eosAccount.getSelf_delegated_bandwidth();
                            String staked = "0.0000";
                            if(self_delegated_bandwidth != null){
                                String cpu_weight = self_delegated_bandwidth.getCpu_weight();
                                String net_weight = self_delegated_bandwidth.getNet_weight();

                                cpu_weight = cpu_weight.replace(" EOS", "");
                                net_weight = net_weight.replace(" EOS", "");
                                // For example, a cpu weight of "1.5000 EOS" and a net weight of
                                // "0.2500 EOS" give 1.7500. setScale(4, ROUND_DOWN) truncates
                                // extra digits, so 1.23456 becomes 1.2345.
                                BigDecimal weight = new BigDecimal(cpu_weight).add(new BigDecimal(net_weight));
                                weight = weight.setScale(4, BigDecimal.ROUND_DOWN);
                                staked = weight.toPlainString();
                            }

                            CpuLimit cpuLimit = eosAccount.getCpu_limit();

                            NetLimit netLimit = eosAccount.getNet_limit();

                            BalanceAndIndex.RamLimit ramLimit = new BalanceAndIndex.RamLimit(eosAccount.getRam_quota(), eosAccount.getRam_usage());

                            return new BalanceAndIndex(liquid, staked, cpuLimit, netLimit, ramLimit, request_info, 0);
                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                        @Override
                        public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(token.getBalance(), "0", null, null, null, null, 0));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    });
            observables.add(balance);
        }else{
            Observable<BalanceAndIndex> balance = getNodeConfig().getCurrencyBalance(new GetBalanceRequest(token.getAddress(), accountName, token.getSymbol()))
                    .map(new Func1<JsonArray, BalanceAndIndex>() {
                        @Override
                        public BalanceAndIndex call(JsonArray jsonObject) {
                            String balance;
                            // The JSON text is split on double quotes and the second piece, the
                            // first quoted value, is taken. For example ["12.3456 ABC"] yields
                            // "12.3456 ABC". An empty array gives only one piece, so the default
                            // applies.
                            String[] toUnitArr = IoUtils.toJson2(jsonObject).split("\"");
                            if(toUnitArr.length > 1){
                                balance = toUnitArr[1];
                            }else{
                                balance = "0.0000";
                            }
                            // Removes the token symbol and then trims, so "12.3456 ABC" becomes
                            // "12.3456".
                            if(balance.contains(token.getSymbol()))
                                balance = balance.replace(token.getSymbol(),"");

                            BalanceAndIndex balanceAndIndex = new BalanceAndIndex(balance.trim(), 0);
                            return balanceAndIndex;
                        }
                    })
                    .onErrorResumeNext(error -> Observable.create(new TokenBalanceOnSubscribe(EosAssetDetailPresenter.this, token)));
            observables.add(balance);
        }

        // Each branch adds exactly one source, so the zipped list always holds one
        // BalanceAndIndex. The cast matches the type every source emits.
        applyRxSchedulers(Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> monitorBeones = new ArrayList<>();
                for (Object obj : args) {
                    monitorBeones.add((BalanceAndIndex) obj);
                }
                return monitorBeones;
            }
        }))
        .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(List<BalanceAndIndex> monitorBeans) {
                if (isViewAttached()) {
                    getView().returnEosTokenBalance(monitorBeans);
                }
            }
        });
    }

    @Override
    public void queryBalance(String contract, String symbol) {
        // Reads the active wallet again on each call, like loadTokenBalance.
        EosAccountBean account = getActiveEosWallet();
        if(account == null) return;
        // The EOS core token returns the whole account response, so the view reads the balance and
        // resources from it itself.
        if("EOS".equals(symbol)
                && "eosio.token".equals(contract)){
            applyRxSchedulers(
                    EosManager.getInstance().getRpcClient().getAccount(account.getAccountName()))
                    .subscribe(new BaseSubscriber<GetAccountResponse>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            // Failures are reported through handleErrorWithToast, and the view
                            // callback is not called.
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(GetAccountResponse eosAccount) {
                            if(isViewAttached()){
                                getView().returnEosAccount(eosAccount);
                            }
                        }
                    });
        }else {
            // For other tokens only the numeric text is returned. When no quoted value exists the
            // default is "0" here, not "0.0000" as in loadTokenBalance.
            applyRxSchedulers(
                    getNodeConfig().getCurrencyBalance(new GetBalanceRequest(contract, account.getAccountName(), symbol))
                            .map(new Func1<JsonArray, String>() {
                                @Override
                                public String call(JsonArray jsonObject) {
                                    String balance;
                                    String[] toUnitArr = IoUtils.toJson2(jsonObject).split("\"");
                                    if(toUnitArr.length > 1){
                                        balance = toUnitArr[1];
                                    }else{
                                        balance = "0";
                                    }
                                    if(balance.contains(symbol))
                                        balance = balance.replace(symbol,"");
                                    return balance.trim();
                                }
                            }))
                    .subscribe(new BaseSubscriber<String>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(String eosAccount) {
                            if(isViewAttached()){
                                getView().returnCurrentBalance(eosAccount);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadChainInfo() {
        applyRxSchedulers(getNodeConfig().getChainInfo(null))
                .subscribe(new BaseSubscriber<EosChainInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the stack trace is only printed. The stored head and gap keep
                        // their previous values, and the view is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EosChainInfo eosChainInfo) {
                        // Updates the same fields that paged transfer loads read, so calling this
                        // before paging fixes the anchor those pages use.
                        headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                        irreversibleBlockGap = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());
                        if(isViewAttached()){
                            getView().returnChainInfo(headBlockNum, irreversibleBlockGap);
                        }
                    }
                });
    }
}
