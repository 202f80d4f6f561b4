/*
 * Implements the Terra chain plugin. It derives or imports a secp256k1 key, password-encrypts the
 * private key and mnemonic, checks and changes that password, signs a prepared transaction into a
 * broadcast request, and builds the wallet record and its native-token entry. Every password
 * operation uses one scheme. scrypt runs over the password with the SHA-256 of the address as salt
 * and gives 32 bytes, which are split into an AES-CTR key and IV. Each secret is stored as hex of
 * a 24-character marker followed by the secret, and a decryption counts as correct only when the
 * decrypted text starts with that marker. Most methods wrap their work in an Rx Observable and
 * pass the result or error to the supplied callback.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.util.Base64Utils;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.Pub_key;
import com.melnetix.module.common.data.cosmos.crypto.enc.Signature;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdTx;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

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
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.Wallet;
import org.spongycastle.util.encoders.Hex;

import app.chain.api.ApiUrls;
import app.cosmos.wallet.CosmosWallet;
import app.kit.core.common.base.cosmos.chain.ChainType;
import app.chain.error.ChainException;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Holds no state of its own beyond Plugin, so calls can come in any order. verifyPassword,
 * changePassword and signTransaction need a wallet whose encrypted fields were made by the import
 * or generate methods from the same address string.
 */
public class Terra extends Plugin {

    public Terra(Context context) {
        // Passes "terra" to Plugin as this plugin's identifier.
        super(context, "terra");
    }

    /**
     * Returns the key's encoded public key as one Base64 line; a 33-byte compressed key, for
     * example, gives 44 characters. On any exception it logs and returns the empty string instead
     * of throwing.
     */
    public static String toBase64PublicKey(ECKey ecKey) {
        String base64String = "";
        try {
            byte[] pubByteWithPrefix = ecKey.getPubKey();
            // Base64.DEFAULT puts newlines in its output, so stripping "\n" leaves a single-line
            // value fit for the pub_key field.
            base64String = Base64.encodeToString(pubByteWithPrefix, Base64.DEFAULT).replace("\n", "");
            Log.d("cosmos", "base64 : " + base64String);
        } catch (Exception e) {
            Log.d("cosmos", "Exception");
        }

        return base64String;
    }

    /**
     * Derives the first Terra key from the mnemonic in "mnemonic" and returns it with its address
     * and password-encrypted copies. A missing "password" makes password.getBytes() throw, and
     * that exception reaches onError.
     */
    @Override
    public void importMnemonic(Map<String, String> data, ZalraLixKeypairCallBack callBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {

            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String password = data.get("password");
                    String mnemonic = data.get("mnemonic");
                    // The passphrase is empty and the creation time is a fixed number of seconds,
                    // so the seed depends only on the words and the same words always give the
                    // same key.
                    DeterministicSeed ds = new DeterministicSeed(mnemonic, null, "", 1369267200L);
                    Wallet wallet = Wallet.fromSeed(MainNetParams.get(), ds);
                    DeterministicKey prikey;
                    // m/44'/330'/0'/0/0
                    ImmutableList<ChildNumber> path54 = ImmutableList.of(
                            new ChildNumber(44, true),
                            new ChildNumber(330, true),
                            new ChildNumber(0, true),
                            new ChildNumber(0, false),
                            new ChildNumber(0, false)
                    );
                    // With create set to true, getKeyByPath derives the hardened steps 44', 330'
                    // and 0' and the two unhardened zero steps if they are not already in the
                    // chain.
                    prikey = wallet.getActiveKeyChain().getKeyByPath(path54, true);

                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("terra");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    // The address comes from the public key hex for the Terra main chain, and the
                    // same address string later salts the password key.
                    String address = WKey.getDpAddress(ChainType.TERRA_MAIN, prikey.getPublicKeyAsHex());

                    String priStr = prikey.getPrivateKeyAsHex();
                    String pubStr = prikey.getPublicKeyAsHex();
                    keypairsBean.setAddress(address);
                    keypairsBean.setPrivateKey(priStr);
                    keypairsBean.setPublicKey(pubStr);

                    // Salting with the address hash ties the ciphertext to this address, so
                    // decrypting needs the same address string as well as the password.
                    byte[] dkey = Sha256Hash.hash(address.getBytes());
                    byte[] aesKey, aesIV;
                    byte[] derivedKey;
                    // scrypt with N=1024, r=8, p=1 and a 32-byte output; bytes 0 to 15 become the
                    // AES key and bytes 16 to 31 the IV.
                    derivedKey = SCrypt.scrypt(password.getBytes(), dkey, 1024, 8, 1, 32);
                    // first half is the AES key, second half the IV
                    aesKey = Arrays.copyOf(derivedKey, 16);
                    aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    // CTR mode without padding keeps the ciphertext as long as the plaintext: a
                    // 64-character hex key plus the 24-character marker gives 88 bytes, or 176 hex
                    // characters.
                    Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));
                    // The marker prefix is what every later decryption checks to tell a right
                    // password from a wrong one.
                    byte[] cipherText = aes.doFinal(("MedisharesDeviceToken666" + priStr).getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipherText));
                    if (!TextUtils.isEmpty(mnemonic)) {
                        // doFinal resets the cipher to its initialised state, so the mnemonic is
                        // encrypted from the same key and IV start as the private key and can be
                        // decrypted on its own.
                        cipherText = aes.doFinal(("MedisharesDeviceToken666" + mnemonic).getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipherText));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.<KeypairsBean>io_main())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    // Forwards errors that BaseSubscriber delivers to onApiError on to the
                    // caller's callback.
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean data) {
                        callBack.keypairCallBack(data);
                    }
                });
    }

    /**
     * Follows the same flow as importMnemonic, except that the mnemonic comes from fresh random
     * entropy instead of the map; only "password" is read.
     */
    @Override
    public void generateMnemonic(Map<String, String> data, ZalraLixKeypairCallBack callBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {

            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String password = data.get("password");
                    // Random entropy becomes a word list joined by single spaces, the form that
                    // DeterministicSeed and the splitter below expect.
                    String mnemonic = Utils.SPACE_JOINER.join(new ArrayList<>(WKey.getRandomMnemonic(WKey.getEntropy())));
                    // The result is discarded. The call is made only so that a word list it
                    // rejects throws, and onError reports it before any key is derived.
                    WalletImporter.mnemonicToEntropy(Splitter.on(" ").splitToList(mnemonic));//检测正确性
                    DeterministicSeed ds = new DeterministicSeed(mnemonic, null, "", 1369267200L);
                    Wallet wallet = Wallet.fromSeed(MainNetParams.get(), ds);
                    DeterministicKey prikey;
                    // m/44'/330'/0'/0/0
                    ImmutableList<ChildNumber> path54 = ImmutableList.of(
                            new ChildNumber(44, true),
                            new ChildNumber(330, true),
                            new ChildNumber(0, true),
                            new ChildNumber(0, false),
                            new ChildNumber(0, false)
                    );
                    prikey = wallet.getActiveKeyChain().getKeyByPath(path54, true);

                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("terra");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    String address = WKey.getDpAddress(ChainType.TERRA_MAIN, prikey.getPublicKeyAsHex());

                    String priStr = prikey.getPrivateKeyAsHex();
                    String pubstr = prikey.getPublicKeyAsHex();
                    keypairsBean.setAddress(address);
                    keypairsBean.setPrivateKey(priStr);
                    keypairsBean.setPublicKey(pubstr);

                    Log.d("====Terra", address);
                    byte[] dkey = Sha256Hash.hash(address.getBytes());

                    byte[] aesKey, aesIV;
                    byte[] derivedKey;
                    // Uses the same key derivation as importMnemonic, so generated and imported
                    // wallets decrypt the same way in verifyPassword and signTransaction.
                    derivedKey = SCrypt.scrypt(password.getBytes(), dkey, 1024, 8, 1, 32);
                    // first half is the AES key, second half the IV
                    aesKey = Arrays.copyOf(derivedKey, 16);
                    aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));
                    byte[] cipherText = aes.doFinal(("MedisharesDeviceToken666" + priStr).getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipherText));
                    if (!TextUtils.isEmpty(mnemonic)) {
                        cipherText = aes.doFinal(("MedisharesDeviceToken666" + mnemonic).getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipherText));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.<KeypairsBean>io_main())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean data) {
                        callBack.keypairCallBack(data);
                    }
                });
    }

    /**
     * Builds a keypair from the private key in "privateKey" and encrypts it with "password". No
     * mnemonic is set here, so the later password checks skip the mnemonic step for this wallet.
     */
    @Override
    public void importPrivateKey(Map<String, String> data, ZalraLixKeypairCallBack callBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {

            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String priStr = data.get("privateKey");
                    String privateKey = priStr;
                    String password = data.get("password");
                    byte[] addressPri;
                    // Any failure to format or hex-decode the input is reported as
                    // InvalidPrivateKeyException instead of the raw decoding error.
                    try {
                        addressPri = Hex.decode(AddressUtils.formatPrivateKey(privateKey));
                    } catch (Exception e) {
                        throw new InvalidPrivateKeyException();
                    }
                    KeypairsBean keypairsBean = new KeypairsBean();
                    // ECKey.fromPrivate produces the public key whose hex, on the next line,
                    // yields the address.
                    ECKey prikey = ECKey.fromPrivate(addressPri);

                    String address = WKey.getDpAddress(ChainType.TERRA_MAIN, prikey.getPublicKeyAsHex());

                    String pubstr = prikey.getPublicKeyAsHex();
                    keypairsBean.setAddress(address);
                    // Stores the key exactly as entered rather than the formatted form decoded
                    // above, and that same raw string is what gets encrypted below.
                    keypairsBean.setPrivateKey(privateKey);
                    keypairsBean.setPublicKey(pubstr);

                    byte[] dkey = Sha256Hash.hash(address.getBytes());

                    byte[] aesKey, aesIV;
                    byte[] derivedKey;
                    derivedKey = SCrypt.scrypt(password.getBytes(), dkey, 1024, 8, 1, 32);
                    aesKey = Arrays.copyOf(derivedKey, 16);
                    aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));
                    // Only the private key is encrypted, with the same key derivation and marker
                    // as the mnemonic methods.
                    byte[] cipherText = aes.doFinal(("MedisharesDeviceToken666" + privateKey).getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipherText));


                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.<KeypairsBean>io_main())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onApiError(ApiException e) {

                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean data) {
                        callBack.keypairCallBack(data);
                    }
                });
    }

    @Override
    public void importKeystore(Map<String, String> data, ZalraLixKeypairCallBack callBack) {

    }

    /**
     * Re-encrypts a wallet's stored private key, and its mnemonic if present, from "oldpassword"
     * to "newpassword". The salt stays the SHA-256 of the keypair's address, and the returned bean
     * holds only the new ciphertexts.
     */
    @Override
    public void changePassword(Map<String, Object> data, ZalraLixKeypairCallBack callBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {

            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) data.get("wallet");
                    String oldpassword = (String) data.get("oldpassword");
                    String newpassword = (String) data.get("newpassword");

                    // Both values hold hex ciphertexts of marker-prefixed secrets, not plaintext.
                    String mnemonic = wallet.getKeypairs().getEncodeMnemonic();
                    String priStr = wallet.getKeypairs().getEncodePrivateKey();
                    String address = wallet.getKeypairs().getAddress();

                    byte[] dkey = Sha256Hash.hash(address.getBytes());

                    byte[] aesKey, aesIV;
                    byte[] derivedKey;
                    Cipher aes;

                    // The old key and IV are derived and loaded for decryption first. The new ones
                    // are derived next but applied only after every marker check passes.
                    derivedKey = SCrypt.scrypt(oldpassword.getBytes(), dkey, 1024, 8, 1, 32);

                    aesKey = Arrays.copyOf(derivedKey, 16);
                    aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));

                    derivedKey = SCrypt.scrypt(newpassword.getBytes(), dkey, 1024, 8, 1, 32);

                    byte[] aesKey1 = Arrays.copyOf(derivedKey, 16);
                    byte[] aesIV1 = Arrays.copyOfRange(derivedKey, 16, 32);
                    byte[] plainText;
                    String msg_mnemonic = null;

                    // a wrong password yields text without the marker prefix
                    if (!TextUtils.isEmpty(mnemonic)) {
                        // A wrong old password yields other bytes. If they decode to fewer than 24
                        // characters, substring throws and the catch below still reports
                        // PASSWORD_ERROR.
                        plainText = aes.doFinal(Hex.decode(mnemonic));
                        msg_mnemonic = new String(plainText);
                        final String md_tag = msg_mnemonic.substring(0, 24);
                        if (!"MedisharesDeviceToken666".equals(md_tag)) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }

                    // Because doFinal reset the cipher, the private key is decrypted from the same
                    // counter start as the mnemonic, which matches how both were encrypted.
                    plainText = aes.doFinal(Hex.decode(priStr));
                    String msg_priate = new String(plainText);
                    final String pkd_tag = msg_priate.substring(0, 24);
                    if (!"MedisharesDeviceToken666".equals(pkd_tag)) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    KeypairsBean keypairsBean = new KeypairsBean();
                    // Reuses the same Cipher object; init switches it to encryption under the new
                    // key and IV.
                    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey1, "AES"), new IvParameterSpec(aesIV1));
                    // The marker stays in the plaintext, so the new ciphertext keeps the same
                    // format and later checks with the new password still find it.
                    byte[] cipherText = aes.doFinal((msg_priate).getBytes());
                    keypairsBean.setEncodePrivateKey(Hex.toHexString(cipherText));
                    if (!TextUtils.isEmpty(msg_mnemonic)) {
                        cipherText = aes.doFinal((msg_mnemonic).getBytes());
                        keypairsBean.setEncodeMnemonic(Hex.toHexString(cipherText));
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // Every failure is reported as PASSWORD_ERROR, not just a wrong password: a
                    // missing wallet entry or a bad hex field ends here too.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                }
            }
        }).compose(RxSchedulers.<KeypairsBean>io_main())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean data) {
                        callBack.keypairCallBack(data);
                    }
                });
    }

    /**
     * Checks "password" against a wallet's stored ciphertexts. On success it emits a bean with the
     * decrypted private key and, when one is stored, the decrypted mnemonic, both without the
     * marker.
     */
    @Override
    public void verifyPassword(Map<String, Object> data, ZalraLixKeypairCallBack callBack) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {

            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract wallet = (BaseWalletAbstract) data.get("wallet");
                    String password = (String) data.get("password");
                    // The salt comes from wallet.getAddress(). It must be the same string that was
                    // hashed when the secrets were encrypted, or every password fails.
                    byte[] dkey = Sha256Hash.hash(wallet.getAddress().getBytes());
                    byte[] aesKey, aesIV;
                    byte[] derivedKey;
                    derivedKey = SCrypt.scrypt(password.getBytes(), dkey, 1024, 8, 1, 32);

                    aesKey = Arrays.copyOf(derivedKey, 16);
                    aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    KeypairsBean keypairsBean = new KeypairsBean();
                    Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));
                    // The private key is decrypted first, but its marker is checked only after the
                    // mnemonic's, so a mismatched mnemonic fails before the key is examined.
                    byte[] plainText = aes.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));

                    if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                        byte[] mnemonicText = aes.doFinal(Hex.decode(wallet.getKeypairs().getEncodeMnemonic()));
                        String msg_mn = new String(mnemonicText);
                        final String md_tag = msg_mn.substring(0, 24);
                        if (!"MedisharesDeviceToken666".equals(md_tag)) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                        // Drops the first 24 characters: marker plus "word1 word2 ..." becomes
                        // "word1 word2 ...".
                        keypairsBean.setMnemonic(msg_mn.substring(24, msg_mn.length()));
                    }

                    String msg_pk = new String(plainText);
                    final String pkd_tag = msg_pk.substring(0, 24);
                    if (!"MedisharesDeviceToken666".equals(pkd_tag)) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // The remaining text is the private key exactly as it was stored at import or
                    // generation time.
                    msg_pk = msg_pk.substring(24, msg_pk.length());
                    keypairsBean.setPrivateKey(msg_pk);

                    Base64Utils.encode(Hex.decode(msg_pk));

                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // Any exception, such as a decrypted text shorter than 24 characters, becomes
                    // the same PASSWORD_ERROR.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                }
            }
        }).compose(RxSchedulers.<KeypairsBean>io_main())
                .subscribe(new BaseSubscriber<KeypairsBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean data) {
                        callBack.keypairCallBack(data);
                    }
                });
    }

    @Override
    public void getBalance(Map<String, Object> data, ZalraLixBalanceCallBack callBack) {
    }

    @Override
    public void getTokenBalance(Map<String, Object> data, ZalraLixBalanceCallBack callBack) {
    }

    @Override
    public void transfer(Map<String, Object> data, ZalraLixTranferCallBack callBack) {
    }

    /**
     * Decrypts the wallet's private key with "password" and signs the StdSignMsg found under
     * "transaction". It then passes the JSON of a broadcast request to the callback; nothing here
     * sends it to the network.
     */
    @Override
    public void signTransaction(Map<String, Object> data, ZalraLixSignTxCallBack callBack) {

        // The map entries are read and cast on the calling thread, so a wrong type or missing
        // wallet throws to the caller instead of reaching the callback.
        StdSignMsg signMsg = (StdSignMsg) data.get("transaction");
        BaseWalletAbstract wallet = (BaseWalletAbstract) data.get("wallet");
        String passWord = (String) data.get("password");
        String address = wallet.getAddress();

        Observable.create(new Observable.OnSubscribe<ReqBroadCast>() {

            @Override
            public void call(Subscriber<? super ReqBroadCast> subscriber) {
                try {
                    // Uses the same address-salted scrypt key as the other methods, with the
                    // address taken from wallet.getAddress().
                    byte[] dkey = Sha256Hash.hash(address.getBytes());
                    byte[] derivedKey;
                    derivedKey = SCrypt.scrypt(passWord.getBytes(), dkey, 1024, 8, 1, 32);

                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    byte[] aesIV = Arrays.copyOfRange(derivedKey, 16, 32);

                    Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIV));
                    byte[] plainText = aes.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));

                    String msg_pk = new String(plainText);
                    final String pkd_tag = msg_pk.substring(0, 24);

                    if (!"MedisharesDeviceToken666".equals(pkd_tag)) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    // Removes the marker to leave the hex private key, which must decode as hex or
                    // InvalidPrivateKeyException is raised.
                    msg_pk = msg_pk.substring(24, msg_pk.length());
                    byte[] addressPri;
                    try {
                        addressPri = Hex.decode(msg_pk);
                    } catch (Exception e) {
                        throw new InvalidPrivateKeyException();
                    }

                    ECKey prikey = ECKey.fromPrivate(addressPri);
                    // Signs the bytes that StdSignMsg supplies as its payload; the returned string
                    // becomes the signature field.
                    String signatus = CosmosWallet.signBytes(prikey, signMsg.getToSignByte());

                    // Index 0 holds the signature and index 1 the Base64 public key, and the lines
                    // below read them back by position.
                    List<String> list = new ArrayList<>();
                    list.add(signatus);

                    String base64String = Terra.toBase64PublicKey(prikey);

                    list.add(base64String);

                    Signature signature = new Signature();
                    Pub_key pub_key = new Pub_key();
                    // Tendermint type tag for a secp256k1 public key.
                    pub_key.type = "tendermint/PubKeySecp256k1";
                    pub_key.value = list.get(1);

                    signature.pub_key = pub_key;
                    signature.signature = list.get(0);

                    // account_number and sequence are copied from the signed message, so this
                    // signature entry matches the payload that was signed.
                    signature.account_number = signMsg.account_number;
                    signature.sequence = signMsg.sequence;

                    ArrayList<Signature> signatures = new ArrayList<Signature>();
                    signatures.add(signature);

                    // The signed transaction reuses the message's msgs, fee and memo, so its body
                    // matches what was signed.
                    StdTx signedTx = Terra.buildStdTx(signMsg.msgs, signMsg.fee, signMsg.memo, signatures);

                    ReqBroadCast reqBroadCast = new ReqBroadCast();
                    // Sets the request's returns field to "block". Only the tx value goes into the
                    // request, not the StdTx wrapper.
                    reqBroadCast.returns = "block";

                    reqBroadCast.tx = signedTx.value;

                    Log.d("----====", new Gson().toJson(reqBroadCast));

                    subscriber.onNext(reqBroadCast);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.<ReqBroadCast>io_main())
                .subscribe(new BaseSubscriber<ReqBroadCast>() {
                    @Override
                    public void onApiError(ApiException e) {
                        callBack.errorException(e);
                    }

                    @Override
                    public void onNext(ReqBroadCast data) {
                        // The callback receives the request as JSON text, not as the object.
                        callBack.signTxCallBack(new Gson().toJson(data));
                    }
                });
    }

    /**
     * Wraps messages, fee, memo and signatures into a StdTx value. signTransaction uses only
     * tx.value, so the type set here does not reach the broadcast request.
     */
    public static StdTx buildStdTx(List<Msg> msg, Fee fee, String memo,
                                   ArrayList<Signature> signatures) {
        StdTx tx = new StdTx();
        StdTx.Value value = new StdTx.Value();

        value.msg = msg;
        value.fee = fee;
        value.signatures = signatures;
        value.memo = memo;

        tx.type = "tendermint/PubKeySecp256k1";
        tx.value = value;
        return tx;
    }

    /**
     * Maps a KeypairsBean to a Terra wallet record, and the work runs only when the returned
     * Observable is subscribed. Only the encrypted mnemonic and private key are copied, never the
     * plaintext fields, and the head image URL is built from the address.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairsBean) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                TerraWalletInfoBean wallet = new TerraWalletInfoBean();
                wallet.setWalletName(walletName);
                wallet.setWalletType(keypairsBean.getWalletType());
                wallet.setAddress(keypairsBean.getAddress());
                wallet.setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
                wallet.setHashMn(keypairsBean.isHashMn());
                wallet.setMnemonicCode(keypairsBean.getEncodeMnemonic());
                wallet.setEnPrivateKey(keypairsBean.getEncodePrivateKey());
                subscriber.onNext(wallet);
            }
        });
    }

    /**
     * Returns one fixed entry for the chain's native denomination, linked to the wallet by
     * walletId, without any network call.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        List<TokenMarketBean> mLists = new ArrayList<>();
        TokenMarketBean mLuna = new TokenMarketBean();
        mLuna.setTmId(walletId);
        mLuna.setType(40);
        mLuna.setSymbol("uluna");
        // Six decimals, so an amount of 2500000 uluna shows as 2.5 of the coin.
        mLuna.setDecimals(6);
        mLuna.setPosition(0);
        mLuna.setAlias("LUNC");
        mLuna.setName("Terra");
        mLists.add(mLuna);
        return mLists;
    }

    @Override
    public void signTransactionOffline(Map<String, Object> data, ZalraLixSignTxCallBack callBack) {

    }
}
