/*
 * Handles swaps that start on BSC. It reads balances and gas prices, and for a transfer it unlocks
 * the wallet keystore and asks the node config's backend to create an outgoing swap order. It then
 * signs and sends the deposit transaction to the address that order returns. Control runs from
 * fetchTransferStatus to loadKeypairs, createDepositOrder, sendWithdrawTransaction and
 * signAndSendTransfer, each step started from the previous subscriber's onNext. The callback
 * finally receives the order id, with the transaction hash wrapped as JSON under SwapHash.
 * queryConfirmations later looks the order up and maps its status text to an integer code.
 */
package com.melnetix.module.common.utils.crosschain.bsc;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderBean;
import com.melnetix.module.common.bean.swap.BscSwapOrderDetailBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.functions.Func1;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

import app.wallet.core.common.http.exception.ApiException;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;

/**
 * The status strings are compared against the status field of the order-detail response in
 * queryConfirmations.
 */
public class BscSwapHandler extends CrossChainSwapAdapter {
    public static final String STATUS_WAITING_FOR_DEPOSIT = "WaitingForDeposit"; //等待链上收币
    public static final String STATUS_COMPLETED = "Completed"; //已完成
    public static final String STATUS_CANCELLED = "Cancelled"; //已取消
    public static final String STATUS_DEPOSIT_IN_PROGRESS = "DepositInProgress"; //收币中
    public static final String STATUS_WITHDRAW_IN_PROGRESS = "WithdrawInProgress"; //发币中
    public static final String STATUS_FAILED = "Failed"; //失败

    /**
     * Key of the single-entry JSON object that encodeSwapHash builds around a transaction hash.
     */
    public static final String KEY_SWAP_HASH = "SwapHash";

    /**
     * Maps the destination chain name to the short code the order request expects, then submits an
     * OUT order from BSC. On a success code it continues straight into sending the deposit
     * transaction with the order's id and deposit address.
     */
    private void createDepositOrder(WalletPresenter<?> presenter, CrossSwapTransferBean transferBean,
                                    String privateKey, ResultCallback2<Pair<String, String>> callback) {
        transferBean.getSelectCrossSwapBean();
        CrossSwapBean.TargetBean selectTargetBean = transferBean.getSelectTargetBean();
        String targetChainName = transferBean.getToChainName();
        // Only these three names are mapped, and the comparison ignores case, so "ethereum" also
        // becomes ETH. Any other destination name is sent unchanged.
        if ("Ethereum".equalsIgnoreCase(transferBean.getToChainName())) {
            targetChainName = "ETH";
        } else if ("Dalritor".equalsIgnoreCase(transferBean.getToChainName())) {
            targetChainName = "FIL";
        } else if ("Bitcoin".equalsIgnoreCase(transferBean.getToChainName())) {
            targetChainName = "BTC";
        }

        // Results are observed on the io scheduler, so onNext and the signing it leads to run off
        // the main thread.
        presenter.getNodeConfig().submitWithAmount(transferBean.getSendValue().doubleValue(),
                "OUT", "BSC",
                "5", selectTargetBean.getToTokenSymbol(), transferBean.getFromChainAddress(),
                "", targetChainName, transferBean.getFromChainAddress(), "BSC")
        .observeOn(rx.schedulers.Schedulers.io())
        .subscribe(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(String bscSwapOrderBeanStr) {
                // Anything other than code 20000 with data present ends this step by throwing, and
                // no transaction is sent. The response's message, if any, becomes the exception
                // text.
                BscSwapOrderBean bscSwapOrderBean = new Gson().fromJson(bscSwapOrderBeanStr, BscSwapOrderBean.class);

                if (bscSwapOrderBean == null) {
                    throw new RuntimeException();
                } else if (bscSwapOrderBean.getCode() == 20000 && bscSwapOrderBean.getData() != null) {
                    // 发送交易转账
                    sendWithdrawTransaction(presenter,
                            transferBean, privateKey,
                            bscSwapOrderBean.getData().getId(), bscSwapOrderBean.getData().getDepositAddress(), callback);
                } else
                    throw new RuntimeException(bscSwapOrderBean.getMessage());
            }
        });
    }

    /**
     * Wraps a transaction hash in a one-key JSON object: hash 0xab becomes {"SwapHash":"0xab"}.
     */
    public String encodeSwapHash(String utxo) {
        Map<String, String> utxoMap = new HashMap<>();
        utxoMap.put(KEY_SWAP_HASH, utxo);
        Gson gson = new Gson();
        return gson.toJson(utxoMap);
    }

    @Override
    public boolean isSupported(String symbol) {
        // This is an exact, case-sensitive match, so "bnb" is not supported. A null symbol throws
        // NullPointerException.
        return symbol.equals("BNB");
    }

    @Override
    public void queryAddress(WalletPresenter<?> presenter, String address, String contractAddress, int decimals, ResultCallback2<String> callback) {
        // The native balance goes through queryNonce, which scales by getType() (18 here) and
        // ignores the decimals argument.
        if (TextUtils.isEmpty(contractAddress)) {
            queryNonce(presenter, address, contractAddress, callback);
        } else {
            presenter.applyRxSchedulers(presenter.getNodeConfig().getContractBalance(presenter.getWeb3jOne(), address, contractAddress))
                    .subscribe(new BaseSubscriber<BigInteger>() {
                        @Override
                        public void onError(ApiException ex) {
                            callback.onError(ex);
                        }

                        @Override
                        public void onNext(BigInteger balance) {
                            // The token balance is truncated to four places: decimals 18 and a raw
                            // 2500000000000000001 give 2.5000.
                            BigDecimal value = new BigDecimal(balance).divide(new BigDecimal(10).pow(decimals), 4, BigDecimal.ROUND_DOWN);
                            callback.onSuccess(value.toPlainString());
                        }
                    });
        }
    }

    @Override
    public void fetchTransferStatus(WalletPresenter<?> presenter, CrossSwapTransferBean transferBean, String password, ResultCallback2<Pair<String, String>> callback) {
        // The active BSC wallet's keystore is decrypted with the password on the io scheduler. Its
        // private key is then handed to createDepositOrder, so this call starts a new transfer
        // rather than reading an existing one.
        loadKeypairs(presenter.getActiveBscWallet().getKeystore(), password).observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        createDepositOrder(presenter, transferBean, keypairsBean.getPrivateKey(), callback);
                    }
                });
    }

    @Override
    public void queryNonce(WalletPresenter<?> presenter, String address, String contractAddress, ResultCallback2<String> callback) {
        // Reads the account's native balance; contractAddress is not used.
        presenter.applyRxSchedulers(presenter.getNodeConfig().getBalance(presenter.getWeb3jOne(), address))
                .subscribe(new BaseSubscriber<EthGetBalance>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(EthGetBalance balance) {
                        // getType() returns 18, so 1500000000000000000 wei gives 1.5000.
                        BigDecimal value = new BigDecimal(balance.getBalance()).divide(new BigDecimal(10).pow(getType()), 4, BigDecimal.ROUND_DOWN);
                        callback.onSuccess(value.toPlainString());
                    }
                });

    }

    @Override
    public void queryRates(WalletPresenter<?> presenter, String fromSymbol, String toSymbol, String chainName, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback) {
        presenter.applyRxSchedulers(presenter.getNodeConfig().getGasPriceOracle(1005))
                .subscribe(new BaseSubscriber<GasPriceOracle>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(GasPriceOracle gasPriceOracle) {
                        // Each of the three levels stays zero when the oracle's text is empty or
                        // not numeric, so the callback gets three non-null values even from a
                        // partial response.
                        BigDecimal safeLow = new BigDecimal(0);
                        BigDecimal standard = new BigDecimal(0);
                        BigDecimal fastest = new BigDecimal(0);
                        if (!TextUtils.isEmpty(gasPriceOracle.getSafeLow()) && StringUtils.isNumeric(gasPriceOracle.getSafeLow())) {
                            safeLow = new BigDecimal(gasPriceOracle.getSafeLow());
                        }
                        if (!TextUtils.isEmpty(gasPriceOracle.getStandard()) && StringUtils.isNumeric(gasPriceOracle.getStandard())) {
                            standard = new BigDecimal(gasPriceOracle.getStandard());
                        }
                        if (!TextUtils.isEmpty(gasPriceOracle.getFastest()) && StringUtils.isNumeric(gasPriceOracle.getFastest())) {
                            fastest = new BigDecimal(gasPriceOracle.getFastest());
                        }

                        // The Triple is ordered safe-low, standard, fastest.
                        callback.onSuccess(new Triple<>(safeLow, standard, fastest));
                    }
                });
    }

    @Override
    public void estimateAmount(WalletPresenter<?> presenter, BigDecimal amountIn, CrossSwapBean crossSwapBean, CrossSwapBean.TargetBean selectTargetBean, ResultCallback2<BigDecimal> callback) {
        // amountIn is wrapped only to deliver a result through a subscriber. The reported value is
        // the selected target's fee and does not depend on amountIn.
        Observable.just(amountIn).subscribe(new BaseSubscriber<BigDecimal>() {

            @Override
            public void onError(ApiException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(BigDecimal bigDecimal) {
                // A fee string that is not a valid number makes the BigDecimal constructor throw
                // NumberFormatException.
                callback.onSuccess(new BigDecimal(selectTargetBean.getFee()));
            }
        });
    }

    @Override
    public BigDecimal calculateAmount(WalletPresenter<?> presenter, BigDecimal balance, BigDecimal amount, int lenght) {
        // Computes amount × 10^9 × balance ÷ 10^lenght, truncated to ten places. For example,
        // amount 20, balance 21000 and lenght 18 give 4.2 × 10^14 ÷ 10^18 = 0.0004200000.
        return amount.multiply(new BigDecimal(10).pow(9)).multiply(balance)
                .divide(new BigDecimal(10).pow(lenght), 10, BigDecimal.ROUND_DOWN);
    }

    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> presenter, String password, Map<String, Object> params) {
        // Returns an empty map and ignores the given params.
        return new HashMap<>();
    }

    @Override
    public void queryConfirmations(WalletPresenter<?> presenter, TransLogDetailBean bean, ResultCallback2<Integer> callback) {
        // The order is looked up by the log entry's source transaction field, and the response is
        // parsed from raw JSON text.
        presenter.applyRxSchedulers(presenter.getNodeConfig().getBscSwapOrderDetail(bean.getFromTxn()))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(String s) {
                        BscSwapOrderDetailBean bscSwapOrderDetailBean = new Gson().fromJson(s, BscSwapOrderDetailBean.class);
                        // A non-empty message is treated as an error and thrown before the status
                        // is read.
                        if (!TextUtils.isEmpty(bscSwapOrderDetailBean.getMessage())) {
                            throw new RuntimeException(bscSwapOrderDetailBean.getMessage());
                        }
                        // Status codes: WaitingForDeposit and DepositInProgress give 6, Completed
                        // 5, Cancelled 7, WithdrawInProgress 3, and Failed or anything
                        // unrecognised 0. Only this first comparison ignores case, so a lower-case
                        // "completed" falls through to 0.
                        if (bscSwapOrderDetailBean.getData().getStatus().equalsIgnoreCase(BscSwapHandler.STATUS_WAITING_FOR_DEPOSIT))
                            //等待链上收币
                            callback.onSuccess(6);
                        else if (bscSwapOrderDetailBean.getData().getStatus().equals(BscSwapHandler.STATUS_COMPLETED))
                            //已完成
                            callback.onSuccess(5);
                        else if (bscSwapOrderDetailBean.getData().getStatus().equals(BscSwapHandler.STATUS_CANCELLED))
                            //已取消
                            callback.onSuccess(7);
                        else if (bscSwapOrderDetailBean.getData().getStatus().equals(BscSwapHandler.STATUS_DEPOSIT_IN_PROGRESS))
                            //收币中
                            callback.onSuccess(6);
                        else if (bscSwapOrderDetailBean.getData().getStatus().equals(BscSwapHandler.STATUS_WITHDRAW_IN_PROGRESS))
                            //发币中
                            callback.onSuccess(3);
                        else if (bscSwapOrderDetailBean.getData().getStatus().equals(BscSwapHandler.STATUS_FAILED))
                            //失败
                            callback.onSuccess(0);
                        else
                            //其他状态按失败处理
                            callback.onSuccess(0);
                    }
                });
    }

    /**
     * 发送交易
     *
     * @param presenter       presenter
     * @param transferBean    交易BEAN
     * @param privateKey      私钥
     * @param orderId         订单号
     * @param depositAddress  收币地址
     * @param callback        callback
     */
    private void sendWithdrawTransaction(WalletPresenter<?> presenter,
                                         CrossSwapTransferBean transferBean,
                                         String privateKey, String orderId,
                                         String depositAddress, ResultCallback2<Pair<String, String>> callback) {
        // Signing and the two node requests block on network I/O, so the map runs on the io
        // scheduler. The result is switched back to the main thread before the callback.
        Observable.just(transferBean)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<CrossSwapTransferBean, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> call(CrossSwapTransferBean crossSwapTransferBean) {
                        int fromTokenDecimal = transferBean.getFromTokenDecimal();
                        // BNB is sent with 18 decimals whatever the bean says; other tokens use
                        // getFromTokenDecimal.
                        if( transferBean.getTokenName().equalsIgnoreCase("BNB") ){
                            fromTokenDecimal=18;
                        }

                        Web3j web3j =  presenter.getWeb3jOne();
                        TransactionAndNonce transactionAndNonce;
                        // The amount is scaled to smallest units and truncated: sendValue 0.1 with
                        // 18 decimals becomes 100000000000000000. The gas price is given in gwei,
                        // so 5 becomes 5000000000 wei. The data is empty.
                        try {
                            //gwei→wei
                            transactionAndNonce = signAndSendTransfer(web3j,transferBean.getFromChainAddress(),privateKey,
                                    transferBean.getFromContractAddress(),
                                    depositAddress,
                                    transferBean.getSendValue().multiply(BigDecimal.TEN.pow(fromTokenDecimal)).toBigInteger(),
                                    Convert.toWei(transferBean.getGasPrice(), Convert.Unit.GWEI).toBigInteger(),
                                    transferBean.getGasLimit().toBigInteger(),
                                    "");
                        } catch (IOException e) {
                            // An IOException from the node calls is rethrown unchecked so it can
                            // leave the Func1.
                            throw new RuntimeException(e);
                        }
                        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
                        if (ethSendTransaction == null) {
                            throw new RuntimeException();
                        } else {
                            // A response without a hash carries the node's error, and its message
                            // becomes the exception text.
                            if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
                                return new Pair<>(orderId, ethSendTransaction.getTransactionHash());
                            } else {
                                throw new RuntimeException(ethSendTransaction.getError().getMessage());
                            }
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Pair<String, String>>() {
                    @Override
                    public void onError(ApiException ex) {
                        callback.onError(ex);
                    }

                    @Override
                    public void onNext(Pair<String, String> stringStringPair) {
                        // The order id passes through unchanged, and the hash is wrapped by
                        // encodeSwapHash before it reaches the caller.
                        callback.onSuccess(new Pair<String, String>(stringStringPair.first, encodeSwapHash(stringStringPair.second)));
                    }
                });
    }

    /**
     * Builds a plain value transfer when contractAddress is empty. Otherwise it builds a call to
     * the token's transfer(to, amount), sending zero native value to the contract. The nonce comes
     * from the pending transaction count, so transactions not yet mined are counted, and it is
     * returned as a decimal string with the send response.
     */
    public TransactionAndNonce signAndSendTransfer(Web3j web3j, String fromAddress, String privateKey, String contractAddress,
                                                   String toAddress, BigInteger amount, BigInteger gasPrice,
                                                   BigInteger gasLimit, String data) throws IOException {
        Credentials credentials = Credentials.create(privateKey);
        EthSendTransaction transaction = null;
        TransactionSender transactionSender = new TransactionSender(web3j, credentials,
                56L, 100, 15000L);
        BigInteger nonce = getNonce(web3j,fromAddress);
        if (TextUtils.isEmpty(contractAddress)) {
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    nonce,
                    gasPrice,
                    gasLimit,
                    toAddress,
                    amount,
                    TextUtils.isEmpty(data) ? "" : data);
            transaction = transactionSender.signAndSend(rawTransaction);
        } else {
            String txData = encodeTransferData(toAddress, amount);
            // Converting to BigDecimal and back leaves both values unchanged, since they are
            // already whole numbers.
            BigDecimal price = new BigDecimal(gasPrice);
            BigDecimal limit = new BigDecimal(gasLimit);
            RawTransaction rawTransaction = RawTransaction.createTransaction(
                    nonce,
                    price.toBigInteger(),
                    limit.toBigInteger(),
                    contractAddress,
                    BigInteger.ZERO,
                    txData);
            transaction = transactionSender.signAndSend(rawTransaction);
        }
        return new TransactionAndNonce(transaction, nonce.toString());
    }

    /**
     * ABI-encodes transfer(address,uint256) with no declared outputs. The resulting hex string
     * becomes the data of the transaction sent to the token contract.
     */
    private String encodeTransferData(String to, BigInteger balance) {
        final Function function = new Function(
                "transfer",
                Arrays.asList(new Address(to),
                        new Uint256(balance)),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * 查询 pending 状态下的 nonce
     */
    private BigInteger getNonce(Web3j web3j, String address) throws IOException {
        // send() blocks until the node answers, so this must run off the main thread, as it does
        // inside sendWithdrawTransaction's map.
        EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
                address, DefaultBlockParameterName.PENDING).send();
        return ethGetTransactionCount.getTransactionCount();
    }

    /**
     * 使用keystore和密码获取密钥对
     */
    public Observable<KeypairsBean> loadKeypairs(String keystore, String password) {
        // Returns the keystore import observable as is, leaving the choice of schedulers to the
        // caller; fetchTransferStatus puts it on io.
        return KeypairUtils.importKeystore(keystore, password);
    }

    @Override
    public int getType() {
        // Used as the decimal exponent when queryNonce scales the native balance.
        return 18;
    }

    @Override
    public String getName() {
        return "BNB";
    }
}
