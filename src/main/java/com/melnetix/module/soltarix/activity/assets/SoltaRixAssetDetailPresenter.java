/*
 * Loads an account's token balances, chain head data and transfer history from a chain node, and
 * hands each result to the attached view. loadTokenBalance builds one balance stream for the given
 * market. That stream is either a five-way table query that also derives staked, unstaking and
 * reward amounts, or a plain currency balance query, and it falls back to the market's stored
 * balance on error. loadChainInfo and non-refresh transfer loads store the head block number and
 * irreversible-block delay in shared fields, which the transfer callbacks report to the view.
 * Refresh transfer loads read at the head stored by an earlier call, so one of those must run
 * first.
 */
package com.melnetix.module.soltarix.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableRows;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func5;
import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;

public class SoltaRixAssetDetailPresenter<V extends SoltaRixAssetContract.SoltaRixAssetContractView> extends WalletPresenter<V> implements SoltaRixAssetContract.SoltaRixAssetContractPresenter<V> {

    /**
     * Head block number as a string. It stays "0" until loadChainInfo or a non-refresh transfer
     * load stores one, and refresh transfer queries pass it as the block height.
     */
    private String headBlockNum = "0";
    /**
     * Head block number minus last irreversible block number; for example, head 1000 and
     * irreversible 670 give "330". It is only passed through to the view.
     */
    private String blockDelay = "0";
    /**
     * Account whose transfers are loaded. It is looked up from the active wallet on the first
     * loadTransactionRecords call and kept afterwards, so a later change of active wallet is not
     * seen here.
     */
    private SoltaRixAccountBean account;

    @Inject
    public SoltaRixAssetDetailPresenter(Context mContext,
                                        WalletApi walletApi, PluginProvider pluginConfig) {
        super(mContext, walletApi, pluginConfig);
    }

    @Override
    public void loadTokenBalance(final TokenMarketBean market) {

        // With no active wallet, or with an empty account name, nothing is loaded and the view
        // gets no callback.
        SoltaRixAccountBean eosAccount = getActiveSoltaRixWallet();
        if (eosAccount == null) {
            return;
        }
        final String voter = eosAccount.getAccountName();
        if (TextUtils.isEmpty(voter)) {
            return;
        }

        // Holds one balance stream for the market; with a null market the list stays empty.
        List<Observable<BalanceAndIndex>> list = new ArrayList<>();
        if (market != null) {

            // The "EOS" symbol on the "eosio" contract takes the table path. It reads the accounts
            // row, the account's votes and fixvotes rows, the bps table and chain info, and
            // combines them once all five have answered.
            if ("EOS".equals(market.getSymbol()) && "eosio".equals(market.getAddress())) {

                GetTableRows accountTable = new GetTableRows(market.getAddress(), market.getAddress(), voter
                        , "accounts", "1");

                list.add(Observable.zip(getNodeConfig().getTableRows(accountTable)
                        , getNodeConfig().getTableRows(new GetTableRows(market.getAddress(), voter, null,"votes"))
                        , getNodeConfig().getTableRows(new GetTableRows(market.getAddress(), voter, null,"fixvotes"))
                        , getNodeConfig().getTableRows(new GetTableRows(market.getAddress(), market.getAddress(), null,"bps"))
                        , getNodeConfig().getChainInfo(null)

                        , new Func5<GetTableResponse, GetTableResponse, GetTableResponse, GetTableResponse, EosChainInfo, BalanceAndIndex>() {
                            @Override
                            public BalanceAndIndex call(GetTableResponse tableResponse, GetTableResponse votes, GetTableResponse fixVotes, GetTableResponse bps, EosChainInfo chainInfo) {
                                String symbol = market.getSymbol(); // eos
                                // Only the first accounts row is read, with the symbol text
                                // removed, so "12.5000 EOS" becomes "12.5000". An empty row list
                                // throws, which sends this market to the fallback below.
                                String balanceStr = tableResponse.getRows().get(0).getAvailable().replace(symbol, "").trim();

                                // Rewards from both vote tables add into rewardBalanceExtend.
                                // Staked and fixed-vote amounts both add into stakeBalance, and
                                // only the votes table adds to unStakeBalance.
                                double rewardBalanceExtend = 0.0;
                                double stakeBalance = 0.0;
                                double unStakeBalance = 0.0;

                                // stake balance
                                if (votes != null && votes.getRows() != null && !votes.getRows().isEmpty()) {
                                    List<GetTableResponse.RowsBean> voteList = votes.getRows();
                                    if (bps != null && bps.getRows() != null && !bps.getRows().isEmpty()) {
                                        List<GetTableResponse.RowsBean> bpTables = bps.getRows();
                                        double total_votepower_age = 0;
                                        double pool = 0.0;


                                        // Each vote row is compared with every bp row by name. A
                                        // vote whose bpname has no bp row contributes nothing, and
                                        // a name listed twice in bps is counted twice.
                                        for (GetTableResponse.RowsBean item : voteList) {
                                            for (GetTableResponse.RowsBean bp : bpTables) {
                                                if (item.getBpname().equals(bp.getName())) {
                                                    double staked = Double.valueOf(item.getVoteage().getStaked().replace(symbol, "").trim());
                                                    double unStaking = Double.valueOf(item.getUnstaking().replace(symbol, "").trim());
                                                    long age = item.getVoteage().getAge();
                                                    long updateHeight = item.getVoteage().getUpdate_height();
                                                    // This local shadows the headBlockNum field, so the
                                                    // reward math uses the head height fetched in this
                                                    // same zip, not the stored string.
                                                    long headBlockNum = chainInfo.getHeadBlockNum();

                                                    // Vote age grows by the staked amount for each block
                                                    // since the last update. For example, age 100,
                                                    // staked 5, head 1000 and update height 990 give 100
                                                    // + 10 * 5 = 150.
                                                    double vote_age = age + (headBlockNum - updateHeight) * staked;

                                                    double total_staked = Double.valueOf(bp.getTotal_staked());
                                                    pool = Double.valueOf(bp.getRewards_pool().replace(symbol, "").trim());
                                                    // The producer's total vote age is measured the same
                                                    // way. For example, total staked 50, producer update
                                                    // height 980 and total vote age 500 give 50 * 20 +
                                                    // 500 = 1500. With the 150 above and a pool of 20,
                                                    // the reward is 150 / 1500 * 20 = 2.
                                                    total_votepower_age = total_staked * (headBlockNum - bp.getVoteage_update_height()) + bp.getTotal_voteage();

                                                    // A zero or negative total is skipped so it is never
                                                    // divided by, but the stake and unstaking amounts
                                                    // below are still counted.
                                                    if (total_votepower_age > 0) {
                                                        rewardBalanceExtend = rewardBalanceExtend + (vote_age / total_votepower_age) * pool;
                                                    }
                                                    unStakeBalance += unStaking;
                                                    stakeBalance += staked;
                                                }
                                            }
                                        }
                                    }
                                }

                                // fix vote
                                if (fixVotes != null && fixVotes.getRows() != null && !fixVotes.getRows().isEmpty()) {
                                    List<GetTableResponse.RowsBean> voteList = fixVotes.getRows();
                                    if (bps != null && bps.getRows() != null && !bps.getRows().isEmpty()) {
                                        List<GetTableResponse.RowsBean> bpTables = bps.getRows();
                                        double total_votepower_age = 0;
                                        double pool = 0.0;


                                        // Fixed votes use the votepower_age record for the reward
                                        // share. However, the vote amount, not the staked field,
                                        // is what adds to stakeBalance.
                                        for (GetTableResponse.RowsBean item : voteList) {
                                            for (GetTableResponse.RowsBean bp : bpTables) {
                                                if (item.getBpname().equals(bp.getName())) {
                                                    double vote = Double.valueOf(item.getVote().replace(symbol, "").trim());
                                                    double staked = Double.valueOf(item.getVotepower_age().getStaked().replace(symbol, "").trim());
                                                    int age = item.getVotepower_age().getAge();
                                                    long updateHeight = item.getVotepower_age().getUpdate_height();
                                                    long headBlockNum = chainInfo.getHeadBlockNum();

                                                    double vote_age = age + (headBlockNum - updateHeight) * staked;

                                                    double total_staked = Double.valueOf(bp.getTotal_staked());
                                                    pool = Double.valueOf(bp.getRewards_pool().replace(symbol, "").trim());
                                                    total_votepower_age = total_staked * (headBlockNum - bp.getVoteage_update_height()) + bp.getTotal_voteage();

                                                    if (total_votepower_age > 0) {
                                                        rewardBalanceExtend = rewardBalanceExtend + (vote_age / total_votepower_age) * pool;
                                                    }

                                                    stakeBalance += vote;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Amounts come out as plain double strings, so 3.0 becomes "3.0"
                                // rather than a fixed four-decimal form.
                                return new BalanceAndIndex(balanceStr, String.valueOf(stakeBalance), String.valueOf(unStakeBalance),
                                        String.valueOf(rewardBalanceExtend), 0);
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                    @Override
                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            // Any failure in the five queries or in the computation gives the
                            // market's stored balance with zero stake, unstaking and reward, so
                            // the zip below still receives a value.
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    subscriber.onNext(new BalanceAndIndex(market.getBalance(),
                                            "0", "0", "0", 0));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
            } else {
                // Other tokens query the account's currency balance on the market's contract for
                // its symbol.
                list.add(getNodeConfig().getCurrencyBalance(new GetBalanceRequest(market.getAddress(), voter, market.getSymbol()))
                        .map(new Func1<JsonArray, BalanceAndIndex>() {
                            @Override
                            public BalanceAndIndex call(JsonArray jsonArray) {

                                // The first double-quoted string in the serialized array is taken
                                // as the balance. If the text is ["3.2000 ABC"], the split gives
                                // "3.2000 ABC", which becomes "3.2000" once the symbol is removed.
                                // Text with no quote, such as [], falls back to "0.0000".
                                String resultBalance = IoUtils.toJson2(jsonArray);
                                String[] splits = resultBalance.split("\"");
                                if (splits.length > 1) resultBalance = splits[1];
                                else resultBalance = "0.0000";
                                if (resultBalance.contains(market.getSymbol())) {
                                    resultBalance = resultBalance.replace(market.getSymbol(), "");
                                }

                                return new BalanceAndIndex(resultBalance.trim(), 0);
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BalanceAndIndex>>() {
                    @Override
                    public Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                            return Observable.create(new Observable.OnSubscribe<BalanceAndIndex>() {
                                @Override
                                public void call(Subscriber<? super BalanceAndIndex> subscriber) {
                                    // On error the market's stored balance is used, so a failing
                                    // node still yields one value for the zip.
                                    subscriber.onNext(new BalanceAndIndex(market.getBalance(), 0));
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    }));
            }
        }
        // Waits for every stream in the list and gathers their values into one list, in list
        // order.
        Observable<List<BalanceAndIndex>> observable = Observable.zip(list, new FuncN<List<BalanceAndIndex>>() {
            @Override
            public List<BalanceAndIndex> call(Object... args) {
                List<BalanceAndIndex> list = new ArrayList<>();
                for (Object arg : args) {
                    BalanceAndIndex balance = (BalanceAndIndex) arg;
                    list.add(balance);
                }
                return list;
            }
        });

        // Each source already substitutes a fallback value on error, so this subscriber normally
        // sees only onNext.
        applyRxSchedulers(observable)
                .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onNext(List<BalanceAndIndex> balanceStrs) {
                        // The view may have detached while the request ran, so results are
                        // delivered only when a view is attached.
                        if (isViewAttached()) {
                            getView().returnEosTokenBalance(balanceStrs);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void loadChainInfo() {
        applyRxSchedulers(getNodeConfig().getChainInfo(null))
                .subscribe(new BaseSubscriber<EosChainInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(EosChainInfo eosChainInfo) {
                        // Stores the head and its distance to the last irreversible block so later
                        // transfer loads can pass them on; intValue narrows both heights before
                        // subtracting.
                        headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                        blockDelay = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());

                        if (isViewAttached()) {
                            getView().returnChainInfo(headBlockNum, blockDelay);
                        }
                    }
                });
    }

    @Override
    public void loadTransactionRecords(String tokenContract, int skip, final boolean refresh, final String symbol) {
        // The account is resolved once. With no active wallet, nothing is loaded and the view gets
        // no callback.
        if (account == null) account = getActiveSoltaRixWallet();
        if (account == null) return;
        // 使用当前账户
        final String accountName = account.getAccountName();

        Observable<GetAccountTransferResponse> transferResponseObservable;

        // A refresh reads page skip at 20 records per page from the stored head height; for
        // example, skip 2 gives offset 40. It does not fetch chain info, so it passes "0" if no
        // head was stored yet.
        if (refresh) {
            transferResponseObservable = getNodeConfig()
                    .getAccountTransfers(account.getAccountName(), tokenContract ,skip * 20, headBlockNum);
        } else {
            // A non-refresh load first fetches chain info and stores the new head and delay. It
            // then reads from offset 0 at that head and ignores skip.
            transferResponseObservable = getNodeConfig().getChainInfo(null)
                    .flatMap(new Func1<EosChainInfo, Observable<GetAccountTransferResponse>>() {
                        @Override
                        public Observable<GetAccountTransferResponse> call(EosChainInfo eosChainInfo) {

                            headBlockNum = String.valueOf(eosChainInfo.getHeadBlockNum());
                            blockDelay = String.valueOf(eosChainInfo.getHeadBlockNum().intValue() - eosChainInfo.getLastIrreversibleBlockNum().intValue());

                            return getNodeConfig().getAccountTransfers(account.getAccountName(), tokenContract, 0, headBlockNum);
                        }
                    });
        }

        // Each response is turned into a filtered list, and the kept records are changed in place
        // before delivery.
        applyRxSchedulers(transferResponseObservable.map(new Func1<GetAccountTransferResponse, List<EosTransactionRecord>>() {
                    @Override
                    public List<EosTransactionRecord> call(GetAccountTransferResponse accountRecordResponse) {
                        List<EosTransactionRecord> transfer = accountRecordResponse.getTransfer();
                        List<EosTransactionRecord> recordList = new ArrayList<>();
                        if (transfer != null && !transfer.isEmpty()) {
                            for (EosTransactionRecord transferRecord: transfer) {
                                String quantity = transferRecord.getData().getQuantity();
                                // Only transfers whose quantity text contains the symbol are kept.
                                // This is a substring test, so any quantity holding the symbol
                                // text inside a longer word also matches.
                                if (quantity.contains(symbol)) {

                                    // the EOS token of the eosio contract is shown as EOSC
                                    if ("EOS".equals(symbol) && "eosio".equals(tokenContract)) {
                                        quantity = quantity.replace("EOS", "EOSC");
                                        transferRecord.getData().setQuantity(quantity);
                                    }

                                    // Timestamps are rewritten in place from the given pattern to
                                    // Unix seconds.
                                    transferRecord.setTimestamp(TimeUtils.toUnixSeconds(transferRecord.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss"));
                                    String from = transferRecord.getData().getFrom();
                                    // Outgoing transfers get action 1 and incoming ones 0,
                                    // compared without case. A transfer to the account itself ends
                                    // as 0 because the to check runs last, and a transfer naming
                                    // neither keeps its existing action.
                                    if (from.equalsIgnoreCase(accountName)) transferRecord.setAction(1);
                                    String to = transferRecord.getData().getTo();
                                    if (to.equalsIgnoreCase(accountName)) transferRecord.setAction(0);

                                    // The other party is looked up among contacts by name, and the
                                    // first match supplies its image and display name.
                                    if (transferRecord.getAction() == 0) {
                                        List<ContactAddressBean> contactAddressBeans = getNodeConfig().findContactsByNameAndAddress(from, "soltarix");
                                        if (contactAddressBeans != null && !contactAddressBeans.isEmpty()) {
                                            transferRecord.setFromHeadImg(contactAddressBeans.get(0).getHeaderimg());
                                            transferRecord.setFromName(contactAddressBeans.get(0).getName());
                                        }
                                    } else {
                                        List<ContactAddressBean> contactAddressBeans = getNodeConfig().findContactsByNameAndAddress(to, "soltarix");
                                        if (contactAddressBeans != null && !contactAddressBeans.isEmpty()) {
                                            transferRecord.setToHeadImg(contactAddressBeans.get(0).getHeaderimg());
                                            transferRecord.setToName(contactAddressBeans.get(0).getName());
                                        }
                                    }
                                    recordList.add(transferRecord);
                                }
                            }
                        }
                        return recordList;
                    }
                }))
                .subscribe(new BaseSubscriber<List<EosTransactionRecord>>() {

                    @Override
                    public void onError(ApiException e) {
                        // After handleError, the view is still called back with a null list, the
                        // same refresh flag and the current chain values.
                        handleError(e, false);
                        if (isViewAttached()) {
                            getView().returnEosTransactionRecord(null, refresh, headBlockNum, blockDelay);
                        }
                    }

                    @Override
                    public void onNext(List<EosTransactionRecord> eosTransactionRecordList) {
                        if (isViewAttached()) {
                            getView().returnEosTransactionRecord(eosTransactionRecordList, refresh, headBlockNum, blockDelay);
                        }
                    }
                });
    }
}
