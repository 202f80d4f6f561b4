/*
 * Adapts a shared Plugin contract to the "bsc" chain by reading values from a map and handing them
 * to KeypairUtils, which returns Observables. Results reach the caller through callbacks rather
 * than return values. Every key operation here (keystore, mnemonic, private key, password change
 * and check) subscribes keypairObserver, so success and failure are reported the same way. Signing
 * builds a SignedTransactionV2 on the IO scheduler, decrypts the keystore with the given password,
 * signs with web3j credentials and returns the hex text. Wallet creation wraps keypairs in a
 * BscWalletInfoBean, and getTokenMarkets supplies one fixed BNB entry.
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
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.utils.ethrpc.tx.Erc20Transfer;
import com.melnetix.module.common.utils.ethrpc.tx.SignedTransactionV2;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.lib.res.R;

public class Bsc extends Plugin {

    /**
     * Derivation path used whenever importMnemonic gets no usable mnPath, and on every
     * generateMnemonic call, which has no override.
     */
    private String defaultPath = MnType.Jaxx.getPath();

    public Bsc(Context context) {
        // Registers this plugin with the base class under the key "bsc"; getContext, used for the
        // password error text in signTransaction, is inherited from that base.
        super(context, "bsc");
    }

    @Override
    public void importKeystore(Map<String, String> valueMap, final ZalraLixKeypairCallBack callBack) {
        // A null or empty entry becomes an empty string, so KeypairUtils never receives null here;
        // whether an empty keystore or password fails is decided inside KeypairUtils.
        String keystore = !TextUtils.isEmpty(valueMap.get("keystore")) ? valueMap.get("keystore") : "";
        String password = !TextUtils.isEmpty(valueMap.get("password")) ? valueMap.get("password") : "";
        // The schedulers from RxSchedulers are composed before subscribing, and the outcome goes
        // to the callback through keypairObserver.
        KeypairUtils.importKeystore(keystore, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }


    /**
     * Imports keypairs from a mnemonic.
     *
     * @param valueMap
     */
    @Override
    public void importMnemonic(Map<String, String> valueMap, final ZalraLixKeypairCallBack callBack) {
        String mnemonic = !TextUtils.isEmpty(valueMap.get("mnemonic")) ? valueMap.get("mnemonic") : "";
        String password = !TextUtils
                .isEmpty(valueMap.get("password")) ? valueMap.get("password") : "";
        // An absent or empty mnPath falls back to the Jaxx path held in defaultPath.
        String mnPath = !TextUtils.isEmpty(valueMap.get("mnPath")) ? valueMap.get("mnPath") : defaultPath;
        // Only the text "true", in any letter case, gives true; null, empty or any other text
        // gives false, and Boolean.parseBoolean never throws.
        boolean isChinese = Boolean.parseBoolean(valueMap.get("isCn") == null ? "false" : valueMap.get("isCn"));

        KeypairUtils.importMnemonic(mnemonic, password, isChinese, mnPath, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * Generates keypairs from a new mnemonic.
     *
     * @param valueMap
     */
    @Override
    public void generateMnemonic(Map<String, String> valueMap, final ZalraLixKeypairCallBack callBack) {
        String password = !TextUtils
                .isEmpty(valueMap.get("password")) ? valueMap.get("password") : "";
        // A new mnemonic always uses defaultPath, unlike importMnemonic, which lets the map choose
        // the path.
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }
    /**
     * import private Key
     */
    @Override
    public void importPrivateKey(Map<String, String> valueMap, final ZalraLixKeypairCallBack callBack) {
        String privateKey = !TextUtils.isEmpty(valueMap.get("privateKey")) ? valueMap.get("privateKey") : "";
        String password = !TextUtils.isEmpty(valueMap.get("password")) ? valueMap.get("password") : "";
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * change password
     */
    @Override
    public void changePassword(Map<String, Object> mapValue, ZalraLixKeypairCallBack callBack) {
        // Unlike the import methods, these entries are cast with no default. A missing wallet
        // throws NullPointerException at getKeypairs, and a value of another type throws
        // ClassCastException. Both happen on the calling thread before any Observable exists, so
        // the callback is not told.
        BaseWalletAbstract walletInfo = (BaseWalletAbstract) mapValue.get("wallet");
        String oldPassword = (String) mapValue.get("oldpassword");
        String newPassword = (String) mapValue.get("newpassword");
        // The stored encoded mnemonic and keystore are passed with both passwords; the resulting
        // keypairs come back through keypairCallBack, and keeping them is left to the caller.
        KeypairUtils.importKeystoreAndMnemonic(walletInfo.getKeypairs().getEncodeMnemonic(), walletInfo.getKeypairs().getKeystore(),
                oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * validate password
     */
    @Override
    public void verifyPassword(Map<String, Object> mapValue, ZalraLixKeypairCallBack callBack) {
        BaseWalletAbstract walletInfo = (BaseWalletAbstract) mapValue.get("wallet");
        String password = (String) mapValue.get("password");
        // Reuses the stored mnemonic and keystore with the single password; the outcome reaches
        // the callback as keypairCallBack or as errorException with code 1000.
        KeypairUtils.importKeystoreWithMnemonic(walletInfo.getKeypairs().getEncodeMnemonic(), walletInfo.getKeypairs().getKeystore(),
                password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * balance inquiry, does nothing
     */
    @Override
    public void getBalance(Map<String, Object> mapValue, ZalraLixBalanceCallBack callBack) {
    }

    /**
     * token balance inquiry, does nothing
     */
    @Override
    public void getTokenBalance(Map<String, Object> mapValue, ZalraLixBalanceCallBack callBack) {
    }

    /**
     * transaction; reads its parameters but sends nothing
     */
    @Override
    public void transfer(Map<String, Object> mapValue, ZalraLixTranferCallBack callBack) {
        String password = (String) mapValue.get("password");
        String url = (String) mapValue.get("url");
        String keyStore = (String) mapValue.get("keyStore");
        final TransactionExtra transactionExtra = (TransactionExtra) mapValue.get("transactionExtra");

    }

    /**
     * offline transaction, does nothing
     */
    @Override
    public void signTransactionOffline(Map<String, Object> mapValue, ZalraLixSignTxCallBack callBack) {

    }

    /**
     * Signs a transaction with the key decrypted from the keystore.
     *
     * @param mapValue the map value
     * @param callBack the call back
     */
    @Override
    public void signTransaction(Map<String, Object> mapValue, final ZalraLixSignTxCallBack callBack) {
        // Created outside the chain so the flatMap step can fill its fields and the later map step
        // can sign the same instance.
        final SignedTransactionV2 signedTransactionV2 = new SignedTransactionV2();
        // A one-element array lets the anonymous map function store the decrypted key in a
        // variable declared outside it, since captured locals must stay effectively final.
        String privateKey[] = new String[1];
        privateKey[0] = "";
        // Order matters: flatMap fills the transaction and decrypts the keystore, then map signs.
        // subscribeOn asks for the IO scheduler, and the final compose sets where the Observer
        // runs.
        Observable
                .just(mapValue)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {

                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> stringObjectMap) {
                        String password = (String) stringObjectMap.get("password");
                        String url = (String) stringObjectMap.get("url");
                        String keyStore = (String) stringObjectMap.get("keyStore");
                        // A missing transactionExtra makes the next line throw
                        // NullPointerException, which travels to onError and becomes an
                        // ApiException with code 1000.
                        TransactionExtra transactionExtra = (TransactionExtra) stringObjectMap.get("transactionExtra");
                        signedTransactionV2.setFrom(transactionExtra.getFrom());
                        signedTransactionV2.setNonce(new BigDecimal(transactionExtra.getGasPrice()).toBigInteger());
                        signedTransactionV2.setGasLimit(new BigDecimal(transactionExtra.getGasLimit()).toBigInteger());
                        // A non-empty contract address selects a token transfer: the transaction
                        // goes to the contract with zero native value and the encoded transfer
                        // call as data. Otherwise the value goes straight to the recipient with
                        // empty data.
                        if(!TextUtils.isEmpty(transactionExtra.getContractAddress())){
                            // The amount is scaled by ten to the eighth and truncated: value "1.5"
                            // gives 150000000, and "0.123456789" gives 12345678 because
                            // toBigInteger drops the rest. Text that is not a decimal number
                            // throws NumberFormatException into onError.
                            Erc20Transfer transfer = new Erc20Transfer(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(10).pow(8)).toBigInteger(),transactionExtra.getTo());
                            signedTransactionV2.setTo(transactionExtra.getContractAddress());
                            signedTransactionV2.setValue(new BigInteger("0"));
                            signedTransactionV2.setExtra(transfer.encodeTransfer());
                        }else{
                            signedTransactionV2.setTo(transactionExtra.getTo());
                            signedTransactionV2.setValue(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(10).pow(8)).toBigInteger());
                            signedTransactionV2.setExtra(new byte[]{});
                        }
                        signedTransactionV2.setGasPrice(new BigInteger("1"));
                        // Keystore decryption becomes the next Observable, so map only runs once
                        // the password has produced a KeypairsBean.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {
                    @Override
                    public String call(KeypairsBean keypairsBean) {
                        privateKey[0] = keypairsBean.getPrivateKey();
                        // An empty private key returns null instead of throwing, and onNext turns
                        // that null into the password error message.
                        if (TextUtils.isEmpty(privateKey[0])) {
                            return null;
                        }
                        // The hex key is decoded to bytes for the web3j key pair; the result of
                        // netVersion, called with the url from the outer mapValue, is passed to
                        // sign with the credentials.
                        ECKeyPair keyPair = ECKeyPair.create(Hex.decode(privateKey[0]));
                        Credentials credentials = Credentials.create(keyPair);
                        signedTransactionV2.sign(netVersion((String) mapValue.get("url")), credentials);
                        return new String(signedTransactionV2.getHexEncoded());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any throw in the flatMap or map step, including a failed keystore
                        // decryption or a bad number, ends here with code 1000.
                        callBack.errorException(new ApiException(e, "1000"));
                    }

                    @Override
                    public void onNext(String s) {
                        // A null or empty result means no private key was recovered, reported with
                        // the localized password_error string read through getContext.
                        if (!TextUtils.isEmpty(s)) {
                            callBack.signTxCallBack(s);
                        } else {
                            callBack.errorException(new ApiException(new Throwable(getContext().getResources().getString(R.string.password_error)), "1000"));
                        }
                    }
                });
    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        // Each subscription builds a new BscWalletInfoBean holding the given keypairs and name,
        // and emits it with onNext; only onNext is called.
        return Observable
                .create(new Observable.OnSubscribe<BaseWalletAbstract>() {

                    @Override
                    public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                        BscWalletInfoBean baseWalletAbstract = new BscWalletInfoBean();
                        baseWalletAbstract.setKeypairs(keypairs);
                        baseWalletAbstract.setWalletName(walletName);
                        subscriber.onNext(baseWalletAbstract);
                    }
                });
    }

    @Override
    public List<TokenMarketBean> getTokenMarkets(Long tmId) {
        // Returns a single BNB entry whose decimals of 8 match the scaling used in
        // signTransaction.
        TokenMarketBean tokenMarketBean;
        List<TokenMarketBean> tokenMarketBeans = new ArrayList<>();
        tokenMarketBean = new TokenMarketBean();
        // A null tmId leaves the bean's id at whatever TokenMarketBean starts with.
        if (tmId != null) {
            tokenMarketBean.setTmId(tmId);
        }
        tokenMarketBean.setType(1005);
        tokenMarketBean.setSymbol("BNB");
        tokenMarketBean.setDecimals(8);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setGasLimit("25200");
        tokenMarketBean.setAlias("BNB");
        tokenMarketBean.setName("BNB");
        tokenMarketBeans.add(tokenMarketBean);
        return tokenMarketBeans;
    }

    /**
     * Builds a fresh Observer per call around the given callback. Each emitted KeypairsBean goes
     * to keypairCallBack and each error to errorException as an ApiException with code 1000, while
     * completion is ignored.
     */
    public Observer<KeypairsBean> keypairObserver(final ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairs) {
                callBack.keypairCallBack(keypairs);
            }
        };
    }
}
