/*
 * Implements the Flow chain plugin: key import, password change and check, token transfer, balance
 * lookup, and building wallet and token-market records. The keystore-based operations parse a
 * web3j JSON keystore, decrypt it with the user's password on an RxJava IO thread, and then either
 * return key material in a KeypairsBean or build an App from the private key and submit a token
 * transfer. Results and errors reach the caller only through the callback passed in. Every
 * keystore-decrypting method maps library failures to MacMismatchException,
 * UnsupportedVersionException or KeystoreFormatException with the same catch block. A static
 * initializer adjusts the BouncyCastle security provider when the class loads, before any instance
 * exists.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.EcKeyUtils;
import com.melnetix.module.common.utils.KeystoreJsonUtils;
import com.melnetix.module.common.utils.flow.App;
import com.melnetix.module.common.utils.flow.FlowAccessApi;
import com.melnetix.module.common.utils.flow.FlowAccount;
import com.melnetix.module.common.utils.flow.FlowAddress;
import com.melnetix.module.common.utils.flow.FlowId;
import com.melnetix.module.common.utils.flow.SignatureAlgorithm;
import com.melnetix.module.common.utils.flow.crypto.Crypto;

import app.wallet.core.common.http.exception.ApiException;
import app.flow.FlowConfig;
import app.chain.api.ApiUrls;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.utils.Numeric;

import wallet.core.lib.common.data.exceptions.MacMismatchException;
import wallet.core.lib.common.data.exceptions.UnsupportedVersionException;
import wallet.core.lib.common.data.exceptions.KeystoreFormatException;

public class Flow extends Plugin {

    static {
        // Runs once, at class initialisation, so the provider check below is done before the
        // constructor or any other method of this class can run.
        registerBouncyCastleProvider();
    }
    public Flow(Context context) {
        super(context, "flow");
    }

    /**
     * Leaves the provider list unchanged in two cases: nothing is registered under the
     * BouncyCastle name, or the registered provider is exactly BouncyCastleProvider. Only when
     * another class holds that name is it removed and a fresh full BouncyCastleProvider inserted
     * at position 1, the highest preference, so later algorithm lookups by provider order reach it
     * first.
     */
    private static final void registerBouncyCastleProvider() {
        Provider bc = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        if (bc == null) {
            return;
        }
        // The comparison is on the exact class, so even a subclass of BouncyCastleProvider
        // registered under the name would be replaced.
        if (bc.getClass().equals(BouncyCastleProvider.class)) {
            return;
        }

        //清除系统中的BC
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        //将完整的 BouncyCastle 注册到首位
        Security.insertProviderAt(new BouncyCastleProvider(), 1);

    }


    @Override
    public void signTransaction(Map<String, Object> arg, ZalraLixSignTxCallBack back) {

    }

    @Override
    public void signTransactionOffline(Map<String, Object> arg, ZalraLixSignTxCallBack back) {

    }

    /**
     * Reads password, url, keyStore and transactionExtra from the map before building the chain.
     * The chain then decrypts the keystore, builds an App from the private key, calls
     * transferTokens, and reports the transaction id on the main thread. An exception from any
     * step ends the chain, and the callback receives it through BaseSubscriber's
     * onError(ApiException).
     */
    @Override
    public void transfer(Map<String, Object> arg, ZalraLixTranferCallBack back) {
        final Map<String, Object> args = arg;
        final String password = (String) args.get("password");
        final String url = (String) args.get("url");
        final String keyStore = (String) args.get("keyStore");
        // extra is dereferenced only inside the third map, so a missing transactionExtra shows up
        // there as an error, after the keystore has already been decrypted.
        final TransactionExtra extra = (TransactionExtra)args.get("transactionExtra");

        // subscribeOn starts the work on an IO thread, and each observeOn keeps the following map
        // on IO, so decryption and transferTokens stay off the main thread.
        Observable.just(args)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Map<String, Object>, String>() {
                    @Override
                    public String call(Map<String, Object> map) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            // Unquoted field names are accepted and unknown fields are ignored, so
                            // keystore JSON with loose keys or extra fields still parses into
                            // WalletFile.
                            objectMapper.configure
                                    (JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES,
                                            true);
                            objectMapper.configure
                                    (DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            WalletFile walletFile = objectMapper.readValue(keyStore, WalletFile.class);
                            // Wallet.decrypt throws CipherException both for a wrong password and
                            // for an unsupported keystore version. The catch below tells the two
                            // apart only by the exception text.
                            ECKeyPair keyPair = Wallet.decrypt(password, walletFile);
                            // BigInteger.toString(16) gives base-16 with no 0x prefix and no
                            // leading zeros. A key whose first byte is 0x0a therefore comes out
                            // starting with "a", as 63 digits instead of 64.
                            return keyPair.getPrivateKey().toString(16);
                        } catch (Exception e) {
                            // A CipherException mentioning the invalid password becomes
                            // MacMismatchException, and one naming the wallet version becomes
                            // UnsupportedVersionException. Every other failure, JSON parse errors
                            // included, becomes KeystoreFormatException. These are thrown from
                            // inside map, so RxJava turns them into onError.
                            if (e instanceof CipherException) {
                                String message = e.toString();
                                if (message.contains("Invalid password provided")) {
                                    throw new MacMismatchException();
                                } else if (message.contains("Wallet version is not supported")) {
                                    throw new UnsupportedVersionException();
                                } else {
                                    throw new KeystoreFormatException();
                                }
                            } else if (e instanceof JsonProcessingException) {
                                throw new KeystoreFormatException();
                            } else {
                                throw new KeystoreFormatException();
                            }
                        }
                    }
                }).observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<String, App>() {
                    @Override
                    public App call(String s) {
                        // A new App is built for every transfer from the decrypted key, with any
                        // 0x prefix removed. It also receives the url from the map, the fixed 9000
                        // and the plugin's Android context.
                        App app = new App(url, 9000, Numeric.cleanHexPrefix(s),getContext());
                        return app;
                    }
                }).observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<App, FlowId>() {
                    @Override
                    public FlowId call(App app) {
                        FlowId resultID = null;
                        try {
                            // Both addresses lose any 0x prefix. The value text is parsed as a
                            // BigDecimal and cut, not rounded, to 8 decimal places: "1.123456789"
                            // becomes 1.12345678, and "0.000000009" becomes zero. Non-numeric text
                            // throws NumberFormatException, which is caught below.
                            resultID = app.transferTokens(
                                    new FlowAddress(Numeric.cleanHexPrefix(extra.getFrom())),
                                    new FlowAddress(Numeric.cleanHexPrefix(extra.getTo())),
                                    new BigDecimal(extra.getValue()).setScale(8, BigDecimal.ROUND_DOWN)
                            );
                        } catch (Exception e) {
                            // Exceptions.propagate rethrows a checked exception wrapped in a
                            // RuntimeException, so map can end the chain with onError instead of
                            // needing a throws clause.
                            throw rx.exceptions.Exceptions.propagate(e);
                        }

                        return resultID;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FlowId>(){

                    @Override
                    public void onError(ApiException e) {
                        back.errorException(e);
                    }

                    @Override
                    public void onNext(FlowId transactionId) {
                        // The transaction id bytes are rendered as lowercase hex with no 0x
                        // prefix.
                        back.transferCallBack(Hex.toHexString(transactionId.getBytes()));
                    }
                });
    }

    @Override
    public void importMnemonic(Map<String, String> arg,
                               ZalraLixKeypairCallBack keypairCallBack) {

        String mnemnic = "";
        String password = "";
        boolean isCn = false;

        if (!TextUtils.isEmpty(arg.get("mnemonic"))) {
            mnemnic = arg.get("mnemonic");
        }
        if (!TextUtils.isEmpty(arg.get("password"))) {
            password = arg.get("password");
        }
        if (arg.get("isCn") == null) {
            isCn = Boolean.parseBoolean("false");
        } else {
            isCn = Boolean.parseBoolean(arg.get("isCn"));
        }

    }

    /**
     * Decrypts the text under "keystore" with "password", where a missing or empty password counts
     * as "". Returns a KeypairsBean holding the input keystore plus the public and private key as
     * bare base-16. Failures map to the same exceptions as in transfer.
     */
    @Override
    public void importKeystore(Map<String, String> arg, final ZalraLixKeypairCallBack back) {

        String password = "";
        String keystore = "";
        if (TextUtils.isEmpty(arg.get("password"))) {
            password = "";
        } else {
            password = arg.get("password");
        }
        if (!TextUtils.isEmpty(arg.get("keystore"))) {
            keystore = arg.get("keystore");
        }
        final String finalPassword = password;
        final String finalKeystore = keystore;
        // Work starts on IO. Because the last step is observeOn(io) and not the main thread, the
        // callback also runs on an IO thread.
        Observable.just(arg)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Map<String, String>, KeypairsBean>() {
                    @Override
                    public KeypairsBean call(Map<String, String> stringStringMap) {
                        // The keystore is stored before decryption, but the bean is emitted only
                        // on success. On failure the callback sees only the mapped exception.
                        KeypairsBean keypairsBean = new KeypairsBean();
                        keypairsBean.setKeystore(finalKeystore);
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.configure
                                    (JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES,
                                            true);
                            objectMapper.configure
                                    (DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            WalletFile walletFile = objectMapper.readValue(finalKeystore,
                                    WalletFile.class);
                            ECKeyPair keyPair = Wallet.decrypt(finalPassword, walletFile);
                            // web3j's public key is the 64-byte X and Y concatenation as a
                            // BigInteger, so this text has no 04 prefix. Like the private key, it
                            // drops leading zeros.
                            keypairsBean.setPublicKey(keyPair.getPublicKey().toString(16));
                            keypairsBean.setPrivateKey(keyPair.getPrivateKey().toString(16));
                            return keypairsBean;
                        } catch (Exception e) {
                            // Same message-based mapping as in transfer: only a password or
                            // version CipherException gets its own type.
                            if (e instanceof CipherException) {
                                String message = e.toString();

                                if (message.contains("Invalid password provided")) {
                                    throw new MacMismatchException();
                                } else if (message.contains("Wallet version is not supported")) {
                                    throw new UnsupportedVersionException();
                                } else {
                                    throw new KeystoreFormatException();
                                }
                            } else if (e instanceof JsonProcessingException) {
                                throw new KeystoreFormatException();
                            } else {
                                throw new KeystoreFormatException();
                            }
                        }
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        back.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        back.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * Unlike the other imports, this one decrypts nothing. The hex private key is decoded under
     * the curve chosen by "algorithm", the public key is recomputed from it, and a new light
     * keystore is created under the given password, with a missing password counting as "". With
     * no subscribeOn, just emits on the caller's thread, then map and both callbacks run on an IO
     * thread after observeOn.
     */
    @Override
    public void importPrivateKey(Map<String, String> arg, ZalraLixKeypairCallBack callBack) {
        String pk = "";
        String password = "";
        String algorithm="";
        if (TextUtils.isEmpty(arg.get("password"))) {
            password = "";
        } else {
            password = arg.get("password");
        }
        if (!TextUtils.isEmpty(arg.get("privateKey"))) {
            pk = arg.get("privateKey");
        }
        if (!TextUtils.isEmpty(arg.get("algorithm"))) {
            algorithm = arg.get("algorithm");
        }
        final String privateKey = pk;
        final String encryptPassword = password;
        final String algor = algorithm;
        Observable.just(arg).observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Map<String, String>, KeypairsBean>() {
                    @Override
                    public KeypairsBean call(Map<String, String> stringStringMap) {
                        // Any algorithm value other than the exact text of
                        // SignatureAlgorithm.ECDSA_P256 selects ECDSA_SECP256k1, including "" when
                        // no algorithm was given. The decoded key's hex is turned back into bytes
                        // for bitcoinj's ECKey, and the false flag marks it uncompressed. An
                        // exception here, for example from malformed hex, reaches
                        // callBack.errorException through onError.
                        ECKey key = ECKey.fromPrivate(Numeric.hexStringToByteArray(algor.equals(SignatureAlgorithm.ECDSA_P256.toString())?
                                Crypto.decodePrivateKey(Numeric.cleanHexPrefix(privateKey), SignatureAlgorithm.ECDSA_P256).getHex():Crypto.decodePrivateKey(Numeric.cleanHexPrefix(privateKey), SignatureAlgorithm.ECDSA_SECP256k1).getHex()), false);

                        // The public key is computed directly as the curve generator times the
                        // private scalar on the matching named curve: secp256r1 for P-256,
                        // secp256k1 otherwise. The point is normalised to affine coordinates and
                        // encoded uncompressed, 65 bytes as 0x04 then X and Y, before
                        // EcKeyUtils.encodePublicKey processes it.
                        byte[] publicKey = EcKeyUtils.encodePublicKey(org.bouncycastle.crypto.ec.CustomNamedCurves.getByName(algor.equals(SignatureAlgorithm.ECDSA_P256.toString()) ? "secp256r1" : "secp256k1").getG().multiply(key.getPrivKey()).normalize().getEncoded(false));
                        KeypairsBean keypairsBean = new KeypairsBean();
                        keypairsBean.setPrivateKey(key.getPrivKey().toString(16));
                        // Numeric.toHexString adds a 0x prefix, so publicKey here is prefixed
                        // while privateKey is bare base-16.
                        keypairsBean.setPublicKey(Numeric.toHexString(publicKey));
                        keypairsBean.setEncryptType(algor);
                        // The keystore key pair comes from the input text read as hex bytes, with
                        // Numeric accepting an optional 0x prefix, not from the key decoded above.
                        ECKeyPair keyPair = ECKeyPair.create(Numeric.hexStringToByteArray(privateKey));
                        try {
                            // createLight uses web3j's light scrypt parameters. If creating or
                            // serialising the keystore throws, the exception is only printed, and
                            // the bean is still emitted without a keystore set.
                            WalletFile walletFile = Wallet.createLight(encryptPassword, keyPair);
                            keypairsBean.setKeystore(KeystoreJsonUtils.toKeystoreJson(walletFile));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        return keypairsBean;
                    }
                })
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        callBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    @Override
    public void generateMnemonic(Map<String, String> arg, final ZalraLixKeypairCallBack back) {
        String password = "";
        if (!TextUtils.isEmpty(arg.get("password"))) {
            password = arg.get("password");
        }
    }

    /**
     * Re-encrypts the stored keystore. It decrypts with oldpassword, then runs Wallet.createLight
     * under newpassword on the same key pair. The bean returned by wallet.getKeypairs() gets the
     * new keystore text and is emitted to the callback on the main thread.
     */
    @Override
    public void changePassword(Map<String, Object> arg, ZalraLixKeypairCallBack keypairCallBack) {
        final Map<String, Object> args = arg;
        final BaseWalletAbstract wallet = (BaseWalletAbstract) args.get("wallet");
        final String oldps = (String) args.get("oldpassword");
        final String newps = (String) args.get("newpassword");
        Observable.just(args).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Map<String, Object>, KeypairsBean>() {
                    @Override
                    public KeypairsBean call(Map<String, Object> map) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.configure
                                    (JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES,
                                            true);
                            objectMapper.configure
                                    (DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            WalletFile walletFile = objectMapper.readValue(wallet.getKeypairs().getKeystore(),
                                    WalletFile.class);

                            // A wrong oldpassword fails here, before anything is re-encrypted, and
                            // becomes MacMismatchException in the catch below.
                            ECKeyPair keyPair = Wallet.decrypt(oldps, walletFile);
                            WalletFile newWallet = Wallet.createLight(newps, keyPair);
                            KeypairsBean keypairsBean = wallet.getKeypairs();
                            try {
                                // If serialising fails, the exception is printed and the bean is
                                // emitted with whatever keystore it already held.
                                keypairsBean.setKeystore(KeystoreJsonUtils.toKeystoreJson(newWallet));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return keypairsBean;
                        } catch (Exception e) {
                            // Same mapping as in transfer. Errors from parsing, decrypting or
                            // createLight reach it, while serialising errors are caught above.
                            if (e instanceof CipherException) {
                                String message = e.toString();

                                if (message.contains("Invalid password provided")) {
                                    throw new MacMismatchException();
                                } else if (message.contains("Wallet version is not supported")) {
                                    throw new UnsupportedVersionException();
                                } else {
                                    throw new KeystoreFormatException();
                                }
                            } else if (e instanceof JsonProcessingException) {
                                throw new KeystoreFormatException();
                            } else {
                                throw new KeystoreFormatException();
                            }
                        }

                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        keypairCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        keypairCallBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * Checks a password by decrypting the wallet's stored keystore. On success the decrypted
     * private key, as bare base-16, is written into the bean returned by wallet.getKeypairs(), and
     * that bean is emitted on the main thread. A wrong password arrives as MacMismatchException
     * through the shared mapping.
     */
    @Override
    public void verifyPassword(Map<String, Object> arg, ZalraLixKeypairCallBack keypairCallBack) {
        Map<String, Object> args = arg;
        final BaseWalletAbstract wallet = (BaseWalletAbstract) args.get("wallet");
        final String password = (String) args.get("password");

        Observable.just(args)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Map<String, Object>, KeypairsBean>() {
                    @Override
                    public KeypairsBean call(Map<String, Object> map) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.configure
                                    (JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES,
                                            true);
                            objectMapper.configure
                                    (DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            WalletFile walletFile = objectMapper.readValue(wallet.getKeypairs().getKeystore(),
                                    WalletFile.class);

                            ECKeyPair keyPair = Wallet.decrypt(password, walletFile);
                            KeypairsBean keypairsBean = wallet.getKeypairs();
                            keypairsBean.setPrivateKey(keyPair.getPrivateKey().toString(16));

                            return keypairsBean;
                        } catch (Exception e){
                            if (e instanceof CipherException) {
                                String message = e.toString();

                                if (message.contains("Invalid password provided")) {
                                    throw new MacMismatchException();
                                } else if (message.contains("Wallet version is not supported")) {
                                    throw new UnsupportedVersionException();
                                } else {
                                    throw new KeystoreFormatException();
                                }
                            } else if (e instanceof JsonProcessingException) {
                                throw new KeystoreFormatException();
                            } else {
                                throw new KeystoreFormatException();
                            }
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        keypairCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        keypairCallBack.keypairCallBack(keypairsBean);
                    }
                });
    }

    @Override
    public void getBalance(Map<String, Object> arg, ZalraLixBalanceCallBack callBack) {

    }

    /**
     * Looks up the account for "address", with 0x removed, through the FlowAccessApi passed in
     * under "rpc". It reports the balance through toPlainString, so it has no exponent: a balance
     * of 1.5E+1 is reported as "15".
     */
    @Override
    public void getTokenBalance(Map<String, Object> arg, final ZalraLixBalanceCallBack callBack) {
        Map<String, Object> args = arg;
        final FlowAccessApi accessApi = (FlowAccessApi) args.get("rpc");
        final String address = (String) args.get("address");
        final String contractAddress = (String) args.get("contractAddress");
        // Without subscribeOn, just emits on the caller's thread, and observeOn(io) moves the
        // account lookup onto an IO thread.
        Observable.just(accessApi)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<FlowAccessApi, FlowAccount>() {
                    @Override
                    public FlowAccount call(FlowAccessApi flowAccessApi) {
                        FlowAccount account = null;
                        account = flowAccessApi.getAccountAtLatestBlock(new FlowAddress(Numeric.cleanHexPrefix(address)));
                        return account;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FlowAccount>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(FlowAccount account) {
                        // A null account is routed to this subscriber's own onError instead of
                        // producing a balance.
                        if (account != null)
                            callBack.getBalance(account.getBalance().toPlainString());
                        else
                            this.onError(new Throwable());
                    }
                });
    }

    /**
     * Builds the FlowWalletInfoBean lazily, when subscribed, and emits one new bean per
     * subscription. It copies name, address, wallet type, mnemonic flag, public key, keystore and
     * algorithm from keypairs, and derives the head image URL from the address through ApiUrls.
     * The private key is not among the copied fields.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                FlowWalletInfoBean walletInfoBean = new FlowWalletInfoBean();
                walletInfoBean.setWalletName(walletName);
                walletInfoBean.setAddress(keypairs.getAddress());
                walletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
                walletInfoBean.setWalletType(keypairs.getWalletType());
                walletInfoBean.setHashMn(keypairs.isHashMn());
                walletInfoBean.setPublicKey(keypairs.getPublicKey());
                walletInfoBean.setKeyStore(keypairs.getKeystore());
                walletInfoBean.setAlgorithm(keypairs.getEncryptType());
                subscriber.onNext(walletInfoBean);
            }
        });
    }

    /**
     * Returns a one-entry list describing the native token, built from FlowConfig's code,
     * decimals, symbol and name, at position 0. A null id leaves tmId unset; otherwise the entry
     * carries the given id.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long id) {
        List<TokenMarketBean> tokenMarketBeen = new ArrayList<>();
        TokenMarketBean model = new TokenMarketBean();
        if (id != null) {
            model.setTmId(id);
        }
        model.setType(43);
        model.setSymbol(FlowConfig.getCode());
        model.setDecimals(FlowConfig.getDecimals());
        model.setPosition(0);
        model.setAlias(FlowConfig.getSymbol());
        model.setName(FlowConfig.getName());
        tokenMarketBeen.add(model);
        return tokenMarketBeen;
    }

    /**
     * Adapts a plain Observer to the keypair callback. Every error is wrapped as an ApiException
     * with code "1000", each emitted bean is forwarded unchanged, and completion is ignored.
     */
    public Observer<KeypairsBean> keypairSubscriber(final ZalraLixKeypairCallBack back) {
        Observer<KeypairsBean> subscriber = new Observer<KeypairsBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                back.errorException(new ApiException(e, "1000"));
            }

            @Override
            public void onNext(KeypairsBean keypairsBean) {
                back.keypairCallBack(keypairsBean);
            }
        };

        return subscriber;
    }
}
