/*
 * Signs and broadcasts TRON transactions for the active TRX wallet: plain TRX and token transfers,
 * TRC20 transfers built from a node-prepared contract call, and freezing or releasing balance for
 * bandwidth or energy. Each operation first checks the password against the wallet's encrypted
 * key, then obtains an unsigned transaction through the node config, signs it with the key
 * decrypted from the same wallet, and broadcasts it. The shared TransactionExtra carries the
 * timestamp and transaction hash from the signing step to onNext, which builds the record shown to
 * the view. Errors end in ProgressSubscriber's onError, which shows a toast and hides the
 * keyboard.
 */
package app.trx.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.trx.TrxWalletHelper;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.Hash;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.TransactionUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.bouncycastle.util.encoders.Hex;
import org.tron.protos.Protocol;
import org.tron.protos.contract.BalanceContract;
import org.tron.protos.contract.Common;
import org.tron.protos.contract.SmartContractOuterClass;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import wallet.core.lib.common.data.exceptions.MacMismatchException;
import app.resources.R;
import app.util.hex.HexCodec;

public class TrxTransferPresenter<V extends TrxTransferContract.View2> extends WalletPresenter<V> implements TrxTransferContract.Presenter<V> {


    @Inject
    public TrxTransferPresenter(Context context, WalletApi dataManager,
                                PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }


    @Override
    public void transfer(final TransactionExtra extra, final String password, final TokenMarketBean tokenMarketBean) {
        // Every guard below fails silently: a detached view, missing node config, null extra or
        // empty password starts no request and shows no error.
        if (isViewAttached() && getNodeConfig() != null) {
            if (extra != null && !TextUtils.isEmpty(password)) {
                // The first stage emits whether the password unlocks the active wallet's encrypted
                // key for its address; false becomes a MacMismatchException further down.
                applyRxSchedulers(TrxWalletHelper.getTrxWalletByEncryptedKey(getActiveTrxWallet().getEncryptedKey(), getActiveTrxWallet().getAddress(), password)
                        .flatMap(new Func1<Boolean, Observable<Protocol.Transaction>>() {
                            @Override
                            public Observable<Protocol.Transaction> call(Boolean result) {
                                if (result) {
                                    // Addresses arrive as Base58Check strings and are decoded to
                                    // raw bytes for the protobuf contracts.
                                    byte[] toBytes = TrxWalletManager.decodeFromBase58Check(extra.getTo());
                                    byte[] fromBytes = TrxWalletManager.decodeFromBase58Check(extra.getFrom());
                                    double amount = Double.parseDouble(extra.getValue());
                                    if (TextUtils.equals(tokenMarketBean.getSubType(), "TRC20")) {

                                        return null;
                                    } else {
                                        if (TextUtils.equals(extra.getAlias(), "TRX")) {
                                            // TRX amounts are scaled by 1,000,000 in BigDecimal
                                            // and truncated toward zero, e.g. "1.2345678" gives
                                            // 1234567.8 and then 1234567, so no binary
                                            // floating-point rounding enters the sent value.
                                            BalanceContract.TransferContract transferContract = TrxWalletManager.createTransferContract(toBytes, fromBytes, new BigDecimal(extra.getValue()).multiply(BigDecimal.valueOf(1000000)).setScale(0, RoundingMode.DOWN).longValue());
                                            return getNodeConfig().createTransaction(transferContract);
                                        } else {
                                            double d = amount * Math.pow(10, tokenMarketBean.getDecimals());
                                            // Other tokens are scaled by ten to their decimals and
                                            // truncated, e.g. "2.5" with 6 decimals gives 2500000;
                                            // the power is computed as a double before conversion.
                                            BigDecimal bigDecimal = new BigDecimal(extra.getValue()).multiply(BigDecimal.valueOf(Math.pow(10, tokenMarketBean.getDecimals()))).setScale(0, RoundingMode.DOWN);
                                            // The token is identified by the bytes of its address
                                            // string, passed alongside the raw to and from
                                            // addresses.
                                            return getNodeConfig().createTransactionFromBytes(toBytes, tokenMarketBean.getAddress().getBytes(), fromBytes, bigDecimal.longValue());
                                        }

                                    }

                                }
                                return Observable.error(new MacMismatchException());
                            }
                        })
                        .flatMap(new Func1<Protocol.Transaction, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Protocol.Transaction transaction) {
                                if (transaction != null) {
                                    // A transaction that carries no contract is treated as a
                                    // failed transfer before any signing takes place.
                                    if (transaction.getRawData().getContractCount() == 0) {
                                        Log.i("llltrx", "call:contract==0 ");
                                        return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                                    }


                                    // The timestamp is set locally and copied into extra so the
                                    // record built in onNext shows the same time that was signed.
                                    Protocol.Transaction timestampedTransaction = TransactionUtils.setTimestamp(transaction);

                                    extra.setTimeStamp(String.valueOf(timestampedTransaction.getRawData().getTimestamp()));

                                    // The key is decrypted again for signing; if the decrypted
                                    // wallet's address differs from the active one, nothing is
                                    // signed and a MacMismatchException is raised.
                                    Wallet walletMain = TrxWalletManager.getTrxWallet(getActiveTrxWallet().getEncryptedKey(), password);
                                    if (TextUtils.equals(walletMain.getAddress(), getActiveTrxWallet().getAddress())) {
                                        Protocol.Transaction signedTransaction = TransactionUtils.sign(timestampedTransaction, walletMain.getECKey());

                                        signedTransaction.getSignatureList();
                                        TransactionUtils.validTransaction(signedTransaction);

                                        // The transaction id is the hex SHA-256 of the raw data
                                        // only; signatures are excluded, so the hash stays the
                                        // same whatever signatures are attached.
                                        String txID = Hex.toHexString(Hash.sha256(signedTransaction.getRawData().toByteArray()));
                                        extra.setHash(txID);

                                        // Remaining bandwidth and energy compared with the transaction size; the result is unused
                                        Long netLimit = Long.valueOf(getActiveTrxWallet().getNetLimit());
                                        Long netUsed = Long.valueOf(getActiveTrxWallet().getNetUsed());
                                        Long energyLimit = Long.valueOf(getActiveTrxWallet().getEnergyLimit());
                                        Long energyUsed = Long.valueOf(getActiveTrxWallet().getEnergyUsed());
                                        long netRemained = netLimit - netUsed;
                                        long energyRemained = energyLimit - energyUsed;
                                        long txSize = signedTransaction.getSerializedSize();
                                        if (netRemained < txSize) {
                                            int availableEnergy = energyRemained < txSize ? -1 : energyRemained == txSize ? 0 : 1;
                                        }

                                        // The Boolean emitted by the broadcast is what onNext
                                        // receives to decide between the success screen and the
                                        // failure message.
                                        return getNodeConfig().broadcastTransaction(signedTransaction);

                                    }

                                    return Observable.error(new MacMismatchException());
                                }
                                Log.i("llltrx", "call:transaction ==null ");
                                // A null transaction from the node, as opposed to one with no
                                // contract, ends here with the same generic failure text.
                                return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                            }
                        }))
                        .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                            @Override
                            public void onNext(Boolean o) {
                                // A broadcast that completes but reports false shows the failure
                                // string instead of throwing, so onError is not reached.
                                if (o) {
                                    TrxTransactionRecord trxTransactionRecord = new TrxTransactionRecord();
                                    trxTransactionRecord.setFrom(extra.getFrom());
                                    trxTransactionRecord.setTo(extra.getTo());
                                    String sendDate = extra.getTimeStamp();
                                    // The stored timestamp is in milliseconds; integer division
                                    // gives seconds, zero-padded to ten digits, e.g. 1700000000123
                                    // becomes "1700000000" and 123456 becomes "0000123456". A
                                    // non-numeric timestamp throws here.
                                    String demlisSendDate = String.format("%010d", Long.parseLong(sendDate) / 1000);
                                    trxTransactionRecord.setTimestamp(demlisSendDate);
                                    // The alias is stored both as the contract address and as the
                                    // alias of the record.
                                    trxTransactionRecord.setContractAddress(extra.getAlias());
                                    trxTransactionRecord.setAlias(extra.getAlias());
                                    trxTransactionRecord.setHash(extra.getHash());
                                    // The from/to pair is recorded through the node config before
                                    // the success screen opens.
                                    getNodeConfig().recordTransfer(extra.getFrom(), extra.getTo(), 8);
                                    if (isViewAttached()) {
                                        getView().openTransferSuccessActivity(trxTransactionRecord);
                                    }


                                } else {
                                    Log.i("llltrx", "call:transaction ==failed ");
                                    showErrorRes(R.string.transfer_status_fail);
                                }

                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // After the base handler runs, the error is shown as a toast and
                                // the keyboard is hidden if the view is still attached.
                                handleErrorWithToast(e);

                                if (isViewAttached()) {
                                    getView().hideKeyboard();
                                }
                            }
                        });

            }
        }
    }

    /*
    Transfers a TRC20 token by triggering its smart contract
     */
    @Override
    public void triggerContract(final TransactionExtra extra, final String password, final TokenMarketBean tokenMarketBean) {
        // Same silent guards as transfer: nothing happens without an attached view, a node config,
        // an extra and a non-empty password.
        if (isViewAttached() && getNodeConfig() != null) {
            if (extra != null && !TextUtils.isEmpty(password)) {
                applyRxSchedulers(TrxWalletHelper.getTrxWalletByEncryptedKey(getActiveTrxWallet().getEncryptedKey(), getActiveTrxWallet().getAddress(), password)
                        .flatMap(new Func1<Boolean, Observable<String>>() {
                            @Override
                            public Observable<String> call(Boolean result) {
                                if (result) {
                                    // The node prepares the TRC20 transfer and returns it as a
                                    // JSON string; the amount is passed as a double parsed from
                                    // the extra's value, so a non-numeric value throws here.
                                    return getNodeConfig().submitTokenAmount(getActiveTrxWallet().getAddress(), extra.getTo(), tokenMarketBean, Double.parseDouble(extra.getValue()));
                                }
                                return Observable.error(new MacMismatchException());
                            }
                        })
                        .flatMap(new Func1<String, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(String s) {
                                // A null response string is reported as a generic transfer
                                // failure.
                                if (s != null) {
                                    Gson gson = new Gson();
                                    TrxTriggerContractBean trxTriggerContractBean ;
                                    trxTriggerContractBean = gson.fromJson(s, TrxTriggerContractBean.class);

                                    if (trxTriggerContractBean != null) {
                                        Protocol.Transaction.Builder transactionBuilder = Protocol.Transaction.newBuilder();
                                        Protocol.Transaction.raw.Builder transactionRowDataBuilder = Protocol.Transaction.raw.newBuilder();
                                        Protocol.Transaction.Contract.Builder transactionContractBuilder = Protocol.Transaction.Contract.newBuilder();
                                        // Only the first contract in the node's raw data is used;
                                        // an empty contract list throws from get(0).
                                        TrxTriggerContractBean.TransactionBean.RawDataBean rawDataBean = trxTriggerContractBean.getTransaction().getRaw_data();
                                        List<TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean> contractBeanList=rawDataBean.getContract();
                                        TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean contractBean=contractBeanList.get(0);
                                        Any any=null;
                                        String dataHex=contractBean.getParameter().getValue().getData();
                                        SmartContractOuterClass.TriggerSmartContract.Builder transferAssetContractBuilder=SmartContractOuterClass.TriggerSmartContract.newBuilder();
                                        // Only the call data, owner address and contract address
                                        // are copied from the hex fields into the locally built
                                        // TriggerSmartContract.
                                        transferAssetContractBuilder.setData(ByteString.copyFrom(HexCodec.decodeHex(contractBean.getParameter().getValue().getData())));
                                        transferAssetContractBuilder.setOwnerAddress(ByteString.copyFrom(HexCodec.decodeHex(contractBean.getParameter().getValue().getOwner_address())));
                                        transferAssetContractBuilder.setContractAddress(ByteString.copyFrom(HexCodec.decodeHex(contractBean.getParameter().getValue().getContract_address())));


                                        Any.Builder anyBuilder = Any.newBuilder();
                                        // The type URL names TriggerSmartContract so the packed
                                        // parameter matches the contract type set just below.
                                        anyBuilder.setTypeUrl("type.googleapis.com/protocol.TriggerSmartContract");
                                        anyBuilder.setValue(transferAssetContractBuilder.build().toByteString());
                                        any = anyBuilder.build();

                                        transactionContractBuilder.setParameter(any);
                                        transactionContractBuilder.setType(Protocol.Transaction.Contract.ContractType.TriggerSmartContract);
                                        transactionRowDataBuilder.addContract(transactionContractBuilder.build());
                                        // Reference block bytes and hash, expiration, fee limit
                                        // and timestamp come from the node's response; the numeric
                                        // fields are decimal strings, and a malformed one throws
                                        // NumberFormatException.
                                        transactionRowDataBuilder.setRefBlockBytes(ByteString.copyFrom(HexCodec.decodeHex(rawDataBean.getRef_block_bytes())));
                                        transactionRowDataBuilder.setRefBlockHash(ByteString.copyFrom(HexCodec.decodeHex(rawDataBean.getRef_block_hash())));
                                        transactionRowDataBuilder.setExpiration(Long.parseLong(rawDataBean.getExpiration()));
                                        transactionRowDataBuilder.setFeeLimit(Long.parseLong(rawDataBean.getFee_limit()));
                                        transactionRowDataBuilder.setTimestamp(Long.parseLong(rawDataBean.getTimestamp()));
                                        transactionBuilder.setRawData(transactionRowDataBuilder.build());


                                        Protocol.Transaction  transaction = transactionBuilder.build();

                                        if (transaction != null) {

                                            BalanceContract.TransferContract transferContract = BalanceContract.TransferContract.getDefaultInstance();

                                            if (transaction.getRawData().getContractCount() < 0) {
                                                Log.i("llltrx", "onNext: 20 contract ==0");
                                                return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                                            }
                                            // The node's timestamp is kept unchanged, unlike
                                            // transfer and freezeOrUnfreeze which set a fresh one,
                                            // and it is what the record in onNext shows.
                                            extra.setTimeStamp(String.valueOf(transaction.getRawData().getTimestamp()));

                                            // As in transfer, signing needs the decrypted wallet's
                                            // address to equal the active one; otherwise a
                                            // MacMismatchException is raised.
                                            Wallet walletMain = TrxWalletManager.getTrxWallet(getActiveTrxWallet().getEncryptedKey(), password);
                                            if (TextUtils.equals(walletMain.getAddress(), getActiveTrxWallet().getAddress())) {
                                                Protocol.Transaction signedTransaction = TransactionUtils.sign(transaction, walletMain.getECKey());

                                                TransactionUtils.validTransaction(signedTransaction);

                                                // Hashed over the raw data just as in transfer, so
                                                // this id ignores signatures.
                                                String txID = Hex.toHexString(Hash.sha256(signedTransaction.getRawData().toByteArray()));
                                                extra.setHash(txID);

                                                Long.valueOf(getActiveTrxWallet().getNetLimit());
                                                Long.valueOf(getActiveTrxWallet().getNetUsed());
                                                Long.valueOf(getActiveTrxWallet().getEnergyLimit());
                                                Long.valueOf(getActiveTrxWallet().getEnergyUsed());

                                                // Broadcasting the locally rebuilt and signed
                                                // transaction emits the Boolean read by onNext.
                                                return getNodeConfig().broadcastTransaction(signedTransaction);

                                            }

                                            return Observable.error(new MacMismatchException());
                                        }
                                        Log.i("llltrx", "onNext: 20 pinjie transaction==null");
                                        return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));

                                    }
                                    return null;
                                }
                                Log.i("llltrx", "onNext: 20 transaction==null");
                                return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));

                            }
                        }))
                        .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                            @Override
                            public void onNext(Boolean o) {
                                if (o) {

                                    TrxTransactionRecord trxTransactionRecord = new TrxTransactionRecord();
                                    trxTransactionRecord.setFrom(extra.getFrom());
                                    trxTransactionRecord.setTo(extra.getTo());
                                    String sendDate = extra.getTimeStamp();
                                    // Same conversion as in transfer: milliseconds divided by
                                    // 1000, then zero-padded to ten digits.
                                    String demlisSendDate = String.format("%010d", Long.parseLong(sendDate) / 1000);
                                    trxTransactionRecord.setTimestamp(demlisSendDate);
                                    trxTransactionRecord.setContractAddress(extra.getAlias());
                                    trxTransactionRecord.setAlias(extra.getAlias());
                                    trxTransactionRecord.setHash(extra.getHash());
                                    // Records the from/to pair through the node config before
                                    // opening the success screen, as in transfer.
                                    getNodeConfig().recordTransfer(extra.getFrom(), extra.getTo(), 8);

                                    getView().openTransferSuccessActivity(trxTransactionRecord);

                                } else {
                                    Log.i("llltrx", "onNext: 20 transfer==failed");
                                    showErrorRes(R.string.transfer_status_fail);
                                }


                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // Shows the error as a toast and hides the keyboard.
                                handleErrorWithToast(e);
                                getView().hideKeyboard();


                            }


                        });
            }
        }
    }

    @Override
    public void freezeOrUnfreeze(final int freezeOrunfreeze, final TransactionExtra extra, final String password, final int resourceType, final TokenMarketBean tokenMarketBean) {

        if (isViewAttached() && getNodeConfig() != null) {
            // Unlike the other operations, a null tokenMarketBean also stops the request silently.
            if (extra != null && !TextUtils.isEmpty(password) && tokenMarketBean != null) {
                applyRxSchedulers(TrxWalletHelper.getTrxWalletByEncryptedKey(getActiveTrxWallet().getEncryptedKey(), getActiveTrxWallet().getAddress(), password)
                        .flatMap(new Func1<Boolean, Observable<Protocol.Transaction>>() {
                            @Override
                            public Observable<Protocol.Transaction> call(Boolean result) {
                                if (result) {
                                    // The active wallet's own address is the only address used,
                                    // for both freeze and release.
                                    byte[] addr = TrxWalletManager.decodeFromBase58Check(getActiveTrxWallet().getAddress());
                                    if (freezeOrunfreeze == 0) {
                                        // The value must be a whole number of TRX, since
                                        // Long.parseLong rejects "1.5"; "100" becomes 100,000,000
                                        // in the smallest unit.
                                        long frozenBalance = Long.parseLong(extra.getValue()) * 1000000;
                                        long frozenDuration = 3;
                                        Common.ResourceCode resourceCode;
                                        // resourceType 0 selects bandwidth; every other value
                                        // selects energy.
                                        if (resourceType == 0) {
                                            resourceCode = Common.ResourceCode.BANDWIDTH;
                                        } else {
                                            resourceCode = Common.ResourceCode.ENERGY;
                                        }

                                        return getNodeConfig().createResourceTransaction(addr, frozenBalance, frozenDuration, resourceCode);

                                    } else {
                                        Common.ResourceCode resourceCode;
                                        if (resourceType == 0) {
                                            resourceCode = Common.ResourceCode.BANDWIDTH;
                                        } else {
                                            resourceCode = Common.ResourceCode.ENERGY;
                                        }

                                        // Release takes no amount, only the owner address and the
                                        // resource to release.
                                        return getNodeConfig().createResourceReleaseTransaction(addr, resourceCode);
                                    }

                                } else {
                                    // A wrong password here is reported with the password-error
                                    // string rather than a MacMismatchException.
                                    return Observable.error(new Throwable(getContext().getString(R.string.password_error)));
                                }
                            }
                        })
                        .flatMap(new Func1<Protocol.Transaction, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Protocol.Transaction transaction) {


                                if (transaction != null) {
                                    if (transaction.getRawData().getContractCount() == 0) {

                                        return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                                    }


                                    // A fresh timestamp is set before signing and stored in the
                                    // extra, as in transfer.
                                    Protocol.Transaction timestampedTransaction = TransactionUtils.setTimestamp(transaction);
                                    extra.setTimeStamp(String.valueOf(timestampedTransaction.getRawData().getTimestamp()));
                                    Wallet walletMain = TrxWalletManager.getTrxWallet(getActiveTrxWallet().getEncryptedKey(), password);

                                    if (TextUtils.equals(walletMain.getAddress(), getActiveTrxWallet().getAddress())) {

                                        // This path signs and hashes without the validTransaction
                                        // call that the transfer methods make.
                                        Protocol.Transaction signedTransaction = TransactionUtils.sign(timestampedTransaction, walletMain.getECKey());

                                        String txID = Hex.toHexString(Hash.sha256(signedTransaction.getRawData().toByteArray()));
                                        extra.setHash(txID);

                                        // Remaining bandwidth and energy compared with the transaction size; the result is unused
                                        Long netLimit = Long.valueOf(getActiveTrxWallet().getNetLimit());
                                        Long netUsed = Long.valueOf(getActiveTrxWallet().getNetUsed());
                                        Long energyLimit = Long.valueOf(getActiveTrxWallet().getEnergyLimit());
                                        Long energyUsed = Long.valueOf(getActiveTrxWallet().getEnergyUsed());
                                        long netRemained = netLimit - netUsed;
                                        long energyRemained = energyLimit - energyUsed;
                                        long txSize = signedTransaction.getSerializedSize();
                                        if (netRemained < txSize) {
                                            int availableEnergy = energyRemained < txSize ? -1 : energyRemained == txSize ? 0 : 1;
                                        }

                                        return getNodeConfig().broadcastTransaction(signedTransaction);

                                    }

                                    // An address mismatch after decryption is also reported as a
                                    // password error.
                                    return Observable.error(new Throwable(getContext().getString(R.string.password_error)));
                                }

                                return Observable.error(new Throwable(getContext().getString(R.string.transfer_status_fail)));
                            }
                        }))
                        .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                            @Override
                            public void onNext(Boolean o) {
                                if (o) {

                                    if (isViewAttached()) {
                                        // The success callback always passes true with the
                                        // original type, so the view can tell a freeze from a
                                        // release.
                                        getView().returnFreezeOrUnFreezeSuccessful(true, freezeOrunfreeze);
                                    }


                                } else {
                                    showErrorRes(R.string.transfer_status_fail);
                                }

                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // Shows the error as a toast and hides the keyboard.
                                handleErrorWithToast(e);
                                getView().hideKeyboard();
                            }


                        });

            }
        }
    }
}
