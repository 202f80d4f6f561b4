/*
 * Implements a Plugin that keeps key material encrypted under a password. generateMnemonic,
 * importMnemonic and importPrivateKey derive keys through WalletKeys. They then encrypt the
 * private key, and the mnemonic when there is one, with AES-CTR. The AES key and IV come from
 * scrypt of the password, salted with the SHA-256 of the address. verifyPassword and
 * changePassword rebuild the same key from the stored address and decrypt; a plaintext that starts
 * with DEVICE_TOKEN_PRE counts as proof the password was right. transfer signs the bytes of a
 * prepared StdSignMsg and returns a base64 r||s signature; each of these methods runs inside an
 * Observable scheduled with RxSchedulers.io() and reports through the supplied callback.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.common.base.Splitter;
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
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.keys.WalletKeys;

import app.chain.api.ApiUrls;
import app.chain.error.ChainException;
import app.crypto.hash.digest.Hash256;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.android.R;
import com.melnetix.module.common.http.rx.RxSchedulers;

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
import org.bitcoinj.crypto.MnemonicCode;
import org.spongycastle.util.encoders.Hex;

public class DranoVo extends Plugin {

    // Plaintext prefix that shows a decryption with the given password succeeded
    private static final String DEVICE_TOKEN_PRE = "ExampleDeviceToken666";

    /**
     * Registers under the same fixed name that every KeypairsBean built in this class receives as
     * its blockchain.
     */
    public DranoVo(Context context) {
        super(context, "okchainex");
    }

    @Override
    public void getBalance(final Map<String, Object> map, final ZalraLixBalanceCallBack back) {
    }

    @Override
    public void getTokenBalance(final Map<String, Object> map, final ZalraLixBalanceCallBack back) {
    }

    /**
     * Expects "privateKey" as a hex string and "StdSignMsg" as a built StdSignMsg (see
     * buildSignMsg). The value passed to transferCallBack is only the base64 signature of the
     * message's sign bytes; nothing is sent anywhere here.
     */
    @Override
    public void transfer(final Map<String, Object> map, final ZalraLixTranferCallBack back) {
        // The signing runs inside this Observable and only starts when subscribe is called below,
        // so transfer returns before the callback fires.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // A missing "privateKey" entry throws here. Like any other failure in this
                    // block, it reaches the subscriber as a ChainException that carries the
                    // exception's message.
                    String privateKey = map.get("privateKey").toString();
                    StdSignMsg stdSignMsg = (StdSignMsg) map.get("StdSignMsg");
                    // Hex.decode throws on odd-length or non-hex input, and that also ends in the
                    // catch below.
                    ECKey sender = ECKey.fromPrivate(Hex.decode(privateKey));
                    Gson gson = new Gson();

                    Log.d("======", gson.toJson(stdSignMsg));

                    // getToSignByte supplies the bytes to sign; signBytesBase64 digests them with
                    // Hash256 before signing.
                    String txBytes = signBytesBase64(sender, stdSignMsg.getToSignByte());
                    Log.d("======", txBytes);

                    subscriber.onNext(txBytes);
                } catch (Exception e) {
                    subscriber.onError(new ChainException("UNKNOW_ERROR", e.getMessage()));
                }
            }
        }).compose(RxSchedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        back.errorException(e);
                    }

                    @Override
                    public void onNext(String s) {
                        back.transferCallBack(s);
                    }
                });
    }

    @Override
    public void importKeystore(Map<String, String> map, ZalraLixKeypairCallBack back) {
    }

    /**
     * Derives keys from the caller's "mnemonic" and encrypts them under "password". The returned
     * bean carries the mnemonic in plain form and encrypted, plus the public key and address. It
     * never carries the plain private key.
     */
    @Override
    public void importMnemonic(final Map<String, String> map, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String mnemonic = map.get("mnemonic");
                    Splitter.on(" ").splitToList(mnemonic);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("okchainex");
                    // Marks the bean as mnemonic-backed; importPrivateKey sets false, and
                    // createWallet copies the flag onto the wallet.
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    // The public key and the address are both derived from the private key string.
                    // That address becomes the scrypt salt below.
                    String privateKey = WalletKeys.privateKeyFromMnemonic(mnemonic);
                    String publicKey = WalletKeys.publicKeyFromPrivateKey(privateKey);
                    String address = WalletKeys.addressFromPrivateKey(privateKey);
                    keypairsBean.setPublicKey(publicKey);
                    keypairsBean.setAddress(address);

                    // The salt is the SHA-256 of the address bytes, so the same password gives a
                    // different key for each wallet. The stored address must stay unchanged, or
                    // verifyPassword and changePassword can no longer rebuild this key.
                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    // Runs scrypt with N=1024, r=8, p=1 and produces 32 bytes: the first 16 become
                    // the AES-128 key and the last 16 the CTR IV. A missing "password" throws a
                    // NullPointerException, which goes to subscriber.onError.
                    byte[] derivedKey = SCrypt.scrypt(map.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    final byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);

                    // CTR with NoPadding keeps the ciphertext as long as the plaintext. For
                    // example, a 64-character hex key plus the 21-character prefix encrypts to 85
                    // bytes, which is 170 hex characters.
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    String enPrivateKey = Hex.toHexString(cipher.doFinal((DEVICE_TOKEN_PRE + privateKey).getBytes()));
                    keypairsBean.setEncodePrivateKey(enPrivateKey);
                    // doFinal returns the cipher to its initialized state, so the mnemonic is
                    // encrypted from the same starting counter as the private key. The decrypting
                    // methods mirror this by calling doFinal once per value on one initialized
                    // cipher. An empty mnemonic leaves encodeMnemonic unset.
                    if (!TextUtils.isEmpty(mnemonic)) {
                        String enMn = Hex.toHexString(cipher.doFinal((DEVICE_TOKEN_PRE + mnemonic).getBytes()));
                        keypairsBean.setEncodeMnemonic(enMn);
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
                        back.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        back.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * Follows the same steps as importMnemonic, except that the mnemonic is created here from
     * fresh entropy. Only "password" is read from map.
     */
    @Override
    public void generateMnemonic(final Map<String, String> map, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    byte[] entropy = WKey.getEntropy();
                    // MnemonicCode turns the entropy into BIP-39 words, whose count follows from
                    // the entropy length (16 bytes give 12 words), and the words are joined with
                    // single spaces.
                    String mnemonic = Utils.SPACE_JOINER.join(new ArrayList<String>(MnemonicCode.INSTANCE.toMnemonic(entropy)));
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("okchainex");
                    keypairsBean.setHashMn(true);
                    keypairsBean.setMnemonic(mnemonic);
                    String privateKey = WalletKeys.privateKeyFromMnemonic(mnemonic);
                    String publicKey = WalletKeys.publicKeyFromPrivateKey(privateKey);
                    String address = WalletKeys.addressFromPrivateKey(privateKey);
                    keypairsBean.setPublicKey(publicKey);
                    keypairsBean.setAddress(address);

                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    byte[] derivedKey = SCrypt.scrypt(map.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    final byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    String enPrivateKey = Hex.toHexString(cipher.doFinal((DEVICE_TOKEN_PRE + privateKey).getBytes()));
                    keypairsBean.setEncodePrivateKey(enPrivateKey);
                    if (!TextUtils.isEmpty(mnemonic)) {
                        String enMn = Hex.toHexString(cipher.doFinal((DEVICE_TOKEN_PRE + mnemonic).getBytes()));
                        keypairsBean.setEncodeMnemonic(enMn);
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
                        back.errorException(e);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        back.keypairCallBack(keypairsBean);
                    }
                });
    }

    /**
     * Encrypts a caller-supplied private key under "password". The bean gets hashMn false and no
     * mnemonic, so encodeMnemonic stays unset and the mnemonic branches in verifyPassword and
     * changePassword are skipped for such wallets.
     */
    @Override
    public void importPrivateKey(final Map<String, String> map, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    String privateKey;
                    // A missing "privateKey" becomes an empty string and is passed on to
                    // WalletKeys as it is; whatever WalletKeys returns or throws for it decides
                    // the outcome.
                    if (map.get("privateKey") == null) {
                        privateKey = "";
                    } else {
                        privateKey = map.get("privateKey");
                    }
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setBlockchain("okchainex");
                    keypairsBean.setHashMn(false);
                    String publicKey = WalletKeys.publicKeyFromPrivateKey(privateKey);
                    String address = WalletKeys.addressFromPrivateKey(privateKey);
                    keypairsBean.setPublicKey(publicKey);
                    keypairsBean.setAddress(address);

                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    byte[] derivedKey = SCrypt.scrypt(map.get("password").getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    final byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    String enPrivateKey = Hex.toHexString(cipher.doFinal((DEVICE_TOKEN_PRE + privateKey).getBytes()));
                    keypairsBean.setEncodePrivateKey(enPrivateKey);
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.io())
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
     * Expects "wallet", "oldpassword" and "newpassword". It decrypts the stored values with a key
     * from the old password and re-encrypts them with a key from the new one; both keys use the
     * same address salt. The returned bean holds only the new encodePrivateKey and, when a
     * mnemonic existed, encodeMnemonic, so storing them is left to the callback.
     */
    @Override
    public void changePassword(final Map<String, Object> map, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) map.get("wallet");
                    String oldpassword = (String) map.get("oldpassword");
                    String newpassword = (String) map.get("newpassword");

                    String encodeMn = baseWalletAbstract.getKeypairs().getEncodeMnemonic();
                    String address = baseWalletAbstract.getKeypairs().getAddress();
                    String encodePrivateKey = baseWalletAbstract.getKeypairs().getEncodePrivateKey();
                    byte[] addressHash = Sha256Hash.hash(address.getBytes());
                    byte[] derivedKey = SCrypt.scrypt(oldpassword.getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    final byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    // One cipher instance serves both phases: it decrypts with the old key here
                    // and is re-initialized for encryption with the new key further down. All
                    // decryptions must therefore finish before that re-init.
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

                    byte[] newDerivedKey = SCrypt.scrypt(newpassword.getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] newAesKey = Arrays.copyOf(newDerivedKey, 16);
                    final byte[] newiv = Arrays.copyOfRange(newDerivedKey, 16, 32);

                    // Hex.decode of a malformed stored ciphertext throws, and the catch below
                    // reports that as PASSWORD_ERROR too, not only a wrong password.
                    byte[] privateKeyBy = cipher.doFinal(Hex.decode(encodePrivateKey));
                    byte[] mnemonicBy = null;
                    String mnemonic = null;
                    if (!TextUtils.isEmpty(encodeMn)) {
                        mnemonicBy = cipher.doFinal(Hex.decode(encodeMn));
                        mnemonic = new String(mnemonicBy);
                        // In CTR mode a wrong password decrypts to unrelated bytes without any
                        // exception, so this prefix comparison is the real check. A plaintext
                        // shorter than 21 characters makes substring throw, and that is also
                        // reported as PASSWORD_ERROR.
                        if (!DEVICE_TOKEN_PRE.equals(mnemonic.substring(0, DEVICE_TOKEN_PRE.length()))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }
                    String privateKey = new String(privateKeyBy);
                    if (!DEVICE_TOKEN_PRE.equals(privateKey.substring(0, DEVICE_TOKEN_PRE.length()))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                        return;
                    }

                    KeypairsBean keypairsBean = new KeypairsBean();
                    // The plaintexts still begin with DEVICE_TOKEN_PRE, so the new ciphertexts
                    // keep the prefix that verifyPassword expects, and their lengths equal the old
                    // ones.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(newAesKey, "AES"), new IvParameterSpec(newiv));
                    String enPrivateKey = Hex.toHexString(cipher.doFinal(privateKey.getBytes()));
                    keypairsBean.setEncodePrivateKey(enPrivateKey);
                    if (!TextUtils.isEmpty(mnemonic)) {
                        String enMn = Hex.toHexString(cipher.doFinal(mnemonic.getBytes()));
                        keypairsBean.setEncodeMnemonic(enMn);
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception e) {
                    // Every exception here, including a missing or wrongly typed map entry,
                    // becomes PASSWORD_ERROR with the localized message.
                    subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                }
            }
        }).compose(RxSchedulers.io())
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
     * Expects "wallet" and "password". On success the bean holds only the plain private key and,
     * if the wallet has one, the plain mnemonic, both with DEVICE_TOKEN_PRE stripped.
     */
    @Override
    public void verifyPassword(final Map<String, Object> map, final ZalraLixKeypairCallBack back) {
        Observable.create(new Observable.OnSubscribe<KeypairsBean>() {
            @Override
            public void call(Subscriber<? super KeypairsBean> subscriber) {
                try {
                    BaseWalletAbstract baseWalletAbstract = (BaseWalletAbstract) map.get("wallet");
                    String password = (String) map.get("password");
                    // The salt here comes from getAddress() on the wallet, while changePassword
                    // reads getKeypairs().getAddress(). Both must equal the address used when the
                    // keys were encrypted.
                    byte[] addressHash = Sha256Hash.hash(baseWalletAbstract.getAddress().getBytes());
                    byte[] derivedKey = SCrypt.scrypt(password.getBytes(), addressHash, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(derivedKey, 16);
                    final byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
                    KeypairsBean keypairsBean = new KeypairsBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
                    byte[] privateKeyBy = cipher.doFinal(Hex.decode(baseWalletAbstract.getKeypairs().getEncodePrivateKey()));
                    if (!TextUtils.isEmpty(baseWalletAbstract.getKeypairs().getEncodeMnemonic())) {
                        byte[] mnemonicBy = cipher.doFinal(Hex.decode(baseWalletAbstract.getKeypairs().getEncodeMnemonic()));
                        String mnemonic = new String(mnemonicBy);
                        if (DEVICE_TOKEN_PRE.equals(mnemonic.substring(0, DEVICE_TOKEN_PRE.length()))) {
                            // Drops the first 21 characters, so the prefix followed by "w1 w2"
                            // gives "w1 w2".
                            keypairsBean.setMnemonic(mnemonic.substring(DEVICE_TOKEN_PRE.length(), mnemonic.length()));
                        } else {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                            return;
                        }
                    }
                    String privateKey = new String(privateKeyBy);
                    if (DEVICE_TOKEN_PRE.equals(privateKey.substring(0, DEVICE_TOKEN_PRE.length()))) {
                        // The key comes back in upper case, so a key imported as "ab12" is
                        // returned as "AB12".
                        keypairsBean.setPrivateKey(privateKey.substring(DEVICE_TOKEN_PRE.length(), privateKey.length()).toUpperCase());
                    } else {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                        return;
                    }
                    subscriber.onNext(keypairsBean);
                } catch (Exception ex) {
                    subscriber.onError(new ChainException("PASSWORD_ERROR", getContext().getString(R.string.chains_password_error)));
                }
            }
        }).compose(RxSchedulers.io())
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

    @Override
    public void signTransaction(Map<String, Object> map, ZalraLixSignTxCallBack back) {
    }

    @Override
    public void signTransactionOffline(Map<String, Object> map, ZalraLixSignTxCallBack back) {
    }


    /**
     * Returns the public key bytes from ECKey.getPubKey as base64, with the newlines that
     * Base64.DEFAULT inserts removed. On an exception it logs and returns the empty string it
     * started with.
     */
    public static String encodePublicKey(ECKey sender) {
        String txBytes = "";
        try {
            txBytes = Base64.encodeToString(sender.getPubKey(),
                    Base64.DEFAULT).
                    replace("\n", "");
            Log.d("dranovo", "base64 : " + txBytes);
        } catch (Exception e) {
            Log.d("dranovo", "Exception");
        }
        return txBytes;
    }

    /**
     * Fills a StdSignMsg field by field with no checks; the account number and sequence stay
     * strings. This is the object transfer reads from its map under "StdSignMsg".
     */
    public static StdSignMsg buildSignMsg(String chainId, String accountNumber, String sequence, ArrayList<Msg> msgs, Fee fee, String memo) {
        StdSignMsg stdSignMsg = new StdSignMsg();
        stdSignMsg.chain_id = chainId;
        stdSignMsg.account_number = accountNumber;
        stdSignMsg.sequence = sequence;
        stdSignMsg.msgs = msgs;
        stdSignMsg.fee = fee;
        stdSignMsg.memo = memo;
        return stdSignMsg;
    }

    /**
     * Signs the Hash256 digest of bytes with sender's key and packs r and s, each widened to 32
     * bytes by WUtil.integerToBytes, into 64 bytes. The base64 of 64 bytes is 88 characters once
     * newlines are removed.
     */
    public static String signBytesBase64(ECKey sender, byte[] bytes) {

        // Sha256Hash.wrap accepts only exactly 32 bytes, so this needs a 32-byte digest from
        // Hash256. bitcoinj's ECKey.sign returns the signature in its low-S canonical form.
        ECKey.ECDSASignature ecdsaSignature = sender.sign(Sha256Hash.wrap(Hash256.newDigest().digest(bytes)));

        byte[] signatureData = new byte[64];

        // Fixed 32-byte slots keep s at offset 32 even when r has a shorter byte form.
        System.arraycopy(WUtil.integerToBytes(ecdsaSignature.r, 32), 0, signatureData, 0, 32);
        System.arraycopy(WUtil.integerToBytes(ecdsaSignature.s, 32), 0, signatureData, 32, 32);

        return Base64.
                encodeToString(signatureData,
                        Base64.DEFAULT).
                replace("\n", "");
    }

    /**
     * Copies the address, public key, hashMn flag and both encrypted values from keypairs into a
     * new DranoVoWalletInfoBean; the plain mnemonic and plain private key are not copied. The head
     * image URL is built from the address, and nothing is built until the Observable is
     * subscribed.
     */
    @Override
    public Observable<BaseWalletAbstract> createWallet(final String walletName, final KeypairsBean keypairs) {
        return Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                DranoVoWalletInfoBean wallet = new DranoVoWalletInfoBean();
                wallet.setWalletName(walletName);
                wallet.setAddress(keypairs.getAddress());
                wallet.setHeadImg(ApiUrls.addressHeadUrl(keypairs.getAddress()));
                wallet.setWalletType(keypairs.getWalletType());
                wallet.setHashMn(keypairs.isHashMn());
                wallet.setPublicKey(keypairs.getPublicKey());
                wallet.setEnPrivateKey(keypairs.getEncodePrivateKey());
                wallet.setEnCryptMn(keypairs.getEncodeMnemonic());
                subscriber.onNext(wallet);
            }
        });
    }

    /**
     * Returns a one-element list for the native token with a fixed type, symbol, alias and zero
     * decimals. A non-null walletId becomes the entry's tmId, and null leaves it unset.
     */
    @Override
    public List<TokenMarketBean> getTokenMarkets(Long walletId) {
        ArrayList<TokenMarketBean> list = new ArrayList<>();
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        if (walletId != null)
            tokenMarketBean.setTmId(walletId);
        tokenMarketBean.setType(33);
        tokenMarketBean.setSymbol("tokb");
        tokenMarketBean.setDecimals(0);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setAlias("tokb");
        tokenMarketBean.setName("DranoVo");
        list.add(tokenMarketBean);
        return list;
    }
}
