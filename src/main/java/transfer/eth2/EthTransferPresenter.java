/*
 * Drives an account-based transfer, starting from a keystore password and ending in either a
 * broadcast transaction or a locally signed one, and reports results to the attached TransferView.
 * transfer first decrypts the keystore of getActivePolygonWallet with the password. When the
 * extra's isGoSuccess flag is set, it hands the private key to sendTransaction; otherwise it only
 * signs a raw transaction and notifies the view. sendTransaction pairs buildAndSend with a
 * block-number query, then records the address pair and opens the success screen. getNonce
 * supplies the nonce whenever the caller has not fixed one, and signZalraLixTx hands signing to
 * the plugin chosen by the active wallet's blockchain.
 */
package transfer.eth2;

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

import matic.config.MaticConfig;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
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

/**
 * Works with any view type V that implements TransferContract.TransferView. Results arrive
 * asynchronously, so every view call below is guarded by isViewAttached.
 */
public class EthTransferPresenter<V extends TransferContract.TransferView> extends
        WalletPresenter<V>
        implements TransferContract.TransferPresenter<V>

{

    /**
     * All three dependencies go straight to WalletPresenter, which supplies the context, plugin
     * config and node config used below.
     */
    @Inject
    public EthTransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginsFactory) {
        super(mContext, mWalletApi, mPluginsFactory);
    }

    @Override
    public void transfer(TransactionExtra transactionExtra, String password, boolean isLatest) {
        // If the extra is null or the view is detached, the call returns before any keystore work,
        // so no progress or error is shown.
        if (transactionExtra == null || !isViewAttached()) return;

        // Keystore decryption runs through applyRxSchedulers. A wrong password or an unreadable
        // keystore arrives in onFailure, not in onNext.
        applyRxSchedulers(KeypairUtils
                .importKeystore(
                        getActivePolygonWallet().getKeystore(),
                        password))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {

                        // isGoSuccess chooses between broadcasting the transfer and only producing
                        // a signature. Both paths use the private key decoded above.
                        if (transactionExtra.isGoSuccess()) {
                            sendTransaction(transactionExtra, keypairsBean.getPrivateKey(), isLatest);
                        }
                        else {
                            applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        // Builds a plain raw transaction and signs it with
                                        // MaticConfig's chain ID. Gas price is entered in gwei and
                                        // value in whole ether units, so gas price "2.5" becomes
                                        // 2500000000 wei and value "0.1" becomes
                                        // 100000000000000000 wei. The nonce always comes from the
                                        // network here, never from extra.getNonce. The signature
                                        // bytes come out as a hex string.
                                        subscriber.onNext(Numeric.toHexString(TransactionSigner.signMessage(RawTransaction.createTransaction(
                                                getNonce(getWeb3jTen(), transactionExtra.getFrom(), isLatest),
                                                Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
                                                new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                transactionExtra.getTo(),
                                                Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger(),
                                                transactionExtra.getData()
                                        ), MaticConfig.getChainId(), Credentials.create(keypairsBean.getPrivateKey())))
                                        );
                                        subscriber.onCompleted();
                                    } catch (IOException e) {
                                        // getNonce is the only call here declared to throw
                                        // IOException, so a failed nonce query becomes onError and
                                        // reaches onFailure below.
                                        subscriber.onError(e);
                                    }
                                }
                            })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                @Override
                                public void onFailure(ApiException e) {
                                    super.onFailure(e);
                                    handleError(e, false);
                                }

                                @Override
                                public void onNext(String s) {
                                    // The view is told signing finished only if it is still
                                    // attached when the result arrives; the string s itself is not
                                    // passed on.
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
     * Broadcasts the transfer and, on success, stamps the extra with its hash and the time before
     * handing it to the success screen. zip pairs items one to one, so onNext runs only when the
     * send stream has emitted a response.
     */
    private void sendTransaction(TransactionExtra extra, String privateKey, boolean isLatest) {
        applyRxSchedulers(Observable.zip(Observable
                        .create(
                                new Observable.OnSubscribe<TransactionAndNonce>() {
                                    @Override
                                    public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                                        try {

                                            // 主币固定使用 18 位精度
                                            int decimal = extra.getDecimal();
                                            // The comparison ignores case. Any other alias keeps
                                            // the decimal count carried by the extra.
                                            if (extra.getAlias().equalsIgnoreCase(MaticConfig.getSymbol())) {
                                                decimal = 18;
                                            }

                                            // The value is multiplied by ten to the decimal count
                                            // and the fraction is dropped: "1.5" with 6 decimals
                                            // gives 1500000, and with 18 decimals gives
                                            // 1500000000000000000. Gas price is converted from
                                            // gwei to a wei string here and parsed again inside
                                            // buildAndSend. A non-numeric amount throws and is
                                            // caught below as onError.
                                            TransactionAndNonce transactionAndNonce = buildAndSend(getWeb3jTen(),
                                                    extra.getFrom(), privateKey, extra.getContractAddress(), extra.getTo(),
                                                    new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(decimal)).toBigInteger(),
                                                    Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toString(),
                                                    extra.getGasLimit(), extra.getData(),
                                                    extra.getNonce(), isLatest);
                                            EthSendTransaction transaction = transactionAndNonce.getEthSendTransaction();
                                            // A null response completes the stream without any
                                            // item, so zip emits nothing and neither the success
                                            // path nor the failure path runs.
                                            if (transaction != null) {
                                                // An empty hash means the node did not accept the
                                                // transaction, and the node's error message becomes
                                                // the failure text.
                                                if (TextUtils.isEmpty(transaction.getTransactionHash())) {
                                                    subscriber.onError(new Exception(transaction.getError().getMessage()));
                                                } else {
                                                    subscriber.onNext(transactionAndNonce);
                                                }
                                            }
                                            // onCompleted also runs after onError in the rejection
                                            // branch; the subscriber has already ended by then.
                                            subscriber.onCompleted();
                                        } catch (Exception e) {
                                            subscriber.onError(e);
                                        }
                                    }
                                }
                        ),
                        getWeb3jTen().ethBlockNumber().observable().onErrorReturn(throwable -> null),
                        new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
                            @Override
                            public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
                                EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();

                                // The send stream emits only responses that have a hash, so every
                                // pair reaching here passes this check; null would make onNext
                                // below do nothing.
                                if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                    // 发送成功后，将新的区块链高度保存
                                    if (ethBlockNumber != null) {
                                        getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                                    }

                                    extra.setHash(ethSendTransaction.getTransactionHash());
                                    // The timestamp is in whole seconds: 12345678 ms becomes
                                    // "12345".
                                    String timeStamp = Long.toString(new Date().getTime() / 1000);
                                    extra.setTimeStamp(timeStamp);
                                    return extra;
                                }
                                return null;
                            }
                        }
                )
        ).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                // Every failure in the zipped chain ends here, whether from conversion, nonce
                // lookup, signing or sending.
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra resultExtra) {

                // A null result means no hash was produced, so nothing is recorded and no screen
                // opens.
                if (resultExtra != null) {
                    // 发送成功后，将新的转账地址放入ListMap
                    getNodeConfig()
                            .addTransferAddress(extra.getFrom(),
                                    extra.getTo(), 1011);

                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(resultExtra);
                    }
                }
            }
        });
    }

    /**
     * Counts the transactions sent from the address. LATEST counts only those already in blocks;
     * PENDING also counts ones still waiting. So PENDING gives the next free nonce while earlier
     * transfers are unconfirmed. Network errors propagate as IOException.
     */
    private BigInteger getNonce(Web3j web3j, String from, boolean isLatest) throws IOException {
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                from, isLatest ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();

        return ethGetTransactionCount.getTransactionCount();
    }

    /**
     * Signs and sends one transaction and returns the node's response together with the nonce
     * used. gasPrice must already be in wei. An empty nextNonce triggers a network lookup;
     * otherwise it is parsed as given, so "7" gives nonce 7.
     */
    private TransactionAndNonce buildAndSend(Web3j web3, String from, String privateKey, String contract, String to,
                                             BigInteger value, String gasPrice, String gasLimit, String data, String nextNonce,
                                             boolean isLatest) throws IOException {

        EthSendTransaction ethSendTransaction = null;
        TransactionSender transactionSender = new TransactionSender(web3, Credentials.create(privateKey),
                MaticConfig.getChainId(), 100, 15000L);
        BigInteger nonce;
        if (TextUtils.isEmpty(nextNonce)) {
            nonce = getNonce(web3, from,  isLatest);
        } else {
            nonce = new BigInteger(nextNonce);
        }
        // An empty contract address means a native transfer that carries the value directly.
        // Otherwise the amount moves through a call on the token contract.
        if (TextUtils.isEmpty(contract)) {
            // 普通转账
            RawTransaction rawTransaction
                    = RawTransaction.createTransaction(nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    to,
                    value,
                    TextUtils.isEmpty(data) ? "" : data);
            // Missing data is sent as an empty payload. Unlike the token branch, an exception from
            // signAndSend here propagates unchanged.
            ethSendTransaction = transactionSender.signAndSend(rawTransaction);

        } else {
            // token 转账
            Function function = new Function("transfer",
                    Arrays.<Type>asList(new Address(to),
                            new Uint256(value)),
                    Collections.<TypeReference<?>>emptyList());

            // Encodes a call to transfer(address,uint256) with the recipient and the scaled
            // amount. The empty output list means no return value is decoded.
            String encodedFunction = FunctionEncoder.encode(function);

            // The transaction goes to the contract with zero native value; the token amount
            // travels only inside the encoded data.
            RawTransaction rawTransaction
                    = RawTransaction.createTransaction(nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contract,
                    BigInteger.ZERO,
                    encodedFunction
            );
            try {
                // A failure in the token send is logged and passed on to the caller as an
                // exception.
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);
            } catch (Exception e) {
                Log.e("error", e.getLocalizedMessage());
                throw new IOException(e);
            }
        }

        // The nonce is returned in decimal form, so new BigInteger can parse it back.
        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign txSign, String password) {
        // Signing goes to the plugin for the active wallet's blockchain, with that wallet's
        // keystore and the password. Only errors are handled here.
        BaseWalletAbstract wallet = getActiveWalletAbstract();
        PluginApi pluginApi = getPluginConfig().getPlugin(wallet.getBlockchain());
        // Loading is shown before the null and attachment check. errorException is the only path
        // in this method that dismisses it.
        showLoadingView();
        if(txSign != null && isViewAttached()){
            pluginApi.signTransaction(JsParams.buildZalraLixSignParams(txSign, txSign.getFrom(), wallet.getKeypairs().getKeystore(), password),
                    new ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            handleErrorWithToast(e);
                            dismissLoading();
                        }

                        @Override
                        public void signTxCallBack(String hashValue) {
                        }
                    });
        }
    }

}
