/*
 * Drives the NFT transfer screen: it reads the ether balance, recipient address info, ENS names,
 * nonces and gas figures, then signs and broadcasts a token transfer call. The send path starts in
 * unlockAndSend, which decrypts the keystore with the password. It continues in sendTransaction,
 * which encodes an ERC721 or ERC1155 call through encodeTransferData and signs it in
 * signAndSendTransaction. It then zips the result with the current block number and records the
 * transaction locally. Gas figures come from loadGasPriceOracle, which falls back to fetchGasPrice
 * from the node. Results reach the view through callbacks, most of which first check that the view
 * is still attached.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.web3.TransactionSender;
import org.web3j.ens.EnsResolver;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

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
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.kit.core.res.R;

public class EthCollectionTransferPresenter<V extends EthCollectionTransferContract.View2>
        extends WalletPresenter<V>
        implements EthCollectionTransferContract.Presenter<V> {

    @Inject
    public EthCollectionTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getEthBalance() {
        // Nothing is requested unless a node config exists and a view is attached, so calling this
        // too early does nothing.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getBalance(getMainWeb3j(), getActiveWalletAddress())).subscribe(new BaseSubscriber<EthGetBalance>(getContext()) {
                @Override
                public void onNext(EthGetBalance ethGetBalance) {
                    // Converts the wei balance to ether and uses toPlainString to avoid exponent
                    // form; for example, 1500000000000000000 wei becomes "1.5".
                    if (isViewAttached())
                        getView().returnEth(org.web3j.utils.Convert.fromWei(ethGetBalance.getBalance().toString(), org.web3j.utils.Convert.Unit.ETHER).toPlainString());
                }

                @Override
                public void onError(ApiException e) {
                    // On failure the view gets null for the balance, and the error is also shown
                    // as a toast.
                    if (isViewAttached())
                        getView().returnEth(null);
                    handleErrorWithToast(e);
                }
            });
        }
    }

    @Override
    public void resolveEnsAddress(String ensName) {
        // The lookup is wrapped in Observable.create because EnsResolver.resolve is a blocking
        // call to the node.
        applyRxSchedulers(rx.Observable.create(
                (rx.Observable.OnSubscribe<String>) emitter -> {
                    try {
                        // Names that fail EnsResolver validation go down the error path as a bare
                        // Throwable, which ends in the message shown below.
                        if (EnsResolver.isValidEnsName(ensName)) {
                            EnsResolver ensResolver = new EnsResolver(getMainWeb3j());
                            String ensAddress = ensResolver.resolve(ensName);
                            emitter.onNext(ensAddress);
                            emitter.onCompleted();
                        } else {
                            emitter.onError(new Throwable());
                            emitter.onCompleted();
                        }
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Whatever the cause, network failure or bad name, the user sees the same
                // please_input_validens string after the progress subscriber's own error handling.
                showErrorMessage(getContext().getString(R.string.please_input_validens));
            }

            @Override
            public void onNext(String s) {
                // An empty resolved address is ignored, so the view only hears about names that
                // resolved to something.
                if (!TextUtils.isEmpty(s) && isViewAttached())
                    getView().returnENSAddress(s);
            }
        });
    }

    @Override
    public void getAddressInfo(String targetAddress, String contractAddress) {
        // Same guard as getEthBalance: with no config or no view, no request is made.
        if (getNodeConfig() != null && isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(targetAddress, contractAddress)).subscribe(new BaseSubscriber<AddressInfo>() {

                @Override
                public void onError(ApiException e) {
                    // The toast comes first, then the view gets null, so an attached view gets a
                    // callback on both success and failure.
                    handleErrorWithToast(e);
                    if (isViewAttached())
                        getView().getAddressInfoSuccess(null);
                }

                @Override
                public void onNext(AddressInfo addressInfo) {
                    if (isViewAttached())
                        getView().getAddressInfoSuccess(addressInfo);
                }
            });
        }
    }

    /**
     * Reads the account's nonce including pending transactions and passes it to the view; a failed
     * request leaves the view without any callback.
     */
    public void getPendingNonce(String from) {
        rx.Observable<EthGetTransactionCount> ethGetTransactionCountObservable =
                getMainWeb3j().ethGetTransactionCount(
                        from, DefaultBlockParameterName.PENDING)
                        .observable();

        applyRxSchedulers(ethGetTransactionCountObservable).subscribe(new BaseSubscriber<EthGetTransactionCount>() {

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                // A response that carries an RPC error is not delivered; only a successful count
                // reaches the view.
                if (!ethGetTransactionCount.hasError()) {
                    getView().returnEthGetTransactionCount(
                            ethGetTransactionCount.getTransactionCount());
                }
            }
        });
    }

    /**
     * Runs the whole send: it signs and broadcasts inside an Observable, pairs the outcome with
     * the latest block number, saves a local record and opens the success screen. The from
     * parameter is the private key from unlockAndSend; the sender address comes from
     * extra.getFrom().
     */
    private void sendTransaction(TransactionExtra extra, String from, boolean isUE) {

        rx.Observable<TransactionAndNonce> ethSendTransactionObservable = rx.Observable.create(
                (rx.Observable.OnSubscribe<TransactionAndNonce>) emitter -> {
                    try {
                        // The amount is scaled by ten to the power of decimal, so value "3" with
                        // decimal 0 stays 3, and it becomes the token id in the encoded call. The
                        // gas price goes from gwei to wei, so "20" becomes 20000000000.
                        TransactionAndNonce transactionAndNonce = signAndSendTransaction(
                                getMainWeb3j(), extra.getFrom(), from, extra.getContractAddress(),
                                extra.getTo(),
                                (new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(extra.getDecimal()))).toBigInteger(),
                                Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toString(),
                                extra.getGasLimit(),
                                extra.getNonce(),
                                extra.getEosPublicKey(),
                                isUE
                        );

                        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                        if (ethSendTransaction != null) {
                            // A response with no hash is treated as a rejection by the node, and
                            // its error message becomes the exception text.
                            if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                emitter.onError(new Exception(ethSendTransaction.getError().getMessage()));
                            } else {
                                emitter.onNext(transactionAndNonce);
                            }
                        } else {
                            emitter.onError(new Exception("ethSendTransaction is null"));
                        }
                        emitter.onCompleted();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                });

        // zip waits for both the send and the block-number query. The block lookup turns any error
        // into a null item, so a failed lookup does not fail the transfer.
        rx.Observable<TransactionExtra> transactionExtraObservable = rx.Observable.zip(ethSendTransactionObservable,
                getMainWeb3j().ethBlockNumber().observable().onErrorReturn(throwable -> null),
                (transactionAndNonce, ethBlockNumber) -> {
                    EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                    // Hashless responses were already turned into errors above, so the null return
                    // is only a fallback, and onNext ignores it.
                    if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                        if (ethBlockNumber != null) {
                            getNodeConfig().setBlockNumber(
                                    ethBlockNumber.getBlockNumber().toString());
                        }

                        extra.setHash(ethSendTransaction.getTransactionHash());
                        // The timestamp is in whole seconds: milliseconds divided by 1000, so
                        // 1700000000123 becomes "1700000000".
                        long timeStampLong = (new Date()).getTime();
                        String timeStamp = Long.toString(timeStampLong / 1000);
                        extra.setTimeStamp(timeStamp);
                        // The value is zeroed on both the returned extra and the stored record, in
                        // line with the zero ether put into the raw transaction.
                        extra.setValue("0");
                        EthTransactionRecord transactionBean = new EthTransactionRecord();
                        transactionBean.setAlias(extra.getAlias());
                        transactionBean.setData(extra.getData());
                        // The record's to is the contract address, because the transaction itself
                        // is sent to the token contract; the recipient appears only in the encoded
                        // call.
                        transactionBean.setTo(extra.getContractAddress());
                        transactionBean.setFrom(extra.getFrom());
                        transactionBean.setHash(ethSendTransaction.getTransactionHash());
                        // The stored nonce is the one actually used, either the caller's or the
                        // one fetched from the node.
                        transactionBean.setNonce(transactionAndNonce.getNonce());
                        transactionBean.setGasLimit(extra.getGasLimit());
                        transactionBean.setGasPrice(extra.getGasPrice());
                        transactionBean.setValue("0");
                        transactionBean.setTimestamp(timeStamp);
                        getNodeConfig().saveEthTransaction(transactionBean);
                        return extra;
                    }
                    return null;
                });

        applyRxSchedulers(transactionExtraObservable).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra transactionExtra) {
                if (transactionExtra != null) {
                    // The transfer is counted for this sender and recipient pair before the
                    // success screen opens, whether or not a view is attached.
                    getNodeConfig().recordTransfer(extra.getFrom(), extra.getTo(), 1);
                    if (isViewAttached())
                        getView().openTransferSuccessActivity(transactionExtra);
                }
            }
        });
    }

    /**
     * Lower-cases the address and matches it against a fixed set of five contracts; only these get
     * the two-argument transfer call in encodeTransferData. The address must be non-null.
     */
    private boolean isKnownContract(String contractAddr) {
        switch (contractAddr.toLowerCase()) {
            case "0x06012c8cf97bead5deae237070f9587f8e7a266d":
                return true;
            case "0xabc7e6c01237e8eef355bba2bf925a730b714d5f":
                return true;
            case "0x71c118b00759b0851785642541ceb0f4ceea0bd5":
                return true;
            case "0x16baf0de678e52367adc69fd067e5edd1d33e3bf":
                return true;
            case "0x7fdcd2a1e52f10c28cb7732f46393e297ecadda1":
                return true;
        }
        return false;
    }

    /**
     * Compares the confirmed nonce (LATEST) with the nonce that includes pending transactions; a
     * lower latest count means some sent transactions are not yet mined. Both queries subscribe on
     * the io scheduler, so zip runs them in parallel.
     */
    public void checkPendingTransactions(String from) {
        rx.Observable<EthGetTransactionCount> latestNonce = getMainWeb3j().ethGetTransactionCount(from, DefaultBlockParameterName.LATEST).observable().subscribeOn(rx.schedulers.Schedulers.io());

        rx.Observable<EthGetTransactionCount> pendingNonce = getMainWeb3j().ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).observable().subscribeOn(rx.schedulers.Schedulers.io());

        rx.Observable<Boolean> observable = rx.Observable.zip(latestNonce, pendingNonce, new rx.functions.Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
            @Override
            public Boolean call(EthGetTransactionCount latestCount, EthGetTransactionCount pendingCount) {
                // For example, latest 5 and pending 7 gives true; equal counts give false.
                return latestCount.getTransactionCount().compareTo(pendingCount.getTransactionCount()) < 0;
            }
        });

        observable.compose(RxSchedulers.applySchedulers()).subscribe(new ProgressSubscriber<Boolean>(getContext()) {
            // Failures leave the view without a pending status; the error is shown.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().checkPendingStatus(aBoolean);
            }
        });
    }


    /**
     * Asks the node how much gas the encoded transfer call would use, simulating it from the
     * sender to the contract with no ether attached.
     */
    public void estimateGas(TransactionExtra transactionExtra) {

        String to = transactionExtra.getTo(); // recipient address
        String contractAddress = transactionExtra.getContractAddress();
        String key = transactionExtra.getEosPublicKey();
        String fromAddress = transactionExtra.getFrom();
        // The value is used directly as the token id, with no decimal scaling; toBigInteger drops
        // any fraction, so "12.9" gives 12.
        BigInteger tokenId = new BigDecimal(transactionExtra.getValue()).toBigInteger();
        String data = encodeTransferData(key, to, contractAddress, tokenId, fromAddress);

        // createEthCallTransaction leaves gas price, gas limit and value unset, so the estimate
        // rests on the call data alone.
        Transaction transaction = Transaction.createEthCallTransaction(
                transactionExtra.getFrom(), transactionExtra.getContractAddress(), data);

        applyRxSchedulers(getMainWeb3j()
                .ethEstimateGas(transaction)
                .observable()
        ).subscribe(new BaseSubscriber<EthEstimateGas>() {
            @Override
            public void onNext(EthEstimateGas estimateGas) {
                if (isViewAttached())
                    getView().returnEthEstimateGas(estimateGas.getAmountUsed());
            }

            // Failures give the view no estimate callback; the error is shown.
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }
        });
    }

    /**
     * Fallback gas source used when the oracle fails; a failed node query is only printed, which
     * leaves the view without a gas price.
     */
    public void fetchGasPrice() {
        rx.Observable<EthGasPrice> ethGasPriceObservable = getMainWeb3j().ethGasPrice().observable();
        applyRxSchedulers(ethGasPriceObservable).subscribe(new BaseSubscriber<EthGasPrice>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(EthGasPrice ethGasPrice) {
                // Converts the wei price to gwei, offers it as both standard and safe-low, and
                // adds one gwei for fast; for example, 25000000000 wei gives "25", "25" and "26".
                BigDecimal currentGasPriceGWei = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                GasPriceOracle priceOracle = new GasPriceOracle();
                priceOracle.setFast(currentGasPriceGWei.add(new BigDecimal("1")).toString());
                priceOracle.setSafeLow(currentGasPriceGWei.toString());
                priceOracle.setStandard(currentGasPriceGWei.toString());
                if (isViewAttached()) {
                    getView().returnEthGasPrice(priceOracle);
                }
            }
        });
    }

    /**
     * Asks the node config's gas price oracle first and falls back to fetchGasPrice on any error,
     * so the view gets either the oracle's figures or figures derived from the node.
     */
    public void loadGasPriceOracle() {
        rx.Observable<GasPriceOracle> gasPriceOracleObservable = getNodeConfig().getGasPriceOracle(1);
        applyRxSchedulers(gasPriceOracleObservable).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onError(ApiException e) {
                fetchGasPrice();
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached())
                    getView().returnEthGasPrice(gasPriceOracle);
            }
        });
    }

    /**
     * Entry point for sending: it decrypts the active wallet's keystore with the password and
     * passes the resulting private key to sendTransaction. With no active ETH wallet nothing
     * happens; a failed import goes to handleError and no transfer is attempted.
     */
    public void unlockAndSend(String password, TransactionExtra extra, boolean isUE) {
        EthWalletInfoBean walletInfoBean = getActiveEthWallet();
        if (walletInfoBean != null) {
            applyRxSchedulers(KeypairUtils.importKeystore(walletInfoBean.getKeystore(), password))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(KeypairsBean keypair) {
                            sendTransaction(extra, keypair.getPrivateKey(), isUE);
                        }
                    });
        }
    }

    /**
     * Builds, signs and sends the raw transaction synchronously, so it blocks the calling thread.
     * The transaction carries zero ether to the contract, with the transfer encoded as call data.
     * gasPrice arrives already in wei.
     */
    private TransactionAndNonce signAndSendTransaction(
            Web3j web3j, String from, String from_private_key,
            String contract, String to, BigInteger value,
            String gasPrice, String gasLimit, String nonce, String key, boolean isUE)
            throws Exception {

        Credentials credentials = Credentials.create(from_private_key);

        TransactionSender mTransactionSender = new TransactionSender(
                web3j, credentials,
                AppConfigUtils.getDefaultFlag(),
                100, 15 * 1000L);

        BigInteger nonceBig;
        // An empty nonce means the node is asked for one; otherwise the given decimal string is
        // parsed, so "12" gives 12.
        if (TextUtils.isEmpty(nonce)) {
            nonceBig = fetchNonce(web3j, from, isUE);
        } else {
            nonceBig = new BigInteger(nonce);
        }

        String data = encodeTransferData(key, to, contract, value, from);

        // Both values are parsed through BigDecimal and truncated, so "21000.7" becomes 21000.
        BigInteger wieBigGasPrice = new BigDecimal(gasPrice).toBigInteger();
        BigInteger wieBigGasLimit = new BigDecimal(gasLimit).toBigInteger();

        RawTransaction rawTransaction = RawTransaction.createTransaction(
                nonceBig, wieBigGasPrice, wieBigGasLimit, contract, BigInteger.ZERO, data
        );

        EthSendTransaction ethSendTransaction = mTransactionSender.signAndSend(rawTransaction);
        return new TransactionAndNonce(ethSendTransaction, nonceBig.toString());
    }

    /**
     * Chooses the call by key. ERC721 uses transfer(to, id) for the five known contracts and
     * safeTransferFrom(from, to, id) otherwise. ERC1155 uses safeTransferFrom(from, to, id, 1,
     * empty bytes), which moves one unit. Only these two keys set a function.
     */
    private String encodeTransferData(String key, String to, String contract, BigInteger value, String from) {
        Function function = null;
        if ("ERC721".equals(key)) {
            if (isKnownContract(contract)) {
                function = new Function(
                        "transfer",
                        Arrays.asList(new Address(to), new Uint256(value)),
                        Collections.emptyList()
                );
            } else {
                function = new Function(
                        "safeTransferFrom",
                        Arrays.asList(new Address(from), new Address(to), new Uint256(value)),
                        Collections.emptyList()
                );
            }
        } else if ("ERC1155".equals(key)) {
            function = new Function(
                    "safeTransferFrom",
                    Arrays.<Type>asList(new Address(from), new Address(to), new Uint256(value), new Uint256(1),
                            DynamicBytes.DEFAULT),
                    Collections.<TypeReference<?>>emptyList());
        }
        String data = FunctionEncoder.encode(function);
        return data;
    }


    /**
     * Reads the transaction count at LATEST when isUE is set and at PENDING otherwise; the pending
     * count also includes transactions not yet mined. The call blocks.
     */
    private BigInteger fetchNonce(Web3j web3j, String from, boolean isUE)
            throws IOException {
        EthGetTransactionCount ethGetTransactionCount =
                web3j.ethGetTransactionCount(
                        from, isUE ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();
        return ethGetTransactionCount.getTransactionCount();
    }


}
