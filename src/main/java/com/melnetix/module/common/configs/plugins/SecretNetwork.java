/*
 * Implements the Secret Network plugin. It builds key pairs from a supplied mnemonic, a fresh
 * random mnemonic or a raw hex private key, and seals the private key and mnemonic under the
 * user's password. Later calls reopen them to check or change the password or to sign
 * transactions. Every sealing path uses one scheme: scrypt over the password, salted with the
 * SHA-256 of the wallet address, gives a 16-byte AES key and a 16-byte CTR IV, and a fixed
 * 24-character prefix is prepended before encryption so a decrypt can tell a right password from a
 * wrong one. The key and signing operations each run inside an Observable composed with
 * RxSchedulers.io() and report to the caller's callback through keypairCallBack or signTxCallBack
 * on success and errorException on failure. Signing goes through signJsonPayload, which uses
 * sortJsonKeys to order JSON keys recursively before hashing.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.bean.eth.TypeConverter;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.ByteUtils;
import com.melnetix.module.common.widgets.wallet.CryptoUtils;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.spongycastle.util.encoders.Hex;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;
import app.crypto.hash.digest.Hash256;
import app.kit.core.common.base.cosmos.chain.ChainType;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import exchange.signing.ByteEncoder;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import codec.hex.HexUtils;
import wallet.app.resources.R;

/**
 * Every sealing method here must derive key and IV exactly as the opening methods do: the salt is
 * the address string and the prefix is 24 characters long. Otherwise stored secrets can no longer
 * be opened.
 */
public class SecretNetwork extends Plugin {

    /**
     * The context is kept by Plugin and used later to look up the localized password-error text;
     * "secretnetwork" is the plugin name handed to Plugin.
     */
    public SecretNetwork(Context context) {
        super(context, "secretnetwork");
    }

    /**
     * Reads "password", "mnemonic" and an optional "mnPath" from params, derives the key at the
     * path's last index and emits a KeypairsBean holding both plain and sealed copies of the
     * private key and mnemonic. A null password or mnemonic, a bad word list or a non-numeric
     * index all end in errorException through the catch block.
     */
    @Override
    public void importMnemonic(final Map<String, String> params, final ZalraLixKeypairCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {

                    String pwd = params.get("password");
                    // "MNEMONIC".toLowerCase() is just the literal key "mnemonic", so callers must
                    // store the phrase under the lowercase key.
                    String mn = params.get("MNEMONIC".toLowerCase());

                    String mnPath = params.get("mnPath");

                    // Only the last path segment is used as the index. For example
                    // "m/44'/118'/0'/0/3" gives "3", a missing path gives "0", and a path with no
                    // slash is used whole. A hardened last segment such as "0'" makes parseInt
                    // throw, which reaches onError.
                    if (TextUtils.isEmpty(mnPath)) {
                        mnPath = "0";
                    }else {
                        mnPath = mnPath.substring(mnPath.lastIndexOf('/') + 1);
                    }

                    // Splitting on single spaces turns the phrase back into a word list, which
                    // WKey converts to entropy and hex before the key at the chosen index is
                    // derived.
                    List<String> words = Splitter.on(" ").splitToList(mn);
                    ArrayList<String> mnemonic = new ArrayList<>(words);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain(getPluginName());
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mn);

                    ECKey ecKey = WKey.getKeyWithPathfromEntropy(ChainType.SECRET_NETWORK_MAIN,
                            WUtil.ByteArrayToHexString(WKey.toEntropy(mnemonic)),
                            Integer.parseInt(mnPath));

                    // The address comes from the compressed public key hex, the same value stored
                    // as publicKey below.
                    String bech32address = WKey.getDpAddress(ChainType.SECRET_NETWORK_MAIN, ecKey.getPublicKeyAsHex());

                    ECKey cosmosKey = ecKey.decompress();
                    byte[] pubStripped = Arrays.copyOfRange(cosmosKey.getPubKey(), 1, cosmosKey.getPubKey().length);
                    byte[] pubHash = CryptoUtils.hashTrimmed(pubStripped);
                    String cosmosHashedSeed = Hex.toHexString(pubHash);

                    String privateKey = ecKey.getPrivateKeyAsHex();
                    String publicKey = ecKey.getPublicKeyAsHex();
                    // This lowercased address is both the stored address and the scrypt salt.
                    // Every later decrypt salts with wallet.getAddress(), so the two strings must
                    // stay byte-for-byte equal.
                    String address = bech32address.toLowerCase();

                    keypairsBean.setAddress(address);

                    keypairsBean.setPrivateKey(privateKey);

                    keypairsBean.setPublicKey(publicKey);

                    // scrypt with N=1024, r=8, p=1 yields 32 bytes: bytes 0 to 15 become the
                    // AES-128 key and bytes 16 to 31 the CTR IV. The same password and address
                    // always rebuild the same pair.
                    byte[] salt = Sha256Hash.hash(address.getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    //加密前加上固定前缀，解密时用来校验密码是否正确
                    privateKey = "ExampleCorpDeviceToken66" + privateKey;
                    // CTR with no padding keeps the length, so the 24-character prefix plus a
                    // 64-character key hex gives 88 bytes, stored as 176 hex characters.
                    byte[] encStr = cipher.doFinal(privateKey.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encStr));

                    // After doFinal a Cipher returns to its initialized state, so the mnemonic is
                    // encrypted from the same IV. The open methods depend on this when they
                    // decrypt both fields with one cipher.
                    if (!TextUtils.isEmpty(mn)) {
                        mn = "ExampleCorpDeviceToken66" + mn;
                        encStr = cipher.doFinal(mn.getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(encStr));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    // Failures from the Observable reach this subscriber as ApiException and are
                    // forwarded unchanged. The single emitted bean goes to keypairCallBack.
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        requestCallBack.keypairCallBack(bean);
                    }
                });
    }

    /**
     * Creates a random mnemonic, always derives index 0 from it, and seals both secrets exactly as
     * importMnemonic does, using only "password" from params.
     */
    @Override
    public void generateMnemonic(final Map<String, String> params, ZalraLixKeypairCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {

                    // The random words are joined with single spaces so the split below restores
                    // the same list for the entropy round trip.
                    String mn = Utils.SPACE_JOINER.join(new ArrayList<>(WKey.getRandomMnemonic(WKey.getEntropy())));

                    String pwd = params.get("password");

                    // A generated wallet has no caller-chosen path; the index is fixed at 0.
                    String path = "0";

                    List<String> words = Splitter.on(" ").splitToList(mn);
                    ArrayList<String> mnemonic = new ArrayList<>(words);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain(getPluginName());
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mn);

                    ECKey ecKey = WKey.getKeyWithPathfromEntropy(ChainType.SECRET_NETWORK_MAIN,
                            WUtil.ByteArrayToHexString(WKey.toEntropy(mnemonic)),
                            Integer.parseInt(path));

                    String bech32address = WKey.getDpAddress(ChainType.SECRET_NETWORK_MAIN, ecKey.getPublicKeyAsHex());

                    String privateKey = ecKey.getPrivateKeyAsHex();
                    String publicKey = ecKey.getPublicKeyAsHex();
                    // As in importMnemonic, the lowercased address doubles as the stored address
                    // and the scrypt salt.
                    String address = bech32address.toLowerCase();

                    keypairsBean.setAddress(address);

                    keypairsBean.setPrivateKey(privateKey);

                    keypairsBean.setPublicKey(publicKey);

                    // The key and IV are derived from the new password and the address as shown in
                    // importMnemonic, so verifyPassword and the signing methods can rebuild them.
                    byte[] salt = Sha256Hash.hash(address.getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    privateKey = "ExampleCorpDeviceToken66" + privateKey;
                    byte[] encStr = cipher.doFinal(privateKey.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encStr));

                    // The second doFinal starts again from the IV, matching how the open methods
                    // decrypt the mnemonic after the private key.
                    if (!TextUtils.isEmpty(mn)) {
                        mn = "ExampleCorpDeviceToken66" + mn;
                        encStr = cipher.doFinal(mn.getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(encStr));
                    }

                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        requestCallBack.keypairCallBack(bean);
                    }
                });

    }

    /**
     * Turns a hex private key from "privateKey", with or without a hex prefix, into a key pair and
     * seals only the private key under "password"; the bean has no mnemonic.
     */
    @Override
    public void importPrivateKey(final Map<String, String> params, ZalraLixKeypairCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {

                    byte[] priKey;
                    String privateKey = params.get("privateKey");
                    // Any failure to strip or decode the hex is rethrown as
                    // InvalidPrivateKeyException, which the outer catch passes to onError.
                    try {
                        privateKey = HexUtils.stripHexPrefix(privateKey);
                        priKey = Hex.decode(privateKey);
                    } catch (Exception e) {
                        throw new InvalidPrivateKeyException();
                    }

                    KeypairsBean keypairsBean = new KeypairsBean();

                    // The public key and address are derived from the private scalar, so an
                    // imported key gets the same address it would have had if derived from a
                    // mnemonic.
                    ECKey ecKey = ECKey.fromPrivate(priKey);
                    String bech32address = WKey.getDpAddress(ChainType.SECRET_NETWORK_MAIN, ecKey.getPublicKeyAsHex());
                    String publicKey = ecKey.getPublicKeyAsHex();

                    String pwd = params.get("password");


                    // Unlike the mnemonic paths, the address is used as WKey returns it, without
                    // lowercasing, for both storage and the salt.
                    keypairsBean.setAddress(bech32address);

                    // The stored plain key is the stripped hex in the caller's original letter
                    // case. verifyPassword later returns it uppercased.
                    keypairsBean.setPrivateKey(privateKey);

                    keypairsBean.setPublicKey(publicKey);

                    byte[] salt = Sha256Hash.hash(bech32address.getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    // Only the private key gets the prefix and encryption. The encoded mnemonic
                    // stays empty, so the open methods skip the mnemonic check for such wallets.
                    privateKey = "ExampleCorpDeviceToken66" + privateKey;
                    byte[] encStr = cipher.doFinal(privateKey.getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(encStr));

                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        requestCallBack.keypairCallBack(bean);
                    }
                });

    }

    @Override
    public void importKeystore(Map<String, String> params, ZalraLixKeypairCallBack requestCallBack) {

    }

    /**
     * Re-seals a wallet's secrets under a new password. It decrypts with "oldpassword", checks the
     * prefix on the mnemonic and then on the private key, and only after both pass encrypts the
     * full prefixed plaintexts with "newpassword". The salt stays the stored address, so only the
     * password changes the key.
     */
    @Override
    public void changePassword(final Map<String, Object> params, ZalraLixKeypairCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {

                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String oldPwd = (String) params.get("oldpassword");
                    String newPwd = (String) params.get("newpassword");

                    String encodeMnemonic = wallet.getKeypairs().getEncodeMnemonic();
                    String address = wallet.getKeypairs().getAddress();
                    String encodePrivateKey = wallet.getKeypairs().getEncodePrivateKey();

                    // The same address salt is used for both passwords, so only the scrypt output
                    // differs between the old and new keys.
                    byte[] keyHD = Sha256Hash.hash(address.getBytes());
                    byte[] keyHU = SCrypt.scrypt(oldPwd.getBytes(), keyHD, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(keyHU, 16);
                    byte[] iv = Arrays.copyOfRange(keyHU, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    // The new key and IV are computed here but used only after both prefix checks
                    // succeed.
                    byte[] scrypt = SCrypt.scrypt(newPwd.getBytes(), keyHD, 1024, 8, 1, 32);
                    key = Arrays.copyOf(scrypt, 16);
                    iv = Arrays.copyOfRange(scrypt, 16, 32);
                    byte[] encStr = cipher.doFinal(Hex.decode(encodePrivateKey));
                    String pk = null;
                    // The mnemonic is checked before the private key, so a wrong password on a
                    // mnemonic wallet fails here and returns early without emitting anything.
                    if (!TextUtils.isEmpty(encodeMnemonic)) {
                        byte[] mnStr = cipher.doFinal(Hex.decode(encodeMnemonic));
                        String str = new String(mnStr);
                        // substring(0, 24) throws on a plaintext shorter than the prefix. The
                        // outer catch turns that into the same password error.
                        if ("ExampleCorpDeviceToken66".equals(str.substring(0, 24))) {
                            // pk keeps the prefix, so the re-encrypted mnemonic stays in the
                            // format the open methods expect.
                            pk = str;
                        } else {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }

                    String str = new String(encStr);
                    if ("ExampleCorpDeviceToken66".equals(str.substring(0, 24))) {
                        KeypairsBean keypairsBean = new KeypairsBean();
                        // The same cipher object is re-initialized in encrypt mode with the new
                        // key and IV. Both doFinal calls below start from that IV, as in the
                        // import methods.
                        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                        // str still holds the prefix, so the new ciphertext verifies under the new
                        // password just as the old one did.
                        byte[] estr = cipher.doFinal(str.getBytes());
                        keypairsBean.setEncodePrivateKey(Hex.toHexString(estr));
                        if (!TextUtils.isEmpty(pk)) {
                            estr = cipher.doFinal(pk.getBytes());
                            keypairsBean.setEncodeMnemonic(Hex.toHexString(estr));
                        }
                        subscriber.onNext(keypairsBean);
                    } else {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                    }
                } catch (Exception e) {
                    subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        requestCallBack.keypairCallBack(bean);
                    }
                });
    }

    /**
     * Checks "password" against the wallet by decrypting its sealed private key and mnemonic. On
     * success it emits a bean holding the plain mnemonic, when there is one, and the private key,
     * both with the prefix removed.
     */
    @Override
    public void verifyPassword(final Map<String, Object> params, ZalraLixKeypairCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");

                    String pwd = (String) params.get("password");
                    // The salt is wallet.getAddress(), which must match the address string used
                    // when the wallet was sealed.
                    byte[] salt = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    KeypairsBean keypairsBean = new KeypairsBean();

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    // Both fields are decrypted with one cipher. Because doFinal resets it, each
                    // ciphertext is read from the start of the keystream.
                    byte[] encStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] mnStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String mnemonic = new String(mnStr);
                        if ("ExampleCorpDeviceToken66".equals(mnemonic.substring(0, 24))) {
                            // The mnemonic is returned with its 24-character prefix removed.
                            keypairsBean.setMnemonic(mnemonic.substring(24, mnemonic.length()));
                        } else {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }

                    String privateKey = new String(encStr);
                    if ("ExampleCorpDeviceToken66".equals(privateKey.substring(0, 24))) {
                        // Once the prefix is removed the key hex is uppercased. For example a
                        // stored "ab12…" comes back as "AB12…".
                        keypairsBean.setPrivateKey(privateKey.substring(24, privateKey.length()).toUpperCase());
                    } else {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                        return;
                    }

                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // Any failure, such as malformed hex or a short plaintext, is reported as
                    // PASSWORD_ERROR.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean bean) {
                        requestCallBack.keypairCallBack(bean);
                    }
                });

    }

    @Override
    public void getBalance(Map<String, Object> params, ZalraLixBalanceCallBack requestCallBack) {

    }

    @Override
    public void getTokenBalance(Map<String, Object> params, ZalraLixBalanceCallBack requestCallBack) {

    }

    @Override
    public void transfer(Map<String, Object> params, ZalraLixTranferCallBack requestCallBack) {

    }

    /**
     * Signs an arbitrary JSON string from "message" with the wallet's decrypted key and emits the
     * signature object as JSON, with a secp256k1 pub_key and the signature from signJsonPayload.
     */
    @Override
    public void signTransactionOffline(final Map<String, Object> params, final ZalraLixSignTxCallBack requestCallBack) {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The message must be valid JSON, because signJsonPayload parses it to sort
                    // its keys before hashing.
                    String message = (String) params.get("message");
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String pwd = (String) params.get("password");
                    byte[] salt = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    KeypairsBean keypairsBean = new KeypairsBean();

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    // The password is checked the same way as in verifyPassword. A wrong password
                    // on either field emits PASSWORD_ERROR and returns.
                    byte[] encStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] mnStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String mnemonic = new String(mnStr);
                        if ("ExampleCorpDeviceToken66".equals(mnemonic.substring(0, 24))) {
                            keypairsBean.setMnemonic(mnemonic.substring(24));
                        } else {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }

                    String privateKey = new String(encStr);
                    if ("ExampleCorpDeviceToken66".equals(privateKey.substring(0, 24))) {
                        // The prefix is removed but the case is kept here; Hex.decode accepts
                        // either case.
                        privateKey = privateKey.substring(24);
                        keypairsBean.setPrivateKey(privateKey);
                    } else {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                        return;
                    }

                    byte[] priKey;
                    // This decode only confirms the text is valid hex, turning a malformed key
                    // into InvalidPrivateKeyException before signing.
                    try {
                        privateKey = HexUtils.stripHexPrefix(privateKey);
                        priKey = Hex.decode(privateKey);
                    } catch (Exception e) {
                        throw new InvalidPrivateKeyException();
                    }
                    // The signature covers the key-sorted form of the message, not the caller's
                    // raw string.
                    String signSign = signJsonPayload(privateKey, message);

                    CosmosSignTx.SignaturesBean sign = new CosmosSignTx.SignaturesBean();
                    CosmosSignTx.SignaturesBean.PubKeyBean pubKeyBean = new CosmosSignTx.SignaturesBean.PubKeyBean();
                    // The pub_key value is the stored compressed public key hex converted to bytes
                    // and encoded by ByteEncoder, the same encoder used for the signature.
                    pubKeyBean.setType("tendermint/PubKeySecp256k1");
                    pubKeyBean.setValue(ByteEncoder.getInstance().encode(TypeConverter.StringHexToByteArray(wallet.getKeypairs().getPublicKey())));
                    sign.setPub_key(pubKeyBean);
                    sign.setSignature(signSign);

                    // Only the signature object is emitted; the caller combines it with the
                    // message.
                    subscriber.onNext(new Gson().toJson(sign));
                } catch (Exception e) {
                    subscriber.onError(e);
                }

            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(String res) {
                        requestCallBack.signTxCallBack(res);
                    }
                });
    }

    /**
     * Builds a broadcast-ready transaction from the "transaction" sign document. It signs the
     * whole document and copies its memo, first message and fee into an EnigmaSignTx, whose JSON
     * is handed to signTxCallBack.
     */
    @Override
    public void signTransaction(Map<String, Object> params, ZalraLixSignTxCallBack requestCallBack) {
        Observable.create(new Observable.OnSubscribe<EnigmaSignTx>() {
            @Override
            public void call(Subscriber<? super EnigmaSignTx> subscriber) {
                try {

                    EnigmaTxSignBean txSign = (EnigmaTxSignBean) params.get("transaction");
                    BaseWalletAbstract wallet = (BaseWalletAbstract) params.get("wallet");
                    String pwd = (String) params.get("password");

                    // When the document has no messages, the default empty MsgsBean is kept, and
                    // the built message carries its unset type and value.
                    EnigmaTxSignBean.MsgsBean msgsBeans = new EnigmaTxSignBean.MsgsBean();
                    if (txSign != null) {
                        if (txSign.getMsgs() != null) {
                            if (txSign.getMsgs().size() > 0) {
                                msgsBeans = txSign.getMsgs().get(0);
                            }
                        }
                    }
                    // A null transaction gets past the checks above but throws here, and that
                    // reaches onError through the catch.
                    EnigmaTxSignBean.FeeBean feeBean = txSign.getFee();

                    byte[] salt = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] scrypt = SCrypt.scrypt(pwd.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] key = Arrays.copyOf(scrypt, 16);
                    byte[] iv = Arrays.copyOfRange(scrypt, 16, 32);
                    KeypairsBean keypairsBean = new KeypairsBean();

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    // The password is checked as in verifyPassword, and a mismatch emits
                    // PASSWORD_ERROR and stops before anything is signed.
                    byte[] encStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] mnStr = cipher.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String mnemonic = new String(mnStr);
                        if ("ExampleCorpDeviceToken66".equals(mnemonic.substring(0, 24))) {
                            keypairsBean.setMnemonic(mnemonic.substring(24));
                        } else {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }

                    String privateKey = new String(encStr);
                    if ("ExampleCorpDeviceToken66".equals(privateKey.substring(0, 24))) {
                        privateKey = privateKey.substring(24);
                        keypairsBean.setPrivateKey(privateKey);
                    } else {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", SecretNetwork.this.getContext().getString(R.string.chains_password_error)));
                        return;
                    }

                    EnigmaSignTx enigmaSignTx = new EnigmaSignTx();
                    EnigmaSignTx.TxBean txBean = new EnigmaSignTx.TxBean();
                    txBean.setMemo(txSign.getMemo());
                    EnigmaSignTx.TxBean.SignaturesBean signaturesBean = new EnigmaSignTx.TxBean.SignaturesBean();
                    EnigmaSignTx.TxBean.SignaturesBean.PubKeyBean pubKeyBean = new EnigmaSignTx.TxBean.SignaturesBean.PubKeyBean();
                    pubKeyBean.setType("tendermint/PubKeySecp256k1");
                    pubKeyBean.setValue(ByteEncoder.getInstance().encode(TypeConverter.StringHexToByteArray(wallet.getKeypairs().getPublicKey())));
                    signaturesBean.setPub_key(pubKeyBean);
                    // The signature covers Gson's JSON of the whole sign document with keys sorted
                    // recursively, so field order in the bean does not change the signed bytes.
                    signaturesBean.setSignature(signJsonPayload(privateKey, new Gson().toJson(txSign)));
                    List<EnigmaSignTx.TxBean.SignaturesBean> signaturesBeans = new ArrayList<>();
                    signaturesBeans.add(signaturesBean);
                    txBean.setSignatures(signaturesBeans);
                    enigmaSignTx.setTx(txBean);

                    // Only the first message is copied into the transaction. Any further messages
                    // are covered by the signature but do not appear in msg.
                    EnigmaSignTx.TxBean.MsgBean msgBean = new EnigmaSignTx.TxBean.MsgBean();
                    msgBean.setType(msgsBeans.getType());
                    msgBean.setValue(msgsBeans.getValue());
                    List<EnigmaSignTx.TxBean.MsgBean> msgBeans = new ArrayList<>();
                    msgBeans.add(msgBean);
                    txBean.setMsg(msgBeans);

                    // Each fee coin is copied as a denom and amount pair into
                    // IrisBalanceResult.ResultBean, in the document's order. An empty amount list
                    // gives an empty fee amount.
                    EnigmaSignTx.TxBean.FeeBean txFeeBean = new EnigmaSignTx.TxBean.FeeBean();
                    txFeeBean.setGas(feeBean.getGas());
                    List<IrisBalanceResult.ResultBean> resultBeans = new ArrayList<>();
                    IrisBalanceResult.ResultBean resultBean = null;
                    for (EnigmaTxSignBean.FeeBean.AmountBean amountBean : feeBean.getAmount()) {
                        resultBean = new IrisBalanceResult.ResultBean(amountBean.getDenom(), amountBean.getAmount());
                        resultBeans.add(resultBean);
                    }
                    txFeeBean.setAmount(resultBeans);

                    txBean.setFee(txFeeBean);
                    // The "block" mode is set on the built transaction next to tx.
                    enigmaSignTx.setMode("block");
                    subscriber.onNext(enigmaSignTx);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<EnigmaSignTx>() {
                    @Override
                    public void onError(ApiException e) {
                        requestCallBack.errorException(e);
                    }

                    @Override
                    public void onNext(EnigmaSignTx res) {
                        // The transaction is handed back as JSON text, not as the bean.
                        requestCallBack.signTxCallBack(new Gson().toJson(res));
                    }
                });
    }

    /**
     * Plain String.compareTo orders by UTF-16 code units, so uppercase keys sort before lowercase
     * ones: "Z" comes before "a".
     */
    private Comparator<String> stringComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        };
    }

    //将json按key排序后转成字符串，对其摘要用私钥做ECDSA签名，返回r和s拼接后编码并去除换行的结果
    private String signJsonPayload(String privateKey, String payload) {
        // Parsing and re-serializing gives Gson's compact form with sorted keys. For example
        // {"b":1,"a":2} becomes {"a":2,"b":1} before hashing.
        JsonElement jsonElement = new JsonParser().parse(payload);
        sortJsonKeys(jsonElement);
        payload = jsonElement.toString();

        ByteUtils.check((privateKey).getBytes());

        byte[] priKey;
        try {
            // A key that is not valid hex becomes InvalidPrivateKeyException.
            // signTransactionOffline passes the stripped key, while signTransaction passes the
            // decrypted text as it is.
            priKey = Hex.decode(privateKey);
        } catch (Exception e) {
            throw new InvalidPrivateKeyException();
        }

        ECKey key = ECKey.fromPrivate(priKey);
        // Sha256Hash.wrap takes exactly 32 bytes, so the digest from Hash256 must be that length
        // for signing to proceed.
        byte[] dataHash = Hash256.newDigest().digest(payload.getBytes());
        ECKey.ECDSASignature btcSig = key.sign(Sha256Hash.wrap(dataHash));
        // r and s are each written as 32 bytes by WUtil.integerToBytes and placed side by side,
        // giving a 64-byte r||s value rather than a DER signature.
        int sigLength = 32;
        byte[] out = new byte[sigLength * 2];

        byte[] sigs = WUtil.integerToBytes(btcSig.r, sigLength);
        System.arraycopy(sigs, 0, out, 0, sigLength);
        sigs = WUtil.integerToBytes(btcSig.s, sigLength);
        System.arraycopy(sigs, 0, out, sigLength, sigLength);

        // Newlines that ByteEncoder may insert are removed so the signature fits in one JSON
        // string.
        return ByteEncoder.getInstance().encode(out).replace("\n", "");
    }

    //对json对象按照key大小进行排序
    public void sortJsonKeys(JsonElement jsonElement) {
        // Null values and primitives are left as they are and end the recursion.
        if (jsonElement.isJsonNull()) {
            return;
        } else if (jsonElement.isJsonPrimitive()) {
            return;
        } else if (jsonElement.isJsonArray()) {
            Iterator<JsonElement> its = jsonElement.getAsJsonArray().iterator();
            while (its.hasNext()) {
                sortJsonKeys(its.next());
            }
        } else if (jsonElement.isJsonObject()) {
            // The TreeMap is a sorted copy of the entries, so the loop below can change the object
            // without disturbing its own iteration.
            Map<String, JsonElement> maps = new TreeMap<String, JsonElement>(stringComparator());
            Set<Map.Entry<String, JsonElement>> entrys = jsonElement.getAsJsonObject().entrySet();
            Iterator<Map.Entry<String, JsonElement>> it = entrys.iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> item = it.next();
                maps.put(item.getKey(), item.getValue());
            }

            // Removing and re-adding each key in sorted order moves it to the end of the object's
            // insertion order, so the object ends up sorted. For example {"b":{"d":1,"c":2},"a":3}
            // becomes {"a":3,"b":{"c":2,"d":1}}. Each value is then sorted recursively.
            entrys = maps.entrySet();
            it = entrys.iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> item = it.next();
                jsonElement.getAsJsonObject().remove(item.getKey());
                jsonElement.getAsJsonObject().add(item.getKey(), item.getValue());
                sortJsonKeys(item.getValue());
            }
        }
    }

    /**
     * Wraps the sealed key material in a SecretNetworkWalletInfoBean for storage. Only the
     * encrypted mnemonic and private key are copied into the bean's own fields, and the
     * KeypairsBean itself is attached as keypairs.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {

        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                SecretNetworkWalletInfoBean bean = new SecretNetworkWalletInfoBean();
                bean.setWalletName(walletName);
                bean.setWalletType(keypairs.getWalletType());
                bean.setAddress(keypairs.getAddress());
                // The avatar URL is derived from the address, so wallets with the same address
                // share a head image.
                String headImg = ApiUrls.addressHeadUrl(keypairs.getAddress());
                bean.setHeadImg(headImg);
                bean.setMnemonicCode(keypairs.getEncodeMnemonic());
                bean.setEnPrivateKey(keypairs.getEncodePrivateKey());
                bean.setKeystore(keypairs.getKeystore());
                bean.setHashMn(keypairs.isHashMn());
                bean.setPublicKey(keypairs.getPublicKey());
                bean.setKeypairs(keypairs);
                // When the key pair has no path, the record gets "m/44'/118'/0'/0/0", whose last
                // segment 0 matches the index used when no path is given.
                bean.setMnPath(!TextUtils.isEmpty(keypairs.getMnPath()) ? keypairs.getMnPath() : "m/44'/118'/0'/0/0");
                subscriber.onNext(bean);
            }
        });
    }

    /**
     * Returns one token entry, the native SCRT coin, tied to the given wallet id at list position
     * 0.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        ArrayList<TokenMarketBean> result = new ArrayList<>();
        TokenMarketBean bean = new TokenMarketBean();
        bean.setTmId(walletId);
        bean.setType(34);
        bean.setSymbol("SCRT");
        // With 6 decimals, a raw amount of 1,500,000 is shown as 1.5 SCRT.
        bean.setDecimals(6);
        bean.setPosition(0);
        bean.setAlias("SCRT");
        bean.setName("Secret Network");
        result.add(bean);
        return result;
    }
}
