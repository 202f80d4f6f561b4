/*
 * Provides the wallet plugin operations for the "eth" chain: key import and generation, password
 * change and check, transaction signing, wallet creation and a one-entry token market list. The
 * key operations default empty string inputs, run a KeypairUtils observable on the main thread and
 * report through keypairObserver. That observer maps a KeypairsBean to keypairCallBack and any
 * error to an ApiException with code "1000". signTransaction fills a SignedTransactionV2 on an io
 * thread, unlocks the keystore with the given password, signs with the recovered key and returns
 * the hex text on the main thread.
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
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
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
import app.resources.R;

public class Eth extends Plugin {
    /**
     * Path used when generating a mnemonic, and when a mnemonic import gives no mnPath.
     */
    private final String defaultPath = MnType.Jaxx.getPath();

    /**
     * Hands the context and the name "eth" to Plugin; getContext later uses that context to load
     * the password error string.
     */
    public Eth(Context context) {
        super(context, "eth");
    }

    /**
     * 通过Keystore导入密钥
     *
     * @param parmas   导入密钥所需要的参数 keystore and password
     * @param callBack 密钥回调
     */
    @Override
    public void importKeystore(Map<String, String> parmas, ZalraLixKeypairCallBack callBack) {
        // Absent or empty keystore and password become "" before KeypairUtils runs; decryption
        // failures arrive as an ApiException through keypairObserver.
        String keyStore = parmas.get("keystore");
        String password = parmas.get("password");
        password = TextUtils.isEmpty(password) ? "" : password;
        keyStore = TextUtils.isEmpty(keyStore) ? "" : keyStore;
        KeypairUtils.importKeystore(keyStore, password)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void importMnemonic(Map<String, String> parmas, ZalraLixKeypairCallBack callBack) {
        // Only an isCn of "true", in any letter case, sets the flag, since Boolean.parseBoolean
        // gets "false" for a missing key. An absent or empty mnPath is replaced by defaultPath.
        String mnemonic = parmas.get("mnemonic");
        String password = parmas.get("password");
        String isCn = parmas.get("isCn");
        String mnPath = parmas.get("mnPath");
        mnemonic = TextUtils.isEmpty(mnemonic) ? "" : mnemonic;
        password = TextUtils.isEmpty(password) ? "" : password;
        mnPath = TextUtils.isEmpty(mnPath) ? defaultPath : mnPath;

        KeypairUtils.importMnemonic(mnemonic, password, Boolean.parseBoolean(isCn == null ? "false" : isCn), mnPath, 1)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * 创建随机的助记词
     *
     * @param params   创建密钥所需要的参数 password
     * @param callBack 密钥回调
     */
    @Override
    public void generateMnemonic(Map<String, String> params, ZalraLixKeypairCallBack callBack) {
        // Generation always uses defaultPath; only the password is taken from params.
        String password = params.get("password");
        password = TextUtils.isEmpty(password) ? "" : password;
        KeypairUtils.generateMnemonicKeypair(1, defaultPath, password)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }

    @Override
    public void getBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }

    /**
     * 通过PrivateKey导入密钥
     *
     * @param parmas   导入密钥所需要的参数 privateKey and password
     * @param callBack 密钥回调
     */
    @Override
    public void importPrivateKey(Map<String, String> parmas, ZalraLixKeypairCallBack callBack) {
        // Empty inputs are normalised to "" like importKeystore, and the outcome comes back
        // through keypairObserver.
        String privateKey = parmas.get("privateKey");
        String password = parmas.get("password");
        password = TextUtils.isEmpty(password) ? "" : password;
        privateKey = TextUtils.isEmpty(privateKey) ? "" : privateKey;
        KeypairUtils.importPrivateKey(privateKey, password)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }



    /**
     * 修改密码
     *
     * @param parmas   修改密码
     * @param callBack 密钥回调
     */
    @Override
    public void changePassword(Map<String, Object> parmas, ZalraLixKeypairCallBack callBack) {
        // Expects a BaseWalletAbstract under "wallet"; without one this line throws synchronously
        // and no callback fires. The wallet's stored encoded mnemonic and keystore are
        // re-processed with the old and new passwords.
        BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) parmas.get("wallet");
        String oldPassword = (String) parmas.get("oldpassword");
        String newPassword = (String) parmas.get("newpassword");

        KeypairUtils.importKeystoreAndMnemonic(baseWalletAbstract.getKeypairs().getEncodeMnemonic(),
                baseWalletAbstract.getKeypairs().getKeystore(),
                oldPassword, newPassword)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }

    /**
     * 验证密码是否有效
     *
     * @param parmas   验证密码
     * @param callBack 密钥回调
     */
    @Override
    public void verifyPassword(Map<String, Object> parmas, ZalraLixKeypairCallBack callBack) {
        // Validity is tested by unlocking the stored mnemonic and keystore with
        // importKeystoreWithMnemonic; the callback gets either the KeypairsBean or an
        // ApiException. The password is not defaulted to "" here.
        BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) parmas.get("wallet");
        String password = (String) parmas.get("password");
        KeypairUtils.importKeystoreWithMnemonic(baseWalletAbstract.getKeypairs().getEncodeMnemonic(),
                baseWalletAbstract.getKeypairs().getKeystore(),
                password)
                .compose(RxSchedulers.mainThread())
                .subscribe(keypairObserver(callBack));
    }


    @Override
    public void getTokenBalance(Map<String, Object> map, ZalraLixBalanceCallBack callBack) {

    }


    @Override
    public void transfer(Map<String, Object> map, ZalraLixTranferCallBack callBack) {
        final String password = (String) map.get("password");
        final String url = (String) map.get("url");
        final String keyStore = (String) map.get("keyStore");
        final TransactionExtra transactionExtra = (TransactionExtra) map.get("transactionExtra");
    }

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack callBack) {
        // The transaction object is filled in the flatMap step and only signed in the map step,
        // which runs after the keystore emits. A one-element array holds the private key because
        // the anonymous Func1 classes can capture only effectively final locals.
        SignedTransactionV2 signedTransactionV2 = new SignedTransactionV2();
        final String[] privateKey = {""};
        // Everything upstream of the main-thread switch runs on an io thread. Exceptions such as a
        // missing transactionExtra, a bad number string or bad hex all end in onError.
        Observable.just(map)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Map<String, Object>, Observable<KeypairsBean>>() {
                    @Override
                    public Observable<KeypairsBean> call(Map<String, Object> map) {
                        String password = (String) map.get("password");
                        String url = (String) map.get("url");
                        String keyStore = (String) map.get("keyStore");
                        TransactionExtra transactionExtra = (TransactionExtra) map.get("transactionExtra");
                        signedTransactionV2.setData(transactionExtra.getFrom());

                        signedTransactionV2.setNonce(new BigDecimal(transactionExtra.getGasPrice()).toBigInteger());
                        // The gas limit string is parsed as a BigDecimal and truncated, so
                        // "25200.9" gives 25200.
                        signedTransactionV2.setGasLimit(new BigDecimal(transactionExtra.getGasLimit()).toBigInteger());

                        // With a contract address the transaction targets the contract, carries
                        // zero native value and puts the amount and recipient into the
                        // Erc20Transfer payload; without one it is a plain value transfer.
                        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                            // Token amount = value × 10^18, truncated; e.g. "0.25" becomes
                            // 250000000000000000.
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger(), transactionExtra.getTo());
                            signedTransactionV2.setTo(transactionExtra.getContractAddress());
                            signedTransactionV2.setValue(new BigInteger("0"));
                            signedTransactionV2.setExtra(erc20Transfer.encodeTransfer());

                        } else {
                            // Plain transfer to the recipient, with the same 10^18 scaling and an
                            // empty payload.
                            signedTransactionV2.setTo(transactionExtra.getTo());
                            signedTransactionV2.setValue(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            signedTransactionV2.setExtra(new byte[0]);
                        }
                        signedTransactionV2.setGasPrice(new BigInteger("1"));
                        // The keystore is decrypted with the password; its emitted KeypairsBean
                        // supplies the private key for the map step.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {

                    @Override
                    public String call(KeypairsBean keypairsBean) {
                        privateKey[0] = keypairsBean.getPrivateKey();
                        // No private key gives null instead of an error; RxJava 1 forwards the
                        // null to onNext, which turns it into the password error.
                        if (TextUtils.isEmpty(privateKey[0])) {
                            return null;
                        } else {
                            // The hex private key is decoded into an ECKeyPair for web3j
                            // Credentials, and signing uses the value netVersion returns for the
                            // map's "url".
                            Credentials from = Credentials.create(
                                    ECKeyPair.create(Hex.decode(privateKey[0])));
                            signedTransactionV2.sign(netVersion((String) map.get("url")), from);
                            return new String(signedTransactionV2.getHexEncoded());
                        }
                    }
                })
                .compose(RxSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Any error from parsing, decryption or signing is wrapped in
                                   // an ApiException with code "1000".
                                   callBack.errorException(new ApiException(e, "1000"));
                               }

                               @Override
                               public void onNext(String hex) {
                                   // An empty or null hex means no key was recovered, so the
                                   // localized password_error text is reported rather than a
                                   // signed transaction.
                                   if (!TextUtils.isEmpty(hex)) {
                                       callBack.signTxCallBack(hex);
                                   } else {
                                       callBack.errorException(new ApiException(new Throwable(getContext().getResources().getString(R.string.password_error)), "1000"));
                                   }
                               }
                           }
                );
    }

    @Override
    public void signTransactionOffline(Map<String, Object> parmas, ZalraLixSignTxCallBack callBack) {

    }

    @Override
    public Observable<BaseWalletAbstract> createWallet(String walletName, KeypairsBean keypairsBean) {
        // Deferred until subscription: each subscriber gets one fresh EthWalletInfoBean carrying
        // the given keypairs and wallet name, without persisting it.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                EthWalletInfoBean ethWalletInfoBean = new EthWalletInfoBean();
                ethWalletInfoBean.setKeypairs(keypairsBean);
                ethWalletInfoBean.setWalletName(walletName);
                subscriber.onNext(ethWalletInfoBean);
            }
        });
    }


    @Override
    public List<TokenMarketBean> getTokenMarkets(Long tmId) {
        // Builds a list with one fixed native-coin entry: type 1, position 0, gas limit "25200" as
        // text. tmId is set only when non-null, so a null leaves the bean's default.
        ArrayList<TokenMarketBean> markets = new ArrayList<>();
        TokenMarketBean ethTM = new TokenMarketBean();
        if (tmId != null) {
            ethTM.setTmId(tmId);
        }
        ethTM.setType(1);
        ethTM.setSymbol("ETH");
        // 18 decimals matches the 10^18 scaling used in signTransaction.
        ethTM.setDecimals(18);
        ethTM.setPosition(0);
        ethTM.setGasLimit("25200");
        ethTM.setAlias("ETH");
        ethTM.setName("Ethereum");
        markets.add(ethTM);
        return markets;
    }

    /**
     * Used by every key method: onNext passes the KeypairsBean to keypairCallBack, onError wraps
     * the throwable in an ApiException with code "1000", and onCompleted does nothing.
     */
    public Observer<KeypairsBean> keypairObserver(ZalraLixKeypairCallBack callBack) {
        return new Observer<KeypairsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                callBack.keypairCallBack(keypairsBean);
            }
        };
    }
}
