/*
 * Handles transfers on an Ethereum-style chain with web3j, plus a plugin-based signing call.
 * transfer decrypts the keystore of getActiveBscWallet with the password; if the extra is marked
 * to go through, broadcastTransfer sends a native or token transfer paired with a block-number
 * query, otherwise a raw transaction is only signed and the view is told signing finished.
 * getNonce and createAndSend are shared helpers working against getWeb3jOne with chain id 56.
 * signZalraLixTx hands the keystore and password to the plugin for the active wallet's blockchain.
 */
package v.k.c.g.h.zalralix;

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

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;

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
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.wallet.core.common.http.exception.ApiException;

public class ZalraLixTransferPresenterImpl<V extends ZalraLixTransferContract.ZalraLixTransferView>
        extends WalletPresenter<V>
        implements ZalraLixTransferContract.ZalraLixTransferPresenter<V> {

    @Inject
    public ZalraLixTransferPresenterImpl(Context context, WalletApi mWalletApi,
                                          PluginProvider pluginProvider) {
        super(context, mWalletApi, pluginProvider);
    }

    /**
     * is140 picks the nonce source in getNonce: the latest-block count when true, the pending
     * count otherwise. A null extra or a detached view ends the call before the keystore is
     * decrypted.
     */
    public void transfer(TransactionExtra transactionExtra, String pwd, boolean is140) {
        if (transactionExtra == null) return;
        if (!isViewAttached()) return;

        // Every later step needs the private key, so all remaining work starts from onNext of this
        // decryption.
        applyRxSchedulers(KeypairUtils.importKeystore(getActiveBscWallet().getKeystore(), pwd))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        // isGoSuccess chooses between broadcasting now and only producing a
                        // signature; both paths use the same decrypted private key.
                        if (transactionExtra.isGoSuccess()) {
                            broadcastTransfer(transactionExtra, keypairsBean.getPrivateKey(), is140);
                        } else {
                            applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        // The sign-only path builds the raw transaction inline:
                                        // nonce from the node, gas price from gwei to wei (2 gives
                                        // 2000000000), the gas limit as given, value from ether to
                                        // wei (0.1 gives 100000000000000000), and the extra's
                                        // data; it signs for chain id 56 and emits hex.
                                        subscriber.onNext(
                                                Numeric.toHexString(
                                                        TransactionSigner.signMessage(RawTransaction.createTransaction(
                                                                getNonce(getWeb3jOne(), transactionExtra.getFrom(), is140),
                                                                Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
                                                                new BigDecimal(transactionExtra.getGasLimit()).toBigInteger(),
                                                                transactionExtra.getTo(),
                                                                Convert.toWei(new BigDecimal(transactionExtra.getValue()), Convert.Unit.ETHER).toBigInteger(),
                                                                transactionExtra.getData()),
                                                                56L,
                                                                Credentials.create(keypairsBean.getPrivateKey())
                                                        ))
                                        );
                                        subscriber.onCompleted();
                                    } catch (IOException ex) {
                                        // Only IOException is turned into onError here; other
                                        // exception types are not caught in this call.
                                        subscriber.onError(ex);
                                    }
                                }
                            })).subscribe(new ProgressSubscriber<String>(getContext()) {
                                @Override
                                public void onApiError(ApiException e) {
                                    super.onApiError(e);
                                    handleError(e, false);
                                }

                                @Override
                                public void onNext(String signHash) {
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
     * Zips the sign-and-send stream with a block-number query, whose errors become null so a
     * failed query still lets the result through. zip emits only when both sides emit, so if the
     * send returns no response the first stream completes empty and no success is reported.
     */
    private void broadcastTransfer(final TransactionExtra transactionExtra, String privateKey, boolean is140) {
        applyRxSchedulers(Observable.zip(Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {
                    int decimal = transactionExtra.getDecimal();
                    // Amounts are scaled by the extra's decimal count, except the alias matched
                    // here ignoring case, which always uses 18. Example: value 1.25 with 6
                    // decimals gives 1250000; with that alias, value 0.5 gives 500000000000000000.
                    if (transactionExtra.getAlias().equalsIgnoreCase("BNB")) {
                        decimal = 18;
                    }
                    // Gas price reaches createAndSend already converted from gwei to a wei string;
                    // an empty nonce from the extra makes createAndSend ask the node instead.
                    TransactionAndNonce res = createAndSend(getWeb3jOne(), transactionExtra.getFrom(), privateKey, transactionExtra.getContractAddress(),
                            transactionExtra.getTo(),
                            new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(decimal)).toBigInteger(),
                            Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                            transactionExtra.getGasLimit(), transactionExtra.getData(), transactionExtra.getNonce(), is140);
                    EthSendTransaction ethSendTransaction = res.getEthSendTransaction();
                    if (ethSendTransaction != null) {
                        // A reply without a transaction hash becomes an error carrying the node's
                        // error message, so the stream fails instead of emitting.
                        if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                        } else {
                            subscriber.onNext(res);
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        }), getWeb3jOne().ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
            @Override
            public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
                // Only a reply with a hash is returned as the extra; a successful block-number
                // query is stored in the node config first.
                EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                    if (ethBlockNumber != null) {
                        getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                    }
                    // The TransactionExtra passed in is filled with the hash and timestamp and
                    // returned, so the caller's object is changed in place.
                    transactionExtra.setHash(ethSendTransaction.getTransactionHash());
                    //再补上当前时间(需要让ui上拿到)
                    String currentTime = Long.toString(new Date().getTime() / 1000);
                    transactionExtra.setTimeStamp(currentTime);

                    return transactionExtra;
                } else {
                    return null;
                }
            }
        })).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra sentTransaction) {
                if (sentTransaction != null) {
                    // The address pair is recorded before the success screen opens, and only for a
                    // non-null result.
                    getNodeConfig().addTransferAddress(transactionExtra.getFrom(), transactionExtra.getTo(), 1005);

                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(sentTransaction);
                    }
                }
            }
        });
    }

    /**
     * LATEST counts only the address's mined transactions, while PENDING also counts ones still
     * waiting at the node. Example: with 5 mined and 1 pending, is140 true gives nonce 5 and false
     * gives 6.
     */
    private BigInteger getNonce(Web3j web3j, String from, boolean is140) throws IOException {
        DefaultBlockParameter parameter;
        if (is140) {
            parameter = DefaultBlockParameterName.LATEST;
        } else {
            parameter = DefaultBlockParameterName.PENDING;
        }
        // send() is a blocking request; both callers reach it from inside Observable.create
        // bodies.
        EthGetTransactionCount txCount = web3j.ethGetTransactionCount(from, parameter).send();
        return txCount.getTransactionCount();
    }

    /**
     * Returns the node's reply together with the nonce used. A nonce string from the extra takes
     * precedence over asking the node.
     */
    private TransactionAndNonce createAndSend(Web3j web3j, String from, String privateKey, String tokenAddress,
                                              String to, BigInteger value, String gasPrice,
                                              String gasLimit, String remark, String nonce, boolean is140)
            throws IOException {
        EthSendTransaction ethSendTransaction = null;
        // 使用自定义的支持BSC的TransactionManager
        TransactionSender transactionSender = new TransactionSender(web3j, Credentials.create(privateKey), 56L, 100, 15000L);
        BigInteger nonceValue;
        if (TextUtils.isEmpty(nonce)) {
            nonceValue = getNonce(web3j, from, is140);
        } else {
            nonceValue = new BigInteger(nonce);
        }

        // An empty token address means a native-coin transfer: the value goes straight to the
        // recipient, and the remark, or an empty string, is the data.
        if (TextUtils.isEmpty(tokenAddress)) {
            ethSendTransaction = transactionSender.signAndSend(
                    RawTransaction.createTransaction(
                            nonceValue,
                            new BigDecimal(gasPrice).toBigInteger(),
                            new BigDecimal(gasLimit).toBigInteger(),
                            to,
                            value,
                            TextUtils.isEmpty(remark) ? "" : remark));
        } else {
            //ERC20转账
            String methodName = "transfer";
            // The data is the standard transfer(address,uint256) call with no outputs. The
            // transaction goes to the token contract with zero native value, so the recipient and
            // amount exist only inside the data.
            List<Type> inputParameters = Arrays.asList(new Address(to), new Uint256(value));
            List<TypeReference<?>> outputParameters = Collections.emptyList();
            Function function = new Function(methodName, inputParameters, outputParameters);
            String data = FunctionEncoder.encode(function);
            RawTransaction rawTransaction = RawTransaction.createTransaction(nonceValue, new BigDecimal(gasPrice).toBigInteger(), new BigDecimal(gasLimit).toBigInteger(), tokenAddress, BigInteger.ZERO, data);

            try {
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);
            } catch (Exception e) {
                // Any signing or sending failure here is logged and rethrown as IOException, the
                // method's declared exception.
                Log.e("bscerror", e.getLocalizedMessage());
                throw new IOException(e);
            }
        }

        // The nonce is returned as a decimal string next to the reply.
        return new TransactionAndNonce(ethSendTransaction, nonceValue.toString());
    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign sign, String pwd) {
        BaseWalletAbstract wallet = getActiveWalletAbstract();
        PluginApi plugin = getPluginConfig().getPlugin(wallet.getBlockchain());
        showLoadingView();
        if (sign == null) return;
        if (!isViewAttached()) return;
        plugin.signTransaction(JsParams.buildZalraLixSignParams(sign, sign.getFrom(), wallet.getKeypairs().getKeystore(), pwd), new ZalraLixSignTxCallBack() {
            @Override
            public void signTxCallBack(String jsonResult) {

            }

            @Override
            public void errorException(ApiException e) {
                handleErrorWithToast(e);
                dismissLoading();
            }
        });
    }
}
