/*
 * Sends or signs transactions for the wallet returned by getActiveFantomWallet(), using the
 * getWeb3jEleven() client and the chain id from NetworkConstants. transfer decrypts the keystore,
 * and isGoSuccess() then chooses between two paths. broadcastTransfer signs and sends through
 * buildTransaction and pairs the result with the current block number; the other path signs
 * locally and only notifies the view. An asset whose alias matches the native symbol is always
 * scaled by 18 decimals. signZalraLixTx instead hands the keystore and password to the chain
 * plugin.
 */
package wallet.transfer.token;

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
import com.melnetix.module.common.utils.web3.TransactionSender;
import org.web3j.crypto.RawTransaction;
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

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.remote.api.chain.evm.NetworkConstants;

/**
 * Every view callback checks isViewAttached(), because results arrive later from Rx subscribers.
 */
public class TokenTransferPresenter<V extends TokenTransferContract.TransferView> extends WalletPresenter<V>
        implements TokenTransferContract.TransferPresenter<V> {

    @Inject
    public TokenTransferPresenter(Context context, WalletApi walletStore, PluginProvider provider) {
        super(context, walletStore, provider);
    }

    @Override
    public void transfer(final TransactionExtra transactionExtra, final String password, final boolean isLatest) {
        // A null extra or a detached view returns at once without any message.
        if (transactionExtra == null || !isViewAttached()) {
            return;
        }
        // importKeystore decrypts the keystore with the password. A wrong password ends in
        // onApiError, and no signing takes place.
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveFantomWallet().getKeystore(), password))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        // true signs and broadcasts; false signs locally and only notifies the
                        // view.
                        if (transactionExtra.isGoSuccess()) {
                            // The private key is passed as broadcastTransfer's password parameter
                            // and used there as the signing key.
                            broadcastTransfer(transactionExtra, keypairsBean.getPrivateKey(), isLatest);
                        } else {
                            applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        // This path always asks the node for the nonce and ignores
                                        // the extra's nonce field.
                                        BigInteger nonce = getNonce(getWeb3jEleven(), transactionExtra.getFrom(), isLatest);
                                        // Gas price is taken in gwei and value in ether, and both
                                        // are converted to wei: gas price "2" becomes 2000000000
                                        // and value "1" becomes 1000000000000000000. The chain id
                                        // comes from NetworkConstants.getChainId().
                                        byte[] tx = TransactionSigner.signMessage(RawTransaction.createTransaction(nonce
                                                        , Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger()
                                                        , new BigDecimal(transactionExtra.getGasLimit()).toBigInteger()
                                                        , transactionExtra.getTo()
                                                        , Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger()
                                                        , transactionExtra.getData())
                                                , NetworkConstants.getChainId()
                                                , Credentials.create(keypairsBean.getPrivateKey()));
                                        // The signed bytes are emitted as 0x-prefixed hex.
                                        subscriber.onNext(Numeric.toHexString(tx));

                                        subscriber.onCompleted();
                                    } catch (IOException e) {
                                        subscriber.onError(e);
                                    }
                                }
                            })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                @Override
                                public void onApiError(ApiException e) {
                                    super.onApiError(e);
                                    // Failures in local signing are reported through handleError
                                    // with false, just like keystore failures.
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

    /**
     * 获取区块链上的nonce
     */
    private BigInteger getNonce(Web3j web3j, String from, boolean isLatest) throws IOException {
        // LATEST counts mined transactions only, while PENDING adds those waiting in the pool.
        // With 5 mined and 2 pending, the nonce is 5 or 7. The blocking send() is always called
        // from inside an Observable.create body.
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                from, isLatest ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();

        return ethGetTransactionCount.getTransactionCount();
    }

    /**
     * ETH相关交易组装并签名发送
     */
    private TransactionAndNonce buildTransaction(Web3j web3j, String from, String privateKey, String contactAddress, String to, BigInteger amount, String gasPrice, String gasLimit, String data, String nonceInput, boolean isLatest) throws IOException {
        // The sender signs for NetworkConstants.getChainId() and takes the fixed 100 and 15000L
        // arguments.
        TransactionSender txHandler = new TransactionSender(
                web3j,
                Credentials.create(privateKey),
                NetworkConstants.getChainId(),
                100,
                15000L);
        EthSendTransaction sendTransaction;
        BigInteger nonce;
        // An empty nonceInput fetches the nonce from the node. Otherwise the text is parsed
        // directly, so "12" gives 12 and non-digits throw NumberFormatException.
        if (TextUtils.isEmpty(nonceInput)) {
            nonce = getNonce(web3j, from, isLatest);
        } else {
            nonce = new BigInteger(nonceInput);
        }
        // An empty contract address sends the native coin with amount as the value and "" as data
        // when none is given. gasPrice is already in wei here.
        if (TextUtils.isEmpty(contactAddress)) {
            sendTransaction = txHandler.signAndSend(RawTransaction.createTransaction(nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    to, amount, TextUtils.isEmpty(data) ? "" : data));
        } else {
            // A contract address turns the call into transfer(address,uint256) with recipient and
            // amount, sent to the contract with zero native value.
            Function function = new Function("transfer",
                    Arrays.asList(new Address(to), new Uint256(amount)),
                    Collections.emptyList());

            String encodedFunction = FunctionEncoder.encode(function);

            // nonce, gas price(wei), gas limit, contract address, value, data
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contactAddress,
                    BigInteger.ZERO,
                    encodedFunction);
            EthSendTransaction ethSendTransaction = null;
            // Failures in this branch are logged and passed on to the caller.
            try {
                ethSendTransaction = txHandler.signAndSend(rawTransaction);
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" before logging. The
                // IOException keeps the original exception as its cause.
                Log.e("error", String.valueOf(e.getLocalizedMessage()));
                throw new IOException(e);
            }
            sendTransaction = ethSendTransaction;
        }
        // The nonce used is returned as a decimal string with the node's response.
        return new TransactionAndNonce(sendTransaction, nonce.toString());
    }

    private void broadcastTransfer(final TransactionExtra transactionExtra, final String password, final boolean isLatest) {
        // zip pairs the send result with an ethBlockNumber request, and a failed block lookup is
        // turned into null. zip emits only when both sides emit, so an empty send side means
        // onNext never runs.
        applyRxSchedulers(Observable.zip(Observable.create(
                new Observable.OnSubscribe<TransactionAndNonce>() {
                    @Override
                    public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                        try {
                            int decimal = transactionExtra.getDecimal();
                            // When the alias equals the native symbol, ignoring case, decimals are
                            // forced to 18 whatever getDecimal() says, so value "2" becomes
                            // 2000000000000000000. A null alias throws inside the try and reaches
                            // onError.
                            if (transactionExtra.getAlias().equalsIgnoreCase(NetworkConstants.getNativeSymbol())){
                                decimal = 18;
                            }
                            // Value is scaled by 10^decimal and truncated by toBigInteger, so
                            // "0.5" with decimal 6 gives 500000. Gas price is turned from gwei
                            // into a wei string.
                            TransactionAndNonce tx = buildTransaction(getWeb3jEleven(), transactionExtra.getFrom(), password
                                    , transactionExtra.getContractAddress(), transactionExtra.getTo(),
                                    new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(decimal)).toBigInteger(),
                                    Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                                    transactionExtra.getGasLimit(), transactionExtra.getData(), transactionExtra.getNonce(), isLatest);
                            EthSendTransaction ethSendTransaction = tx.getEthSendTransaction();
                            // A null response emits nothing. A response with an empty hash fails
                            // with the node's error message. Only a response with a hash is passed
                            // on.
                            if (ethSendTransaction != null) {
                                if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                    subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                                } else {
                                    subscriber.onNext(tx);
                                }
                            }
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }), getWeb3jEleven().ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
            @Override
            public TransactionExtra call(TransactionAndNonce txn, EthBlockNumber ethBlockNumber) {
                EthSendTransaction ethSendTransaction = txn.getEthSendTransaction();
                if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                    // The block number is saved only when its lookup did not fail.
                    if (ethBlockNumber != null) {
                        getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                    }
                    // The caller's TransactionExtra receives the hash and a seconds timestamp in
                    // place; 9876543 ms gives "9876".
                    transactionExtra.setHash(ethSendTransaction.getTransactionHash());
                    String mTimeStamp = Long.toString(new Date().getTime() / 1000);
                    transactionExtra.setTimeStamp(mTimeStamp);
                    return transactionExtra;
                }
                // Returning null tells onNext that no hash came back, and onNext then does
                // nothing.
                return null;
            }
        })).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // Broadcast failures show a toast, unlike the handleError used in transfer.
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra transaction) {
                if (transaction != null) {
                    // The transfer is recorded for from and to with the fixed code 1012, and then
                    // the success screen opens.
                    getNodeConfig().recordTransfer(transactionExtra.getFrom()
                            , transactionExtra.getTo(), 1012);
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(transaction);
                    }
                }
            }
        });
    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign zalraLixTxSign, String password) {
        BaseWalletAbstract abstractWallet = getActiveWalletAbstract();
        // The plugin is looked up by the active wallet's blockchain. Loading is shown first, and
        // errorException dismisses it after showing a toast.
        PluginApi plugin = getPluginConfig().getPlugin(abstractWallet.getBlockchain());
        showLoadingView();
        if (zalraLixTxSign != null && isViewAttached()) {
            // Keystore and password go to the plugin, which does the signing, so this path
            // decrypts no key in the presenter.
            plugin.signTransaction(JsParams.buildZalraLixSignParams(zalraLixTxSign, zalraLixTxSign.getFrom(),
                    abstractWallet.getKeypairs().getKeystore(), password), new ZalraLixSignTxCallBack() {
                @Override
                public void signTxCallBack(String callbackRaw) {

                }

                @Override
                public void errorException(ApiException e) {
                    handleErrorWithToast(e);
                    dismissLoading();
                }
            });
        }
    }
}
