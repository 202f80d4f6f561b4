/*
 * Syncs a wallet's ETH and token transaction history from the chain into local storage for the
 * transfer screen, and sends order, transfer-log and protect-contract confirmations to the
 * backend. loadTokenBalance reads the chain head, then fetches ETH transactions from a stored
 * per-wallet sync mark and merges them into local records. When a contract address is given, it
 * then fetches that contract's token logs from a separate mark and merges those too. The sync
 * marks, the active wallet and the head are held in fields: the stream steps write them, and later
 * steps and the subscriber read them, so the ETH step must finish before the token step reads
 * them. The other methods are plain lookups or requests whose replies are ignored apart from error
 * handling.
 */
package com.melnetix.module.main.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.ConfirmMdsOrder;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.eth.EthBlockNumberBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.utils.Numeric;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;

/**
 * Node access through getNodeConfig, getMainWeb3j, applyRxSchedulers and the error helpers comes
 * from the superclass chain, not from this class.
 */
public class TransferPresenter<V extends TransferContract.TransferView> extends SwapPresenter<V> implements TransferContract.TransferPresenter<V> {

    /**
     * The token sync mark for the wallet and contract of the current run, read by the token fetch
     * step and updated by the token merge step.
     */
    private EthBlockNumberBean tokenSyncBlock;
    /**
     * The ETH sync mark for the active wallet, keyed by an empty contract. It is read by the fetch
     * step and updated or created by the merge step of the same run.
     */
    private EthBlockNumberBean ethSyncBlock;
    /**
     * The active wallet, re-read at the start of every run. All lookups and the naming of the
     * "from" and "to" sides use it.
     */
    private EthWalletInfoBean walletInfo;
    /**
     * The chain head as a decimal string. Each run overwrites it, and the view receives it on
     * success. It holds "0" until the first head read.
     */
    private String latestBlockNumber = "0";

    /**
     * Dagger builds this presenter through TransferPresenterFactory, and all three dependencies
     * are handed straight to the superclass.
     */
    @Inject
    public TransferPresenter(
            Context context,
            WalletApi mWalletApi,
            PluginProvider mPluginsProvider) {
        super(context, mWalletApi, mPluginsProvider);
    }

    /**
     * Looks up a stored ETH record by address, hash and notes. An empty string goes where the
     * token lookup passes a contract address.
     */
    @Override
    public EthTransactionRecord queryEthTransaction(String address, String tid, String notes) {
        return getNodeConfig().findEthTransactionByHash(address, tid, notes, "");
    }


    /**
     * Same lookup as queryEthTransaction but in the token table, narrowed to the given contract.
     */
    @Override
    public TokenTransactionRecord queryTokenTransaction(String address, String tid, String notes, String contract) {
        return getNodeConfig().findTokenTransactionByHash(address, tid, notes, contract);
    }

    /**
     * Runs one sync and reports to the view exactly once: the head on success, null on error. Each
     * call overwrites the shared fields, so results depend on the run that wrote them last.
     */
    @Override
    public void loadTokenBalance(final String contractAddress, final String alias, final int decimals) {

        // Without node config or an attached view nothing is started, and the view is never called
        // back.
        if (getNodeConfig() != null && isViewAttached()) {


            // The web3j block-number request is turned into an Rx stream, so every later step is
            // chained on the head read.
            Observable<TransactionRecordBean> ethObservable = getMainWeb3j()
                    .ethBlockNumber()
                    .observable()
                    .flatMap(new Func1<EthBlockNumber, Observable<TransactionRecordBean>>() {
                        @Override
                        public Observable<TransactionRecordBean> call(EthBlockNumber ethBlockNumber) {
                            // getBlockNumber returns a BigInteger, so toString gives decimal text.
                            // For example, a head of 0x10 is stored as "16".
                            latestBlockNumber = ethBlockNumber.getBlockNumber().toString();

                            // The head is saved on the node config before any fetch, so it is
                            // stored even if the later fetches fail.
                            getNodeConfig().setBlockNumber(latestBlockNumber);

                            walletInfo = getActiveEthWallet();
                            if (walletInfo != null) {
                                // An empty contract string selects the ETH mark, which keeps it
                                // apart from token marks keyed by contract address.
                                ethSyncBlock = getNodeConfig().findBlockNumber(walletInfo.getAddress(), "");
                                // With no stored mark the fetch starts from "0", which means the
                                // whole history. Otherwise it starts from the stored mark, even
                                // when that mark already equals the head.
                                if (ethSyncBlock == null) {
                                    return getNodeConfig().fetchEthTransactions(walletInfo.getAddress(), latestBlockNumber, "0");
                                } else {
                                    return getNodeConfig().fetchEthTransactions(walletInfo.getAddress(), latestBlockNumber, ethSyncBlock.getBlockNumber());
                                }
                            }
                            // no active wallet: the null stream ends in the error path
                            return null;
                        }
                    })
                    .map(new Func1<TransactionRecordBean, TransactionRecordBean>() {
                        @Override
                        public TransactionRecordBean call(TransactionRecordBean transactionRecordBean) {
                            // This repeats the fetch step's guard, since the merge uses the wallet
                            // address and name.
                            if (walletInfo != null) {
                                if (ethSyncBlock != null) {
                                    // The ETH mark is saved as the fetched last block unchanged,
                                    // so the next ETH fetch begins at that same block. The token
                                    // leg instead stores one past it.
                                    ethSyncBlock.setBlockNumber(transactionRecordBean.getLastBlock());
                                    getNodeConfig().saveBlockNumber(ethSyncBlock);
                                } else {
                                    // The first sync for this wallet creates its ETH mark, keyed
                                    // by wallet address with an empty contract, so the lookup in
                                    // the fetch step finds it next time.
                                    EthBlockNumberBean ethBlockNumberBean = new EthBlockNumberBean();
                                    ethBlockNumberBean.setBlockNumber(transactionRecordBean.getLastBlock());
                                    ethBlockNumberBean.setContract("");
                                    ethBlockNumberBean.setEthAddress(walletInfo.getAddress());
                                    getNodeConfig().saveBlockNumber(ethBlockNumberBean);
                                }

                                // A null or empty list skips merging, but the mark above has
                                // already moved.
                                if (transactionRecordBean.getTransactions() != null && !transactionRecordBean.getTransactions().isEmpty()) {

                                    // The local list is read once before the loop, so records
                                    // saved inside the loop are not in it.
                                    List<EthTransactionRecord> localRecords = getNodeConfig().findEthTransactions(walletInfo.getAddress());
                                    for (TransactionRecord transactionRecord : transactionRecordBean.getTransactions()) {
                                        // A stored record is matched by transaction id first. The
                                        // hash match below is tried only when no record has that
                                        // id.
                                        EthTransactionRecord record = getNodeConfig().findEthTransaction(transactionRecord.getTid());
                                        // The copy saved at send time has no id yet: it is the one with the fetched hash.
                                        if (record == null && localRecords != null) {
                                            // There is no break, so if several unsaved local
                                            // records share the hash, the last one in the list is
                                            // used.
                                            for (EthTransactionRecord local : localRecords) {
                                                if (TextUtils.isEmpty(local.getTid()) && TextUtils.equals(local.getHash(), transactionRecord.getHash())) {
                                                    record = local;
                                                }
                                            }
                                        }
                                        // An existing record is refreshed from the fetched data
                                        // and its display names are set again, rather than being
                                        // saved as a new row.
                                        if (record != null) {
                                            copyToEthRecord(transactionRecord, record);
                                            // The sender side is checked first. A transfer from
                                            // the wallet to itself gets the wallet's name and
                                            // image on the "from" side, and the "to" side is taken
                                            // from contacts.
                                            if (walletInfo.getAddress().equals(record.getFrom())) {
                                                record.setFromName(walletInfo.getWalletName());
                                                record.setFromHeadImg(walletInfo.getHeadImg());

                                                // Only the first contact match supplies the
                                                // counterparty name and image. With no match, the
                                                // names from the copy step stay.
                                                List<ContactAddressBean> findList = getNodeConfig().findContactsByNameAndAddress(record.getTo(), "eth");
                                                if (findList != null && !findList.isEmpty()) {
                                                    record.setToContactImg(findList.get(0).getHeaderimg());
                                                    record.setToName(findList.get(0).getName());
                                                }
                                            } else if (walletInfo.getAddress().equals(record.getTo())) {
                                                record.setToName(walletInfo.getWalletName());
                                                record.setToHeadeImg(walletInfo.getHeadImg());

                                                List<ContactAddressBean> findList = getNodeConfig().findContactsByNameAndAddress(record.getFrom(), "eth");
                                                if (findList != null && !findList.isEmpty()) {
                                                    record.setFromContactImg(findList.get(0).getHeaderimg());
                                                    record.setFromName(findList.get(0).getName());
                                                }
                                            }
                                            getNodeConfig().updateEthTransaction(record);
                                        } else {
                                            // Runs on the fetched record before its fields are
                                            // copied, so the new row carries whatever it sets.
                                            formatEthRecord(transactionRecord);

                                            // Every listed field is copied by hand. A new field on
                                            // TransactionRecord is not stored unless it is added
                                            // here.
                                            EthTransactionRecord ethRecord = new EthTransactionRecord();
                                            ethRecord.setTid(transactionRecord.getTid());
                                            ethRecord.setBlockHash(transactionRecord.getBlockHash());
                                            ethRecord.setNote(transactionRecord.getNote());
                                            ethRecord.setAlias(transactionRecord.getAlias());
                                            ethRecord.setBlockNumber(transactionRecord.getBlockNumber());
                                            ethRecord.setContractAddress(transactionRecord.getContractAddress());
                                            ethRecord.setData(transactionRecord.getData());
                                            ethRecord.setFrom(transactionRecord.getFrom());
                                            ethRecord.setFromContactImg(transactionRecord.getFromContactImg());
                                            ethRecord.setFromHeadImg(transactionRecord.getFromHeadImg());
                                            ethRecord.setFromName(transactionRecord.getFromName());
                                            ethRecord.setGasLimit(transactionRecord.getGasLimit());
                                            ethRecord.setGasPrice(transactionRecord.getGasPrice());
                                            ethRecord.setGasUsed(transactionRecord.getGasUsed());
                                            ethRecord.setHash(transactionRecord.getHash());
                                            ethRecord.setNonce(transactionRecord.getNonce());
                                            ethRecord.setStatus(transactionRecord.getStatus());
                                            ethRecord.setTimestamp(transactionRecord.getTimestamp());
                                            ethRecord.setTo(transactionRecord.getTo());
                                            ethRecord.setToContactImg(transactionRecord.getToContactImg());
                                            ethRecord.setToHeadeImg(transactionRecord.getToHeadeImg());
                                            ethRecord.setToName(transactionRecord.getToName());
                                            ethRecord.setValue(transactionRecord.getValue());

                                            getNodeConfig().saveEthTransaction(ethRecord);
                                        }
                                    }
                                    // Sweeps the pre-loop local records and pushes each one's note
                                    // onto every stored ETH row found by its hash.
                                    if (localRecords != null && !localRecords.isEmpty()) {
                                        for (EthTransactionRecord ethRecord : localRecords) {
                                            // This is called with the record's hash, not an
                                            // address, despite the method name.
                                            List<EthTransactionRecord> es = getNodeConfig().findEthTransactionsByAddress(ethRecord.getHash());
                                            if (es != null && !es.isEmpty()) {
                                                for (EthTransactionRecord temp : es) {
                                                    // Only a non-empty note overwrites. An empty local
                                                    // note leaves the matched rows as they are.
                                                    if (!TextUtils.isEmpty(ethRecord.getNote())) {
                                                        temp.setNote(ethRecord.getNote());
                                                        getNodeConfig().updateEthTransaction(temp);
                                                    }
                                                }
                                                // The local record itself is saved again whenever
                                                // any match exists, even when no note was copied.
                                                getNodeConfig().saveEthTransaction(ethRecord);
                                            }
                                        }
                                    }
                                }
                            }
                            return transactionRecordBean;
                        }
                    });

            // The token fetch is chained on the ETH result. When the ETH leg ends in error,
            // including the no-wallet case, the token leg never runs and the view receives
            // null.
            if (!TextUtils.isEmpty(contractAddress)) {

                // The token leg runs once for each result the ETH leg emits, and it reads the
                // fields the ETH leg set.
                applyRxSchedulers(ethObservable.flatMap(new Func1<TransactionRecordBean, Observable<TransactionRecordBean>>() {
                    @Override
                    public Observable<TransactionRecordBean> call(TransactionRecordBean transactionRecordBean) {
                        if (walletInfo != null) {
                            // Token marks are keyed by wallet address and contract, so each
                            // contract keeps its own position.
                            tokenSyncBlock = getNodeConfig().findBlockNumber(walletInfo.getAddress(), contractAddress);
                            if (tokenSyncBlock != null) {
                                return getNodeConfig().fetchTokenTransactions(walletInfo.getAddress(), contractAddress, latestBlockNumber, tokenSyncBlock.getBlockNumber());
                            } else {
                                return getNodeConfig().fetchTokenTransactions(walletInfo.getAddress(), contractAddress, latestBlockNumber, "0");
                            }
                        }
                        // Same no-wallet case as the ETH leg: the null stream ends this run in the
                        // error path.
                        return null;
                    }
                }).map(new Func1<TransactionRecordBean, TransactionRecordBean>() {
                    @Override
                    public TransactionRecordBean call(TransactionRecordBean transactionRecordBean) {

                        // lastBlock must be decimal text. Otherwise BigDecimal throws, and Rx
                        // passes that to onError. For example, "100" gives a next token mark of
                        // "101".
                        String lastBlock = transactionRecordBean.getLastBlock();
                        // the next token sync starts after the last block already fetched
                        String tokenLatestBlock = new BigDecimal(lastBlock).add(new BigDecimal("1")).toPlainString();

                        // The mark is saved before the logs are merged, so it moves even when
                        // there are no logs.
                        if (walletInfo != null) {
                            if (tokenSyncBlock != null) {
                                tokenSyncBlock.setBlockNumber(tokenLatestBlock);
                                getNodeConfig().saveBlockNumber(tokenSyncBlock);
                            } else {
                                EthBlockNumberBean ethBlockNumberBean = new EthBlockNumberBean();
                                ethBlockNumberBean.setBlockNumber(tokenLatestBlock);
                                ethBlockNumberBean.setContract(contractAddress);
                                ethBlockNumberBean.setEthAddress(walletInfo.getAddress());
                                getNodeConfig().saveBlockNumber(ethBlockNumberBean);
                            }

                            if (transactionRecordBean.getLogs() != null && !transactionRecordBean.getLogs().isEmpty()) {
                                // These are local token rows for this wallet and contract. A row
                                // whose hash equals a fetched log's hash hands its note to that
                                // log and is deleted.
                                List<TokenTransactionRecord> localRecords = getNodeConfig().findTokenTransactionsByPair(walletInfo.getAddress(), contractAddress);
                                for (TransactionRecord transactionRecord : transactionRecordBean.getLogs()) {
                                    if (localRecords != null && !localRecords.isEmpty()) {
                                        for (TokenTransactionRecord tokenRecord : localRecords) {
                                            // The list is not re-read after a delete, so a later
                                            // log with the same hash can match and delete the same
                                            // row again.
                                            if (transactionRecord.getHash().equals(tokenRecord.getHash())) {
                                                transactionRecord.setNote(tokenRecord.getNote());
                                                getNodeConfig().deleteTokenTransaction(tokenRecord);
                                            }
                                        }
                                    }
                                    // A row already stored under this transaction id is refreshed
                                    // from the log. Only unknown ids get naming and value decoding
                                    // and become new rows.
                                    TokenTransactionRecord record = getNodeConfig().findLatestTokenTransaction(transactionRecord.getTid());
                                    if (record != null) {
                                        copyToTokenRecord(transactionRecord, record);
                                        getNodeConfig().saveTokenTransaction(record);
                                    } else {
                                        // Naming follows the ETH branch: the wallet's own side
                                        // gets its name and image, and the other side gets the
                                        // first matching contact.
                                        if (walletInfo != null) {
                                            if (walletInfo.getAddress().equals(transactionRecord.getFrom())) {
                                                transactionRecord.setFromName(walletInfo.getWalletName());
                                                transactionRecord.setFromHeadImg(walletInfo.getHeadImg());

                                                List<ContactAddressBean> findList = getNodeConfig().findContactsByNameAndAddress(transactionRecord.getTo(), "eth");
                                                if (findList != null && !findList.isEmpty()) {
                                                    transactionRecord.setToContactImg(findList.get(0).getHeaderimg());
                                                    transactionRecord.setToName(findList.get(0).getName());
                                                }
                                            } else if (walletInfo.getAddress().equals(transactionRecord.getTo())) {
                                                transactionRecord.setToName(walletInfo.getWalletName());
                                                transactionRecord.setToHeadeImg(walletInfo.getHeadImg());

                                                List<ContactAddressBean> findList = getNodeConfig().findContactsByNameAndAddress(transactionRecord.getFrom(), "eth");
                                                if (findList != null && !findList.isEmpty()) {
                                                    transactionRecord.setFromContactImg(findList.get(0).getHeaderimg());
                                                    transactionRecord.setFromName(findList.get(0).getName());
                                                }
                                            }
                                        }

                                        // The contract, the caller's alias and a fixed status
                                        // "0x1" are stamped on every new log record.
                                        transactionRecord.setContractAddress(contractAddress);
                                        transactionRecord.setAlias(alias);
                                        transactionRecord.setStatus("0x1");

                                        // Runs before the value is scaled, so the value it leaves
                                        // is what gets decoded below.
                                        decodeRecord(transactionRecord);

                                        if (!TextUtils.isEmpty(transactionRecord.getValue())) {
                                            // decodeQuantity reads a 0x-prefixed hex quantity, and
                                            // dividing by ten to the power of decimals always
                                            // terminates. For example, "0x3e8" is 1000, and with
                                            // decimals 2 it becomes "10". A negative decimals
                                            // makes pow throw.
                                            BigInteger value = Numeric.decodeQuantity(transactionRecord.getValue());
                                            transactionRecord.setValue(new BigDecimal(value.toString()).divide(BigDecimal.TEN.pow(decimals)).toPlainString());
                                        }

                                        // Every field is copied by hand, as in the ETH branch. The
                                        // wallet address is also stored as the attach address.
                                        TokenTransactionRecord tokenRecord = new TokenTransactionRecord();
                                        tokenRecord.setTid(transactionRecord.getTid());
                                        tokenRecord.setBlockHash(transactionRecord.getBlockHash());
                                        tokenRecord.setNote(transactionRecord.getNote());
                                        tokenRecord.setAlias(transactionRecord.getAlias());
                                        tokenRecord.setBlockNumber(transactionRecord.getBlockNumber());
                                        tokenRecord.setContractAddress(transactionRecord.getContractAddress());
                                        tokenRecord.setData(transactionRecord.getData());
                                        tokenRecord.setFrom(transactionRecord.getFrom());
                                        tokenRecord.setFromContactImg(transactionRecord.getFromContactImg());
                                        tokenRecord.setFromHeadImg(transactionRecord.getFromHeadImg());
                                        tokenRecord.setFromName(transactionRecord.getFromName());
                                        tokenRecord.setGasLimit(transactionRecord.getGasLimit());
                                        tokenRecord.setGasPrice(transactionRecord.getGasPrice());
                                        tokenRecord.setGasUsed(transactionRecord.getGasUsed());
                                        tokenRecord.setHash(transactionRecord.getHash());
                                        tokenRecord.setNonce(transactionRecord.getNonce());
                                        tokenRecord.setStatus(transactionRecord.getStatus());
                                        tokenRecord.setTimestamp(transactionRecord.getTimestamp());
                                        tokenRecord.setTo(transactionRecord.getTo());
                                        tokenRecord.setToContactImg(transactionRecord.getToContactImg());
                                        tokenRecord.setToHeadeImg(transactionRecord.getToHeadeImg());
                                        tokenRecord.setToName(transactionRecord.getToName());
                                        tokenRecord.setValue(transactionRecord.getValue());
                                        tokenRecord.setAttachAddress(walletInfo.getAddress());

                                        // New token rows go through updateTokenTransaction, while
                                        // refreshed ones above use saveTokenTransaction.
                                        getNodeConfig().updateTokenTransaction(tokenRecord);
                                    }
                                }
                            }

                            // This re-reads the pair's rows after the merge, so rows written above
                            // are included in the status sweep.
                            List<TokenTransactionRecord> localRecords = getNodeConfig().findTokenTransactionsByPair(walletInfo.getAddress(), contractAddress);
                            if (localRecords != null && !localRecords.isEmpty()) {
                                for (TokenTransactionRecord tokenRecord : localRecords) {
                                    // ETH rows are looked up by the token row's hash, which links
                                    // a token transfer to the ETH transaction that carried it.
                                    List<EthTransactionRecord> es = getNodeConfig().findEthTransactionsByAddress(tokenRecord.getHash());
                                    if (es != null && !es.isEmpty()) {
                                        for (EthTransactionRecord ethRecord : es) {
                                            // A "0x0" status on the linked ETH row is copied to
                                            // the token row.
                                            if ("0x0".equals(ethRecord.getStatus())) {
                                                tokenRecord.setStatus("0x0");
                                                getNodeConfig().saveTokenTransaction(tokenRecord);
                                            } else {
                                                // Both values are parsed as decimal text, and the
                                                // ETH row's block number must be parseable or the
                                                // stream errors.
                                                BigDecimal latestBlock = new BigDecimal(lastBlock);
                                                BigDecimal ethBlock = new BigDecimal(ethRecord.getBlockNumber());
                                                // compareTo(...) != -1 means the fetched last block
                                                // is at or past the ETH row's block. For example,
                                                // last block 120 and ETH block 100 set the token row
                                                // to "0x0", while last block 90 leaves it unchanged.
                                                if (latestBlock.compareTo(ethBlock) != -1) {
                                                    tokenRecord.setStatus("0x0");
                                                    getNodeConfig().saveTokenTransaction(tokenRecord);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return transactionRecordBean;
                    }
                }))
                        .subscribe(new BaseSubscriber<TransactionRecordBean>() {
                            // Any failure in either leg ends here. After handleError runs, the
                            // view is told with null, provided it is still attached.
                            @Override
                            public void onError(ApiException e) {
                                handleError(e, false);
                                if (isViewAttached()) {
                                    getView().returnTransactionData(null);
                                }
                            }

                            // On success the view gets the head read at the start of this run, not
                            // the last block fetched.
                            @Override
                            public void onNext(TransactionRecordBean transactionRecordBean) {
                                if (isViewAttached()) {
                                    getView().returnTransactionData(latestBlockNumber);
                                }
                            }
                        });
            } else {
                // Without a contract only the ETH leg runs, with the same reporting as the token
                // path.
                applyRxSchedulers(ethObservable)
                        .subscribe(new BaseSubscriber<TransactionRecordBean>() {
                            @Override
                            public void onError(ApiException e) {
                                handleError(e, false);
                                if (isViewAttached()) {
                                    getView().returnTransactionData(null);
                                }
                            }

                            @Override
                            public void onNext(TransactionRecordBean transactionRecordBean) {
                                if (isViewAttached()) {
                                    getView().returnTransactionData(latestBlockNumber);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void saveCreateOrder(TransactionExtra.CreateOrder order, String hash) {
        // Nothing is sent without node config or an order body. No callback reports that skip.
        if (getNodeConfig() != null && order != null && order.getOrder() != null) {
            OrderResult.OrderBean orderBean = order.getOrder();
            ConfirmMdsOrder confirmMdsOrder = new ConfirmMdsOrder();
            confirmMdsOrder.setOrderNo(orderBean.getOrderNo());
            confirmMdsOrder.setOrderID(orderBean.getOrderID());
            ConfirmMdsOrder.Extend extend = new ConfirmMdsOrder.Extend();
            extend.setTransactionHash(hash);
            // The face hash is sent only when non-empty. Otherwise the extend object carries just
            // the transaction hash.
            if (!TextUtils.isEmpty(order.getFaseHash())) {
                extend.setFaceHash(order.getFaseHash());
            }
            confirmMdsOrder.setExtendsX(extend);
            // The confirmation is serialised to JSON with Gson and posted. The reply is ignored,
            // and failures are left to ProgressSubscriber's onError.
            applyRxSchedulers(getNodeConfig().getOrderResultFor(new Gson().toJson(confirmMdsOrder)))
                    .subscribe(new ProgressSubscriber<OrderResult>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(OrderResult result) {
                        }
                    });
        }
    }

    /**
     * Confirms a transfer log on the backend, sending its log id, the transaction hash and the
     * face hash.
     */
    @Override
    public void saveTransLogs(TransactionExtra.TransLogs transLogs, String hash) {
        if (getNodeConfig() != null) {
            // The request runs on the presenter's schedulers. Its empty reply is dropped, and only
            // errors get handling.
            applyRxSchedulers(getNodeConfig().confirmTransLog(transLogs.getLogID(), hash, transLogs.getFaseHash()))
                    .subscribe(new ProgressSubscriber<Void>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Void result) {
                        }
                    });
        }
    }

    /**
     * Sends the protect-contract check built from the given data. A null argument sends nothing.
     */
    @Override
    public void checkProtectContract(TransactionExtra checkProtectData) {
        if (checkProtectData != null) {
            applyRxSchedulers(getNodeConfig().checkProtectContract(checkProtectData))
                    .subscribe(new ProgressSubscriber<String>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // Beyond ProgressSubscriber's own handling, the error is also shown to
                            // the user as a toast.
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(String hash) {
                        }
                    });
        }
    }
}
