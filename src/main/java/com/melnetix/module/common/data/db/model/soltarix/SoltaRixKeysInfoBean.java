/*
 * Holds one account's stored key record and encrypts or decrypts it under a password. The password
 * goes through scrypt, salted with the SHA-256 of the public key, to give 32 bytes: the first 16
 * are the AES key in CTR mode and the last 16 are the IV. saveWallet puts a fixed 24-character
 * marker in front of the private key and the optional mnemonic, encrypts each and stores them as
 * hex. getWalletKeypairByAddress reverses this and treats a missing marker as a wrong password.
 * getWalletKeypair decrypts with the old password and re-encrypts with the new one, updating this
 * bean's fields. Because the salt comes from publicKey, it must stay the same between saving and
 * any later decryption.
 */
package com.melnetix.module.common.data.db.model.soltarix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;

import rx.Observable;
import rx.Subscriber;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Hex;

import app.callback.WalletKeypairRepository;
import app.chain.error.ChainException;

public class SoltaRixKeysInfoBean implements WalletKeypairRepository, Parcelable {

    private Long   id;
    private String publicKey;
    /**
     * Holds hex ciphertext of the marker followed by the private key, not the plain key.
     */
    private String privateKey;
    private String belongAccount;
    /**
     * Holds hex ciphertext of the marker followed by the mnemonic; it stays empty or null when the
     * wallet has no mnemonic.
     */
    private String enCryptMn;

    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(String password) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(final Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] salt = Sha256Hash.hash(getPublicKey().getBytes());
                    // These scrypt parameters (N=1024, r=8, p=1, 32-byte output) and this salt
                    // must match saveWallet exactly; otherwise even the right password fails the
                    // marker check.
                    byte[] derivedKey = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] derivedKeyFirstHalf = Arrays.copyOf(derivedKey, 16);
                    byte[] derivedKeySecondHalf = Arrays.copyOfRange(derivedKey, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();

                    Cipher cipher2 = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher2.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derivedKeyFirstHalf, "AES"), new IvParameterSpec(derivedKeySecondHalf));
                    byte[] plainText2 = cipher2.doFinal(Hex.decode(getPrivateKey()));
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        // doFinal resets the cipher to its initialized state, so the mnemonic is
                        // decrypted from the start of the same key and IV, just as saveWallet
                        // encrypted it.
                        byte[] plainMn2 = cipher2.doFinal(Hex.decode(getEnCryptMn()));
                        String mnStr = new String(plainMn2);
                        // A wrong password does not reproduce the fixed prefix
                        String splitMn = mnStr.substring(0, 24);
                        boolean pswResult = "AcmewalletDeviceToken666".equals(splitMn);
                        if (!pswResult) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        } else {
                            // Keeps everything after the 24-character marker; a plaintext of the
                            // marker plus "word1 word2" yields "word1 word2".
                            walletKeypairBean.setMnemonic(mnStr.substring(24, mnStr.length()));
                        }
                    }
                    String priKeyResult = new String(plainText2);
                    // When a mnemonic exists, it is checked first, so a wrong password is reported
                    // there before the private key is ever examined.
                    String splitPri = priKeyResult.substring(0, 24);
                    boolean pri_pswResult = "AcmewalletDeviceToken666".equals(splitPri);
                    if (!pri_pswResult) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    } else {
                        walletKeypairBean.setPrivateKey(priKeyResult.substring(24, priKeyResult.length()));
                    }

                    subscriber.onNext(walletKeypairBean);
                } catch (Exception e) {
                    // Any exception is mapped to DECODE_ERROR, including bad hex, too-short
                    // plaintext, or a null password or public key.
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(final String password, final String newPassword) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(final Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] salt = Sha256Hash.hash(getPublicKey().getBytes());
                    byte[] derivedKey = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] derivedKeyFirstHalf = Arrays.copyOf(derivedKey, 16);
                    byte[] derivedKeySecondHalf = Arrays.copyOfRange(derivedKey, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();

                    Cipher cipher1 = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher1.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derivedKeyFirstHalf, "AES"), new IvParameterSpec(derivedKeySecondHalf));

                    // The new key reuses the salt from the unchanged public key, so later
                    // decryption with newPassword derives the same key.
                    byte[] derivedNewKey = SCrypt.scrypt(newPassword.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] derivedNewKeyFirstHalf = Arrays.copyOf(derivedNewKey, 16);
                    byte[] derivedNewKeySecondHalf = Arrays.copyOfRange(derivedNewKey, 16, 32);

                    byte[] plainText1 = cipher1.doFinal(Hex.decode(getPrivateKey()));
                    String mnStr = null;
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        byte[] plainMn1 = cipher1.doFinal(Hex.decode(getEnCryptMn()));
                        mnStr = new String(plainMn1);
                        String splitMn = mnStr.substring(0, 24);
                        boolean pswResult = "AcmewalletDeviceToken666".equals(splitMn);
                        if (!pswResult) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }
                    // priKeyResult still starts with the marker, and it is encrypted as-is below,
                    // so the new ciphertext keeps the marker for future password checks.
                    String priKeyResult = new String(plainText1);
                    String splitPri = priKeyResult.substring(0, 24);
                    boolean pri_pswResult = "AcmewalletDeviceToken666".equals(splitPri);
                    if (!pri_pswResult) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    // Re-encrypt the prefixed plaintexts with the key derived from the new password
                    Cipher cipher2 = Cipher.getInstance("AES/CTR/NoPadding");
                    // The mnemonic is encrypted with this same cipher after a doFinal reset,
                    // matching saveWallet, so getWalletKeypairByAddress can later decrypt both
                    // with the new password.
                    cipher2.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derivedNewKeyFirstHalf, "AES"), new IvParameterSpec(derivedNewKeySecondHalf));

                    String newPri = Hex.toHexString(cipher2.doFinal(priKeyResult.getBytes()));
                    // Only this bean's fields change; nothing in this method writes to the
                    // database.
                    setPrivateKey(newPri);
                    // Unlike getWalletKeypairByAddress, the returned bean carries the new hex
                    // ciphertexts, not plaintext.
                    walletKeypairBean.setPrivateKey(newPri);

                    // mnStr stays null when no mnemonic was stored, so the existing empty
                    // enCryptMn is left alone.
                    if (!TextUtils.isEmpty(mnStr)) {
                        String newMn = Hex.toHexString(cipher2.doFinal(mnStr.getBytes()));
                        setEnCryptMn(newMn);
                        walletKeypairBean.setMnemonic(newMn);
                    }

                    subscriber.onNext(walletKeypairBean);
                } catch (Exception e) {
                    // If encrypting the mnemonic throws after setPrivateKey has already run, the
                    // private key field already holds the new ciphertext while enCryptMn still
                    // holds the old one.
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }
        });
    }

    @Override
    public void saveWallet(String password, String priKey, String pubKey, String mnemonic) throws ChainException {
        try {

            // scrypt output: the first half is the AES key, the second half the IV
            byte[] salt = Sha256Hash.hash(pubKey.getBytes());
            byte[] derivedKey = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
            byte[] derivedKeyFirstHalf = Arrays.copyOf(derivedKey, 16);
            byte[] derivedKeySecondHalf = Arrays.copyOfRange(derivedKey, 16, 32);

            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derivedKeyFirstHalf, "AES"), new IvParameterSpec(derivedKeySecondHalf));

            // The marker is prepended so that decryption can detect a wrong password by checking
            // the first 24 characters.
            byte[] cipherText = cipher.doFinal(("AcmewalletDeviceToken666" + priKey).getBytes());
            if (!TextUtils.isEmpty(mnemonic)) {
                String result = "AcmewalletDeviceToken666" + mnemonic;
                // Because doFinal reset the cipher, the mnemonic is encrypted starting from the
                // same key and IV as the private key, which is what both decrypt paths expect.
                String moiyaoResult = Hex.toHexString(cipher.doFinal(result.getBytes()));
                setEnCryptMn(moiyaoResult);
            }
            setPrivateKey(Hex.toHexString(cipherText));
            // Set only after encryption succeeds; this value is the salt source for every later
            // decryption, so changing it makes the stored ciphertexts unreadable.
            setPublicKey(pubKey);
        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the presence byte deciding
     * whether an id follows.
     */
    protected SoltaRixKeysInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        publicKey = in.readString();
        privateKey = in.readString();
        belongAccount = in.readString();
        enCryptMn = in.readString();
    }

    public static final Creator<SoltaRixKeysInfoBean> CREATOR = new Creator<SoltaRixKeysInfoBean>() {
        @Override
        public SoltaRixKeysInfoBean createFromParcel(Parcel in) {
            return new SoltaRixKeysInfoBean(in);
        }

        @Override
        public SoltaRixKeysInfoBean[] newArray(int size) {
            return new SoltaRixKeysInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Long cannot be written directly, so a flag byte of 0 or 1 comes first and the
        // constructor uses it to restore null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(publicKey);
        dest.writeString(privateKey);
        dest.writeString(belongAccount);
        dest.writeString(enCryptMn);
    }

    public SoltaRixKeysInfoBean(Long id, String publicKey, String privateKey, String belongAccount, String enCryptMn) {
        this.id = id;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.belongAccount = belongAccount;
        this.enCryptMn = enCryptMn;
    }

    public SoltaRixKeysInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getBelongAccount() {
        return belongAccount;
    }

    public void setBelongAccount(String belongAccount) {
        this.belongAccount = belongAccount;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }
}
