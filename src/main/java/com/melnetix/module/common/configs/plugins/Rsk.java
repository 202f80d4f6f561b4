/*
 * Implements the RSK chain plugin: key and wallet operations are delegated to KeypairUtils, while
 * transfers, signing and balance lookups go to a JSON-RPC node through EthRequests. Each of the
 * six key operations ends in keypairObserver, which hands the KeypairsBean or a wrapped error to
 * the caller's callback. transfer fills one SignedTransactionV2 and then runs four blocking RPC
 * steps (transaction count, gas estimate, network version, raw send), each reading fields an
 * earlier step set on that shared object and passing any error response straight through. Amounts
 * are multiplied by 10^18 on the way out and divided by 10^18 when balances come back.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.EthResponse;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.ethrpc.EthRequests;
import com.melnetix.module.common.utils.ethrpc.tx.Erc20Transfer;
import com.melnetix.module.common.utils.ethrpc.tx.SignedTransactionV2;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

import app.lifecycle.resources.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.protocol.core.Request;
import org.web3j.protocol.core.Response;
import org.web3j.utils.Numeric;

/**
 * RSK variant of Plugin; the key methods take their inputs from string maps, the chain methods
 * from object maps whose values are cast to the types each method expects.
 */
public class Rsk extends Plugin {

    /**
     * Derivation path taken from MnType.RSK; generateMnemonic always uses it, and importMnemonic
     * falls back to it when no mnPath is given.
     */
    private String rskPath = MnType.RSK.getPath();

    public Rsk(Context context) {
        // Registers this plugin with its base class under the key "rsk".
        super(context, "rsk");
    }

    /**
     * Creates a new mnemonic keypair on the RSK path with mnemonic type 1; a missing or empty
     * password becomes the empty string before it is passed on.
     */
    @Override
    public void generateMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        //密码
        String password = TextUtils.isEmpty(params.get("password")) ? "" : params.get("password");
        //助记词类型
        int mnType = 1;
        // The result goes through the shared keypairObserver, so success and failure reach the
        // callback the same way as the import methods.
        KeypairUtils.generateMnemonicKeypair(mnType, rskPath, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Rebuilds a keypair from a keystore string, with missing keystore and password both turned
     * into empty strings rather than null.
     */
    @Override
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        //密码
        String password = TextUtils.isEmpty(params.get("password")) ? "" : params.get("password");

        //keystore
        String keystore = TextUtils.isEmpty(params.get("keystore")) ? "" : params.get("keystore");

        KeypairUtils.importKeystore(keystore, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Rebuilds a keypair from a mnemonic phrase; isCn is true only when the map holds a string
     * that Boolean.valueOf reads as true (for example "TRUE"), so a missing or other value gives
     * false.
     */
    @Override
    public void importMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        //助记词
        String mnemonic = TextUtils.isEmpty(params.get("mnemonic")) ? "" : params.get("mnemonic");
        //密码
        String password = TextUtils.isEmpty(params.get("password")) ? "" : params.get("password");
        //是否中文助记词
        boolean isCn = Boolean.valueOf(params.get("isCn") == null ? "false" : params.get("isCn"));
        //助记词路径
        String mnPath = TextUtils.isEmpty(params.get("mnPath")) ? rskPath : params.get("mnPath");
        //助记词类型
        int mnType = 1;
        // mnPath from the map wins when non-empty, otherwise rskPath is used; the mnemonic type
        // stays fixed at 1 as in generateMnemonic.
        KeypairUtils.importMnemonic(mnemonic, password, isCn, mnPath, mnType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Rebuilds a keypair from a private key string read from "privateKey", protected with the
     * given password.
     */
    @Override
    public void importPrivateKey(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        //私钥
        String prv = TextUtils.isEmpty(params.get("privateKey")) ? "" : params.get("privateKey");
        //密码
        String password = TextUtils.isEmpty(params.get("password")) ? "" : params.get("password");
        KeypairUtils.importPrivateKey(prv, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Expects "wallet" to hold a BaseWalletAbstract and both passwords as strings; a wallet of
     * another type fails with ClassCastException before any Rx work starts.
     */
    @Override
    public void changePassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract rskWalletInfoBean = (BaseWalletAbstract) params.get("wallet");
        String oldpassword = (String) params.get("oldpassword");
        String newpassword = (String) params.get("newpassword");
        // The wallet's encoded mnemonic and keystore are passed with the old and new password, and
        // the rebuilt keypair is delivered through keypairObserver.
        KeypairUtils.importKeystoreAndMnemonic(rskWalletInfoBean.getKeypairs()
                .getEncodeMnemonic(), rskWalletInfoBean.getKeypairs().getKeystore(), oldpassword, newpassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Checks a password by rebuilding the keypair from the wallet's encoded mnemonic and keystore;
     * whether the check passed is reported only as keypairCallBack or errorException.
     */
    @Override
    public void verifyPassword(Map<String, Object> params, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract rskWalletInfoBean = (BaseWalletAbstract) params.get("wallet");
        String password = (String) params.get("password");
        KeypairUtils.importKeystoreWithMnemonic(rskWalletInfoBean.getKeypairs()
                .getEncodeMnemonic(), rskWalletInfoBean.getKeypairs().getKeystore(), password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Sends a native RBTC or token transfer. The map must carry "password", "url", "keyStore" and
     * a TransactionExtra under "transactionExtra"; the resulting transaction hash string, or an
     * error, goes to the callback.
     */
    @Override
    public void transfer(Map<String, Object> params, ZalraLixTranferCallBack back) {

        // Created once and mutated by every stage below, so the stages must run in this order on
        // one subscription.
        SignedTransactionV2 transaction = new SignedTransactionV2();
        // Built with an empty URL; the first stage sets the real node URL before any request is
        // sent.
        EthRequests mEth = new EthRequests("");
        // One-element array so the anonymous Func1 stages can share the decrypted private key,
        // since captured locals must be effectively final.
        final String[] prv = {""};

        Observable.just(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {
                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> objectMap) {
                        String password = (String) objectMap.get("password");
                        String url = (String) objectMap.get("url");
                        String keyStore = (String) objectMap.get("keyStore");
                        TransactionExtra transactionExtra = (TransactionExtra) objectMap.get("transactionExtra");
                        mEth.setUrl(url);
                        // The sender address is kept in the transaction's data slot and read back
                        // with getData for the transaction count and as the estimate's "from".
                        transaction.setData(transactionExtra.getFrom());
                        // The gas price string from the extra is parsed as a decimal, truncated to
                        // an integer and stored through setNonce; the estimate step reads it back
                        // with getNonce as "gasPrice".
                        BigInteger gasPriceBig = new BigDecimal(transactionExtra.getGasPrice())
                                .toBigInteger();
                        transaction.setNonce(gasPriceBig);

                        BigInteger gasLimitBig = new BigDecimal(transactionExtra.getGasLimit())
                                .toBigInteger();
                        transaction.setGasLimit(gasLimitBig);
                        // A non-empty contract address means a token transfer: the transaction
                        // goes to the contract with zero value and the encoded transfer call as
                        // data.
                        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                            // The token amount is scaled by 10^18 whatever the token, e.g. value
                            // "2.5" becomes 2500000000000000000 base units.
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(transactionExtra.getValue())
                                    .multiply(new BigDecimal("10").pow(18)).toBigInteger(), transactionExtra.getTo());
                            transaction.setTo(transactionExtra.getContractAddress());
                            transaction.setValue(new BigInteger("0"));
                            transaction.setExtra(erc20Transfer.encodeTransfer());
                        } else {
                            transaction.setTo(transactionExtra.getTo());
                            // Native transfer: the value is scaled by 10^18, e.g. "0.01" becomes
                            // 10000000000000000, and the data is left empty.
                            transaction.setValue(new BigDecimal(transactionExtra.getValue())
                                    .multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            transaction.setExtra(new byte[0]);
                        }
                        // Decrypting the keystore with the password yields the KeypairsBean whose
                        // private key the next stage saves.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, EthResponse>() {
                    @Override
                    public EthResponse call(KeypairsBean keypairsBean) {
                        try {
                            // Saving the key here lets the signing stage, three steps later,
                            // decide whether decryption gave a usable key.
                            prv[0] = keypairsBean.getPrivateKey();

                            // Asks the node for the sender's transaction count; an IOException is
                            // turned into an error response with code 1000 instead of breaking the
                            // stream.
                            Request<?, EthResponse> requestC = mEth.getTransactionCount(transaction.getData());
                            EthResponse ethResponseC = requestC.send();
                            return ethResponseC;
                        } catch (IOException e) {
                            EthResponse ethResponse = new EthResponse();
                            ethResponse.setError(new Response.Error(1000, e.getLocalizedMessage()));
                            return ethResponse;
                        }
                    }
                })
                .map(new Func1<EthResponse, EthResponse>() {
                    @Override
                    public EthResponse call(EthResponse response) {
                        // Each later stage returns an error response unchanged, so the first
                        // failing request is what reaches onNext.
                        if (response.hasError()) {
                            return response;
                        }
                        // The count comes back as a hex quantity, e.g. "0x5" gives 5, and is
                        // stored through setGasPrice, the slot the signing code reads as the
                        // nonce.
                        BigInteger nonce = Numeric.toBigInt(response.getClientResponse());
                        transaction.setGasPrice(nonce);

                        // Builds the eth_estimateGas arguments from the values already set; data
                        // is hex-encoded, so an empty native transfer sends an empty string.
                        Map<String, Object> estimateParams = new HashMap<>();
                        estimateParams.put("from", transaction.getData());
                        estimateParams.put("to", transaction.getTo());
                        estimateParams.put("gas", transaction.getGasLimit());
                        estimateParams.put("gasPrice", transaction.getNonce());
                        estimateParams.put("value", transaction.getValue());
                        estimateParams.put("data", Hex.toHexString(transaction.getExtra()));
                        try {
                            Request<?, EthResponse> requestC = mEth.estimateGas(estimateParams);
                            EthResponse ethResponseC = requestC.send();
                            return ethResponseC;
                        } catch (IOException e) {
                            EthResponse ethResponse = new EthResponse();
                            ethResponse.setError(new Response.Error(1000, e.getLocalizedMessage()));
                            return ethResponse;
                        }
                    }
                })
                .map(new Func1<EthResponse, EthResponse>() {
                    @Override
                    public EthResponse call(EthResponse response) {
                        if (response.hasError()) {
                            return response;
                        }
                        // The node's estimate only raises the gas limit: with a given limit of
                        // 25200, an estimate of 0x5208 (21000) keeps 25200, while 30000 replaces
                        // it.
                        BigInteger limit = Numeric.toBigInt(response.getClientResponse());
                        if (limit.compareTo(transaction.getGasLimit()) > 0) {
                            transaction.setGasLimit(limit);
                        }
                        try {
                            // The network version is fetched next because signing needs it as the
                            // chain id.
                            Request<?, EthResponse> requestC = mEth.getNetVersion();
                            EthResponse ethResponseC = requestC.send();
                            return ethResponseC;
                        } catch (IOException e) {
                            EthResponse ethResponse = new EthResponse();
                            ethResponse.setError(new Response.Error(1000, e.getLocalizedMessage()));
                            return ethResponse;
                        }
                    }
                })
                .map(new Func1<EthResponse, EthResponse>() {
                    @Override
                    public EthResponse call(EthResponse response) {
                        if (response.hasError()) {
                            return response;
                        }

                        // An empty private key yields null, which onNext reports as the password
                        // error string.
                        if (TextUtils.isEmpty(prv[0])) {
                            return null;
                        }
                        // The private key string is hex-decoded into the EC key pair used to build
                        // the signing credentials.
                        ECKeyPair keyPair = ECKeyPair.create(Hex.decode(prv[0]));
                        Credentials credentials = Credentials.create(keyPair);
                        // The network version must parse as a decimal int; a NumberFormatException
                        // here ends the stream and reaches onError.
                        transaction.sign(Integer.parseInt(response.getClientResponse()), credentials);

                        try {
                            // Sends the hex-encoded signed bytes; the response carries the
                            // transaction hash on success.
                            Request<?, EthResponse> requestC = mEth.sendRawTransaction(new String(transaction.getHexEncoded()));
                            EthResponse ethResponseC = requestC.send();
                            return ethResponseC;
                        } catch (IOException e) {
                            EthResponse ethResponse = new EthResponse();
                            ethResponse.setError(new Response.Error(1000, e.getLocalizedMessage()));
                            return ethResponse;
                        }
                    }
                })

                .subscribe(new Observer<EthResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether thrown in the chain or raised from onNext, is
                        // wrapped in an ApiException with code "1000".
                        back.errorException(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(EthResponse ethResponse) {
                        // A null item means the key was empty after keystore decryption, reported
                        // with the localized password error text.
                        if (ethResponse == null) {
                            onError(new Throwable(getContext().getResources()
                                    .getString(R.string.password_error)));
                            return;
                        }
                        // Calls this observer's own onError, so RPC error messages reach the
                        // callback the same way thrown exceptions do.
                        if (ethResponse.hasError()) {
                            onError(new Throwable(ethResponse.getError().getMessage()));
                            return;
                        }
                        back.transferCallBack(ethResponse.getClientResponse());
                    }
                });
    }

    @Override
    public void signTransactionOffline(Map<String, Object> params, ZalraLixSignTxCallBack back) {

    }

    /**
     * Builds and signs the same transaction as transfer without sending it, returning the
     * hex-encoded signed bytes through signTxCallBack.
     */
    @Override
    public void signTransaction(Map<String, Object> params, ZalraLixSignTxCallBack back) {
        SignedTransactionV2 transaction = new SignedTransactionV2();
        final String[] prv = {""};
        // Empty URL at first; the first stage sets it from "url", which is only needed here for
        // the network version.
        EthRequests mEth = new EthRequests("");
        Observable.just(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {
                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> objectMap) {
                        String password = (String) objectMap.get("password");
                        String url = (String) objectMap.get("url");
                        String keyStore = (String) objectMap.get("keyStore");
                        TransactionExtra transactionExtra = (TransactionExtra) objectMap.get("transactionExtra");
                        mEth.setUrl(url);
                        // Sender, gas price, gas limit, target, value and data are filled exactly
                        // as in transfer, including the 10^18 scaling.
                        transaction.setData(transactionExtra.getFrom());
                        BigInteger gasPriceBig = new BigDecimal(transactionExtra.getGasPrice())
                                .toBigInteger();
                        transaction.setNonce(gasPriceBig);

                        BigInteger gasLimitBig = new BigDecimal(transactionExtra.getGasLimit())
                                .toBigInteger();
                        transaction.setGasLimit(gasLimitBig);
                        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(transactionExtra.getValue())
                                    .multiply(new BigDecimal("10").pow(18)).toBigInteger(), transactionExtra.getTo());
                            transaction.setTo(transactionExtra.getContractAddress());
                            transaction.setValue(new BigInteger("0"));
                            transaction.setExtra(erc20Transfer.encodeTransfer());
                        } else {
                            transaction.setTo(transactionExtra.getTo());
                            transaction.setValue(new BigDecimal(transactionExtra.getValue())
                                    .multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            transaction.setExtra(new byte[0]);
                        }
                        // The account nonce is not queried here, so the nonce slot is set to a
                        // fixed 1.
                        transaction.setGasPrice(new BigInteger("1"));
                        // The keystore is decrypted with the password to obtain the signing key.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {
                    @Override
                    public String call(KeypairsBean walletInfoBean) {
                        prv[0] = walletInfoBean.getPrivateKey();
                        // An empty key maps to null, which onNext turns into the password error.
                        if (TextUtils.isEmpty(prv[0])) {
                            return null;
                        }
                        ECKeyPair keyPair = ECKeyPair.create(Hex.decode(prv[0]));
                        Credentials credentials = Credentials.create(keyPair);
                        EthResponse netVersion;
                        // Unlike transfer, RPC failures here are thrown as RuntimeException so
                        // they end the stream and reach onError directly.
                        try {
                            Request<?, EthResponse> requestC = mEth.getNetVersion();
                            netVersion = requestC.send();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        if (netVersion.hasError()) {
                            throw new RuntimeException(netVersion.getError().getMessage());
                        }
                        // The decimal network version is the chain id passed to sign; a
                        // non-numeric value throws NumberFormatException into onError.
                        transaction.sign(Integer.parseInt(netVersion.getClientResponse()), credentials);
                        return new String(transaction.getHexEncoded());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        back.errorException(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(String signedTransaction) {
                        // An empty or null string is reported as the password error rather than as
                        // a signed transaction.
                        if (!TextUtils.isEmpty(signedTransaction)) {
                            back.signTxCallBack(signedTransaction);
                        } else {
                            back.errorException(new ApiException(new Throwable(getContext().getResources()
                                    .getString(R.string.password_error)), "1000"));
                        }
                    }
                });
    }

    /**
     * Reads the native balance when "contractAddress" is empty, otherwise the token balance of
     * "address" at that contract, using the EthRequests passed as "rpc".
     */
    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {
        EthRequests mEth = (EthRequests) params.get("rpc");
        String trueAddress = (String) params.get("address");
        String address = (String) params.get("contractAddress");
        // Without an EthRequests instance, the callback gets an error wrapping an empty Throwable
        // with code "1000".
        if (mEth != null) {
            Observable<EthResponse> observable = null;
            if (TextUtils.isEmpty(address)) {
                Request<?, EthResponse> request1 = mEth.getBalance(trueAddress);
                observable = request1.observable();
            } else {
                Request<?, EthResponse> request2 = mEth.getTokenBalance(trueAddress, address);
                observable = request2.observable();
            }
            // Only subscribeOn is applied, so the callbacks run on an io scheduler thread.
            observable.subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new BaseSubscriber<EthResponse>() {
                        @Override
                        public void onFailure(ApiException e) {
                            back.errorException(e);
                        }

                        @Override
                        public void onNext(EthResponse ethResponse) {
                            if (ethResponse.hasError()) {
                                back.errorException(new ApiException(new Throwable(ethResponse.getError().getMessage()), "1000"));
                                return;
                            }
                            // An empty result is reported as "0.0" instead of failing to parse.
                            String balance = "0.0";
                            if (!TextUtils.isEmpty(ethResponse.getClientResponse())) {
                                // The hex amount is divided by 10^18 to 18 places, rounding down:
                                // "0xde0b6b3a7640000" gives "1.000000000000000000".
                                balance = new BigDecimal(Numeric.toBigInt(ethResponse.getClientResponse())).divide(BigDecimal.valueOf(Math.pow(10, 18)), 18, BigDecimal.ROUND_DOWN)
                                        .toPlainString();
                            }
                            back.getBalance(balance);
                        }
                    });
        } else {
            back.errorException(new ApiException(new Throwable(), "1000"));
        }
    }

    @Override
    public void getBalance(Map<String, Object> params, ZalraLixBalanceCallBack back) {

    }

    /**
     * Wraps the keypair in a new RskWalletInfoBean with the given name; each subscription creates
     * a fresh bean and emits it once through onNext.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean bean) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                RskWalletInfoBean rskWalletInfoBean = new RskWalletInfoBean();
                rskWalletInfoBean.setKeypairs(bean);
                rskWalletInfoBean.setWalletName(walletName);
                subscriber.onNext(rskWalletInfoBean);
            }
        });
    }

    /**
     * Returns the two default assets for a wallet, both type 1004 with 18 decimals at position 0:
     * native RBTC with gas limit 25200, and the RIF token at a fixed contract address with gas
     * limit 60000.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        List<TokenMarketBean> tokenMarketsRa = new ArrayList<>();
        TokenMarketBean baseCoin = new TokenMarketBean();
        // A null walletId leaves the wallet id unset instead of failing.
        if (null != walletId) baseCoin.setWalletId(walletId);
        baseCoin.setType(1004);
        baseCoin.setSymbol("RBTC");
        baseCoin.setDecimals(18);
        baseCoin.setPosition(0);
        baseCoin.setGasLimit("25200");
        baseCoin.setAlias("RBTC");
        baseCoin.setName("Rsk");
        tokenMarketsRa.add(baseCoin);

        TokenMarketBean baseCoinRif = new TokenMarketBean();
        if (null != walletId) baseCoinRif.setWalletId(walletId);
        baseCoinRif.setType(1004);
        baseCoinRif.setSymbol("RIF");
        baseCoinRif.setDecimals(18);
        baseCoinRif.setPosition(0);
        baseCoinRif.setGasLimit("60000");
        baseCoinRif.setAlias("RIF");
        baseCoinRif.setName("RIF");
        baseCoinRif.setIconUrl("http://tokens.example/token-logo/1004_RIF_RIF1.png");
        baseCoinRif.setAddress("0x2acc95758f8b5f583470ba265eb685a8f45fc9d5");
        tokenMarketsRa.add(baseCoinRif);

        return tokenMarketsRa;
    }

    /**
     * Shared by the six key methods; onCompleted does nothing, so a KeypairsBean arrives only
     * through keypairCallBack and any error arrives as an ApiException with code "1000".
     */
    public Observer<KeypairsBean> keypairObserver(final ZalraLixKeypairCallBack back) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                back.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean walletDataBean) {
                back.keypairCallBack(walletDataBean);
            }
        };
    }
}
