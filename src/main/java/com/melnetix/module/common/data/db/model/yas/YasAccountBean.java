/*
 * Stores a Yas account and implements the wallet and keypair-repository interfaces plus
 * Parcelable. The account holds a name that doubles as the address, a balance, a type, a public
 * key, and a hex-encoded encrypted private key and mnemonic. saveWallet encrypts the secrets with
 * a password, getWalletKeypairByAddress decrypts them, and getWalletKeypair re-encrypts them under
 * a new password. All three derive 32 bytes with scrypt (N 1024, r 8, p 1) from the password,
 * salted with the SHA-256 of the public key. The first 16 bytes become the AES key and the last 16
 * the CTR IV. Plaintexts carry a fixed 24-character marker prefix that decryption checks, so the
 * public key must be set and unchanged before decrypting.
 */
package com.melnetix.module.common.data.db.model.yas;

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

public class YasAccountBean implements Parcelable, WalletKeypairRepository, BaseWalletAbstract {
    /**
     * 钱包id
     */
    private Long id;

    /**
     * 头像的头几个地址(预留)
     */
    private String headImg;

    /**
     * 钱包名字(钱包地址)
     */
    private String accountName;

    /**
     * 总的资产
     */
    private String totalMoney = "0";

    /**
     * Returned by getWalletType; defaults to 0.
     */
    private int type = 0;

    /**
     * Hex string as written by saveWallet or getWalletKeypair; decoding it needs the same public
     * key that salted the key derivation.
     */
    private String privateKey;// 私钥加密过后的数据
    //公钥
    private String publicKey;

    /**
     * Hex ciphertext of the marker plus the mnemonic. Null or empty means no mnemonic was stored,
     * which also makes getKeypairs report hashMn as false.
     */
    private String enCryptMn;

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Copies the encoded mnemonic and private key as-is, including null values; the public key is
     * not taken from the bean.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            setEnCryptMn(keypairs.getEncodeMnemonic());
            setPrivateKey(keypairs.getEncodePrivateKey());
        }
    }

    /**
     * The address comes from the account name, so an unset name yields "" rather than null.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setEncodeMnemonic(getEnCryptMn());
        keypairs.setEncodePrivateKey(getPrivateKey());
        keypairs.setPublicKey(getPublicKey());
        keypairs.setHashMn(!TextUtils.isEmpty(getEnCryptMn()));
        keypairs.setAddress(getAddress());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return YasAccountBean.class;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    public static final Creator<YasAccountBean> CREATOR = new Creator<YasAccountBean>() {
        @Override
        public YasAccountBean createFromParcel(Parcel in) {
            return new YasAccountBean(in);
        }

        @Override
        public YasAccountBean[] newArray(int size) {
            return new YasAccountBean[size];
        }
    };

    @Override
    public boolean isImported() {
        // Every instance of this type reports itself as not imported.
        return false;
    }

    @Override
    public String getWalletName() {
        return getAccountName();
    }

    public String getAccountName() {
        // Never returns null; a null name becomes "", which lets getAddress honour its @NotNull
        // contract.
        return accountName != null ? accountName : "";
    }


    @Override
    @NotNull
    public String getAddress() {
        return getAccountName();
    }

    @Override
    public String getBlockchain() {
        return "yas";
    }


    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return getType();
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getType() {
        return type;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a presence byte, then the long id if present, then the fields in the order the
        // Parcel constructor reads them.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(headImg);
        parcel.writeString(accountName);
        parcel.writeString(totalMoney);
        parcel.writeInt(type);
        parcel.writeString(privateKey);
        parcel.writeString(publicKey);
        parcel.writeString(enCryptMn);
    }

    @Override
    public void setWalletName(String walletName) {
        setAccountName(walletName);
    }

    @Override
    public void saveWallet(String password, String privateKey, String publicKey, String mn) throws ChainException {
        try {

            byte[] hashPublicKey = Sha256Hash.hash(publicKey.getBytes());

            byte[] derivedLeft;

            // One 32-byte derivation supplies both secrets: bytes 0 to 15 form the AES-128 key and
            // bytes 16 to 31 the IV.
            derivedLeft = SCrypt.scrypt(password.getBytes(), hashPublicKey, 1024, 8, 1, 32);
            byte[] EncryptKey = Arrays.copyOf(derivedLeft, 16);
            byte[] iv = Arrays.copyOfRange(derivedLeft, 16, 32);

            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            SecretKeySpec key = new SecretKeySpec(EncryptKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

            // The marker is 24 characters long; the decrypting methods cut it off at index 24.
            String encryptStr = "MedisharesDeviceToken666" + privateKey;
            byte[] cipherText = cipher.doFinal(encryptStr.getBytes());
            if (!TextUtils.isEmpty(mn)) {
                // doFinal returns the cipher to its initialized state, so the mnemonic is
                // encrypted from the same starting counter as the private key. The decrypting
                // methods rely on this when they call doFinal twice on one initialized cipher.
                byte[] mnCipherText = cipher.doFinal(("MedisharesDeviceToken666" + mn).getBytes());
                setEnCryptMn(Hex.toHexString(mnCipherText));
            }
            setPrivateKey(Hex.toHexString(cipherText));
            setPublicKey(publicKey);


        } catch (Exception e) {
            // The caught exception's detail is not passed on; callers see only the ENCRYPT_ERROR
            // code and its message.
            throw new ChainException("ENCRYPT_ERROR", "\u52a0\u5bc6\u9519\u8bef");
        }
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(final String password) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] hashPublicKey = Sha256Hash.hash(YasAccountBean.this.getPublicKey().getBytes());

                    byte[] derivedLeft;

                    // Uses the same derivation as saveWallet. A wrong password still decrypts,
                    // only to unreadable bytes, so the marker checks below are what catch it.
                    derivedLeft = SCrypt.scrypt(password.getBytes(), hashPublicKey, 1024, 8, 1, 32);
                    byte[] DecryptKey = Arrays.copyOf(derivedLeft, 16);
                    byte[] iv = Arrays.copyOfRange(derivedLeft, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec key = new SecretKeySpec(DecryptKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

                    // Decrypted before the mnemonic; both start from the same cipher state because
                    // doFinal resets it.
                    byte[] decodePrivateKey = cipher.doFinal(Hex.decode(YasAccountBean.this.getPrivateKey()));
                    if (!TextUtils.isEmpty(YasAccountBean.this.getEnCryptMn())) {
                        byte[] decodeMnemonic = cipher.doFinal(Hex.decode(YasAccountBean.this.getEnCryptMn()));
                        String mnemonic = new String(decodeMnemonic);
                        // Decrypted text that does not start with the marker emits PASSWORD_ERROR.
                        // Text shorter than 24 characters throws in substring and ends in the
                        // catch as DECODE_ERROR.
                        if (!"MedisharesDeviceToken666".equals(mnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                            return;
                        }
                        // Strips the 24-character marker; a decrypted string of the marker
                        // followed by "word1 word2" yields "word1 word2".
                        walletKeypairBean.setMnemonic(mnemonic.substring(24, mnemonic.length()));

                    }
                    String str = new String(decodePrivateKey);

                    if (!"MedisharesDeviceToken666".equals(str.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                        return;
                    }
                    walletKeypairBean.setPrivateKey(str.substring(24, str.length()));

                    subscriber.onNext(walletKeypairBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Covers a null public key, private key or password, invalid hex and cipher
                    // failures, and reports them all as DECODE_ERROR.
                    subscriber.onError(new ChainException("DECODE_ERROR", "\u89e3\u5bc6\u9519\u8bef"));
                }
            }
        });
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Assigns every field as given, so the defaults of "0" for totalMoney and 0 for type do not
     * apply.
     */
    public YasAccountBean(Long id, String headImg, String accountName, String totalMoney, int type, String privateKey,
            String publicKey, String enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.accountName = accountName;
        this.totalMoney = totalMoney;
        this.type = type;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }

    /**
     * Reads in writeToParcel order; a 0 byte means the id was null and no long follows.
     */
    protected YasAccountBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        accountName = in.readString();
        totalMoney = in.readString();
        type = in.readInt();
        privateKey = in.readString();
        publicKey = in.readString();
        enCryptMn = in.readString();
    }

    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(final String oldPassword, final String newPassword) {
        return Observable.create( new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    byte[] hashPublicKey = Sha256Hash.hash(YasAccountBean.this.getPublicKey().getBytes());

                    byte[] derivedLeft;

                    derivedLeft = SCrypt.scrypt(oldPassword.getBytes(), hashPublicKey, 1024, 8, 1, 32);
                    byte[] DecryptKey = Arrays.copyOf(derivedLeft, 16);
                    byte[] aesIv = Arrays.copyOfRange(derivedLeft, 16, 32);

                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec key = new SecretKeySpec(DecryptKey, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(aesIv);
                    cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

                    // Derives the new key before decrypting; the salt is still the hashed public
                    // key, so the public key must stay the same for later decryption.
                    derivedLeft = SCrypt.scrypt(newPassword.getBytes(), hashPublicKey, 1024, 8, 1, 32);
                    byte[] EncryptKey = Arrays.copyOf(derivedLeft, 16);
                    byte[] EncryptIv = Arrays.copyOfRange(derivedLeft, 16, 32);

                    byte[] decodePrivateKey = cipher.doFinal(Hex.decode(YasAccountBean.this.getPrivateKey()));
                    String str = null;
                    if (!TextUtils.isEmpty(YasAccountBean.this.getEnCryptMn())) {
                        byte[] decodeMnemonic = cipher.doFinal(Hex.decode(YasAccountBean.this.getEnCryptMn()));
                        str = new String(decodeMnemonic);
                        if (!"MedisharesDeviceToken666".equals(str.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                            return;
                        }
                    }
                    // The marker is kept in the string, so the re-encrypted values still begin
                    // with it and later decryption can check them.
                    String privateKey = new String(decodePrivateKey);
                    if (!"MedisharesDeviceToken666".equals(privateKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "\u5bc6\u7801\u9519\u8bef"));
                        return;
                    }
                    // Re-initializes the same Cipher instance for encryption with the new key and
                    // IV; the mnemonic below again starts from this fresh state after doFinal.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EncryptKey, "AES"), new IvParameterSpec(EncryptIv));
                    byte[] cipherText = cipher.doFinal(privateKey.getBytes());
                    String encodePrivateKey = Hex.toHexString(cipherText);
                    YasAccountBean.this.setPrivateKey(encodePrivateKey);
                    walletKeypairBean.setPrivateKey(encodePrivateKey);
                    if (!TextUtils.isEmpty(str)) {
                        byte[] mnemonicBytes = cipher.doFinal(str.getBytes());
                        String encodeMnemonic = Hex.toHexString(mnemonicBytes);
                        YasAccountBean.this.setEnCryptMn(encodeMnemonic);
                        walletKeypairBean.setMnemonic(encodeMnemonic);
                    }
                    subscriber.onNext(walletKeypairBean);
                } catch (Exception e) {
                    // Any exception, including a null newPassword or invalid hex, is reported as
                    // UPDATEPASSWORD_ERROR.
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "\u66f4\u65b0\u5bc6\u7801\u9519\u8bef"));

                }
            }
        });
    }

    public YasAccountBean() {
    }
}
