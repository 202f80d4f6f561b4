/*
 * Builds wallet keypairs for one chain from a new or imported mnemonic or an imported hex private
 * key, stores the private key and mnemonic encrypted under a password, and later decrypts them to
 * verify or change that password. The five keypair methods with bodies each run their work inside
 * an Observable composed with RxSchedulers.io() and pass the resulting KeypairsBean or error to
 * the given callback. Every encryption uses scrypt over the password, salted with the SHA-256 of
 * the address, then AES-CTR with the first 16 derived bytes as key and the last 16 as IV. Each
 * plaintext carries a fixed 24-character prefix that decryption checks to detect a wrong password.
 * createWallet turns a finished KeypairsBean into a wallet info bean, and getTokenMarkets supplies
 * a single fixed token entry.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.crypto2.AddressUtils;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.spongycastle.util.encoders.Hex;

import app.chain.api.ApiUrls;
import app.kit.core.common.base.cosmos.chain.ChainType;
import app.chain.error.ChainException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Plugin for the "quarenia" chain: keypair creation and password handling have bodies here, while
 * transfer, signing, balance and keystore import have empty bodies.
 */
public class QuareNia extends Plugin {

    public QuareNia(Context h5Context) {
        // The same identifier is written as the blockchain name into the KeypairsBean by the two
        // mnemonic flows.
        super(h5Context, "quarenia");
    }

    @Override
    public void transfer(final Map<String, Object> transferParameters, ZalraLixTranferCallBack chainCallBack) {

    }

    @Override
    public void signTransactionOffline(final Map<String, Object> txParameters, ZalraLixSignTxCallBack signTxCallBack) {

    }

    @Override
    public void signTransaction(final Map<String, Object> txParameters, ZalraLixSignTxCallBack signTxCallBack) {

    }

    @Override
    public void getBalance(final Map<String, Object> datas, ZalraLixBalanceCallBack chainCallBack) {

    }

    @Override
    public void getTokenBalance(final Map<String, Object> datas, ZalraLixBalanceCallBack chainCallBack) {

    }


    @Override
    public List<TokenMarketBean> getTokenMarkets(Long tmId) {
        // The returned list always holds exactly one entry; only tmId comes from the caller, and
        // every other field is a constant.
        List<TokenMarketBean> markets = new ArrayList<>();
        TokenMarketBean marketBean = new TokenMarketBean();
        marketBean.setTmId(tmId);
        marketBean.setType(22);
        marketBean.setSymbol("cet");
        marketBean.setDecimals(8);
        marketBean.setPosition(0);
        marketBean.setAlias("CET");
        marketBean.setName("QuareNia Token");
        marketBean.setImg("http://doc.wallet.example/token-logo/22_CET_CET.png");
        markets.add(marketBean);
        return markets;
    }


    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairsBean) {
        // Nothing runs until subscription, and each subscription builds a new bean from the
        // keypair's current values.
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                QuareNiaWalletInfoBean quareNiaWalletInfoBean = new QuareNiaWalletInfoBean();
                quareNiaWalletInfoBean.setWalletName(walletName);
                quareNiaWalletInfoBean.setWalletType(keypairsBean.getWalletType());
                quareNiaWalletInfoBean.setAddress(keypairsBean.getAddress());
                quareNiaWalletInfoBean.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                quareNiaWalletInfoBean.setHashMn(keypairsBean.isHashMn());
                // Only the encrypted mnemonic and private key are copied into the wallet bean; the
                // plain values on the KeypairsBean are not carried over.
                quareNiaWalletInfoBean.setMnemonicCode(keypairsBean.getEncodeMnemonic());
                quareNiaWalletInfoBean.setEncPrivateKey(keypairsBean.getEncodePrivateKey());
                subscriber.onNext(quareNiaWalletInfoBean);
            }
        });
    }

    @Override
    public void importMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack keypairCallBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String mnemonic = params.get("mnemonic");
                    // Words are split on single spaces, so doubled spaces yield empty words that
                    // go to WKey.toEntropy unchanged; a missing "mnemonic" entry fails here and
                    // reaches onError through the catch.
                    List<String> mnemonicWords = Splitter.on(" ").splitToList(mnemonic);
                    ArrayList<String> words = new ArrayList<String>(mnemonicWords);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("quarenia");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    // The mnemonic words are turned back into entropy, and its hex form drives key
                    // derivation with a last argument of 0, so the same words always give the same
                    // key and address.
                    ECKey key = WKey.getKeyWithPathfromEntropy(ChainType.QUARENIA_MAIN, WUtil.ByteArrayToHexString(WKey.toEntropy(words)), Integer.parseInt("0"));
                    String address = WKey.getDpAddress(ChainType.QUARENIA_MAIN, key.getPublicKeyAsHex());
                    String encodePrivateKey = key.getPrivateKeyAsHex();
                    String pubKey = key.getPublicKeyAsHex();
                    // The address is lowercased before it is stored and hashed; later decryption
                    // rebuilds the salt from the stored address, so its case must not change.
                    String lowerCaseAddress = address.toLowerCase();
                    keypairsBean.setAddress(lowerCaseAddress);
                    keypairsBean.setPrivateKey(encodePrivateKey);
                    keypairsBean.setPublicKey(pubKey);
                    // scrypt output: first half is the AES key, second half the CTR IV
                    byte[] addressHash = Sha256Hash.hash(lowerCaseAddress.getBytes());
                    // scrypt runs with N=1024, r=8, p=1 and 32 bytes of output; a missing
                    // "password" entry throws here and is sent to onError.
                    byte[] derivedKey = SCrypt.scrypt(params.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
                    byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
                    // The plaintext is the 24-character prefix followed by the hex private key;
                    // CTR with NoPadding keeps lengths equal, so a 64-character key gives 88 bytes
                    // of ciphertext, stored as 176 hex characters.
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipher.doFinal(("AcmeWalletDeviceToken666" + encodePrivateKey).getBytes())));
                    if (!TextUtils.isEmpty(mnemonic)) {
                        // doFinal returns the cipher to its initialized state, so the mnemonic is
                        // also encrypted from the start of the same keystream; changePassword and
                        // verifyPassword decrypt both fields with one cipher in the same way.
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipher.doFinal(("AcmeWalletDeviceToken666" + mnemonic).getBytes())));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(RxSchedulers.io())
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
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack keypairCallBack) {

    }

    @Override
    public void generateMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack keypairCallBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    // A random mnemonic is made from fresh entropy and joined with single spaces,
                    // then split back into words so the rest follows the same steps as
                    // importMnemonic.
                    String mnemonic = Utils.SPACE_JOINER.join(new ArrayList<String>(WKey.getRandomMnemonic(WKey.getEntropy())));
                    List<String> mnemonicWords = Splitter.on(" ").splitToList(mnemonic);
                    ArrayList<String> words = new ArrayList<String>(mnemonicWords);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("quarenia");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    // Same derivation as the import path: words to entropy, then a key with a last
                    // argument of 0, then the address from the public key.
                    ECKey key = WKey.getKeyWithPathfromEntropy(ChainType.QUARENIA_MAIN, WUtil.ByteArrayToHexString(WKey.toEntropy(words)), Integer.parseInt("0"));
                    String address = WKey.getDpAddress(ChainType.QUARENIA_MAIN, key.getPublicKeyAsHex());
                    String encodePrivateKey = key.getPrivateKeyAsHex();
                    String pubKey = key.getPublicKeyAsHex();
                    String lowerCaseAddress = address.toLowerCase();
                    keypairsBean.setAddress(lowerCaseAddress);
                    keypairsBean.setPrivateKey(encodePrivateKey);
                    keypairsBean.setPublicKey(pubKey);
                    byte[] addressHash = Sha256Hash.hash(lowerCaseAddress.getBytes());
                    // Same scrypt parameters and address-based salt as the other methods; the
                    // decrypt paths only work if all of them agree.
                    byte[] derivedKey = SCrypt.scrypt(params.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
                    byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
                    // The encrypted fields use the same prefix and cipher sequence as
                    // importMnemonic, so wallets from either path can be checked by
                    // verifyPassword.
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipher.doFinal(("AcmeWalletDeviceToken666" + encodePrivateKey).getBytes())));
                    if (!TextUtils.isEmpty(mnemonic)) {
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipher.doFinal(("AcmeWalletDeviceToken666" + mnemonic).getBytes())));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(RxSchedulers.io())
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
    public void importPrivateKey(final Map<String, String> params, final ZalraLixKeypairCallBack keypairCallBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String privateKey = params.get("privateKey");
                    byte[] privateKeyBytes;
                    try {
                        // An optional hex prefix is stripped before decoding; any decoding failure
                        // becomes InvalidPrivateKeyException, which the outer catch sends to
                        // onError.
                        privateKeyBytes = Hex.decode(AddressUtils.stripHexPrefix(privateKey));
                    } catch (Exception e) {
                        throw new InvalidPrivateKeyException();
                    }
                    KeypairsBean keypairsBean = new KeypairsBean();
                    // The public key, and from it the address, is derived from the decoded private
                    // key bytes.
                    ECKey key = ECKey.fromPrivate(privateKeyBytes);
                    String address = WKey.getDpAddress(ChainType.QUARENIA_MAIN, key.getPublicKeyAsHex());
                    String pubKey = key.getPublicKeyAsHex();
                    // Unlike the mnemonic flows, the address is stored and hashed exactly as
                    // WKey.getDpAddress returns it, without lowercasing.
                    keypairsBean.setAddress(address);
                    // The caller's string is stored and encrypted as given, including any hex
                    // prefix; this bean gets no mnemonic, blockchain name or hashMn flag.
                    keypairsBean.setPrivateKey(privateKey);
                    keypairsBean.setPublicKey(pubKey);
                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    byte[] derivedKey = SCrypt.scrypt(params.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
                    byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
                    // Only the private key is encrypted here, so the stored keypair has no
                    // encrypted mnemonic and the later decrypt paths skip that field.
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipher.doFinal(("AcmeWalletDeviceToken666" + privateKey).getBytes())));
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(RxSchedulers.io())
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
    public void changePassword(final Map<String, Object> params, ZalraLixKeypairCallBack keypairCallBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    // Expects the entries "wallet", "oldpassword" and "newpassword"; a wrong type
                    // or a missing entry throws and is reported by the catch as a password error.
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String oldPass = (String) params.get("oldpassword");
                    String newPass = (String) params.get("newpassword");
                    byte[] iv;
                    byte[] encryptKey;
                    Cipher cipher;
                    byte[] derivedKey;

                    String mnemonic = wallet.getKeypairs().getEncodeMnemonic();
                    String address = wallet.getKeypairs().getAddress();
                    String encodePrivateKey = wallet.getKeypairs().getEncodePrivateKey();

                    // The salt comes from the address stored in the keypair, which must be the
                    // same string that was hashed when the data was encrypted.
                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    derivedKey = SCrypt.scrypt(oldPass.getBytes(), addressHash, 1024, 8, 1, 32);
                    encryptKey = Arrays.copyOf(derivedKey, 16);
                    iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));

                    // The new key and IV are derived before the old password is checked, but they
                    // are only used once both prefix checks pass.
                    derivedKey = SCrypt.scrypt(newPass.getBytes(), addressHash, 1024, 8, 1, 32);
                    encryptKey = Arrays.copyOf(derivedKey, 16);
                    iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    // Decrypts the private key first; because doFinal resets the cipher, the
                    // mnemonic below is decrypted from the start of the keystream, matching how
                    // both were encrypted.
                    byte[] decodePrivatekey = cipher.doFinal(Hex.decode(encodePrivateKey));
                    String decodeMnemonic = null;
                    if (!TextUtils.isEmpty(mnemonic)) {
                        byte[] decodeMne = cipher.doFinal(Hex.decode(mnemonic));
                        // If the plaintext is shorter than 24 characters, substring throws and the
                        // catch reports the same password error as a prefix mismatch.
                        decodeMnemonic = new String(decodeMne);
                        // a wrong password yields garbage instead of the known prefix
                        if (!"AcmeWalletDeviceToken666".equals(decodeMnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                            return;
                        }
                    }

                    // The decrypted strings keep their prefix, so re-encrypting them as they are
                    // keeps the format that verifyPassword expects.
                    String decodePK = new String(decodePrivatekey);
                    if (!"AcmeWalletDeviceToken666".equals(decodePK.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                        return;
                    }

                    // The new bean holds only the re-encrypted fields; address, public key and
                    // plain values are not set on it.
                    KeypairsBean keypairsBean = new KeypairsBean();

                    // The same Cipher object is re-initialized for encryption with the new
                    // password's key and IV, then used for both fields in the same order as at
                    // creation.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipher.doFinal(decodePK.getBytes())));
                    if (!TextUtils.isEmpty(decodeMnemonic)) {
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipher.doFinal(decodeMnemonic.getBytes())));
                    }
                    subscriber.onNext(keypairsBean);

                } catch (Exception e) {
                    // Every failure in this method, including casts, missing entries and bad hex,
                    // is reported as the same password error.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                }
            }
        })
                .compose(RxSchedulers.io())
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
    public void verifyPassword(final Map<String, Object> params, ZalraLixKeypairCallBack keypairCallBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    KeypairsBean keypairsBean;
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String password = (String) params.get("password");

                    // Here the salt comes from wallet.getAddress(), while changePassword uses the
                    // address stored in the keypair.
                    byte[] addressHash = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] derivedKey = SCrypt.scrypt(password.getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
                    byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    keypairsBean = new KeypairsBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
                    // Decrypts the stored private key; the mnemonic, if present, is decrypted next
                    // from the reset cipher, mirroring the encryption order.
                    byte[] decodePK = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] decodeMnemonic = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String mnemonic = new String(decodeMnemonic);
                        if (!"AcmeWalletDeviceToken666".equals(mnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                            return;
                        }
                        // The 24-character prefix is dropped to return the plain words: a
                        // plaintext of the prefix plus "abandon ..." yields "abandon ...".
                        keypairsBean.setMnemonic(mnemonic.substring(24, mnemonic.length()));
                    }

                    String privateK = new String(decodePK);
                    // The private key is checked even when the mnemonic check has already passed,
                    // because a keypair imported from a private key has no mnemonic to check.
                    if (!"AcmeWalletDeviceToken666".equals(privateK.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                        return;
                    }
                    // The returned bean holds only the plain private key and, when present, the
                    // plain mnemonic.
                    keypairsBean.setPrivateKey(privateK.substring(24, privateK.length()));
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // As in changePassword, every exception is turned into the same password
                    // error, so callers cannot tell a wrong password from malformed stored data.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                }
            }
        })
                .compose(RxSchedulers.io())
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

}
