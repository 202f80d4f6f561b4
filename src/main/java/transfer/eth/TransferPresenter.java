/*
 * Unlocks the active wallet's keystore with a password, then either broadcasts an ETH or token
 * transfer or only signs one and hands the hex back to the view. transfer decrypts first and
 * branches on isGoSuccess(). True goes to sendTransaction; false builds and signs a plain
 * transaction inline. sendTransaction runs buildAndSendTransaction inside an Observable, zips it
 * with a block-number query, stamps the TransactionExtra with hash and time, and opens the success
 * screen. fetchNonce supplies the nonce whenever none is given.
 */
package transfer.eth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import org.web3j.crypto.RawTransaction;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.utils.web3.TransactionSigner;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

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

/**
 * Keeps no fields of its own; all state lives in the TransactionExtra passed in, which
 * sendTransaction fills with the hash and timestamp.
 */
public class TransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V>
        implements TransferContract.TransferActions<V> {


    @Inject
    public TransferPresenter(Context context
            , WalletApi mWalletApi
            , PluginProvider pluginsProvider) {
        super(context, mWalletApi, pluginsProvider);
    }


    /**
     * Broadcasts the transfer signed with privateKey and, once the node returns a hash, saves the
     * address pair and opens the success screen. The key must already be decrypted, and a rejected
     * send ends in onError below.
     */
    private void sendTransaction(final TransactionExtra transfer, String privateKey) {
        Observable<TransactionAndNonce> transactionObservable = Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {
                    TransactionAndNonce tb = null;
                    EthSendTransaction ethSendTransaction = null;
                    // The ETH path runs only when the transfer carries neither an EOS public key
                    // nor a NEO address.
                    if (TextUtils.isEmpty(transfer.getEosPublicKey())
                            && TextUtils.isEmpty(transfer.getNeoAddress())) {

                        // With a non-zero decimal the amount is scaled to token base units and
                        // truncated: "1.5" with decimal 6 gives 1500000, and "1.2345678" gives
                        // 1234567. With decimal 0 it is read as ether, so "1.5" gives
                        // 1500000000000000000 wei. Gas price goes from gwei to a wei string, so
                        // "20" gives "20000000000".
                        tb = buildAndSendTransaction(getWeb3jSix(), transfer.getFrom(), privateKey,
                                transfer.getContractAddress(),
                                transfer.getTo(),
                                transfer.getDecimal() != 0 ? new BigDecimal(transfer.getValue()).multiply(BigDecimal.TEN.pow(transfer.getDecimal())).toBigInteger() :
                                        Convert.toWei(new BigDecimal(transfer.getValue()), Convert.Unit.ETHER).toBigInteger(),
                                Convert.toWei(new BigDecimal(transfer.getGasPrice()), Convert.Unit.GWEI).toString(),
                                transfer.getGasLimit(),
                                transfer.getData(),
                                transfer.getNonce());


                        ethSendTransaction = tb.getEthSendTransaction();

                    }

                    // The send counts as accepted only when the node returns a non-empty hash
                    // starting with "0x"; otherwise the node's error message becomes the
                    // exception.
                    if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash()) && ethSendTransaction.getTransactionHash().startsWith("0x"))
                        subscriber.onNext(tb);
                    else
                        subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        // The zip emits only after both the send and the block-number call have emitted. It fails
        // if the send fails; a failed block-number call yields null.
        Observable<EthBlockNumber> blockNumberObservable = getWeb3jSix().ethBlockNumber().observable().onErrorReturn(throwable -> null);

        // Returns the updated transfer, or null when the response has no hash, which onNext below
        // ignores.
        Observable<TransactionExtra> observable = Observable.zip(transactionObservable, blockNumberObservable,
                new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
                    @Override
                    public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber blockNumber) {
                        EthSendTransaction response = transactionAndNonce.getEthSendTransaction();
                        Log.d("ethsendtran", "call: " + response.getTransactionHash());
                        if (!TextUtils.isEmpty(response.getTransactionHash())) {
                            if (blockNumber != null) {
                                // Stores the chain height seen at send time in the node config;
                                // skipped when the query failed and onErrorReturn supplied null.
                                getNodeConfig().setBlockNumber(blockNumber.getBlockNumber().toString());
                            }
                            transfer.setHash(response.getTransactionHash());
                            // Seconds since the epoch as a decimal string; integer division drops
                            // the milliseconds, so 5999 ms gives "5".
                            transfer.setTimeStamp(java.lang.Long.toString(new Date().getTime() / 1000));
                            return transfer;
                        }
                        return null;
                    }
                });
        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra extra) {
                if (extra != null) {
                    // The address pair is saved before the attach check, so it is kept even if the
                    // view detached while the send was running.
                    getNodeConfig().saveTransferAddress(transfer.getFrom(), transfer.getTo(), 7);
                    if (isViewAttached()) getView().openTransferSuccessActivity(extra);
                }
            }
        });
    }

    /**
     * Returns at once for a null transfer or when no view is attached. Otherwise it decrypts the
     * active wallet's keystore with psw and branches on isGoSuccess().
     */
    @Override
    public void transfer(final TransactionExtra transfer, String psw) {
        if (transfer == null || !isViewAttached()) return;

        applyRxSchedulers(
                (KeypairUtils.importKeystore(getActiveEsnWallet().getKeystore(), psw)))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed keystore import stops the flow here; nothing is built or sent.
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(final KeypairsBean keypairsBean) {
                        // True broadcasts now; false only signs and returns the hex string to the
                        // view without sending it to the node.
                        if (transfer.isGoSuccess()) {
                            sendTransaction(transfer, keypairsBean.getPrivateKey());
                        } else {
                            applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        // This branch always fetches the pending nonce, ignoring
                                        // any nonce set on the transfer.
                                        BigInteger nonce = fetchNonce(getWeb3jSix(), transfer.getFrom());

                                        // Builds a plain transaction to getTo(). Gas price is
                                        // converted from gwei and the amount from ether without
                                        // decimal scaling, and getData() is passed as is.
                                        RawTransaction raw = RawTransaction.createTransaction(nonce, Convert.toWei(new BigDecimal(transfer.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
                                                new BigDecimal(transfer.getGasLimit()).toBigInteger()
                                                , transfer.getTo(), Convert.toWei(new BigDecimal(transfer.getValue()), Convert.Unit.ETHER).toBigInteger(), transfer.getData());

                                        Credentials credentials = Credentials.create(keypairsBean.getPrivateKey());

                                        // Numeric.toHexString renders the signed bytes as a
                                        // 0x-prefixed hex string.
                                        subscriber.onNext(Numeric.toHexString(TransactionSigner.signMessage(raw, AppConfigUtils.getDefaultFlag(), credentials)));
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
                                public void onNext(final String s) {
                                    if (isViewAttached()) {
                                        getView().returnSignHashValue(s);
                                    }
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 交易发送
     *
     * @throws IOException
     */
    private TransactionAndNonce buildAndSendTransaction(
            Web3j web3j,
            String from,
            String privateKey,
            String contract,
            String to,
            BigInteger value,
            String gasPrice,
            String gasLimit,
            String data,
            String nonceStr
    )
            throws IOException {
        // from must be the address of privateKey, because the nonce is read for from while the
        // credentials come from the key.
        TransactionSender helper =
                new TransactionSender(web3j, Credentials.create(privateKey));

        // get the next available nonce
        BigInteger nonce = null;

        // A supplied decimal nonce string wins, and an empty one triggers a lookup. A non-numeric
        // string throws NumberFormatException, which sendTransaction's catch turns into onError.
        if (TextUtils.isEmpty(nonceStr))
            nonce = fetchNonce(web3j, from);
        else
            nonce = new BigInteger(nonceStr);
        RawTransaction transaction;
        EthSendTransaction ethSendTransaction;
        // An empty contract means a native transfer: the value in wei goes straight to to, with
        // data, or "" when data is empty.
        if (TextUtils.isEmpty(contract)) {
            transaction = RawTransaction.createTransaction(
                    nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    to,
                    // value in wei
                    value,
                    TextUtils.isEmpty(data) ? "" : data);
            ethSendTransaction = helper.signAndSend(transaction);
        } else {
            // Token path: ABI-encodes a transfer(address,uint256) call with the recipient and
            // base-unit amount, then sends it to the contract address with zero ether attached.
            // The empty output list means no return value is decoded.
            Function function = new Function(
                    "transfer",
                    Arrays.<Type>asList(new Address(to),
                            new Uint256(value)),
                    Collections.<TypeReference<?>>emptyList());
            String encodedFunction = FunctionEncoder.encode(function);

            transaction = RawTransaction.createTransaction(
                    nonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contract,
                    // value
                    BigInteger.ZERO,
                    encodedFunction);
            ethSendTransaction = helper.signAndSend(transaction);
        }
        // Returns the node's response together with the nonce actually used, as a decimal string.
        return new TransactionAndNonce(ethSendTransaction, nonce.toString());
    }

    /**
     * The pending transaction count is the next free nonce, so a second send made before the first
     * is mined still gets a new value. send() blocks on the network, so both callers run this
     * inside Observable.create.
     */
    private BigInteger fetchNonce(Web3j web3j, String from) throws IOException {
        // 获取nonce，交易笔数
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                from, DefaultBlockParameterName.PENDING).send();
        return ethGetTransactionCount.getTransactionCount();
    }
}
