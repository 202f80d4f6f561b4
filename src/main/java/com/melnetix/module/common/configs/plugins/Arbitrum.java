/*
 * Implements the "arbitrum" plugin. Keystore, mnemonic and private-key import, mnemonic
 * generation, password change and password check each build a KeypairUtils observable, pass it
 * through RxSchedulers.applySchedulers and subscribe keypairObserver, which forwards the keypair
 * or an ApiException with code "1000" to the caller's callback. signTransaction reads a
 * TransactionExtra from the map and fills a SignedTransactionV2 on the io scheduler. It then
 * decrypts the keystore with the password, signs with that key and the value netVersion derives
 * from the url, and hands back the hex string. createWallet wraps a name and keypair in an
 * ArbitrumWalletInfoBean, and getTokenMarkets offers a single ETH entry.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.utils.ethrpc.tx.Erc20Transfer;
import com.melnetix.module.common.utils.ethrpc.tx.SignedTransactionV2;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;

import app.core.res.R;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class Arbitrum extends Plugin {

    /**
     * Derivation path used by generateMnemonic every time, and by importMnemonic whenever the map
     * has no mnPath.
     */
    private String defaultPath = MnType.Jaxx.getPath();


    public Arbitrum(Context context) {
        super(context, "arbitrum");
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        // TextUtils.isEmpty is true for both null and "", so a missing key reaches KeypairUtils as
        // "" and never as null.
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String keystore = TextUtils.isEmpty(map.get("keystore")) ? "" : map.get("keystore");
        KeypairUtils.importKeystore(keystore, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void importMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String mnemonic = TextUtils.isEmpty(map.get("mnemonic")) ? "" : map.get("mnemonic");
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String path = TextUtils.isEmpty(map.get("mnPath")) ? defaultPath : map.get("mnPath");
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a missing entry,
        // "" or any other text all select false.
        String network = map.get("isCn") == null ? "false" : map.get("isCn");
        KeypairUtils.importMnemonic(mnemonic, password, Boolean.parseBoolean(network), path, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void generateMnemonic(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        // Unlike importMnemonic, this ignores any mnPath in the map and always derives from
        // defaultPath.
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void importPrivateKey(Map<String, String> map, ZalraLixKeypairCallBack callBack) {
        String password = TextUtils.isEmpty(map.get("password")) ? "" : map.get("password");
        String privateKey = TextUtils.isEmpty(map.get("privateKey")) ? "" : map.get("privateKey");
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void changePassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        // The casts and the getKeypairs call run before any observable exists, so a missing wallet
        // throws in the caller's thread instead of reaching callBack.errorException.
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String oldpassword = (String) map.get("oldpassword");
        String newpassword = (String) map.get("newpassword");
        // The stored encoded mnemonic and keystore are opened with the old password and the
        // resulting keypair goes to the callback; a wrong old password arrives through onError as
        // code "1000".
        KeypairUtils.importKeystoreAndMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), oldpassword, newpassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));

    }

    @Override
    public void verifyPassword(Map<String, Object> map, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract wallet = (BaseWalletAbstract) map.get("wallet");
        String password = (String) map.get("password");
        // A successful decrypt with this password delivers the keypair to the callback, which is
        // how the check reports success.
        KeypairUtils.importKeystoreWithMnemonic(wallet.getKeypairs().getEncodeMnemonic(), wallet.getKeypairs().getKeystore(), password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {
        String password = (String) map.get("password");
        String transactionUrl = (String) map.get("url");
        String keyStore = (String) map.get("keyStore");
        TransactionExtra extra = (TransactionExtra) map.get("transactionExtra");
    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack txCallBack) {
        // The transaction is created outside the chain and filled in the flatMap step, then signed
        // in the map step. privateKeys is a one-slot array because the anonymous classes can only
        // capture effectively final locals and still need to assign the key.
        SignedTransactionV2 transaction = new SignedTransactionV2();
        final String[] privateKeys = {""};
        Observable.just(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {
                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> in) {
                        String password = (String) in.get("password");
                        String rlpNodeUrl = (String) in.get("url");
                        String keyStore = (String) in.get("keyStore");
                        TransactionExtra extra = (TransactionExtra) in.get("transactionExtra");

                        transaction.setFrom(extra.getFrom());
                        // new BigDecimal throws on a null or non-numeric string, and that
                        // exception ends the chain in onError as code "1000".
                        transaction.setNonce(new BigDecimal(extra.getGasPrice()).toBigInteger());
                        transaction.setGasLimit(new BigDecimal(extra.getGasLimit()).toBigInteger());

                        if (!TextUtils.isEmpty(extra.getContractAddress())) {
                            // token transfer: the amount goes into the contract call data
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(extra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger(), extra.getTo());
                            // For a token the transaction goes to the contract with zero native
                            // value, and the recipient and amount travel only inside the encoded
                            // transfer data.
                            transaction.setTo(extra.getContractAddress());
                            transaction.setValue(new BigInteger("0"));
                            transaction.setExtra(erc20Transfer.encodeTransfer());
                        } else {
                            // For the native coin, the recipient and scaled amount sit directly on
                            // the transaction and the data is an empty byte array.
                            transaction.setTo(extra.getTo());
                            transaction.setValue(new BigDecimal(extra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            transaction.setExtra(new byte[0]);
                        }
                        transaction.setGasPrice(new BigInteger("1"));
                        // Decrypting the keystore with the password is what yields the private key
                        // for the next step.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {
                    @Override
                    public String call(KeypairsBean keypairsBean) {
                        privateKeys[0] = keypairsBean.getPrivateKey();
                        // An empty key gives a null hex string, which onNext reports as a password
                        // error rather than as an exception.
                        if (TextUtils.isEmpty(privateKeys[0])) return null;
                        ECKeyPair ecKeyPair = ECKeyPair.create(Hex.decode(privateKeys[0]));
                        Credentials credentials = Credentials.create(ecKeyPair);
                        // Signing happens only after every field above is set, since the flatMap
                        // step runs first for the single emitted map.
                        transaction.sign(netVersion((String) map.get("url")), credentials);
                        return new String(transaction.getHexEncoded());
                    }
                }).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain, such as number parsing, keystore decryption or
                        // signing, arrives here and is reported with code "1000".
                        txCallBack.errorException(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(String hex) {
                        if (!TextUtils.isEmpty(hex))
                            txCallBack.signTxCallBack(hex);
                        else {
                            // Reached when the map step returned null or empty text, which follows
                            // from the keystore giving no private key.
                            txCallBack.errorException(new ApiException(new Throwable(Arbitrum.this.getContext().getResources().getString(R.string.password_error))
                                    , "1000"));
                        }
                    }
                });
    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean keypair) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                // The bean is built on each subscription and emitted once with the given name and
                // keypair.
                ArbitrumWalletInfoBean bean = new ArbitrumWalletInfoBean();
                bean.setKeypairs(keypair);
                bean.setWalletName(walletName);
                subscriber.onNext(bean);
            }
        });
    }


    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        // Returns a fresh list on each call, holding one ETH entry at position 0.
        List<TokenMarketBean> list = new ArrayList<>();

        TokenMarketBean ethBeanDefault = new TokenMarketBean();
        // Without a walletId the entry keeps whatever tmId a new TokenMarketBean starts with.
        if (walletId != null) {
            ethBeanDefault.setTmId(walletId);
        }
        ethBeanDefault.setType(1010);
        ethBeanDefault.setSymbol("ETH");
        // 18 decimals matches the 10^18 scaling signTransaction applies to amounts.
        ethBeanDefault.setDecimals(18);
        ethBeanDefault.setPosition(0);
        ethBeanDefault.setGasLimit("25200");
        ethBeanDefault.setAlias("ETH");
        ethBeanDefault.setName("ETH");
        list.add(ethBeanDefault);
        return list;
    }

    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    /**
     * Shared by every key operation above, so all of them report success and failure to the
     * callback in the same way, with onCompleted doing nothing.
     */
    public Observer<KeypairsBean> keypairObserver(final ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onNext(KeypairsBean keypairsBean) {
                callBack.keypairCallBack(keypairsBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.errorException(new ApiException(e, "1000"));
            }
        };
    }
}
