/*
 * Runs an Ethereum asset screen for either native ETH (a token whose contract address is empty) or
 * an ERC-20 token. It reads balances, syncs transaction history from the node into local tables,
 * and builds the list rows the view shows. updateTokenIndex chains a block-number query, an ETH
 * history fetch that starts from a stored per-wallet block cursor, and, for tokens, a token-log
 * fetch with its own cursor. Each stage merges fetched records into local storage and settles
 * pending statuses before the view gets a fresh list. sendTransaction reads the account nonce,
 * asks the user to confirm a speed-up or a cancel, and then openConfirmTransaction prices gas and
 * opens the confirm route.
 */
package com.melnetix.module.eth.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.EthTransferRecord;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthBlockNumberBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import wallet.eth.transfer.SwapPresenter;
import app.wallet.core.resources.R;

/**
 * Presenter for asset detail screens. The four fields below pass values between the Rx stages of
 * updateTokenIndex: an earlier stage sets them and later stages read them. Each run of
 * updateTokenIndex overwrites them.
 */
public class EthAssetPresenter<V extends EthAssetDetailContract.View2> extends SwapPresenter<V>
        implements EthAssetDetailContract.Presenter<V> {

    /**
     * Decimal string of the chain head read at the start of the last sync. It stays "0" until the
     * first block-number reply arrives, and it is passed to the view together with the sync
     * result.
     */
    private String latestBlock = "0";

    /**
     * Stored ETH history cursor for the active wallet, looked up with an empty contract. It is
     * null when none is stored yet, and the map stage then inserts a new cursor instead of
     * updating this one.
     */
    private EthBlockNumberBean ethBlockBean;

    /**
     * Stored history cursor for the current token contract of the active wallet. It is null when
     * none exists, in which case the token map stage inserts one.
     */
    private EthBlockNumberBean tokenBlockBean;

    /**
     * Active ETH wallet read in the first sync stage. When it is null, every later stage skips its
     * cursor and record writes.
     */
    private EthWalletInfoBean walletInfo;

    /**
     * Hands the injected context, API service and plugin provider to SwapPresenter; this class
     * adds no setup of its own.
     */
    @Inject
    public EthAssetPresenter(Context mContext, WalletApi mAPIService, PluginProvider pluginProvider) {
        super(mContext, mAPIService, pluginProvider);

    }

    /**
     * Builds the "pending" section of the list. An empty token address selects pending ETH
     * transactions; any other address selects pending token transfers for that wallet and
     * contract. Each record becomes a type-1 row. A null wallet or token gives an empty list, and
     * an empty list gets no header.
     */
    @Override
    public List<EthTransferRecord> getTransactionRecords(TokenMarketBean tokenMarketBean) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        List<EthTransferRecord> records = new ArrayList<>();
        if (wallet != null && tokenMarketBean != null) {
            if (TextUtils.isEmpty(tokenMarketBean.getAddress())) {

                List<EthTransactionRecord> pendingTransactions = getNodeConfig().findPendingEthTransactions(wallet.getAddress());
                if (pendingTransactions != null && !pendingTransactions.isEmpty()) {
                    for (EthTransactionRecord transactionRecord : pendingTransactions) {
                        records.add(new EthTransferRecord(1, transactionRecord));
                    }
                }

            } else {

                List<TokenTransactionRecord> pendingTransactions = getNodeConfig()
                        .findPendingTokenTransactions(wallet.getAddress(), tokenMarketBean.getAddress());
                if (pendingTransactions != null && !pendingTransactions.isEmpty()) {
                    for (TokenTransactionRecord transactionRecord : pendingTransactions) {
                        records.add(new EthTransferRecord(1, transactionRecord));
                    }
                }
            }
        }

        // Header row shown above the pending records
        if (!records.isEmpty()) {
            records.add(0, new EthTransferRecord(0, getContext().getString(R.string.wait_to_processing)));
        }

        return records;
    }

    /**
     * Returns true when the address has no whitelist entry or the entry's getIsErrandBoy() value
     * is 0. Only a found entry with a non-zero flag yields false.
     */
    public boolean isWalletNotWhitelisted(String address){

        WhiteListWalletConfig whiteListWalletConfig = getNodeConfig().findWhiteList(address);

        return whiteListWalletConfig == null || whiteListWalletConfig.getIsErrandBoy() == 0 ;
    }

    /**
     * Only reads the active wallet's balance for the given asset and reports it through
     * returnErc20Balance; nothing is deleted here. A null token does nothing. Failures on either
     * path are dropped, and the view gets no call.
     */
    @Override
    public void deleteToken(TokenMarketBean tokenBean) {
        if(tokenBean != null){
            String address = getActiveWalletAddress();
            if(TextUtils.isEmpty(tokenBean.getAddress())){

                // Native ETH path: the balance arrives in wei and is converted to ether. For
                // example, 1500000000000000000 wei becomes "1.5".
                applyRxSchedulers(getNodeConfig()
                        .getBalance(getMainWeb3j(), address))
                        .subscribe(new BaseSubscriber<EthGetBalance>() {
                            @Override
                            public void onNext(EthGetBalance ethGetBalance) {
                                if (isViewAttached()) {
                                    getView().returnErc20Balance(Convert.fromWei(ethGetBalance.getBalance().toString(),
                                            Convert.Unit.ETHER).toPlainString());
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {

                            }
                        });

            }else {
                // Token path: the raw integer balance is divided by 10^decimals. For example,
                // 2500000 with 6 decimals becomes "2.5". Dividing by a power of ten always
                // terminates, so divide without a scale cannot throw for a non-terminating
                // quotient.
                getNodeConfig().getContractBalance(getMainWeb3j(), address, tokenBean.getAddress())
                        .subscribe(new BaseSubscriber<BigInteger>() {
                            @Override
                            public void onNext(BigInteger bigInteger) {
                                if (isViewAttached()) {
                                    getView().returnErc20Balance(new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(tokenBean.getDecimals())).toPlainString());
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {
                            }
                        });
            }
        }
    }

    /**
     * Syncs history and then refreshes the list. It returns at once when the node config or token
     * is missing or the view is detached. With new records, the view gets pending rows plus page 0
     * of size rows, along with latestBlock. With nothing new, it gets a null list plus
     * latestBlock. On error, it gets null and null.
     */
    @Override
    public void updateTokenIndex(TokenMarketBean tokenBean, int size) {

        if(getNodeConfig() == null || tokenBean == null || !isViewAttached()) {
            return;
        }

        // The ETH sync pipeline is built here and subscribed below, either alone or as the first
        // step of the token sync.
        rx.Observable<TransactionRecordBean> fetchEthTransactions =
        getMainWeb3j().ethBlockNumber().observable().flatMap(new Func1<EthBlockNumber, rx.Observable<TransactionRecordBean>>() {
            @Override
            public rx.Observable<TransactionRecordBean> call(EthBlockNumber ethBlockNumber) {
                // The head block becomes the upper bound for the fetch. It is also stored in the
                // node config and kept in the field for the view callback.
                latestBlock = ethBlockNumber.getBlockNumber().toString();

                getNodeConfig().setBlockNumber(latestBlock);

                walletInfo = getActiveEthWallet();
                if (walletInfo != null) {

                    // An empty contract string is the key that marks the wallet's ETH cursor, as
                    // opposed to per-token cursors.
                    ethBlockBean = getNodeConfig().findBlockNumber(walletInfo.getAddress(), "");

                    if (ethBlockBean == null) {

                        // Without a stored cursor, the fetch starts at block "0", which requests
                        // the whole history up to the head.
                        return getNodeConfig().fetchEthTransactions(walletInfo.getAddress(), latestBlock, "0");
                    } else {

                        // The fetch starts at the cursor, even when it already equals the latest
                        // block.
                        return getNodeConfig().fetchEthTransactions(walletInfo.getAddress(), latestBlock, ethBlockBean.getBlockNumber());
                    }
                }

                // Without an active wallet this stage returns null instead of a stream.
                return null;
            }
        }).map(new Func1<TransactionRecordBean, TransactionRecordBean>() {
            @Override
            public TransactionRecordBean call(TransactionRecordBean recordBean) {
                // The ETH cursor is set to the returned last block exactly as given, whereas the
                // token cursor below stores last block + 1. For example, a last block of 100
                // stores 100 here but 101 for a token.
                if (walletInfo != null) {
                    if (ethBlockBean != null) {
                        ethBlockBean.setBlockNumber(recordBean.getLastBlock());
                        getNodeConfig().saveBlockNumber(ethBlockBean);
                    } else {

                        EthBlockNumberBean blockNumberBean = new EthBlockNumberBean();
                        blockNumberBean.setBlockNumber(recordBean.getLastBlock());
                        blockNumberBean.setContract("");
                        blockNumberBean.setEthAddress(walletInfo.getAddress());

                        getNodeConfig().insertBlockNumber(blockNumberBean);
                    }

                    // Merging and status settling run only when the fetch returned at least one
                    // transaction. Otherwise only the cursor moves.
                    if (recordBean.getTransactions() != null && !recordBean.getTransactions().isEmpty()) {
                        // This local list is read before the merge, so the loops further down see
                        // rows as they were before this fetch.
                        List<EthTransactionRecord> oldTransactions =
                                getNodeConfig().findEthTransactions(walletInfo.getAddress());
                        List<TransactionRecord> newTransactions = recordBean.getTransactions();

                        for (TransactionRecord record : newTransactions) {
                            EthTransactionRecord transactionRecord = getNodeConfig().findEthTransaction(record.getTid());
                            // The copy saved at send time has no id yet: it is the one with the fetched hash.
                            if (transactionRecord == null && oldTransactions != null) {
                                // If several send-time copies share the hash, the last one in the
                                // list is chosen.
                                for (EthTransactionRecord tx : oldTransactions) {
                                    if (TextUtils.isEmpty(tx.getTid()) && TextUtils.equals(tx.getHash(), record.getHash())) {
                                        transactionRecord = tx;
                                    }
                                }
                            }

                            // A matched local row is refreshed from the fetched record and updated
                            // in place. An unmatched record is stored as a new row.
                            if (transactionRecord != null) {
                                copyToEthRecord(record, transactionRecord);
                                getNodeConfig().updateEthTransaction(transactionRecord);
                            } else {

                                // formatEthRecord runs on the fetched record before its fields are
                                // copied, so the new row receives whatever it changes.
                                formatEthRecord(record);

                                transactionRecord = new EthTransactionRecord();

                                transactionRecord.setTid(record.getTid());
                                transactionRecord.setBlockHash(record.getBlockHash());
                                transactionRecord.setNote(record.getNote());
                                transactionRecord.setAlias(record.getAlias());
                                transactionRecord.setBlockNumber(record.getBlockNumber());
                                transactionRecord.setContractAddress(record.getContractAddress());
                                transactionRecord.setData(record.getData());
                                transactionRecord.setFrom(record.getFrom());
                                transactionRecord.setFromContactImg(record.getFromContactImg());
                                transactionRecord.setFromHeadImg(record.getFromHeadImg());
                                transactionRecord.setFromName(record.getFromName());
                                transactionRecord.setGasLimit(record.getGasLimit());
                                transactionRecord.setGasPrice(record.getGasPrice());
                                transactionRecord.setGasUsed(record.getGasUsed());
                                transactionRecord.setHash(record.getHash());
                                transactionRecord.setNonce(record.getNonce());
                                transactionRecord.setStatus(record.getStatus());
                                transactionRecord.setTimestamp(record.getTimestamp());
                                transactionRecord.setTo(record.getTo());
                                transactionRecord.setToContactImg(record.getToContactImg());
                                transactionRecord.setToHeadeImg(record.getToHeadeImg());
                                transactionRecord.setToName(record.getToName());
                                transactionRecord.setValue(record.getValue());

                                getNodeConfig().saveEthTransaction(transactionRecord);
                            }
                        }

                        // For each earlier local row, records are looked up by its hash through
                        // findEthTransactionsByAddress. A non-empty note is copied onto each of
                        // them, and the local row is saved again whenever any were found.
                        if (oldTransactions != null && !oldTransactions.isEmpty()) {

                            for (EthTransactionRecord tx : oldTransactions) {
                                List<EthTransactionRecord> attachedTxs = getNodeConfig().findEthTransactionsByAddress(tx.getHash());
                                if (attachedTxs != null && !attachedTxs.isEmpty()) {
                                    for (EthTransactionRecord attachedTx : attachedTxs) {
                                        if (!TextUtils.isEmpty(tx.getNote())) {
                                            attachedTx.setNote(tx.getNote());
                                            getNodeConfig().updateEthTransaction(attachedTx);
                                        }
                                    }
                                    getNodeConfig().saveEthTransaction(tx);
                                }
                            }
                        }

                        // Local records still pending whose nonce is not above the newest fetched one get status "0x0"
                        if (newTransactions != null && !newTransactions.isEmpty() && oldTransactions != null && !oldTransactions.isEmpty()) {
                            // Only the first fetched record serves as the nonce reference, so the
                            // order of getTransactions() decides which nonce is used. Example:
                            // with reference nonce 7, pending local nonces 5 and 7 get "0x0" and
                            // nonce 8 is left alone. The reference is read back as stored, its
                            // nonce decoded, whether it was merged or inserted above.
                            EthTransactionRecord latestNewTransactionRecord = getNodeConfig().findEthTransaction(newTransactions.get(0).getTid());

                            // The reference needs a non-empty nonce. Nonces are compared as
                            // decimals, and compareTo != 1 means "less than or equal". A nonce
                            // string that is not a decimal number makes new BigDecimal throw
                            // NumberFormatException.
                            if (latestNewTransactionRecord != null && !TextUtils.isEmpty(latestNewTransactionRecord.getNonce())) {

                                for (EthTransactionRecord tx : oldTransactions) {
                                    // Only rows with a null status are touched, so rows that
                                    // already have a status keep it.
                                    if (tx.getStatus() == null && !TextUtils.isEmpty(tx.getNonce())) {
                                        if (new BigDecimal(tx.getNonce()).compareTo(new BigDecimal(latestNewTransactionRecord.getNonce())) != 1) {
                                            tx.setStatus("0x0");
                                            getNodeConfig().updateEthTransaction(tx);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The same bean is passed on unchanged. The token stage uses it only as the signal
                // that the ETH sync finished.
                return recordBean;
            }
        });

        // A non-empty contract address selects the token path, which runs the full ETH sync first
        // and the token sync after it.
        if (!TextUtils.isEmpty(tokenBean.getAddress())) {

            // The token fetch starts only after the ETH stage emits, so latestBlock and walletInfo
            // are already set. Its cursor is keyed by the token's contract address, and a missing
            // cursor starts from "0".
            applyRxSchedulers(fetchEthTransactions.flatMap(new Func1<TransactionRecordBean, rx.Observable<TransactionRecordBean>>() {
                @Override
                public rx.Observable<TransactionRecordBean> call(TransactionRecordBean recordBean) {
                    if (walletInfo != null) {
                        tokenBlockBean = getNodeConfig().findBlockNumber(walletInfo.getAddress(), tokenBean.getAddress());
                        if (tokenBlockBean != null) {
                            return getNodeConfig().fetchTokenTransactions(walletInfo.getAddress(), tokenBean.getAddress(), latestBlock, tokenBlockBean.getBlockNumber());
                        } else {
                            return getNodeConfig().fetchTokenTransactions(walletInfo.getAddress(), tokenBean.getAddress(), latestBlock, "0");
                        }
                    }
                    return null;
                }
            }).map(new Func1<TransactionRecordBean, TransactionRecordBean>() {
                @Override
                public TransactionRecordBean call(TransactionRecordBean recordBean) {

                    // The next token cursor is one past the last block returned. For example,
                    // "1200" becomes "1201", so the next fetch skips the block already read.
                    String lastBlock = recordBean.getLastBlock();
                    String blockNumber = new BigDecimal(lastBlock).add(new BigDecimal("1")).toPlainString();

                    if (walletInfo != null) {
                        if (tokenBlockBean != null) {
                            tokenBlockBean.setBlockNumber(blockNumber);
                            getNodeConfig().saveBlockNumber(tokenBlockBean);
                        } else {

                            EthBlockNumberBean blockNumberBean = new EthBlockNumberBean();
                            blockNumberBean.setBlockNumber(blockNumber);
                            blockNumberBean.setContract(tokenBean.getAddress());
                            blockNumberBean.setEthAddress(walletInfo.getAddress());

                            getNodeConfig().insertBlockNumber(blockNumberBean);
                        }

                        // Any local row with the same hash as a fetched log is deleted, and its
                        // note is carried into the fetched record. This way the replacement row
                        // keeps the user's note.
                        if (recordBean.getLogs() != null && !recordBean.getLogs().isEmpty()) {

                            List<TokenTransactionRecord> oldTransactions =
                                    getNodeConfig().findTokenTransactionsByPair(walletInfo.getAddress(), tokenBean.getAddress());
                            List<TransactionRecord> newTransactions = recordBean.getLogs();

                            for (TransactionRecord record : newTransactions) {

                                if (oldTransactions != null && !oldTransactions.isEmpty()) {
                                    for (TokenTransactionRecord tx : oldTransactions) {
                                        if (record.getHash().equals(tx.getHash())) {
                                            record.setNote(tx.getNote());
                                            getNodeConfig().deleteTokenTransaction(tx);
                                        }
                                    }
                                }

                                // A row found by the log's id is refreshed from the raw fetched
                                // fields and saved. This happens before contract, alias, status
                                // and value are rewritten below.
                                TokenTransactionRecord transactionRecord = getNodeConfig().findLatestTokenTransaction(record.getTid());
                                if (transactionRecord != null) {
                                    copyToTokenRecord(record, transactionRecord);
                                    getNodeConfig().saveTokenTransaction(transactionRecord);
                                }

                                // Every fetched log is tagged with this token's contract and alias
                                // and marked "0x1".
                                record.setContractAddress(tokenBean.getAddress());
                                record.setAlias(tokenBean.getAlias());
                                record.setStatus("0x1");

                                decodeRecord(record);

                                // The value is read as a hex quantity and scaled by the token
                                // decimals. For example, "0x1e8480" is 2000000, which becomes "2"
                                // with 6 decimals. Numeric.decodeQuantity rejects strings that are
                                // not valid quantities.
                                if (!TextUtils.isEmpty(record.getValue())) {
                                    BigDecimal rawValue = new BigDecimal(Numeric.decodeQuantity(record.getValue()).toString());
                                    BigDecimal actualValue = rawValue.divide(BigDecimal.TEN.pow(tokenBean.getDecimals()));

                                    record.setValue(actualValue.toPlainString());
                                }

                                // A fresh row is built from the formatted record. It is tied to
                                // the wallet through the attach address and written with
                                // updateTokenTransaction.
                                transactionRecord = new TokenTransactionRecord();

                                transactionRecord.setTid(record.getTid());
                                transactionRecord.setBlockHash(record.getBlockHash());
                                transactionRecord.setNote(record.getNote());
                                transactionRecord.setAlias(record.getAlias());
                                transactionRecord.setBlockNumber(record.getBlockNumber());
                                transactionRecord.setContractAddress(record.getContractAddress());
                                transactionRecord.setData(record.getData());
                                transactionRecord.setFrom(record.getFrom());
                                transactionRecord.setFromContactImg(record.getFromContactImg());
                                transactionRecord.setFromHeadImg(record.getFromHeadImg());
                                transactionRecord.setFromName(record.getFromName());
                                transactionRecord.setGasLimit(record.getGasLimit());
                                transactionRecord.setGasPrice(record.getGasPrice());
                                transactionRecord.setGasUsed(record.getGasUsed());
                                transactionRecord.setHash(record.getHash());
                                transactionRecord.setNonce(record.getNonce());
                                transactionRecord.setStatus(record.getStatus());
                                transactionRecord.setTimestamp(record.getTimestamp());
                                transactionRecord.setTo(record.getTo());
                                transactionRecord.setToContactImg(record.getToContactImg());
                                transactionRecord.setToHeadeImg(record.getToHeadeImg());
                                transactionRecord.setToName(record.getToName());
                                transactionRecord.setValue(record.getValue());
                                transactionRecord.setAttachAddress(walletInfo.getAddress());

                                getNodeConfig().updateTokenTransaction(transactionRecord);
                            }
                        }

                        // The rows are read again after the merge, so this pass and the nonce pass
                        // below see what was just written.
                        List<TokenTransactionRecord> oldTransactions =
                                getNodeConfig().findTokenTransactionsByPair(walletInfo.getAddress(), tokenBean.getAddress());
                        if (oldTransactions != null && !oldTransactions.isEmpty()) {

                            // For each token row, the ETH records sharing its hash decide its
                            // status. Any attached record with "0x0" sets the token row to "0x0".
                            for (TokenTransactionRecord tx : oldTransactions) {
                                List<EthTransactionRecord> attachedTxs = getNodeConfig().findEthTransactionsByAddress(tx.getHash());
                                if (attachedTxs != null && !attachedTxs.isEmpty()) {

                                    for (EthTransactionRecord attachedTx : attachedTxs) {
                                        if ("0x0".equals(attachedTx.getStatus())) {
                                            tx.setStatus("0x0");
                                            getNodeConfig().saveTokenTransaction(tx);
                                        } else {
                                            // If the attached record's block is above lastBlock
                                            // and lastBlock is 0 or less, a row still without a
                                            // status becomes "0x2". For example, lastBlock 0 with
                                            // an attached block 5 gives "0x2". If lastBlock is at
                                            // or above the attached block, the row becomes "0x0";
                                            // for example, lastBlock 120 with block 100 gives
                                            // "0x0".
                                            if (new BigDecimal(lastBlock).compareTo(new BigDecimal(attachedTx.getBlockNumber())) == -1) {
                                                // recordBean.getLastBlock() is the same value
                                                // already held in lastBlock.
                                                if (new BigDecimal(recordBean.getLastBlock()).compareTo(new BigDecimal("0")) != 1) {
                                                    if (tx.getStatus() == null) {
                                                        tx.setStatus("0x2");
                                                        getNodeConfig().saveTokenTransaction(tx);
                                                    }
                                                }

                                            } else {
                                                tx.setStatus("0x0");
                                                getNodeConfig().saveTokenTransaction(tx);
                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // Local records still pending whose nonce is not above the newest fetched one get status "0x0"
                        List<TransactionRecord> newTransactions = recordBean.getLogs();
                        // Unlike the ETH branch, the reference nonce comes from the raw first
                        // fetched log rather than from the stored row. The candidates come from
                        // the list read after the merge.
                        if (newTransactions != null && !newTransactions.isEmpty() && oldTransactions != null && !oldTransactions.isEmpty()) {
                            TransactionRecord latestNewTransactionRecord = newTransactions.get(0);

                            if (!TextUtils.isEmpty(latestNewTransactionRecord.getNonce())) {

                                for (TokenTransactionRecord tx : oldTransactions) {
                                    if (tx.getStatus() == null && !TextUtils.isEmpty(tx.getNonce())) {
                                        if (new BigDecimal(tx.getNonce()).compareTo(new BigDecimal(latestNewTransactionRecord.getNonce())) != 1) {
                                            tx.setStatus("0x0");
                                            getNodeConfig().saveTokenTransaction(tx);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return recordBean;
                }
            })).subscribe(new BaseSubscriber<TransactionRecordBean>() {
                // On failure, the error is handled without a view message, and the view gets null
                // for both the list and the block.
                @Override
                public void onError(ApiException e) {
                    handleError(e, false);
                    if (isViewAttached()) {
                        getView().returnTransactionData(null, null);
                    }
                }

                @Override
                public void onNext(TransactionRecordBean recordBean) {
                    // A new list is built only when logs were fetched. It holds the pending rows
                    // with their header, followed by page 0 of size stored rows with their own
                    // header.
                    if (recordBean.getLogs() != null && !recordBean.getLogs().isEmpty() && walletInfo != null) {

                        List<EthTransferRecord> cacheRecords = getTransactionRecords(tokenBean);

                        cacheRecords.addAll(loadTransactionRecords(tokenBean, 0, size));

                        if (isViewAttached()) {
                            getView().returnTransactionData(cacheRecords, latestBlock);
                        }

                    } else {
                        if (isViewAttached()) {
                            getView().returnTransactionData(null, latestBlock);
                        }
                    }
                }
            });

        } else {

            // ETH-only path: the same result handling, but it checks getTransactions() instead of
            // getLogs().
            applyRxSchedulers(fetchEthTransactions)
                    .subscribe(new BaseSubscriber<TransactionRecordBean>() {
                        @Override
                        public void onError(ApiException e) {
                            handleError(e, false);
                            if (isViewAttached()) {
                                getView().returnTransactionData(null, null);
                            }
                        }

                        @Override
                        public void onNext(TransactionRecordBean recordBean) {
                            // With no fetched transactions, the view gets a null list but still
                            // receives the head block.
                            if (recordBean.getTransactions() != null && !recordBean.getTransactions().isEmpty() && walletInfo != null) {

                                List<EthTransferRecord> cacheRecords = getTransactionRecords(tokenBean);

                                cacheRecords.addAll(loadTransactionRecords(tokenBean, 0, size));

                                if (isViewAttached()) {
                                    getView().returnTransactionData(cacheRecords, latestBlock);
                                }

                            } else {
                                if (isViewAttached()) {
                                    getView().returnTransactionData(null, latestBlock);
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Refreshes one balance for the active wallet and reports it as a list. At most one source is
     * added per call, and with a null token the list stays empty. Each source reports index 0.
     */
    @Override
    public void refreshBalance(TokenMarketBean tokenBean) {

        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();

        if(activeWallet != null) {

            String address = activeWallet.getAddress();

            if (!TextUtils.isEmpty(address)) {

                List<rx.Observable<BalanceAndIndex>> observables = new ArrayList<>();

                if (tokenBean != null) {

                    // The native path is taken only when the symbol is exactly "ETH" and the
                    // address is exactly "". Anything else, including a null address, is queried
                    // as a contract.
                    if ("ETH".equals(tokenBean.getSymbol()) && "".equals(tokenBean.getAddress())) {
                        observables.add(getNodeConfig()
                                .getBalance(getMainWeb3j(), address)
                                .map(new Func1<EthGetBalance, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(EthGetBalance ethGetBalance) {
                                        return new BalanceAndIndex(Convert.fromWei(ethGetBalance.getBalance().toString(),
                                                Convert.Unit.ETHER).toPlainString(), 0);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(rx.Subscriber<? super BalanceAndIndex> subscriber) {
                                                subscriber.onNext(new BalanceAndIndex(tokenBean.getBalance(), 0));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }));

                    } else {
                        observables.add(getNodeConfig()
                                .getContractBalance(getMainWeb3j(), address, tokenBean.getAddress())
                                .map(new Func1<BigInteger, BalanceAndIndex>() {
                                    @Override
                                    public BalanceAndIndex call(BigInteger bigInteger) {
                                        // The same scaling as in deleteToken: a raw integer
                                        // divided by 10^decimals.
                                        return new BalanceAndIndex(new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(tokenBean.getDecimals())).toPlainString(), 0);
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BalanceAndIndex>>() {
                                    @Override
                                    public rx.Observable<? extends BalanceAndIndex> call(Throwable throwable) {
                                        return rx.Observable.create(new rx.Observable.OnSubscribe<BalanceAndIndex>() {
                                            @Override
                                            public void call(rx.Subscriber<? super BalanceAndIndex> subscriber) {
                                                subscriber.onNext(new BalanceAndIndex(tokenBean.getBalance(), 0));
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }));
                    }
                }

                // zip collects one value from each source into a list, in the order the sources
                // were added. With a single source, the result is a one-element list.
                applyRxSchedulers(rx.Observable.zip(observables, new FuncN<List<BalanceAndIndex>>() {
                    @Override
                    public List<BalanceAndIndex> call(Object... balanceAndIndexes) {
                        List<BalanceAndIndex> balanceAndIndices = new ArrayList<>();
                        for (Object balanceAndIndex : balanceAndIndexes) {
                            balanceAndIndices.add((BalanceAndIndex) balanceAndIndex);
                        }
                        return balanceAndIndices;
                    }
                })).subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                    @Override
                    public void onNext(List<BalanceAndIndex> balanceAndIndices) {
                        if (isViewAttached()) {
                            getView().returnErc20TokenBalance(balanceAndIndices);
                        }
                    }

                    // Errors are dropped here. The onErrorResumeNext fallbacks above already turn
                    // query failures into values.
                    @Override
                    public void onError(ApiException e) {

                    }
                });

            }
        }
    }

    /**
     * Builds the "history" section: page rows of type 3 with a type-2 header put in front. The
     * header is added only when the page is non-empty. A null wallet or token gives an empty list.
     */
    @Override
    public List<EthTransferRecord> loadTransactionRecords(TokenMarketBean tokenMarketBean, int pageIndex, int size) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        List<EthTransferRecord> records = new ArrayList<>();
        if (wallet != null && tokenMarketBean != null) {
            String activeAddress = wallet.getAddress();

            records.addAll(queryTransferRecords(tokenMarketBean, activeAddress, pageIndex, size));
        }

        if (!records.isEmpty()) {
            records.add(0, new EthTransferRecord(2, getContext().getString(R.string.mine_melnetix_transcations)));
        }

        return records;
    }

    /**
     * Returns one page of stored rows without a header. An empty contract address reads ETH
     * transactions and any other address reads that token's transfers. The token must not be null,
     * since its address is read without a check.
     */
    public List<EthTransferRecord> queryTransferRecords(TokenMarketBean tokenMarketBean,String activeAddress,int pageIndex, int size){

        List<EthTransferRecord> records = new ArrayList<>();

        if (TextUtils.isEmpty(tokenMarketBean.getAddress())) {

            List<EthTransactionRecord> cacheTransactions = getNodeConfig().fetchEthTransactionsPage(activeAddress, pageIndex, size);
            if (cacheTransactions != null && !cacheTransactions.isEmpty()) {
                for (EthTransactionRecord transactionRecord : cacheTransactions) {
                    records.add(new EthTransferRecord(3, transactionRecord));
                }
            }

        } else {

            List<TokenTransactionRecord> cacheTransactions = getNodeConfig()
                    .findTokenTransactionsPage(activeAddress, tokenMarketBean.getAddress(), pageIndex, size);
            if (cacheTransactions != null && !cacheTransactions.isEmpty()) {
                for (TokenTransactionRecord transactionRecord : cacheTransactions) {
                    records.add(new EthTransferRecord(3, transactionRecord));
                }
            }
        }

        return records;
    }

    /**
     * Reads the account's transaction count at the latest block, then shows a confirm dialog. A
     * speedUp of 0 asks to speed up, and any other value asks to cancel. On confirm,
     * openConfirmTransaction is called with 0 or 1 respectively.
     */
    @Override
    public void sendTransaction(TransactionInterface pendingRecord, int speedUp, TokenMarketBean tokenMarketBean) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            applyRxSchedulers(getMainWeb3j()
                    .ethGetTransactionCount(wallet.getAddress(),
                            DefaultBlockParameterName.LATEST)
                    .observable())
                    .subscribe(new ProgressSubscriber<EthGetTransactionCount>() {
                        @Override
                        public void onError(ApiException e) {
                            // The subscriber's default error handling runs first, then
                            // handleEosError.
                            super.onError(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                            if (ethGetTransactionCount != null && pendingRecord != null){

                                if(speedUp == 0){
                                    new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                            .setTitle(R.string.transfer_speed_up)
                                            .setMessage(R.string.transfer_speed_up_message)
                                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                                // An existing nonce is kept so the replacement
                                                // reuses the pending transaction's nonce. Only when
                                                // none is stored is the transaction count used,
                                                // which is the account's next unused nonce.
                                                if (TextUtils.isEmpty(pendingRecord.getNonce())) {
                                                    pendingRecord.setNonce(ethGetTransactionCount.getTransactionCount().toString());
                                                }
                                                openConfirmTransaction(pendingRecord, 0, tokenMarketBean);
                                            }).setNegativeButton(R.string.cancle, null)
                                            .create()
                                            .show();
                                }else {
                                    new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                            .setTitle(R.string.transfer_cancel)
                                            .setMessage(R.string.transfer_cancel_message)
                                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                                if (TextUtils.isEmpty(pendingRecord.getNonce())) {
                                                    pendingRecord.setNonce(ethGetTransactionCount.getTransactionCount().toString());
                                                }
                                                openConfirmTransaction(pendingRecord, 1, tokenMarketBean);
                                            }).setNegativeButton(R.string.cancle, null)
                                            .create()
                                            .show();
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Prices a replacement transaction and opens the confirm screen with it. Mode 0 repeats the
     * original transfer. Any other mode builds a zero-value ETH transfer back to the sender with
     * the same nonce, which is the usual way to replace a pending transaction. Both use a higher
     * gas price.
     */
    public void openConfirmTransaction(TransactionInterface pendingRecord, int speedUp, TokenMarketBean tokenMarketBean) {

        applyRxSchedulers(getNodeConfig().fetchGasPrice(1))
                .subscribe(new ProgressSubscriber<GasPriceOracle>(getContext()) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GasPriceOracle gasPriceOracle) {
                        if(pendingRecord != null){

                            // Both prices are parsed from strings with Float.valueOf, which throws
                            // NumberFormatException on text that is not a number.
                            Float fastGas = Float.valueOf(gasPriceOracle.getFast());
                            Float txGas  = Float.valueOf(pendingRecord.getGasPrice());

                            // The replacement transaction pays 20% above the higher of both prices
                            Float newGas = fastGas <= txGas ? (txGas * 1.2F) : (fastGas * 1.2F);

                            TransactionExtra transactionExtra = new TransactionExtra();
                            transactionExtra.setAlias(pendingRecord.getAlias());
                            transactionExtra.setWalletType(0) ;
                            transactionExtra.setFrom(pendingRecord.getFrom());

                            if (speedUp == 0) {
                                transactionExtra.setTo(pendingRecord.getTo());
                                transactionExtra.setValue(pendingRecord.getValue());
                                transactionExtra.setData(pendingRecord.getData());
                                transactionExtra.setGasLimit(pendingRecord.getGasLimit());
                                transactionExtra.setDecimal(tokenMarketBean.getDecimals());
                                transactionExtra.setTokenLogo(tokenMarketBean.getImg());
                                transactionExtra.setContractAddress(pendingRecord.getContractAddress());

                            }else{
                                // The cancel transfer goes from the sender to itself with value 0,
                                // no data, no contract, a fixed 25200 gas limit and ETH's 18
                                // decimals.
                                transactionExtra.setTo(pendingRecord.getFrom());
                                transactionExtra.setValue("0");
                                transactionExtra.setSymbol("ETH");
                                transactionExtra.setAlias("ETH");
                                transactionExtra.setData("");
                                transactionExtra.setGasLimit("25200");
                                transactionExtra.setDecimal(18);
                                transactionExtra.setTokenLogo("");

                                transactionExtra.setContractAddress("");
                            }

                            transactionExtra.setNote(pendingRecord.getNote());
                            transactionExtra.setFromName(pendingRecord.getFromName());
                            transactionExtra.setToName(pendingRecord.getToName());
                            transactionExtra.setFromHeadImg(pendingRecord.getFromHeadImg());
                            transactionExtra.setFromContactImg(pendingRecord.getFromContactImg());
                            transactionExtra.setToContactImg(pendingRecord.getToContactImg());
                            transactionExtra.setToHeadeImg(pendingRecord.getToHeadeImg());
                            transactionExtra.setGasPrice(String.valueOf(newGas));
                            // The nonce comes from the pending record, so the new transaction
                            // competes for the same slot.
                            transactionExtra.setNonce(pendingRecord.getNonce());
                            MonetaryUnitBean monetaryUnit =AppDataManager.getInstance().getMonetaryUnit();

                            if(monetaryUnit != null ) {
                                // Convert.fromWei with GWEI divides by 10^9. For example, price 48
                                // and limit 25200 give 1209600 / 10^9 = 0.0012096.
                                BigDecimal cryptoGasUsed = Convert.fromWei(new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(transactionExtra.getGasLimit())).toPlainString(), Convert.Unit.GWEI);
                                // The fee is turned into money using the token's last market
                                // price, formatted by the user's monetary unit.
                                BigDecimal totalGasUsed = new BigDecimal(tokenMarketBean.getLast()).multiply(cryptoGasUsed);
                                String money = monetaryUnit.getUnitFormat(getContext(), totalGasUsed);
                                // The displayed fee is cut to 8 decimals by rounding down, so
                                // 0.0012096 shows as "0.00120960".
                                transactionExtra.setAboutGasUsed(String.format(getContext().getResources().getString(R.string.gas_cost), cryptoGasUsed.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), money));
                                // The transfer amount is priced with the same last price. In
                                // cancel mode, the value "0" makes the total zero.
                                BigDecimal transferValue = new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                String totalMoney = monetaryUnit.getUnitFormat(getContext(), transferValue);
                                transactionExtra.setTotalMoney(totalMoney);
                            }else{
                                // Without a monetary unit, both estimates are shown as "0".
                                transactionExtra.setAboutGasUsed("0");
                                transactionExtra.setTotalMoney("0");
                            }

                            transactionExtra.setGoSuccess(true);

                            // ARouter opens the "/eth/confirmTrans" route and passes the built
                            // extra as the parcelable "TRANSFERINFO".
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/confirmTrans")
                                    .withParcelable("TRANSFERINFO", transactionExtra)
                                    .navigation();
                        }
                    }
                });
    }
}
