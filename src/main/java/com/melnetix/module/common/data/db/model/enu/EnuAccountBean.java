/*
 * Stores one ENU account (name doubling as address and wallet name, balance text, type, public
 * key, and an encrypted private key and mnemonic) behind the wallet, keypair-repository and
 * Parcelable interfaces. saveWallet encrypts the secrets, getWalletKeypairByAddress decrypts them
 * for a password, and getWalletKeypair re-encrypts them under a new password. All three use scrypt
 * over the password, salted with the SHA-256 of the public key, to derive an AES-128 key and CTR
 * IV. Each plaintext carries a fixed 24-character marker that decryption checks. saveWallet must
 * run first, since it stores the public key the salt comes from.
 */
package com.melnetix.module.common.data.db.model.enu;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import rx.Observable;
import rx.Subscriber;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.jetbrains.annotations.NotNull;
import org.spongycastle.util.encoders.Hex;

import app.callback.WalletKeypairRepository;
import app.chain.error.ChainException;

public class EnuAccountBean implements Parcelable, WalletKeypairRepository, BaseWalletAbstract {

    private Long id;
    private String headImg;
    private String accountName;
    private String totalMoney = "0";
    /**
     * getWalletType reports this value, so a fresh bean is type 0.
     */
    private int type = 0;
    private String privateKey;
    private String publicKey;
    private String enCryptMn;

    /**
     * The argument is ignored; keys reach this bean only through saveWallet.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    /**
     * Private key and mnemonic are returned still as encrypted hex. hashMn is true exactly when an
     * encrypted mnemonic is stored: null or "" gives false.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(this.getEnCryptMn());
        keypairsBean.setEncodePrivateKey(this.getPrivateKey());
        keypairsBean.setPublicKey(this.getPublicKey());
        keypairsBean.setHashMn(!TextUtils.isEmpty(this.getEnCryptMn()));
        keypairsBean.setAddress(this.getAddress());
        return keypairsBean;
    }

    /**
     * ENU accounts always report false here.
     */
    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return EnuAccountBean.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence byte precedes the id (0 for null, 1 then the long); the other fields follow in
     * the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    public EnuAccountBean() {
    }


    public EnuAccountBean(Long id, String headImg, String accountName, String totalMoney, int type, String privateKey, String publicKey,
                          String enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.accountName = accountName;
        this.totalMoney = totalMoney;
        this.type = type;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }

    // Decrypts the stored keys with the old password and encrypts them again with the new one.
    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(final String oldPassword, final String newPassword) {
        // Nothing runs until subscription, and each subscription repeats the whole work. A success
        // emits one WalletKeypairBean; a wrong old password or any thrown exception is reported
        // through onError instead.
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    // The marker is 24 characters long, matching the substring(0, 24) checks
                    // below.
                    String prefix = "SampleAppsDeviceToken666";

                    // The stored public key supplies the salt for both the old and the new key; a
                    // null public key throws here and surfaces as UPDATEPASSWORD_ERROR.
                    byte[] salt = Sha256Hash.hash(EnuAccountBean.this.getPublicKey().getBytes());
                    // scrypt with N=1024, r=8, p=1 yields 32 bytes: bytes 0 to 15 become the
                    // AES-128 key and bytes 16 to 31 the IV.
                    byte[] bytesDerived = SCrypt.scrypt(oldPassword.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(bytesDerived, 16);
                    byte[] iv = Arrays.copyOfRange(bytesDerived, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

                    // The new key and IV use the same salt, so later reads with the new password
                    // derive them exactly as done here.
                    byte[] bytesDerived1 = SCrypt.scrypt(newPassword.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] encryptKey1 = Arrays.copyOf(bytesDerived1, 16);
                    byte[] iv1 = Arrays.copyOfRange(bytesDerived1, 16, 32);

                    // One Cipher handles both secrets because doFinal returns it to its
                    // initialized state, so the mnemonic is decrypted from the same IV as the
                    // private key, as saveWallet encrypted them.
                    byte[] decodePrivateKey = cipher.doFinal(Hex.decode(EnuAccountBean.this.getPrivateKey()));
                    String mnemonicTemp = null;

                    if (!TextUtils.isEmpty(EnuAccountBean.this.getEnCryptMn())) {
                        byte[] decodeMnemonic = cipher.doFinal(Hex.decode(EnuAccountBean.this.getEnCryptMn()));
                        mnemonicTemp = new String(decodeMnemonic);
                        // A decrypted text shorter than 24 characters makes substring throw, which
                        // the catch reports as UPDATEPASSWORD_ERROR rather than PASSWORD_ERROR.
                        String tokenMn = mnemonicTemp.substring(0, 24);
                        // a wrong password yields text without the token prefix
                        if (!prefix.equals(tokenMn)) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }

                    // new String and getBytes use the platform default charset, as saveWallet
                    // does, so bytes round-trip only on the same charset.
                    String priKeyTemp = new String(decodePrivateKey);
                    String token = priKeyTemp.substring(0, 24);
                    if (!prefix.equals(token)) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    // The full decrypted text is re-encrypted with its marker still in front, so
                    // the stored format remains marker plus secret and the read path works with
                    // the new password.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey1, "AES"), new IvParameterSpec(iv1));
                    String priKeySr = Hex.toHexString(cipher.doFinal(priKeyTemp.getBytes()));

                    // The bean is updated in place, and the emitted WalletKeypairBean carries the
                    // new encrypted hex, not plaintext.
                    EnuAccountBean.this.setPrivateKey(priKeySr);
                    walletKeypairBean.setPrivateKey(priKeySr);
                    if (!TextUtils.isEmpty(mnemonicTemp)) {
                        String mnSr = Hex.toHexString(cipher.doFinal(mnemonicTemp.getBytes()));
                        EnuAccountBean.this.setEnCryptMn(mnSr);
                        walletKeypairBean.setMnemonic(mnSr);
                    }

                    subscriber.onNext(walletKeypairBean);

                } catch (Exception e) {
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }

        });
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    /**
     * A null name reads as "", so getAddress and getWalletName never return null.
     */
    public String getAccountName() {
        if (this.accountName != null) {
            return this.accountName;
        }
        return "";
    }

    @NotNull
    @Override
    public String getAddress() {
        return this.getAccountName();
    }

    @Override
    public String getBlockchain() {
        return "enu";
    }


    @Override
    public String getHeadImg() {
        return this.headImg;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }

    @Override
    public int getWalletType() {
        return this.getType();
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public int getType() {
        return this.type;
    }


    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public String getWalletName() {
        return this.getAccountName();
    }

    @Override
    public void setWalletName(String walletName) {
        this.setAccountName(walletName);
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
    }

    // Encrypts the private key and mnemonic with a key derived from the password, salted with the public key hash.
    @Override
    public void saveWallet(String password, String privateKey, String publicKey, String mnemonic) throws ChainException {
        // Any exception, including a null password or public key, is rethrown as a ChainException
        // with code ENCRYPT_ERROR.
        try {
            String prefix = "SampleAppsDeviceToken666";

            byte[] salt = Sha256Hash.hash(publicKey.getBytes());
            byte[] bytesDerived = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
            byte[] encryptKey = Arrays.copyOf(bytesDerived, 16);
            byte[] iv = Arrays.copyOfRange(bytesDerived, 16, 32);

            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            // The 24-character marker in front lets the decrypting methods test a password by
            // comparing the first 24 decrypted characters.
            byte[] bytesPriKey = (prefix + privateKey).getBytes();
            byte[] encryptPriKey = cipher.doFinal(bytesPriKey);

            // A null or empty mnemonic is skipped, leaving any previously stored encrypted
            // mnemonic unchanged.
            if (!TextUtils.isEmpty(mnemonic)) {
                byte[] bytesMn = (prefix + mnemonic).getBytes();
                // doFinal has reset the cipher, so the mnemonic is encrypted from the same key and
                // IV as the private key, which is what both read paths assume.
                byte[] endryMn = cipher.doFinal(bytesMn);
                this.setEnCryptMn(Hex.toHexString(endryMn));
            }
            this.setPrivateKey(Hex.toHexString(encryptPriKey));
            // The public key is kept so that later decryption can rebuild the same SHA-256 salt.
            this.setPublicKey(publicKey);

        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(final String password) {
        // On subscription, decrypts with the given password and emits the plaintext with the
        // marker removed, then completes. A wrong password gives PASSWORD_ERROR; any other
        // exception gives DECODE_ERROR.
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    String prefix = "SampleAppsDeviceToken666";

                    byte[] salt = Sha256Hash.hash(EnuAccountBean.this.getPublicKey().getBytes());
                    byte[] bytesDerived = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] encryptKey = Arrays.copyOf(bytesDerived, 16);
                    byte[] iv = Arrays.copyOfRange(bytesDerived, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();

                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKey, "AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

                    byte[] decodePrivateKey = cipher.doFinal(Hex.decode(EnuAccountBean.this.getPrivateKey()));

                    // The mnemonic is checked only when one is stored; otherwise only the private
                    // key decides whether the password is accepted.
                    if (!TextUtils.isEmpty(EnuAccountBean.this.getEnCryptMn())) {
                        byte[] decodeMnemonic = cipher.doFinal(Hex.decode(EnuAccountBean.this.getEnCryptMn()));
                        String mnemonicTemp = new String(decodeMnemonic);
                        String tokenMn = mnemonicTemp.substring(0, 24);
                        // a wrong password yields text without the token prefix
                        if (!prefix.equals(tokenMn)) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                        // Drops the first 24 characters, so a decrypted "<marker>word list" yields
                        // just "word list".
                        walletKeypairBean.setMnemonic(mnemonicTemp.substring(24, mnemonicTemp.length()));
                    }

                    String priKeyTemp = new String(decodePrivateKey);
                    String token = priKeyTemp.substring(0, 24);
                    if (!prefix.equals(token)) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    // Same stripping for the private key: everything after the 24-character marker
                    // is returned as plaintext.
                    walletKeypairBean.setPrivateKey(priKeyTemp.substring(24, priKeyTemp.length()));

                    subscriber.onNext(walletKeypairBean);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    /**
     * Must read in exactly the order writeToParcel writes; a flag byte of 0 restores a null id.
     */
    protected EnuAccountBean(Parcel in) {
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

    public static final Creator<EnuAccountBean> CREATOR = new Creator<EnuAccountBean>() {
        @Override
        public EnuAccountBean createFromParcel(Parcel source) {
            return new EnuAccountBean(source);
        }

        @Override
        public EnuAccountBean[] newArray(int size) {
            return new EnuAccountBean[size];
        }
    };
}
