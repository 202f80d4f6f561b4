/*
 * Two ways to sign a ZalraLix transfer. sendTransaction unlocks the keystore and then either hands
 * the key to broadcastTransaction, which signs, sends and reports success, or signs a raw
 * transaction locally and only tells the view that signing is done. broadcastTransaction relies on
 * signAndSendTransfer for the transaction itself and on getNonce when no nonce is supplied, and
 * writes the hash, time and block number back before opening the success screen.
 * signZalraLixTransaction takes a separate route through the blockchain's plugin, with its own
 * loading view.
 */
package app.transfer.zalralix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import org.web3j.crypto.RawTransaction;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.utils.web3.TransactionSigner;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;

/**
 * Signs and optionally broadcasts ZalraLix transfers through a web3j client, using the active
 * daldalin wallet's keystore.
 */
public class ZalraLixTransferPresenterImpl<V extends ZalraLixTransferContract.ZalraLixTransferView> extends
        WalletPresenter<V>
        implements ZalraLixTransferContract.ZalraLixTransferPresenter<V> {

    @Inject
    public ZalraLixTransferPresenterImpl(Context context, WalletApi manager, PluginProvider plugins) {
        super(context, manager, plugins);
    }

    @Override
    public void sendTransaction(final TransactionExtra transactionExtra, String password, final boolean isNonce) {
        // A null transactionExtra or a detached view makes the call a no-op with no callback.
        if (transactionExtra != null && isViewAttached()) {
            // The active daldalin wallet's keystore is unlocked with the password to get the key
            // pair; a failed import reaches onError, which calls handleError with false.
            applyRxSchedulers(KeypairUtils.importKeystore(getActiveDaldalinWallet().getKeystore(), password))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            // isGoSuccess decides the path: true signs and broadcasts through
                            // broadcastTransaction, false only signs locally and never sends.
                            if (transactionExtra.isGoSuccess()) {
                                broadcastTransaction(transactionExtra, keypairsBean.getPrivateKey(), isNonce);
                            } else {
                                applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                    @Override
                                    public void call(Subscriber<? super String> subscriber) {
                                        try {
                                            Web3j web3j = getWeb3jFourteen();
                                            String from = transactionExtra.getFrom();
                                            // This path always asks the node for the nonce and
                                            // ignores any nonce set on transactionExtra, unlike
                                            // broadcastTransaction.
                                            BigInteger nonce = getNonce(web3j, from, isNonce);
                                            // Gas price is read in gwei and converted to wei, so
                                            // 20 becomes 20000000000; the gas limit string is
                                            // truncated to a whole number.
                                            BigInteger gasPrice = Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger();
                                            BigInteger gasLimit = new BigDecimal(transactionExtra.getGasLimit()).toBigInteger();
                                            // The value is read in ether units and converted to
                                            // wei, so 0.5 becomes 500000000000000000, and the data
                                            // string is passed in unchanged.
                                            RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, transactionExtra.getTo(),
                                                    Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger(), transactionExtra.getData());
                                            Credentials credentials = Credentials.create(keypairsBean.getPrivateKey());
                                            // Signing gets the wallet type from DaldaLinConfig
                                            // together with the credentials; the signed bytes are
                                            // emitted as a hex string.
                                            byte[] signTransaction = TransactionSigner.signMessage(rawTransaction, DaldaLinConfig.getWalletType(), credentials);
                                            subscriber.onNext(Numeric.toHexString(signTransaction));
                                            subscriber.onCompleted();
                                        } catch (IOException e) {
                                            subscriber.onError(e);
                                        }
                                    }
                                })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                    @Override
                                    public void onError(ApiException e) {
                                        super.onError(e);
                                        handleError(e, false);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // returnSignHashValue takes no argument, so the view only
                                        // learns that signing finished.
                                        if (isViewAttached()) {
                                            getView().returnSignHashValue();
                                        }
                                    }
                                });
                            }

                        }
                    });
        }
    }

    /**
     * Sends a transfer and, once it has a hash, records it and opens the success screen. The send
     * result is zipped with the current block number, so the combiner runs only when both sources
     * emit; if the send source completes without emitting, nothing reaches onNext and no success
     * screen opens.
     */
    private void broadcastTransaction(final TransactionExtra transactionExtra, String privateKey, final boolean isNonce) {
        applyRxSchedulers(Observable.zip(Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {
                    // The native symbol, compared case-insensitively, always uses 18 decimals;
                    // other tokens use transactionExtra's decimal, so 1.5 with 6 decimals becomes
                    // 1500000.
                    int decimal = transactionExtra.getDecimal();
                    String symbol = transactionExtra.getAlias();
                    if (symbol.equalsIgnoreCase(DaldaLinConfig.getSymbol())) {
                        decimal = 18;
                    }
                    // Gas price is converted from gwei to wei and passed as a plain decimal
                    // string; the nonce on transactionExtra is passed through and used only if not
                    // empty.
                    TransactionAndNonce txAndNonce = signAndSendTransfer(getWeb3jFourteen(), transactionExtra.getFrom(), privateKey,
                            transactionExtra.getContractAddress(), transactionExtra.getTo(),
                            new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(decimal)).toBigInteger(),
                            Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                            transactionExtra.getGasLimit(), transactionExtra.getData(), transactionExtra.getNonce(), isNonce);
                    EthSendTransaction ethSendTransaction = txAndNonce.getEthSendTransaction();
                    // A null send result emits nothing and just completes; a result with an empty
                    // hash becomes an error carrying the node's error message.
                    if (ethSendTransaction != null) {
                        if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            subscriber.onNext(txAndNonce);
                        } else {
                            subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), getWeb3jFourteen().ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
            // A failed block-number request arrives here as null through onErrorReturn, so storing
            // the block number is skipped while the hash and a seconds timestamp are still written
            // onto the same transactionExtra object.
            @Override
            public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
                EthSendTransaction send = transactionAndNonce.getEthSendTransaction();
                if (!TextUtils.isEmpty(send.getTransactionHash())) {
                    if (ethBlockNumber != null) {
                        getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                    }
                    transactionExtra.setHash(send.getTransactionHash());
                    transactionExtra.setTimeStamp(Long.toString(new Date().getTime() / 1000));
                    return transactionExtra;
                }
                // A null return makes onNext below do nothing.
                return null;
            }
        })).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra extra) {
                if (extra != null) {
                    // recordTransfer gets the sender, recipient and a fixed number before the
                    // success screen opens.
                    getNodeConfig().recordTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), 1015);
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(extra);
                    }
                }
            }
        });
    }

    /**
     * With isNonce true the count is read at the latest block, otherwise at the pending block,
     * which also counts transactions still waiting; the count is returned as the next nonce.
     * send() blocks until the node answers.
     */
    private BigInteger getNonce(Web3j web3j, String from, boolean isNonce) throws IOException {
        EthGetTransactionCount txCount = web3j.ethGetTransactionCount(from, isNonce ? DefaultBlockParameterName.LATEST
                : DefaultBlockParameterName.PENDING).send();
        return txCount.getTransactionCount();
    }

    /**
     * Builds one raw transaction, signs and sends it through a TransactionSender made from the
     * private key and wallet type, and returns the send result with the nonce used as a decimal
     * string.
     */
    private TransactionAndNonce signAndSendTransfer(Web3j web3j, String from, String privateKey, String contract, String to, BigInteger value,
                                                    String gasPrice, String gasLimit, String virtualData, String inNonce, boolean isNonce) throws IOException {
        EthSendTransaction ethSendTransaction = null;
        TransactionSender transactionSender = new TransactionSender(web3j,
                Credentials.create(privateKey), DaldaLinConfig.getWalletType(), 100, 15000L);
        BigInteger nonce;
        // A caller-supplied nonce wins; only an empty one is replaced by the node's count, and a
        // non-numeric one throws NumberFormatException.
        if (TextUtils.isEmpty(inNonce)) {
            nonce = getNonce(web3j, from, isNonce);
        } else {
            nonce = new BigInteger(inNonce);
        }
        // An empty contract means a native transfer of value to the recipient; gasPrice already
        // holds wei, and empty or null data becomes an empty payload.
        if (TextUtils.isEmpty(contract)) {
            RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(), to, value, TextUtils.isEmpty(virtualData) ? "" : virtualData);
            ethSendTransaction = transactionSender.signAndSend(rawTransaction);

        } else {
            // Otherwise value goes into a token transfer(address,uint256) call, and the
            // transaction is sent to the contract with zero native value.
            Function fun = new Function(
                    "transfer",
                    Arrays.asList(new Address(to), new Uint256(value)),
                    Collections.emptyList());
            // FunctionEncoder yields the hex call data: the four-byte selector followed by the
            // address and amount, each padded to 32 bytes.
            String functionStr = FunctionEncoder.encode(fun);
            RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(), contract, BigInteger.ZERO, functionStr);
            try {
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);
            } catch (Exception e) {
                // A failure here is logged and then passed on to the caller as an IOException.
                Log.e("error", e.getLocalizedMessage());
                throw new IOException(e);
            }
        }
        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    @Override
    public void signZalraLixTransaction(ZalraLixTxSign txSign, String password) {
        // Signing here goes through the plugin for the active wallet's blockchain rather than
        // web3j, using the wallet's keystore and the password.
        BaseWalletAbstract baseWallet = getActiveWalletAbstract();
        PluginApi plugin = getPluginConfig().getPlugin(baseWallet.getBlockchain());
        // The loading view is shown before the input is checked, so the else branch dismisses it
        // at once when txSign is null or no view is attached.
        showLoadingView();
        if (txSign != null && isViewAttached()) {
            // the signing result is not handled here
            plugin.signTransaction(JsParams.buildZalraLixSignParams(txSign, txSign.getFrom(), baseWallet.getKeypairs().getKeystore(), password), new
                    ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException t) {
                            // A signing error shows a toast and then dismisses the loading view.
                            handleErrorWithToast(t);
                            dismissLoading();
                        }

                        @Override
                        public void signTxCallBack(String hash) {
                        }
                    });
        } else {
            dismissLoading();
        }
    }

}
