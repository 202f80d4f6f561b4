/*
 * Sends or signs a transfer with web3j against the endpoint from getPoint(1009) using a fixed
 * chain id, and forwards signTx to a chain plugin. doTransfer imports the active wallet's keystore
 * with the password; when isGoSuccess is set, sendTransfer signs and submits through signAndSend
 * and zips the result with a block-number query, otherwise a raw transaction is only signed and
 * the view is told returnSignHashValue. signAndSend picks a native value transfer or a token
 * transfer call and takes the nonce from the details or the node. signTx passes the keystore and
 * password to the plugin and acts only on errors.
 */
package signing.zalralix;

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
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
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
import java.util.List;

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

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;

public class ZalraLixTransferPresenterImpl<V extends ZalraLixTransferContract.ZalraLixTransferView>
        extends WalletPresenter<V> implements ZalraLixTransferContract.ZalraLixTransferPresenter<V> {

    @Inject
    public ZalraLixTransferPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * The password argument receives the decoded private key from doTransfer, which signAndSend
     * turns into credentials.
     */
    private void sendTransfer(TransactionExtra transactionExtra, String password, boolean nonceCheckedFlag) {
        Web3j web3 = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(), false));
        // Zips the send with a block-number query: a result is emitted only when both sides
        // produce an item, and the block-number side turns its own errors into null so a failed
        // query does not fail the send.
        applyRxSchedulers(Observable.zip(Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {

                    // The amount is scaled by 10^decimal, with 18 forced for alias ETH in any
                    // case: value "1.5" with decimal 6 gives 1500000, and digits past the scale
                    // are truncated.
                    int dec = transactionExtra.getDecimal();
                    if (transactionExtra.getAlias().equalsIgnoreCase("ETH")) {
                        dec = 18;
                    }

                    // The gas price is read in gwei and passed on in wei as a decimal string,
                    // which signAndSend truncates to a whole number.
                    TransactionAndNonce transactionAndNonce = signAndSend(web3,
                            transactionExtra.getFrom(),
                            password,
                            transactionExtra.getContractAddress(),
                            transactionExtra.getTo(),
                            new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(dec)).toBigInteger(),
                            Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                            transactionExtra.getGasLimit(),
                            transactionExtra.getData(),
                            transactionExtra.getNonce(),
                            nonceCheckedFlag);
                    EthSendTransaction transaction = transactionAndNonce.getEthSendTransaction();
                    // A null response completes the stream without an item. Send failures in
                    // signAndSend are thrown to the catch below rather than returned as null.
                    if (transaction != null) {
                        // A response with an empty hash is treated as a node error, and its error
                        // message becomes the failure.
                        if (TextUtils.isEmpty(transaction.getTransactionHash())) {
                            subscriber.onError(new Exception(transaction.getError().getMessage()));
                        } else {
                            subscriber.onNext(transactionAndNonce);
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), web3.ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
            @Override
            public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
                // Runs only when both sides emitted, so the send side here always carries a hash;
                // a null block number just skips the block-number update.
                EthSendTransaction transaction = transactionAndNonce.getEthSendTransaction();
                if (!TextUtils.isEmpty(transaction.getTransactionHash())) {
                    if (ethBlockNumber != null) {
                        getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                    }
                    transactionExtra.setHash(transaction.getTransactionHash());
                    // The timestamp is in whole seconds from the device clock.
                    String timStamp = Long.toString(new Date().getTime() / 1000);
                    transactionExtra.setTimeStamp(timStamp);
                    return transactionExtra;
                }
                return null;
            }
        }
        )).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra sentTransaction) {
                // The transfer is recorded with the fixed value 1010, and the success screen opens
                // only while the view is still attached.
                if (sentTransaction != null) {
                    getNodeConfig().recordTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), 1010);
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(sentTransaction);
                    }
                }
            }
        });
    }

    /**
     * Not part of the presenter contract; it needs non-null details, an attached view and an
     * active wallet, and otherwise does nothing.
     */
    public void doTransfer(TransactionExtra transactionExtra, String password, boolean nonceCheckedFlag) {
        if (transactionExtra != null && isViewAttached()) {
            Web3j
                    web3 = Web3jFactory.build(new HttpService(getPoint(1009).getUrl(), buildWeb3HttpClient(),
                    false));
            ArbitrumWalletInfoBean arbitrumWalletInfoBean = getActiveArbitrumWallet();
            if (arbitrumWalletInfoBean != null) {
                // The keystore import both checks the password and supplies the private key used
                // for signing.
                applyRxSchedulers(KeypairUtils.importKeystore(arbitrumWalletInfoBean.getKeystore(), password))
                        .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                            @Override
                            public void onApiError(ApiException e) {
                                super.onApiError(e);
                                handleError(e, false);
                            }

                            @Override
                            public void onNext(KeypairsBean keypairs) {
                                if (transactionExtra.isGoSuccess()) {
                                    // The private key, not the password, is handed on to
                                    // sendTransfer.
                                    sendTransfer(transactionExtra, keypairs.getPrivateKey(), nonceCheckedFlag);
                                } else {
                                    // Without isGoSuccess the transaction is signed but not sent:
                                    // nonce from the node, gas price from gwei to wei, the gas
                                    // limit, value from ether to wei ("0.5" gives
                                    // 500000000000000000) and the raw data, signed for chain id
                                    // 42161, after which the view is told returnSignHashValue.
                                    applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                        @Override
                                        public void call(Subscriber<? super String> subscriber) {
                                            try {
                                                subscriber.onNext(Numeric.toHexString(TransactionSigner.signMessage(RawTransaction.createTransaction(getNonce(web3, transactionExtra.getFrom(), nonceCheckedFlag),
                                                        Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()),
                                                                Convert.Unit.GWEI).toBigInteger(),
                                                        new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                        transactionExtra.getTo(),
                                                        Convert.toWei(new BigDecimal(transactionExtra.getValue()),
                                                                Convert.Unit.ETHER).toBigInteger(),
                                                        transactionExtra.getData()), 42161L, Credentials.create(keypairs.getPrivateKey()))));
                                                subscriber.onCompleted();
                                            } catch (IOException e1) {
                                                subscriber.onError(e1);
                                            }
                                        }
                                    }))
                                            .subscribe(new ProgressSubscriber<String>(getContext()) {
                                                @Override
                                                public void onApiError(ApiException e) {
                                                    super.onApiError(e);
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
    }
    /**
     * LATEST counts only mined transactions while PENDING also counts those waiting in the pool,
     * so with 5 mined and 2 pending the flag true gives 5 and false gives 7.
     */
    private BigInteger getNonce(Web3j web3j, String address, boolean nonceCheckedFlag) throws IOException{
        EthGetTransactionCount ethGetTransactionCount = web3j
                .ethGetTransactionCount(address, nonceCheckedFlag ? DefaultBlockParameterName.LATEST :
                        DefaultBlockParameterName.PENDING).send();
        return ethGetTransactionCount.getTransactionCount();
    }

    private TransactionAndNonce signAndSend(
            Web3j web3j,
            String from, String keypairs, String contractAddress, String to, BigInteger value,
            String gasPrice,
            String gasLimit, String data, String nonce, boolean nonceCheckedFlag) throws IOException {
        EthSendTransaction ethSendTransaction = null;
        // TransactionSender, built from the private key and the fixed chain id, signs and submits
        // in both branches below.
        TransactionSender txSender = new TransactionSender(web3j, Credentials.create(keypairs), 42161L, 100, 15000L);
        BigInteger bigNonce;
        // A nonce in the details takes precedence and is parsed as a decimal string; an empty one
        // is fetched from the node.
        if (TextUtils.isEmpty(nonce)) {
            bigNonce = getNonce(web3j, from, nonceCheckedFlag);
        } else {
            bigNonce = new BigInteger(nonce);
        }
        // No contract address means a native transfer of value to the recipient, with empty data
        // when none is given.
        if (TextUtils.isEmpty(contractAddress)) {
            RawTransaction tx = RawTransaction.createTransaction(bigNonce, new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(), to, value, TextUtils.isEmpty(data) ? "" : data);
            ethSendTransaction = txSender.signAndSend(tx);
        } else {
            // Token transfers call transfer(address,uint256) on the contract through web3j's ABI
            // encoder, send zero native value, and carry the recipient and amount in the call
            // data.
            String           methodName = "transfer";
            List<Type>       inputParameters = Arrays.asList(new Address(to), new Uint256(value));
            Function         function = new Function(methodName, inputParameters, Collections.<TypeReference<?>>emptyList());
            String           encodedFunction = FunctionEncoder.encode(function);

            RawTransaction   tx = RawTransaction.createTransaction(
                    bigNonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contractAddress,
                    BigInteger.ZERO,
                    encodedFunction);
            // Send failures are logged here and then passed on to the caller, as in the native
            // branch.
            try {
                ethSendTransaction = txSender.signAndSend(tx);
            } catch (Exception e) {
                Log.e("bscerror", e.getLocalizedMessage());
                throw new IOException(e);
            }
        }
        // The nonce actually used is returned with the response as a decimal string.
        return new TransactionAndNonce(ethSendTransaction, bigNonce.toString());
    }

    @Override
    public void signTx(ZalraLixTxSign zalraLixTxSign, String password) {
        // The plugin is chosen by the active wallet's blockchain and signs with that wallet's
        // keystore and the given password.
        BaseWalletAbstract baseWalletAbstract = getActiveWalletAbstract();
        PluginApi pluginApi = getPluginConfig().getPlugin(baseWalletAbstract.getBlockchain());
        showLoadingView();
        if (zalraLixTxSign != null && isViewAttached()) {
            pluginApi.signTransaction(JsParams.buildZalraLixSignParams(
                    zalraLixTxSign,
                    zalraLixTxSign.getFrom(),
                    baseWalletAbstract.getKeypairs().getKeystore(),
                    password
            ), new ZalraLixSignTxCallBack() {
                @Override
                public void errorException(ApiException apiException) {
                    handleErrorWithToast(apiException);
                    dismissLoading();
                }

                @Override
                public void signTxCallBack(String s) {
                }
            });
        }
    }


}
