/*
 * Turns a transfer request into a signed Ethereum transaction, for the native coin or for a token
 * contract. transfer enters signTransaction, which decrypts the wallet keystore with the password.
 * It then either signs a raw transaction and returns the hex to the view, or goes on to
 * broadcastTransaction. That path sends through createAndSendTransaction, pairs the result with
 * the latest block number, and saves a local token or ETH record. The nonce comes from
 * getNextNonce, which compares the chain's pending count with the nonces kept in those local
 * records.
 */
package wallet.eth.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import org.web3j.crypto.RawTransaction;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.utils.web3.TransactionSigner;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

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
 * Presenter for the send screen: it reads wallet data and keystores from the node config held by
 * WalletPresenter and reports results back through the SwapView methods.
 */
public class EthTransferPresenter<V extends SwapContract.SwapView> extends WalletPresenter<V>
        implements SwapContract.SwapActions<V> {

    /**
     * Every dependency goes straight to WalletPresenter; this class keeps no fields of its own.
     */
    @Inject
    public EthTransferPresenter(Context context, WalletApi repository, PluginProvider
            pluginsProvider) {
        super(context, repository, pluginsProvider);
    }

    /**
     * Looks up the active wallet as an EthWalletInfoBean and reads its type.
     */
    public int getWalletType() {
        EthWalletInfoBean ethWalletInfoBean = getNodeConfig().findWalletByClass(EthWalletInfoBean.class, getActiveWalletAddress());
        return ethWalletInfoBean.getWalletType();
    }


    /**
     * Returns without doing anything when extra is null or no view is attached. A null
     * ethWalletInfoBean means the active ETH wallet is used. The password only has to decrypt the
     * keystore; any failure there goes to handleError and nothing is signed or sent.
     */
    public void signTransaction(final EthWalletInfoBean ethWalletInfoBean, final TransactionExtra extra, String pass) {
        if (extra == null || !isViewAttached()) {
            return;
        }

        // The keystore is read from the given wallet, or from the active ETH wallet when none is
        // passed, as transfer does.
        Observable<KeypairsBean> keypairsBeanObservable = KeypairUtils.importKeystore(ethWalletInfoBean == null ? getActiveEthWallet().getKeystore() : ethWalletInfoBean.getKeystore(), pass);
        applyRxSchedulers(keypairsBeanObservable)
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(final KeypairsBean keypairsBean) {

                        // isGoSuccess picks the path: true builds, signs and broadcasts; false
                        // only signs and hands the hex string to the view.
                        if (extra.isGoSuccess()) {
                            broadcastTransaction(extra, keypairsBean.getPrivateKey());
                        } else {
                            Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        // On this sign-only path the nonce always comes from
                                        // getNextNonce, and any nonce carried in extra is not
                                        // used.
                                        BigInteger nextNonce = getNextNonce(getMainWeb3j(), extra.getFrom());
                                        // Units are converted here. Gas price is read as gwei, so
                                        // "2.5" becomes 2500000000 wei. Value is read as ether, so
                                        // "0.01" becomes 10000000000000000 wei. Gas limit is a
                                        // plain decimal string. toBigInteger drops any fractional
                                        // wei.
                                        byte[] signMessage = TransactionSigner.signMessage(RawTransaction.createTransaction(
                                                nextNonce,
                                                Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
                                                new BigDecimal(extra.getGasLimit()).toBigInteger(),
                                                extra.getTo(),
                                                Convert.toWei(new BigDecimal(extra.getValue()), Convert.Unit.ETHER).toBigInteger(),
                                                extra.getData()), AppConfigUtils.getDefaultFlag(), Credentials.create(keypairsBean.getPrivateKey()));
                                        // Numeric.toHexString gives a 0x-prefixed hex string of
                                        // the signed bytes, which is what the view receives.
                                        String hexValue = Numeric.toHexString(signMessage);
                                        subscriber.onNext(hexValue);
                                        subscriber.onCompleted();
                                    } catch (IOException e) {
                                        subscriber.onError(e);
                                    }
                                }
                            });
                            applyRxSchedulers(observable).subscribe(new ProgressSubscriber<String>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                    handleError(e, false);
                                }

                                @Override
                                public void onNext(String s) {
                                    // The view can detach while the signing work runs, so it is
                                    // checked again before the result is delivered.
                                    if (isViewAttached()) {
                                        getView().returnSignHashValue(s);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void transfer(final TransactionExtra extra, String pass) {
        // Passing null makes signTransaction use the active ETH wallet's keystore.
        signTransaction(null, extra, pass);
    }

    private void broadcastTransaction(final TransactionExtra extra, final String privateKey) {
        /**
         * 发送交易的结果与最新块高合并处理
         */

        Observable observable = Observable.create(new Observable.OnSubscribe<TransactionAndNonce>() {
            @Override
            public void call(Subscriber<? super TransactionAndNonce> subscriber) {
                try {
                    Web3j web3j = getMainWeb3j();
                    // Unlike the sign-only path, value is scaled by 10^decimal rather than treated
                    // as ether. For example, "1.5" with decimal 6 gives 1500000, so token amounts
                    // follow the token's own decimals. Gas price is converted from gwei to wei and
                    // passed as decimal text, which createAndSendTransaction parses back. An empty
                    // extra nonce lets createAndSendTransaction fetch one.
                    TransactionAndNonce transactionAndNonce = createAndSendTransaction(web3j, extra.getFrom(),
                            privateKey,
                            extra.getContractAddress(),
                            extra.getTo(),
                            new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(extra.getDecimal())).toBigInteger(),
                            Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toString(),
                            extra.getGasLimit(),
                            extra.getData(),
                            extra.getNonce());
                    Log.e("sfsdfsddsf", transactionAndNonce.getNonce() + "...");
                    EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                    // A missing send result emits nothing before completing. A result without a
                    // hash becomes an error carrying the node's message, so only sends that got a
                    // hash reach the zip function.
                    if (ethSendTransaction != null) {
                        if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                        } else {
                            subscriber.onNext(transactionAndNonce);
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        // The send result must arrive before the function runs; a failed block-number request
        // yields null. The block number is stored only for a transaction that got a hash.
        applyRxSchedulers(Observable.zip(observable,
                getMainWeb3j().ethBlockNumber().observable().onErrorReturn(new Func1<Throwable, EthBlockNumber>() {
                    @Override
                    public EthBlockNumber call(Throwable throwable) {
                        return null;
                    }
                }),
                new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
                    // zip calls this function only after both sources have emitted. If the send
                    // side completes without a value, the function and onNext are never reached.
                    @Override
                    public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber blockNumber) {
                        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                        if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                            if (blockNumber != null) {
                                // The block number is stored in decimal form.
                                getNodeConfig().setBlockNumber(blockNumber.getBlockNumber().toString());
                            }
                            extra.setHash(ethSendTransaction.getTransactionHash());
                            // Milliseconds are divided by 1000 so the timestamp is in whole
                            // seconds; 1234567 ms gives "1234".
                            String current = Long.toString(new Date().getTime() / 1000);
                            extra.setTimeStamp(current);
                            // A non-empty contract address marks a token transfer and produces a
                            // TokenTransactionRecord; otherwise an EthTransactionRecord is built
                            // from the same fields.
                            if (!TextUtils.isEmpty(extra.getContractAddress())) {
                                TokenTransactionRecord tokenTransactionRecord = new TokenTransactionRecord();
                                tokenTransactionRecord.setAlias(extra.getAlias());
                                tokenTransactionRecord.setAttachAddress(extra.getFrom());
                                tokenTransactionRecord.setContractAddress(extra.getContractAddress());
                                tokenTransactionRecord.setData(extra.getData());
                                tokenTransactionRecord.setTo(extra.getTo());
                                tokenTransactionRecord.setToContactImg(extra.getToContactImg());
                                tokenTransactionRecord.setToHeadeImg(extra.getToHeadeImg());
                                tokenTransactionRecord.setToName(extra.getToName());
                                tokenTransactionRecord.setFrom(extra.getFrom());
                                tokenTransactionRecord.setFromContactImg(extra.getFromContactImg());
                                tokenTransactionRecord.setFromHeadImg(extra.getFromHeadImg());
                                tokenTransactionRecord.setFromName(extra.getFromName());
                                tokenTransactionRecord.setHash(ethSendTransaction.getTransactionHash());
                                // The record takes the nonce actually used for the send, which may
                                // have come from getNextNonce rather than from extra.
                                tokenTransactionRecord.setNonce(transactionAndNonce.getNonce());
                                tokenTransactionRecord.setGasLimit(extra.getGasLimit());
                                tokenTransactionRecord.setGasPrice(extra.getGasPrice());
                                tokenTransactionRecord.setValue(extra.getValue());
                                tokenTransactionRecord.setTimestamp(current);

                                // The wallet index is updated only when the caller supplied an
                                // explicit nonce. The last argument is 1 on this token path and 0
                                // on the ETH path below.
                                if (!TextUtils.isEmpty(extra.getNonce())) {
                                    getNodeConfig().updateWalletIndex(getActiveWalletInfo().getAddress(), extra.getNonce(), 1);
                                }
                                // getNextNonce later reads these saved token records through
                                // findPendingTokenTransactions, so saving here affects the next
                                // nonce chosen.
                                getNodeConfig().saveTokenTransaction(tokenTransactionRecord);
                            } else {
                                EthTransactionRecord ethTransactionRecord = new EthTransactionRecord();
                                ethTransactionRecord.setAlias(extra.getAlias());
                                ethTransactionRecord.setContractAddress(extra.getContractAddress());
                                ethTransactionRecord.setData(extra.getData());
                                ethTransactionRecord.setTo(extra.getTo());
                                ethTransactionRecord.setToContactImg(extra.getToContactImg());
                                ethTransactionRecord.setToHeadeImg(extra.getToHeadeImg());
                                ethTransactionRecord.setToName(extra.getToName());
                                ethTransactionRecord.setFrom(extra.getFrom());
                                ethTransactionRecord.setFromContactImg(extra.getFromContactImg());
                                ethTransactionRecord.setFromHeadImg(extra.getFromHeadImg());
                                ethTransactionRecord.setFromName(extra.getFromName());
                                ethTransactionRecord.setHash(ethSendTransaction.getTransactionHash());
                                ethTransactionRecord.setNonce(transactionAndNonce.getNonce());
                                ethTransactionRecord.setGasLimit(extra.getGasLimit());
                                ethTransactionRecord.setGasPrice(extra.getGasPrice());
                                ethTransactionRecord.setValue(extra.getValue());
                                ethTransactionRecord.setTimestamp(current);

                                if (!TextUtils.isEmpty(extra.getNonce())) {
                                    getNodeConfig().updateWalletIndex(getActiveWalletInfo().getAddress(), extra.getNonce(), 0);
                                }
                                // getNextNonce reads these saved ETH records through
                                // findEthTransactionList when it picks the next nonce.
                                getNodeConfig().saveEthTransaction(ethTransactionRecord);
                            }
                            return extra;
                        }
                        // A null result is ignored by onNext below, so no status update or screen
                        // change follows.
                        return null;
                    }
                }))
                .subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(TransactionExtra extra) {
                        if (extra != null) {
                            // Runs only after a record was saved, and before the view check, so
                            // the status update happens even when the screen has gone.
                            getNodeConfig().updateTransactionStatus(extra.getFrom(), extra.getTo(), 1);
                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(extra);
                            }
                        }
                    }
                });
    }

    /**
     * gasPrice must already be wei as decimal text, and value must be in the smallest unit.
     * Returns the send result together with the nonce used, as a decimal string.
     */
    private TransactionAndNonce createAndSendTransaction(final Web3j web3j, String from, final String privateKey,
                                            String contractAddress, String toAddress,
                                            BigInteger value, String gasPrice,
                                            String gasLimit, final String data, String nonce) throws IOException {
        TransactionSender transactionSender = new TransactionSender(
                web3j,
                Credentials.create(privateKey),AppConfigUtils.getDefaultFlag(), 100, 15000L);
        EthSendTransaction ethSendTransaction = null;
        BigInteger newNonce;
        // A caller-supplied nonce is parsed as decimal, so "12" gives 12. Only an empty or null
        // one is fetched from getNextNonce.
        if (TextUtils.isEmpty(nonce)) {
            newNonce = getNextNonce(web3j, from);
        } else {
            newNonce = new BigInteger(nonce);
        }
        // Native transfer: the transaction goes straight to toAddress carrying value. Null data is
        // replaced with an empty string.
        if (TextUtils.isEmpty(contractAddress)) {
            String newData;
            if (TextUtils.isEmpty(data)) {
                newData = "";
            } else {
                newData = data;
            }
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    newNonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    toAddress,  value,
                    newData);
            ethSendTransaction = transactionSender.signAndSend(rawTransaction);

        } else {
            // Token transfer in the ERC-20 style: the recipient and amount are ABI-encoded as
            // transfer(address,uint256). That is a 4-byte selector plus two 32-byte words, 68
            // bytes in all. The transaction is sent to the contract with zero native value, and
            // the caller's data is not used here.
            Function function = new Function("transfer", Arrays.<Type>asList(new Address(toAddress),
                    new Uint256(value)),
                    Collections.<TypeReference<?>>emptyList());
            String encode = FunctionEncoder.encode(function);
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    newNonce,
                    new BigDecimal(gasPrice).toBigInteger(),
                    new BigDecimal(gasLimit).toBigInteger(),
                    contractAddress, BigInteger.ZERO, encode);
            // Any send failure on the token path is logged and passed on to the caller.
            try{
                ethSendTransaction = transactionSender.signAndSend(rawTransaction);
            }catch (Exception e){
                Log.e("etherror",e.getLocalizedMessage());
                throw new IOException(e.getLocalizedMessage(), e);
            }
        }
        // The nonce goes back with the result so broadcastTransaction can store the one actually
        // used.
        return new TransactionAndNonce(ethSendTransaction, newNonce.toString());
    }

    /**
     * Example: pending chain count 5, first token record nonce 7 and first ETH record nonce 3 give
     * a stored maximum of 7, then 8, and 8 wins over 5. Only the first element of each list is
     * read. With no records, both sides default to -1, so the stored candidate is 0 and the chain
     * count is used.
     */
    private BigInteger getNextNonce(Web3j web3j, String address) throws IOException {
        /**
         * 取本地记录中最大的nonce加一，与链上pending的nonce比较，用较大的那个
         */

        EthGetTransactionCount ethGetTransactionCount = null;
        ethGetTransactionCount = web3j.ethGetTransactionCount(
                address, DefaultBlockParameterName.PENDING).send();
        BigInteger chainNonce = ethGetTransactionCount.getTransactionCount();
        List<EthTransactionRecord> ethTransactionRecords = getNodeConfig().findEthTransactionList(address);

        List<TokenTransactionRecord> tokenTransactionRecords = getNodeConfig().findPendingTokenTransactions(address);


        BigInteger tokenTxNonce = new BigInteger("-1");
        if (tokenTransactionRecords != null && !tokenTransactionRecords.isEmpty()) {
            tokenTxNonce = new BigInteger(tokenTransactionRecords.get(0).getNonce());
        }
        BigInteger ethTxNonce = new BigInteger("-1");
        if (ethTransactionRecords != null && !ethTransactionRecords.isEmpty()) {
            ethTxNonce = new BigInteger(ethTransactionRecords.get(0).getNonce());
        }

        // compareTo returning -1 means the token nonce is smaller, so the larger of the two is
        // kept; on a tie the token nonce is returned, which is the same value.
        BigInteger dbNonce = tokenTxNonce.compareTo(ethTxNonce) == -1 ? ethTxNonce : tokenTxNonce;
        dbNonce = dbNonce.add(new BigInteger("1"));
        // The chain count wins only when it is strictly greater; on a tie the stored candidate is
        // returned, which is equal anyway.
        chainNonce = chainNonce.compareTo(dbNonce) == 1 ? chainNonce: dbNonce ;

        return chainNonce;

    }


}
