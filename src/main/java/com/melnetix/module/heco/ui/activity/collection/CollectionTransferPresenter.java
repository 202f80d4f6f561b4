/*
 * Drives the NFT transfer screen over a Web3j node: it reads balance, gas price, nonce and pending
 * state for the active wallet, estimates gas for a transfer call, resolves ENS names and sends the
 * transfer. Sending runs in stages: sendTransaction decrypts the keystore with the password,
 * submitTransaction signs and broadcasts through signAndSend, and the result is zipped with the
 * current block number before being stored as a transaction record and shown to the view.
 * encodeContractCall builds the call data for both gas estimation and sending, so for a given
 * token standard both use the same function.
 */
package com.melnetix.module.heco.ui.activity.collection;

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
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import org.web3j.ens.EnsResolver;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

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
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.common.res.R;

/**
 * Each operation starts an asynchronous request and returns at once; its results arrive later
 * through TransferView callbacks.
 */
public class CollectionTransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V>
        implements TransferContract.Presenter<V> {

    @Inject
    public CollectionTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Signs and broadcasts the transfer with the decrypted private key, then stores a transaction
     * record and opens the success screen. It is reached only after sendTransaction has unlocked
     * the keystore.
     */
    private void submitTransaction(TransactionExtra transactionExtra, String prKey, boolean isPending) {

        // Wraps the blocking signAndSend call so that it runs on subscription. It emits one
        // TransactionAndNonce only when the node returned a hash; otherwise it emits an error
        // carrying the node's message or the thrown exception.
        rx.Observable<TransactionAndNonce> signAndSend = rx.Observable.create((rx.Observable.OnSubscribe<TransactionAndNonce>) subscriber -> {
            try {
                // The value is scaled by 10^decimal and the gas price is converted from gwei to
                // wei. For example, value "3" with decimal 0 gives 3, and gas price "5" gives
                // 5000000000 wei. toBigInteger drops any fraction left after scaling, so value
                // "0.5" with decimal 0 becomes 0.
                TransactionAndNonce transactionAndNonce = signAndSend(getWeb3jSeven(),
                        transactionExtra.getFrom(),
                        prKey,
                        transactionExtra.getContractAddress(),
                        transactionExtra.getTo(), new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(transactionExtra.getDecimal())).toBigInteger(),
                        Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                        transactionExtra.getGasLimit(),
                        transactionExtra.getNonce(),
                        transactionExtra.getEosPublicKey(),
                        isPending);
                EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                if (ethSendTransaction != null) {
                    // An empty hash means the node rejected the transaction; the error message the
                    // node returned becomes the stream error.
                    if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                        subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
                    } else {
                        subscriber.onNext(transactionAndNonce);
                    }
                } else {
                    subscriber.onError(new Exception("ethSendTransaction is null"));
                }
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });

        // A failed block-number lookup becomes null instead of an error, so it cannot abort the
        // zip after the transaction has already been sent.
        rx.Observable<EthBlockNumber> ethBlockNumberObservable = getWeb3jSeven().ethBlockNumber().observable().onErrorReturn(throwable -> null);
        // zip waits for both the send result and the block number and combines them once; an error
        // from signAndSend skips the combiner and goes straight to onError.
        applyRxSchedulers(rx.Observable.zip(signAndSend, ethBlockNumberObservable, (transactionAndNonce, ethBlockNumber) -> {
            EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
            if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                if (ethBlockNumber != null) {
                    getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
                }
                transactionExtra.setHash(ethSendTransaction.getTransactionHash());
                // Seconds since the epoch, shared by the extra and the stored record so that both
                // carry the same time.
                String currentTimeStamp = Long.toString(new Date().getTime() / 1000);
                transactionExtra.setTimeStamp(currentTimeStamp);
                // The transaction carries zero ether (see signAndSend), so the value is reset to
                // "0" on the extra passed to the success screen and on the record.
                transactionExtra.setValue("0");
                EthTransactionRecord transactionRecord = new EthTransactionRecord();
                transactionRecord.setAlias(transactionExtra.getAlias());
                transactionRecord.setData(transactionExtra.getData());
                // The record's recipient is the token contract, because the transaction is a call
                // to that contract; the NFT recipient is an argument inside the encoded call.
                transactionRecord.setTo(transactionExtra.getContractAddress());
                transactionRecord.setFrom(transactionExtra.getFrom());
                transactionRecord.setHash(ethSendTransaction.getTransactionHash());
                // Uses the nonce actually sent, which may have been fetched from the node when the
                // extra carried none.
                transactionRecord.setNonce(transactionAndNonce.getNonce());
                transactionRecord.setGasLimit(transactionExtra.getGasLimit());
                transactionRecord.setGasPrice(transactionExtra.getGasPrice());
                transactionRecord.setValue("0");
                transactionRecord.setTimestamp(currentTimeStamp);
                getNodeConfig().saveEthTransaction(transactionRecord);
                return transactionExtra;
            }
            // A null result makes onNext do nothing.
            return null;
        })).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(TransactionExtra transactionExtra) {
                if (transactionExtra != null) {
                    // Records the sender and recipient of the transfer before the success screen
                    // opens.
                    getNodeConfig().recordTransfer(transactionExtra.getFrom(),
                            transactionExtra.getTo(),
                            1008);
                    if (isViewAttached()) {
                        getView().openTransferSuccessActivity(transactionExtra);
                    }
                }
            }
        });
    }

    /**
     * Returns true only for the five listed contract addresses. The input is lower-cased first, so
     * a checksummed mixed-case address still matches. encodeContractCall uses this result to
     * choose transfer(to, id) over safeTransferFrom for ERC721.
     */
    private boolean isSupportedContract(String contractAddress) {

        boolean result = false;

        switch(contractAddress.toLowerCase()){
            case "0x71c118b00759b0851785642541ceb0f4ceea0bd5":
            case "0xabc7e6c01237e8eef355bba2bf925a730b714d5f":
            case "0x06012c8cf97bead5deae237070f9587f8e7a266d":
            case "0x16baf0de678e52367adc69fd067e5edd1d33e3bf":
            case "0x7fdcd2a1e52f10c28cb7732f46393e297ecadda1":
                result = true;
                break;
            default:
                break;
        }


        return result;
    }

    /**
     * Compares the wallet's nonce at the latest block with its nonce including pending
     * transactions, queries both in parallel on the io scheduler, and tells the view whether any
     * sent transaction is still unmined.
     */
    public void checkPendingStatus(String address) {

        // 判断交易中是否有 pending 状态
        rx.Observable.zip(getWeb3jSeven().ethGetTransactionCount(
                        address, DefaultBlockParameterName.LATEST).observable().subscribeOn(rx.schedulers.Schedulers.io()),
                getWeb3jSeven().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                        .observable().subscribeOn(rx.schedulers.Schedulers.io()),
                new rx.functions.Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
                    @Override
                    public Boolean call(EthGetTransactionCount latest, EthGetTransactionCount pending) {
                        // For example, latest 5 and pending 7 gives true because two transactions
                        // are waiting; equal counts give false.
                        return latest.getTransactionCount().compareTo(pending.getTransactionCount()) <
                                0; // 发送队列中有异常状态
                    }
                })
                .compose(RxSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    // Failures give the view no result; the error is shown.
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
     * Encodes the same contract call that sending would use and asks the node to estimate its gas
     * for a call from the sender to the token contract; the estimate goes to the view. The value
     * is turned into an integer by dropping any fraction.
     */
    public void estimateGas(TransactionExtra transactionExtra) {
        String functionData = encodeContractCall(
                transactionExtra.getEosPublicKey(),
                transactionExtra.getTo(),
                transactionExtra.getContractAddress(),
                new BigDecimal(transactionExtra.getValue()).toBigInteger(),
                transactionExtra.getFrom());

        // No gas price or limit is set, so the estimate depends only on the call data sent from
        // the sender to the contract.
        final org.web3j.protocol.core.methods.request.Transaction transaction =
                org.web3j.protocol.core.methods.request.Transaction.createEthCallTransaction(
                        transactionExtra.getFrom(),
                        transactionExtra.getContractAddress(),
                        functionData);

        // 发送异步请求
        rx.Observable<EthEstimateGas> ethPendingEstimateGasObservable = getWeb3jSeven().ethEstimateGas(transaction).observable();
        applyRxSchedulers(ethPendingEstimateGasObservable).subscribe(new BaseSubscriber<EthEstimateGas>() {
            @Override
            public void onNext(EthEstimateGas ethEstimateGas) {
                if (isViewAttached()) {
                    // getAmountUsed holds the estimated gas units.
                    getView().returnEstimateGas(ethEstimateGas.getAmountUsed());
                }
            }

            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }
        });
    }

    @Override
    public void getBalance() {
        if (getNodeConfig() == null) {
            return;
        }

        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getBalance(getWeb3jSeven(), getActiveWalletAddress())).subscribe(new BaseSubscriber<EthGetBalance>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        getView().returnBalance(null);
                    }
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(EthGetBalance ethGetBalance) {
                    if (isViewAttached()) {
                        // Converts wei to ether as a plain string: 1500000000000000000 wei gives
                        // "1.5". toPlainString keeps tiny balances such as 1 wei as
                        // "0.000000000000000001" instead of exponent notation.
                        String balance = Convert.fromWei(ethGetBalance.getBalance().toString(),
                                Convert.Unit.ETHER).toPlainString();
                        getView().returnBalance(balance);
                    }
                }
            });
        }
    }

    /**
     * Asks the gas price oracle first and falls back to fetchGasPriceFromNode when that request
     * fails, so the view receives a GasPriceOracle from either source.
     */
    public void getGasPrice() {
        applyRxSchedulers(getNodeConfig().getGasPriceOracle(1008)).subscribe(new BaseSubscriber<GasPriceOracle>() {
            @Override
            public void onError(ApiException e) {
                fetchGasPriceFromNode();
            }

            @Override
            public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                    getView().returnGasPrice(gasPriceOracle);
                }
            }
        });
    }

    public void fetchGasPriceFromNode() {
        // Builds a GasPriceOracle from the node's own gas price: safeLow and standard hold the
        // price in gwei, and fast is one gwei higher.
        applyRxSchedulers(getWeb3jSeven().ethGasPrice().observable()).subscribe(new BaseSubscriber<EthGasPrice>() {

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(EthGasPrice ethGasPrice) {
                // Dividing by 10^9 always terminates, so BigDecimal needs no rounding mode here.
                // For example, 5000000000 wei gives "5" with fast "6", and 1500000000 wei gives
                // "1.5" with fast "2.5".
                BigDecimal gasPrice = new BigDecimal(ethGasPrice.getGasPrice()).divide(BigDecimal.TEN.pow(9));
                GasPriceOracle gasPriceOracle = new GasPriceOracle();
                gasPriceOracle.setFast(gasPrice.add(new BigDecimal("1")).toString());
                gasPriceOracle.setSafeLow(gasPrice.toString());
                gasPriceOracle.setStandard(gasPrice.toString());
                if (isViewAttached()) {
                    getView().returnGasPrice(gasPriceOracle);
                }
            }
        });
    }

    @Override
    public void resolveEnsAddress(String ensName) {

        rx.Observable<String> observable = rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            try {
                if (EnsResolver.isValidEnsName(ensName)) {
                    EnsResolver ensResolver = new EnsResolver(getWeb3jSeven());
                    String resolvedAddress = ensResolver.resolve(ensName);
                    subscriber.onNext(resolvedAddress);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable());
                    subscriber.onCompleted();
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
        applyRxSchedulers(observable).subscribe(new ProgressSubscriber<String>( getContext() ) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showErrorMessage(getContext().getString(R.string.please_input_validens));
            }

            @Override
            public void onNext(String address) {
                if (!TextUtils.isEmpty(address)) {
                    if (isViewAttached()) {
                        getView().returnENSAddress(address);
                    }
                }
            }
        });
    }

    /**
     * Reads the sender's nonce including pending transactions and passes it to the view only when
     * the response carries no error.
     */
    public void getTransactionCount(String from) {
        applyRxSchedulers(getWeb3jSeven().ethGetTransactionCount(
                from, DefaultBlockParameterName.PENDING)
                .observable()).subscribe(new BaseSubscriber<EthGetTransactionCount>() {
            @Override
            public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                if (!ethGetTransactionCount.hasError()) {
                    getView().returnEthGetTransactionCount(ethGetTransactionCount.getTransactionCount());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void getAddressInfo(String contractAddress, String symbol) {

        if (getNodeConfig() == null) {
            return;
        }

        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(contractAddress, symbol)).subscribe(new BaseSubscriber<AddressInfo>() {
                @Override
                public void onError(ApiException e) {
                    handleErrorWithToast(e);
                    if (isViewAttached()) {
                        getView().getAddressInfoSuccess(null);
                    }
                }

                @Override
                public void onNext(AddressInfo addressInfo) {
                    if (isViewAttached()) {
                        getView().getAddressInfoSuccess(addressInfo);
                    }
                }
            });
        }
    }


    /**
     * Entry point for sending: decrypts the active wallet's keystore with the password and, on
     * success, continues with submitTransaction using the recovered private key. Without an active
     * wallet nothing happens; a failed keystore import ends in onError and no transaction is
     * built.
     */
    public void sendTransaction(String password, TransactionExtra transactionExtra, boolean isPending) {
        HecoWalletInfoBean walletInfo = getActiveHecoWallet();
        if (walletInfo == null) {
            return;
        }

        applyRxSchedulers(KeypairUtils.importKeystore(walletInfo.getKeystore(), password))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        submitTransaction(transactionExtra, keypairsBean.getPrivateKey(), isPending);
                    }
                });
    }

    /**
     * Builds, signs and sends one raw transaction to the token contract and returns the node's
     * reply together with the nonce used. It may block on fetchNonce's synchronous send, which is
     * why it runs inside the Observable created in submitTransaction.
     */
    private TransactionAndNonce signAndSend(Web3j web3j,
                                            String from,
                                            String prKey,
                                            String tokenAddress,
                                            String to,
                                            BigInteger value,
                                            String gasPrice,
                                            String gasLimit,
                                            String nonce,
                                            String tokenSymbol,
                                            boolean isPending)
            throws Exception {

        TransactionSender transactionSender = new TransactionSender(
                web3j,
                Credentials.create(prKey),
                128L,
                100,
                15000L);

        BigInteger sendNonce;
        // An explicit nonce from the extra takes precedence; only an empty one triggers a node
        // query, whose block tag depends on isPending.
        if (TextUtils.isEmpty(nonce)) {
            sendNonce = fetchNonce(web3j, from, isPending);
        } else {
            sendNonce = new BigInteger(nonce);
        }

        // The transaction sends zero ether to the token contract; the NFT transfer lies entirely
        // in the encoded call data, whose standard string comes from the tokenSymbol parameter.
        RawTransaction rawTransaction = RawTransaction.createTransaction(
                sendNonce,
                new BigDecimal(gasPrice).toBigInteger(),
                new BigDecimal(gasLimit).toBigInteger(),
                tokenAddress,
                BigInteger.ZERO,
                encodeContractCall(tokenSymbol, to, tokenAddress, value, from));
        EthSendTransaction ethSendTransaction = transactionSender.signAndSend(rawTransaction);
        return new TransactionAndNonce(ethSendTransaction, sendNonce.toString());
    }

    /**
     * Encodes the transfer call for the given token standard. ERC721 uses transfer(to, id) for
     * contracts listed by isSupportedContract and safeTransferFrom(from, to, id) for the rest.
     * ERC1155 uses safeTransferFrom(from, to, id, 1, empty bytes), which moves exactly one unit.
     * Only the strings "ERC721" and "ERC1155" select a function, and no function declares outputs.
     */
    private String encodeContractCall(String type, String to, String tokenAddr, BigInteger value, String from) {
        List<TypeReference<?>> dataType = Collections.emptyList();
        Function function = null;
        if ("ERC721".equals(type)) {
            if (isSupportedContract(tokenAddr)) {
                List<Type> inputParameters = Arrays.asList(new Address(to), new Uint256(value));
                function = new Function("transfer", inputParameters, dataType);
            } else {
                List<Type> inputParameters = Arrays.asList(new Address(from), new Address(to), new Uint256(value));
                function = new Function("safeTransferFrom", inputParameters, dataType);
            }
        } else if("ERC1155".equals(type)) {
            List<Type> inputParameters = Arrays.asList(new Address(from), new Address(to), new Uint256(value), new Uint256(1L), DynamicBytes.DEFAULT);
            function = new Function("safeTransferFrom", inputParameters, dataType);
        }

        return FunctionEncoder.encode(function);
    }

    /**
     * Reads the account's transaction count with a blocking send(): isPending true reads it at the
     * LATEST block, and false reads it with PENDING included. With a latest count of 5 and two
     * unmined transactions, true returns 5, which reuses the nonce of the oldest unmined one,
     * while false returns 7, the next free nonce.
     */
    private BigInteger fetchNonce(Web3j web3j, String address, boolean isPending) throws IOException {
        DefaultBlockParameterName type;
        if (isPending) {
            type = DefaultBlockParameterName.LATEST;
        } else {
            type = DefaultBlockParameterName.PENDING;
        }

        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(address, type).send();
        return ethGetTransactionCount.getTransactionCount();
    }
}
