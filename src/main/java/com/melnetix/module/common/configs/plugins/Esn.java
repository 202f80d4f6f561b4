/*
 * Implements the wallet plugin operations for the "esn" chain: key import and generation, password
 * change and check, transaction signing, wallet creation and a one-entry token market list. Each
 * key operation replaces empty string arguments with defaults and runs a KeypairUtils observable.
 * That observable is moved to the main thread and reported through keypairObserver, which forwards
 * a KeypairsBean to keypairCallBack and turns any error into an ApiException with code "1000".
 * signTransaction builds a SignedTransactionV2 on an io thread, decrypts the keystore, signs with
 * the recovered private key and returns the hex text on the main thread.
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
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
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

public class Esn extends Plugin {
    /**
     * Derivation path for generated mnemonics, and for mnemonic imports whose mnPath is absent or
     * empty.
     */
    private String defaultPath = MnType.Jaxx.getPath();

    /**
     * Passes the context and the name "esn" to Plugin; the context is later reached through
     * getContext for the password error text.
     */
    public Esn(Context context) {
        super(context, "esn");
    }

    /**
     * 通过Keystore导入密钥
     *
     * @param parmas   导入密钥所需要的参数 keystore and password
     * @param callBack 密钥回调
     */
    @Override
    public void importKeystore(Map<String, String> parmas, ZalraLixKeypairCallBack callBack) {
        // An absent or empty keystore or password becomes "", so KeypairUtils never receives null
        // here; a wrong password or bad keystore reaches the callback as an ApiException through
        // keypairObserver.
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
        // isCn goes through Boolean.parseBoolean after a null check, so only "true" in any letter
        // case sets the flag; "yes" or a missing key give false. An empty mnPath falls back to
        // defaultPath.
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
        // The new keypair is always derived on defaultPath; unlike importMnemonic, callers cannot
        // pick another path.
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
        // Empty inputs become "" as in importKeystore, and the result or error arrives through
        // keypairObserver.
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
        // The "wallet" entry must be present and be a BaseWalletAbstract; a missing one throws
        // here, on the caller's thread, before any callback. Its stored encoded mnemonic and
        // keystore go to KeypairUtils together with both passwords.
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
        // Checks the password by running the wallet's stored mnemonic and keystore through
        // importKeystoreWithMnemonic; success delivers a KeypairsBean and failure an ApiException.
        // Unlike the import methods, a null password is passed on unchanged.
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
        // One SignedTransactionV2 per call is filled in the flatMap step and signed in the later
        // map step, so every field is set before the keystore observable emits. privateKey is a
        // one-element array because the anonymous Func1 may only capture effectively final locals.
        SignedTransactionV2 signedTransactionV2 = new SignedTransactionV2();
        final String[] privateKey = {""};
        // Work starts on an io thread, so keystore decryption and signing stay off the caller's
        // thread. An exception in either step, such as a missing transactionExtra or an unparsable
        // number, ends in onError.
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
                        // Gas limit text passes through BigDecimal, so "21000" and "21000.0" both
                        // give 21000 and any fraction is dropped.
                        signedTransactionV2.setGasLimit(new BigDecimal(transactionExtra.getGasLimit()).toBigInteger());

                        // A non-empty contract address selects a token transfer: the transaction
                        // goes to the contract with zero native value, and the amount and
                        // recipient travel in the encoded Erc20Transfer payload.
                        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
                            // The decimal value is multiplied by 10^18 and truncated, e.g. "1.5"
                            // becomes 1500000000000000000; any part below 10^-18 is lost.
                            Erc20Transfer erc20Transfer = new Erc20Transfer(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger(), transactionExtra.getTo());
                            signedTransactionV2.setTo(transactionExtra.getContractAddress());
                            signedTransactionV2.setValue(new BigInteger("0"));
                            signedTransactionV2.setExtra(erc20Transfer.encodeTransfer());

                        } else {
                            // Native transfer: the recipient is the target, the same 10^18 scaling
                            // gives the value, and the payload is empty.
                            signedTransactionV2.setTo(transactionExtra.getTo());
                            signedTransactionV2.setValue(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal("10").pow(18)).toBigInteger());
                            signedTransactionV2.setExtra(new byte[0]);
                        }
                        signedTransactionV2.setGasPrice(new BigInteger("1"));
                        // Decrypting the keystore with the password yields the private key; this
                        // observable's emission drives the map step below.
                        return KeypairUtils.importKeystore(keyStore, password);
                    }
                })
                .map(new Func1<KeypairsBean, String>() {

                    @Override
                    public String call(KeypairsBean keypairsBean) {
                        privateKey[0] = keypairsBean.getPrivateKey();
                        // An empty private key yields null rather than an error; RxJava 1 lets the
                        // null through to onNext, which reports it as a password error.
                        if (TextUtils.isEmpty(privateKey[0])) {
                            return null;
                        } else {
                            // The hex private key is decoded to bytes and wrapped in web3j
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
                                   // Each failure in the chain is wrapped with code "1000", the
                                   // same code keypairObserver uses.
                                   callBack.errorException(new ApiException(e, "1000"));
                               }

                               @Override
                               public void onNext(String hex) {
                                   // A null or empty result means no private key came out of the
                                   // keystore, so the localized password_error text is sent
                                   // instead of a signature.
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
        // Nothing runs until subscription; each subscriber receives one new EsnWalletInfoBean
        // holding the given keypairs and name, and nothing is stored here.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                EsnWalletInfoBean esnWalletInfoBean = new EsnWalletInfoBean();
                esnWalletInfoBean.setKeypairs(keypairsBean);
                esnWalletInfoBean.setWalletName(walletName);
                subscriber.onNext(esnWalletInfoBean);
            }
        });
    }


    @Override
    public List<TokenMarketBean> getTokenMarkets(Long tmId) {
        // Returns a list with one fixed entry for the native coin, at position 0, with type 7 and
        // token id "1".
        ArrayList<TokenMarketBean> markets = new ArrayList<>();
        TokenMarketBean esnTM = new TokenMarketBean();
        if (tmId != null) {
            esnTM.setTmId(tmId);
        }
        esnTM.setAlias("ESN");
        esnTM.setSymbol("ESN");
        esnTM.setName("EtherSocial Network");
        esnTM.setPosition(0);
        esnTM.setType(7);
        esnTM.setTokenId(String.valueOf(1));
        esnTM.setImg("http://doc.wallet.example/token-logo/ESN_EthersocialNetwork.png");
        esnTM.setTmId(tmId);
        markets.add(esnTM);
        return markets;
    }

    /**
     * Shared by each key method above: onNext forwards the KeypairsBean unchanged, onError wraps
     * the throwable in an ApiException with code "1000", and completion is ignored.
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
