/*
 * Stores one Telos account and encrypts its private key and optional mnemonic under a password,
 * alongside the usual keypair-bean and Parcel conversions. Each key derivation runs scrypt with N
 * 1024, r 8 and p 1 over the password, salted with the SHA-256 of the public key, and splits the
 * 32-byte output into an AES-128 key and a 16-byte CTR counter block. saveWallet must run first so
 * that privateKey and enCryptMn hold hex ciphertext of a fixed 24-character prefix followed by the
 * secret. getWalletKeypairByAddress decrypts and strips the prefix, and getWalletKeypair
 * re-encrypts under a new password; a wrong password shows up as a prefix mismatch.
 */
package com.melnetix.module.common.data.db.model.telos;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.chain.error.ChainException;
import app.callback.WalletKeypairRepository;

import rx.Observable;
import rx.Subscriber;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.jetbrains.annotations.NotNull;
import org.spongycastle.util.encoders.Hex;

public class TelosAccountBean implements Parcelable, WalletKeypairRepository, BaseWalletAbstract {

    private Long id;

    private String headImg;

    /**
     * Serves as wallet name and address as well; the getter turns null into "", so those accessors
     * never return null.
     */
    private String accountName;       // (可能)用户自定义账户名字

    private String totalMoney = "0";

    /**
     * Returned unchanged by getWalletType.
     */
    private int type = 0;

    /**
     * After saveWallet this holds the hex of the AES-CTR ciphertext, not the raw key.
     */
    private String privateKey;

    /**
     * Its SHA-256 is the scrypt salt, so replacing it after saveWallet makes decryption derive a
     * different key and counter than encryption used.
     */
    private String publicKey;

    /**
     * Hex ciphertext of prefix plus mnemonic, or empty or null when there is no mnemonic.
     * getKeypairs derives the hash flag from this.
     */
    private String enCryptMn;

    public TelosAccountBean(Long id, String headImg, String accountName, String totalMoney, int type,
                            String privateKey, String publicKey, String enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.accountName = accountName;
        this.totalMoney = totalMoney;
        this.type = type;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }


    public TelosAccountBean() {
    }


    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    public String getAccountName() {
        return accountName != null ? accountName : "";
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getWalletType() {
        return getType();
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getEnCryptMn() {
        return enCryptMn;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    /**
     * Writes accountName, so renaming the wallet also changes what getAddress returns.
     */
    @Override
    public void setWalletName(String walletName) {
        setAccountName(walletName);
    }

    @NotNull
    @Override
    public String getWalletName() {
        return getAccountName();
    }

    @Override
    public void saveWallet(String password, String privateKey, String publicKey, String encodeMnemonic) throws ChainException {
        try {
            // The salt comes from the publicKey argument, not the field. The field is set to that
            // same value at the end, so later decryption derives the identical key.
            byte[] cipherPublicKey = Sha256Hash.hash(publicKey.getBytes());
            int n = 1024;
            int r = 8;
            int p = 1;
            // The 32 derived bytes are split with no overlap: bytes 0 to 15 become the AES key,
            // and bytes 16 to 31 become the CTR initial counter.
            byte[] derivedKey = SCrypt.scrypt(password.getBytes(), cipherPublicKey, n, r, p, 32);
            byte[] encryptKey = Arrays.copyOf(derivedKey, 16);
            byte[] iv = Arrays.copyOfRange(derivedKey, 16, 32);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // CTR with no padding keeps ciphertext length equal to plaintext length. For example,
            // a 10-character ASCII key plus the 24-character prefix gives 34 bytes, which is 68
            // hex digits.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey, "AES"), new IvParameterSpec(iv));
            // 明文前加24位固定前缀，解密时用它校验密码
            byte[] cipherPrivateKey = cipher.doFinal(("SampleCorpDeviceToken666" + privateKey).getBytes());
            // The mnemonic is encrypted only when non-empty; otherwise enCryptMn keeps whatever it
            // held before.
            if (!TextUtils.isEmpty(encodeMnemonic))
                setEnCryptMn(Hex.toHexString(cipher.doFinal(("SampleCorpDeviceToken666" + encodeMnemonic).getBytes())));
            // Any exception before this point, including a null password or public key, surfaces
            // as ENCRYPT_ERROR.
            setPrivateKey(Hex.toHexString(cipherPrivateKey));
            setPublicKey(publicKey);
        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(String password, String newPassword) {
        // Nothing runs until subscription, and each subscription repeats the whole derivation and
        // re-encryption.
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] cipherPublicKey = Sha256Hash.hash(getPublicKey().getBytes());
                    int n = 1024;
                    int r = 8;
                    int p = 1;
                    WalletKeypairBean walletKeypairBean;
                    // Old-password key material, derived exactly as in saveWallet, so the same
                    // password and public key reproduce the same key and counter.
                    byte[] decryptKey = SCrypt.scrypt(password.getBytes(), cipherPublicKey, n, r, p, 32);
                    byte[] decryptKey16 = Arrays.copyOf(decryptKey, 16);
                    byte[] iv = Arrays.copyOfRange(decryptKey, 16, 32);
                    walletKeypairBean = new WalletKeypairBean();
                    Cipher decrypt = Cipher.getInstance("AES/CTR/NoPadding");
                    decrypt.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey16, "AES"), new IvParameterSpec(iv));
                    // New-password key and counter are derived up front, with the same salt and
                    // parameters.
                    byte[] nDecryptKey = SCrypt.scrypt(newPassword.getBytes(), cipherPublicKey, n, r, p, 32);
                    byte[] nDecryptKey16 = Arrays.copyOf(nDecryptKey, 16);
                    byte[] nIv = Arrays.copyOfRange(nDecryptKey, 16, 32);
                    // doFinal resets the cipher to its initialised state, so the mnemonic
                    // decryption below starts again from the same key and counter.
                    byte[] privatekeyAesBytes = decrypt.doFinal(Hex.decode(getPrivateKey()));
                    String enMn = null;
                    // The mnemonic prefix is checked before the private key prefix, and either
                    // mismatch ends with PASSWORD_ERROR without touching any field.
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        byte[] mnAesBytes = decrypt.doFinal(Hex.decode(getEnCryptMn()));
                        enMn = new String(mnAesBytes);
                        // A plaintext shorter than 24 characters makes substring throw, which
                        // lands in the catch as UPDATEPASSWORD_ERROR instead of PASSWORD_ERROR.
                        if (!"SampleCorpDeviceToken666".equals(enMn.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }
                    String privateKey = new String(privatekeyAesBytes);
                    if (!"SampleCorpDeviceToken666".equals(privateKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // The same Cipher object is reinitialised for encryption under the new key.
                    // The plaintext still starts with the prefix, so the stored format stays the
                    // same.
                    decrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(nDecryptKey16, "AES"), new IvParameterSpec(nIv));
                    String nPrivateKey = Hex.toHexString(decrypt.doFinal(privateKey.getBytes()));
                    // The field changes only on this instance, and the emitted bean carries the
                    // new hex ciphertexts, not plain secrets.
                    setPrivateKey(nPrivateKey);
                    walletKeypairBean.setPrivateKey(nPrivateKey);
                    // enMn is still null when there was no stored mnemonic, so that case
                    // re-encrypts only the private key.
                    if (!TextUtils.isEmpty(enMn)) {
                        String nMnemonic = Hex.toHexString(decrypt.doFinal(enMn.getBytes()));
                        setEnCryptMn(nMnemonic);
                        walletKeypairBean.setMnemonic(nMnemonic);
                    }
                    subscriber.onNext(walletKeypairBean);
                } catch (Exception e) {
                    // Bad hex, a short plaintext or any cipher failure all map to
                    // UPDATEPASSWORD_ERROR.
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }
        });
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(String password) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] cipherPublicKey = Sha256Hash.hash(getPublicKey().getBytes());
                    int n = 1024;
                    int r = 8;
                    int p = 1;
                    byte[] decryptKey = SCrypt.scrypt(password.getBytes(), cipherPublicKey, n, r, p, 32);
                    byte[] decryptKey16 = Arrays.copyOf(decryptKey, 16);
                    byte[] iv = Arrays.copyOfRange(decryptKey, 16, 32);
                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();
                    Cipher decrypt = Cipher.getInstance("AES/CTR/NoPadding");
                    decrypt.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey16, "AES"), new IvParameterSpec(iv));
                    // Uses only the password and the stored fields; nothing on the instance is
                    // modified.
                    byte[] privatekeyAesBytes = decrypt.doFinal(Hex.decode(getPrivateKey()));
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        // The cipher reset after the previous doFinal makes this decryption start
                        // from the same counter.
                        byte[] mnAesBytes = decrypt.doFinal(Hex.decode(getEnCryptMn()));
                        String enMn = new String(mnAesBytes);
                        if (!"SampleCorpDeviceToken666".equals(enMn.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                        // Drops the 24-character prefix, so the bean carries the plain mnemonic.
                        walletKeypairBean.setMnemonic(enMn.substring(24, enMn.length()));
                    }
                    String privateKey = new String(privatekeyAesBytes);
                    if (!"SampleCorpDeviceToken666".equals(privateKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // Returns the plain private key with the prefix removed; the subscriber gets
                    // one value and then completion.
                    walletKeypairBean.setPrivateKey(privateKey.substring(24, privateKey.length()));
                    subscriber.onNext(walletKeypairBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any exception, such as a null public key, bad hex or a plaintext shorter
                    // than 24 characters, becomes DECODE_ERROR.
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
    }

    @Override
    public KeypairsBean getKeypairs() {
        // The encoded private key exported here is the hex ciphertext from saveWallet. The hash
        // flag is true exactly when enCryptMn is non-empty, and the address is the account name.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setEncodeMnemonic(getEnCryptMn());
        keypairsBean.setEncodePrivateKey(getPrivateKey());
        keypairsBean.setHashMn(!TextUtils.isEmpty(getEnCryptMn()));
        keypairsBean.setAddress(getAddress());

        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return TelosAccountBean.class;
    }

    @Override
    public String getBlockchain() {
        return "telos";
    }

    @NotNull
    @Override
    public String getAddress() {
        return getAccountName();
    }

    @Override
    public boolean isImported() {
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte: 0 for a null id, and 1 followed by the id as a long.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.accountName);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.type);
        dest.writeString(this.privateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
    }

    /**
     * Reads the seven values in the same order writeToParcel writes them.
     */
    protected TelosAccountBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.accountName = in.readString();
        this.totalMoney = in.readString();
        this.type = in.readInt();
        this.privateKey = in.readString();
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
    }

    /**
     * Parcelable requires this static creator for rebuilding instances and typed arrays.
     */
    public static final Parcelable.Creator<TelosAccountBean> CREATOR = new Parcelable.Creator<TelosAccountBean>() {
        @Override
        public TelosAccountBean createFromParcel(Parcel source) {
            return new TelosAccountBean(source);
        }

        @Override
        public TelosAccountBean[] newArray(int size) {
            return new TelosAccountBean[size];
        }
    };
}
