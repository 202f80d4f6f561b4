/*
 * Holds one EOS key record and performs the password-based encryption behind it. The record is a
 * public key, an encrypted private key, an optional encrypted mnemonic and the owning account
 * name. saveWallet encrypts, while getWalletKeypair and getWalletKeypairByAddress decrypt lazily
 * inside RxJava Observables. A decryption counts as correct only if the plaintext begins with the
 * 24-character marker that saveWallet prepends. Every path feeds a secret and the SHA-256 of the
 * public key into scrypt to get 32 bytes, which split into an AES-128 key and a CTR IV. So
 * publicKey must be set, and unchanged, before either decrypt path runs.
 */
package com.melnetix.module.common.data.db.model.eos;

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

public class EosKeysInfoBean implements Parcelable, WalletKeypairRepository {

    private Long id;
    /**
     * Holds the hex of the AES-CTR ciphertext of marker plus private key, not the raw key.
     * enCryptMn has the same form for the mnemonic and stays null when no mnemonic was saved.
     */
    private String privateKey;
    private String publicKey;
    private String belongAccount;
    private String enCryptMn;

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Decrypts the same way as getWalletKeypair, but uses the address string as the secret and
     * neither re-encrypts nor stores anything. The work runs again on each subscription. A wrong
     * secret gives bytes without the marker and a PASSWORD_ERROR. Bad hex, a null field or a
     * plaintext shorter than 24 characters throws and is reported as DECODE_ERROR.
     */
    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(final String address) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] of = Sha256Hash.hash(getPublicKey().getBytes());
                    // Runs scrypt with N=1024, r=8, p=1 and 32 output bytes. Bytes 0 to 15 become
                    // the AES key and bytes 16 to 31 the IV. The salt is the public key's hash, so
                    // one secret yields a different key for each key pair.
                    byte[] passwordEnc = SCrypt.scrypt(address.getBytes(), of, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(passwordEnc, 16);
                    byte[] iv = Arrays.copyOfRange(passwordEnc, 16, 32);
                    WalletKeypairBean keypairBean = new WalletKeypairBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec sks = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivps = new IvParameterSpec(iv);
                    cipher.init(Cipher.DECRYPT_MODE, sks, ivps);
                    byte[] privateBytes = cipher.doFinal(Hex.decode(getPrivateKey()));
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        // doFinal resets the cipher to its just-initialized state, so the mnemonic
                        // is decrypted with the same key and IV as the private key, matching how
                        // saveWallet encrypted both.
                        byte[] mnBytes = cipher.doFinal(Hex.decode(getEnCryptMn()));
                        String decodeMn = new String(mnBytes);
                        // The mnemonic is checked before the private key, and a mismatch stops
                        // with an error before anything is emitted. Characters from index 24
                        // onward are the mnemonic itself.
                        if (!"AcmeWalletDeviceToken666".equals(decodeMn.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                        keypairBean.setMnemonic(decodeMn.substring(24, decodeMn.length()));
                    }
                    String decodeStr = new String(privateBytes);
                    if (!"AcmeWalletDeviceToken666".equals(decodeStr.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // Only after both checks pass is the key emitted with its marker stripped,
                    // followed by completion.
                    keypairBean.setPrivateKey(decodeStr.substring(24, decodeStr.length()));
                    subscriber.onNext(keypairBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    public void setBelongAccount(String belongAccount) {
        this.belongAccount = belongAccount;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public Long getId() {

        return id;
    }

    public String getEnCryptMn() {
        return enCryptMn;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Writes a presence byte for id, then the four strings in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    @Override
    public void saveWallet(String password, String privateKey, String publicKey, String mnemonic) throws ChainException {
        try {
            byte[] of = Sha256Hash.hash(publicKey.getBytes());
            byte[] passwordEnc = SCrypt.scrypt(password.getBytes(), of, 1024, 8, 1, 32);
            byte[] aesKey = Arrays.copyOf(passwordEnc, 16);
            byte[] iv = Arrays.copyOfRange(passwordEnc, 16, 32);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec sks = new SecretKeySpec(aesKey, "AES");
            IvParameterSpec ivps = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, sks, ivps);
            // Example: an ASCII key of 10 characters becomes 34 plaintext bytes. Because CTR adds
            // no padding, that gives 34 ciphertext bytes, stored as 68 hex characters.
            byte[] privateBytes = cipher.doFinal(("AcmeWalletDeviceToken666" + privateKey).getBytes());
            if (!TextUtils.isEmpty(mnemonic)) {
                byte[] enCryptMn = cipher.doFinal(("AcmeWalletDeviceToken666" + mnemonic).getBytes());
                setEnCryptMn(Hex.toHexString(enCryptMn));
            }
            setPrivateKey(Hex.toHexString(privateBytes));
            setPublicKey(publicKey);
        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(final String password, final String txPassword) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] of = Sha256Hash.hash(getPublicKey().getBytes());
                    byte[] passwordEnc = SCrypt.scrypt(password.getBytes(), of, 1024, 8, 1, 32);
                    byte[] aesKey = Arrays.copyOf(passwordEnc, 16);
                    byte[] iv = Arrays.copyOfRange(passwordEnc, 16, 32);
                    WalletKeypairBean keypairBean = new WalletKeypairBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec sks = new SecretKeySpec(aesKey, "AES");
                    IvParameterSpec ivps = new IvParameterSpec(iv);
                    cipher.init(Cipher.DECRYPT_MODE, sks, ivps);
                    // Derives the new key and IV up front with the same salt, so the old and new
                    // keys differ only through the secret.
                    byte[] passwordTxEc = SCrypt.scrypt(txPassword.getBytes(), of, 1024, 8, 1, 32);
                    byte[] aesKeyTx = Arrays.copyOf(passwordTxEc, 16);
                    byte[] ivTx = Arrays.copyOfRange(passwordTxEc, 16, 32);
                    byte[] privateBytes = cipher.doFinal(Hex.decode(getPrivateKey()));
                    String mnStr = null;
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        byte[] mnBytes = cipher.doFinal(Hex.decode(getEnCryptMn()));
                        mnStr = new String(mnBytes);
                        if (!"AcmeWalletDeviceToken666".equals(mnStr.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }
                    String decodeStr = new String(privateBytes);
                    if (!"AcmeWalletDeviceToken666".equals(decodeStr.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // Re-initializing switches the cipher to encryption under the new key and IV.
                    // decodeStr still starts with the marker, so the result stays checkable on the
                    // next decryption.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKeyTx, "AES"), new IvParameterSpec(ivTx));
                    byte[] priBytesNew = cipher.doFinal(decodeStr.getBytes());
                    String priStr = Hex.toHexString(priBytesNew);
                    setPrivateKey(priStr);
                    keypairBean.setPrivateKey(priStr);
                    if (!TextUtils.isEmpty(mnStr)) {
                        // The previous doFinal left the cipher at its initial state, so the
                        // mnemonic gets the same new key and IV, as in saveWallet.
                        byte[] mnBytesNew = cipher.doFinal(mnStr.getBytes());
                        String mnStrTx = Hex.toHexString(mnBytesNew);
                        setEnCryptMn(mnStrTx);
                        keypairBean.setMnemonic(mnStrTx);
                    }
                    subscriber.onNext(keypairBean);
                } catch (Exception e) {
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }
        });
    }

    public String getBelongAccount() {
        return belongAccount;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public EosKeysInfoBean(Long id, String publicKey, String privateKey, String belongAccount, String enCryptMn) {
        this.id = id;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.belongAccount = belongAccount;
        this.enCryptMn = enCryptMn;
    }

    public EosKeysInfoBean() {
    }

    /**
     * Mirrors writeToParcel: a 0 byte restores a null id, and the strings follow as publicKey,
     * privateKey, belongAccount, enCryptMn.
     */
    protected EosKeysInfoBean(Parcel in) {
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

    public static final Creator<EosKeysInfoBean> CREATOR = new Creator<EosKeysInfoBean>() {
        @Override
        public EosKeysInfoBean createFromParcel(Parcel in) {
            return new EosKeysInfoBean(in);
        }

        @Override
        public EosKeysInfoBean[] newArray(int size) {
            return new EosKeysInfoBean[size];
        }
    };


}
