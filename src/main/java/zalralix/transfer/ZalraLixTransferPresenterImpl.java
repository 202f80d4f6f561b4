/*
 * Sends or signs transfers on the chain configured by MovrConfig for the zalralix transfer screen.
 * sendTransaction first decrypts the active Movr wallet's keystore with the password. When
 * transferParams.isGoSuccess() is true, broadcastTransaction signs and submits through Web3j,
 * stamps the returned hash and time onto the same TransactionExtra, and opens the success screen.
 * Otherwise a raw transaction is built, signed and hex-encoded locally, and the view is told
 * through returnSignHashValue. signZalraLixTx takes a separate route and hands the keystore and
 * password to the active blockchain's plugin.
 */
package zalralix.transfer;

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
import com.melnetix.module.common.utils.web3.TransactionSigner;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import meldavel.MovrConfig;
import app.wallet.core.common.http.exception.ApiException;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * Helpers called here without a local definition, such as getPoint, applyRxSchedulers,
 * getNodeConfig and handleError, come from WalletPresenter or its ancestors.
 */
public class ZalraLixTransferPresenterImpl<V extends ZalraLixTransferContracts.ZalraLixTransferView>
        extends WalletPresenter<V> implements ZalraLixTransferContracts.ZalraLixTransferPresenter<V> {

    /**
     * Called by ZalraLixTransferPresenterFactory.get() before members injection; the arguments are
     * only forwarded to WalletPresenter.
     */
    @Inject
    public ZalraLixTransferPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * pk is the decrypted private key. One Web3j client serves both the send and a block-number
     * query, and the caller's TransactionExtra is mutated and becomes the emitted result.
     */
    private void broadcastTransaction(TransactionExtra transactionExtra, String pk, boolean isEnableWeb3) {
        final Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));
        applyRxSchedulers(Observable.zip(Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {
                    // The amount is value × 10^decimal, truncated by toBigInteger. The MovrConfig
                    // symbol always uses 18 decimals: "1.5" with decimal 6 gives 1500000, and with
                    // the symbol it gives 1500000000000000000. A null alias throws inside the try
                    // and reaches onError.
                    int decimal = transactionExtra.getDecimal();
                    if (transactionExtra.getAlias().equalsIgnoreCase(MovrConfig.getSymbol())) {
                        decimal = 18;
                    }
                    // The gas price is given in gwei and turned into a wei string here, e.g. "2"
                    // becomes "2000000000", so signAndSendTransaction parses it without further
                    // scaling. A non-empty getNonce() replaces the nonce lookup.
                    TransactionAndNonce txHash = signAndSendTransaction(web3j
                            , transactionExtra.getFrom()
                            , pk
                            , transactionExtra.getContractAddress()
                            , transactionExtra.getTo()
                            , new BigDecimal(transactionExtra.getValue())
                                    .multiply(BigDecimal.TEN.pow(decimal)).toBigInteger()
                            , Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString()
                            , transactionExtra.getGasLimit()
                            , transactionExtra.getData()
                            , transactionExtra.getNonce()
                            , isEnableWeb3);
                    EthSendTransaction ethSendTransaction = txHash.getEthSendTransaction();
                    // With a null send response, only onCompleted is signalled, so zip completes
                    // without calling the combiner or the success handler. An empty hash becomes
                    // an error carrying the node's own message.
                    if (ethSendTransaction != null) {
                        if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                        } else {
                            subscriber.onNext(txHash);
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), web3j.ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
            // Runs only after both the send and the block-number request have emitted. A send
            // failure goes to onError; a failed block-number request yields null.
            @Override
            public TransactionExtra call(TransactionAndNonce txHash, EthBlockNumber blockNumber) {
                EthSendTransaction ethSendTransaction = txHash.getEthSendTransaction();
                if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                    if (blockNumber != null) {
                        // Stored as a decimal string only when the block-number query succeeded;
                        // otherwise the stored value stays as it was.
                        getNodeConfig().setBlockNumber(blockNumber.getBlockNumber().toString());
                    }
                    // The hash and a Unix time in whole seconds (milliseconds divided by 1000,
                    // e.g. 1234567 gives "1234") are written onto the caller's object.
                    transactionExtra.setHash(ethSendTransaction.getTransactionHash());
                    String time = Long.toString(new Date().getTime() / 1000);
                    transactionExtra.setTimeStamp(time);
                    return transactionExtra;
                }
                return null;
            }
        })).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra result) {
                if (result != null) {
                    // The status update is keyed by sender and recipient and runs even after the
                    // view detaches; the success screen opens only while it is attached.
                    getNodeConfig().updateTransactionStatus(transactionExtra.getFrom(), transactionExtra.getTo(), 1024);
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(result);
                    }
                }
            }
        });
    }

    @Override
    public void sendTransaction(TransactionExtra transferParams, String password, boolean isEnableWeb3) {
        if (transferParams == null) {
            return;
        }
        if (isViewAttached()) {
            applyRxSchedulers(KeypairUtils.importKeystore(getActiveMovrWallet().getKeystore(), password))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            // Only the broadcast branch honours a preset nonce in the params; the
                            // sign-only branch always asks the node.
                            if (transferParams.isGoSuccess()) {
                                broadcastTransaction(transferParams, keypairsBean.getPrivateKey(), isEnableWeb3);
                            } else {
                                // On this path the client is used only to read the nonce; nothing
                                // is sent to the node.
                                Web3j web3j = Web3jFactory.build(new HttpService(getPoint(1023).getUrl(), buildWeb3HttpClient(), false));
                                applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                    @Override
                                    public void call(Subscriber<? super String> subscriber) {
                                        try {
                                            BigInteger nonce = getNonce(web3j, transferParams.getFrom(), isEnableWeb3);
                                            // A native transfer is scaled as ether (18 decimals);
                                            // a token transfer uses the token's decimals. The nonce
                                            // is always fetched from the node.
                                            RawTransaction rawTransaction;
                                            if (TextUtils.isEmpty(transferParams.getContractAddress())) {
                                                // e.g. value "0.25" gives 250000000000000000 wei and
                                                // gas price "3" gives 3000000000 wei; the gas limit
                                                // string is truncated to an integer.
                                                rawTransaction = RawTransaction.createTransaction(
                                                        nonce,
                                                        Convert.toWei(new BigDecimal(transferParams.getGasPrice()), Convert.Unit.GWEI)
                                                                .toBigInteger(),
                                                        new BigDecimal(transferParams.getGasLimit()).toBigInteger(),
                                                        transferParams.getTo(),
                                                        Convert.toWei(new BigDecimal(transferParams.getValue()), Convert.Unit.ETHER)
                                                                .toBigInteger(),
                                                        transferParams.getData());
                                            } else {
                                                int decimal = transferParams.getDecimal();
                                                // Same override as in broadcastTransaction: the
                                                // MovrConfig symbol is scaled by 18 decimals even on
                                                // this token path.
                                                if (transferParams.getAlias().equalsIgnoreCase(MovrConfig.getSymbol())) {
                                                    decimal = 18;
                                                }
                                                BigInteger tokenValue = new BigDecimal(transferParams.getValue())
                                                        .multiply(BigDecimal.TEN.pow(decimal)).toBigInteger();
                                                // The token call goes to the contract with zero
                                                // value, and the recipient and amount travel only
                                                // inside the encoded transfer(address,uint256) data,
                                                // as in signAndSendTransaction.
                                                rawTransaction = RawTransaction.createTransaction(
                                                        nonce,
                                                        Convert.toWei(new BigDecimal(transferParams.getGasPrice()), Convert.Unit.GWEI)
                                                                .toBigInteger(),
                                                        new BigDecimal(transferParams.getGasLimit()).toBigInteger(),
                                                        transferParams.getContractAddress(),
                                                        BigInteger.ZERO,
                                                        FunctionEncoder.encode(new Function(
                                                                "transfer",
                                                                Arrays.<Type>asList(new Address(transferParams.getTo()), new Uint256(tokenValue)),
                                                                Collections.<TypeReference<?>>emptyList())));
                                            }
                                            // Signed with MovrConfig's chain id and the decrypted
                                            // key; Numeric.toHexString yields a 0x-prefixed hex
                                            // string.
                                            byte[] signMessage1 = TransactionSigner.signMessage(
                                                    rawTransaction,
                                                    MovrConfig.getChainId(),
                                                    Credentials.create(keypairsBean.getPrivateKey()));
                                            String hexValue = Numeric.toHexString(signMessage1);
                                            subscriber.onNext(hexValue);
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
     * The account's transaction count serves as the next nonce. With isEnableWeb3 the count at the
     * latest block is used, which leaves out transactions still in the pool; otherwise the pending
     * count includes them.
     */
    private BigInteger getNonce(Web3j web3j, String from, boolean isEnableWeb3) throws IOException {
        EthGetTransactionCount send = web3j.ethGetTransactionCount(from
                , isEnableWeb3 ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();
        return send.getTransactionCount();
    }

    /**
     * value is already in the smallest unit and gasPrice already in wei. Both gasPrice and
     * gasLimit pass through BigDecimal and toBigInteger, so any fraction is dropped. A non-empty
     * temNonce must be a base-10 integer such as "7"; "0x7" throws NumberFormatException. The
     * nonce used is returned beside the send response.
     */
    private TransactionAndNonce signAndSendTransaction(
            Web3j web3j,
            String from,
            String privateKey,
            String contractAddress,
            String to,
            BigInteger value,
            String gasPrice,
            String gasLimit,
            String data,
            String temNonce,
            boolean isEnableWeb3) throws IOException {
        TransactionSender transactionSender = new TransactionSender(
                web3j,
                Credentials.create(privateKey),
                MovrConfig.getChainId(),
                100,
                15000L);
        BigInteger nonce;
        if (TextUtils.isEmpty(temNonce)) {
            nonce = getNonce(web3j, from, isEnableWeb3);
        } else {
            nonce = new BigInteger(temNonce);
        }
        EthSendTransaction ethSendTransaction = null;
        // Native transfer: value goes straight into the transaction, and a null or empty data
        // field is sent as an empty string.
        if (TextUtils.isEmpty(contractAddress)) {
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    to,
                    value,
                    TextUtils.isEmpty(data) ? "" : data);
            ethSendTransaction = transactionSender.signAndSend(rawTransaction);
        } else {
            // Token transfer: encoded call of the contract's transfer(address, uint256)
            String makrotData = FunctionEncoder.encode(new Function(
                    "transfer",
                    Arrays.<Type>asList(new Address(to), new Uint256(value)),
                    Collections.<TypeReference<?>>emptyList()));
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contractAddress,
                    BigInteger.ZERO,
                    makrotData);
            // Failures here are logged and then passed on to the caller as an IOException.
            try {
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);
            } catch (Exception e) {
                Log.e("error", e.getLocalizedMessage());
                throw new IOException(e);
            }
        }
        // nonce.toString() is decimal, which matches how a preset temNonce is parsed.
        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign params, String password) {
        BaseWalletAbstract walletAbstract = getActiveWalletAbstract();
        PluginApi pluginApi = getPluginConfig().getPlugin(walletAbstract.getBlockchain());
        showLoadingView();
        if (params != null && isViewAttached()) {
            pluginApi.signTransaction(JsParams.buildZalraLixSignParams(
                    params,
                    params.getFrom(),
                    walletAbstract.getKeypairs().getKeystore(),
                    password), new ZalraLixSignTxCallBack() {
                // The signing result is not handled here.
                @Override
                public void signTxCallBack(String str) {
                }

                @Override
                public void errorException(ApiException e) {
                    // On error a toast is shown and the loading view started above is dismissed.
                    handleErrorWithToast(e);
                    dismissLoading();
                }
            });
        }
    }
}
