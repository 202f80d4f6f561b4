/*
 * Holds one BOS account record and uses a password to encrypt and decrypt its private key and
 * optional mnemonic. saveWallet runs scrypt on the password, salted with the SHA-256 hash of the
 * public key, to get 32 bytes. The first 16 bytes are the AES key and the last 16 are the CTR IV.
 * Each secret gets a fixed 24-character marker prefix and is stored as hex.
 * getWalletKeypairByAddress reverses this and treats a missing marker as a wrong password.
 * getWalletKeypair re-encrypts both secrets under a new password. All three need the same public
 * key, because it is the salt.
 */
package com.melnetix.module.common.data.db.model.bos;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.callback.WalletKeypairRepository;
import app.chain.error.ChainException;
import rx.Observable;
import rx.Subscriber;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.jetbrains.annotations.NotNull;
import org.spongycastle.util.encoders.Hex;

public class BosAccountBean implements Parcelable, WalletKeypairRepository, BaseWalletAbstract {
    public BosAccountBean() {
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor, which reads fields in the
     * order writeToParcel writes them.
     */
    public static final Creator<BosAccountBean> CREATOR = new Creator<BosAccountBean>() {
        @Override
        public BosAccountBean createFromParcel(Parcel source) {
            return new BosAccountBean(source);
        }

        @Override
        public BosAccountBean[] newArray(int size) {
            return new BosAccountBean[size];
        }
    };

    /**
     * id may be null, for example before the record has an id; writeToParcel keeps that null
     * through a presence byte.
     */
    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Always false for this type; BscWalletInfoBean returns true.
     */
    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public String getBlockchain() {
        return "bos";
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return BosAccountBean.class;
    }


    /**
     * A new account starts with balance "0" and type 0 until the setters or a constructor change
     * them.
     */
    private String totalMoney = "0";
    private Long id;
    private String headImg;
    private String accountName;
    private int type = 0;
    /**
     * 公钥
     */
    private String publicKey;

    /**
     * 助记词
     */
    private String enCryptMn;

    /**
     * 钱包的私钥
     */
    private String privateKey;



    /**
     * Copies the stored hex ciphertexts, not plaintext. hashMn is true only when an encrypted
     * mnemonic exists. The address is the account name, so it is "" rather than null when no name
     * is set.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean mKeypairsBean = new KeypairsBean();
        mKeypairsBean.setEncodeMnemonic(getEnCryptMn());
        mKeypairsBean.setEncodePrivateKey(getPrivateKey());
        mKeypairsBean.setPublicKey(getPublicKey());
        mKeypairsBean.setHashMn(!TextUtils.isEmpty(getEnCryptMn()));
        mKeypairsBean.setAddress(getAddress());
        return mKeypairsBean;
    }

    /**
     * Takes only the two encrypted secrets and ignores a null argument. They decrypt only if they
     * were encrypted with a key salted by this account's current public key.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        if (keypairsBean != null) {
            setEnCryptMn(keypairsBean.getEncodeMnemonic());
            setPrivateKey(keypairsBean.getEncodePrivateKey());
        }
    }

    /**
     * Lazy: the decryption runs again on each subscription and emits one WalletKeypairBean holding
     * the plaintext private key and, if present, the mnemonic, with the marker stripped. A missing
     * marker gives PASSWORD_ERROR. Any exception gives DECODE_ERROR, such as a null public key,
     * bad hex, or decrypted text shorter than 24 characters, which makes substring throw.
     */
    @Override
    public Observable<WalletKeypairBean> getWalletKeypairByAddress(String password) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    // 创建公钥的hash
                    byte[] hash = Sha256Hash.hash(getPublicKey().getBytes());
                    // scrypt with N=1024, r=8, p=1 and 32 output bytes. The parameters and salt
                    // must match saveWallet, or the key differs and the marker check fails.
                    byte[] pboPassword = SCrypt.scrypt(password.getBytes(), hash, 1024, 8, 1, 32);
                    // AES密码
                    byte[] aesPassword = Arrays.copyOf(pboPassword, 16);
                    // Bytes 16 to 31 of the scrypt output become the counter IV, so the IV is tied
                    // to the password and public key rather than stored.
                    byte[] iv = Arrays.copyOfRange(pboPassword, 16, 32);
                    WalletKeypairBean walletKeypairBean = new WalletKeypairBean();
                    // CTR without padding gives ciphertext the same length as the plaintext. A
                    // wrong password therefore produces garbage of the right length instead of an
                    // exception, and only the marker check catches it.
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesPassword, "AES"), new IvParameterSpec(iv));
                    // 解密想要的到明文
                    byte[] privateKeyByte = cipher.doFinal(Hex.decode(getPrivateKey()));
                    byte[] mnemonicByte = null;
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        // doFinal resets the cipher to its initial IV, so the mnemonic is
                        // decrypted from the same counter start as the private key, matching how
                        // saveWallet encrypted both.
                        mnemonicByte = cipher.doFinal(Hex.decode(getEnCryptMn()));
                        String mnemonic = new String(mnemonicByte);
                        // The mnemonic is checked before the private key; a mismatch in either one
                        // gives the same PASSWORD_ERROR.
                        if (!"AcmewalletDeviceToken666".equals(mnemonic.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                        // For example, a decrypted "<24-char marker>word1 word2" gives the
                        // mnemonic "word1 word2".
                        walletKeypairBean.setMnemonic(mnemonic.substring(24, mnemonic.length()));
                    }
                    String privateKeyStr = new String(privateKeyByte);
                    if (!"AcmewalletDeviceToken666".equals(privateKeyStr.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    walletKeypairBean.setPrivateKey(privateKeyStr.substring(24, privateKeyStr.length()));
                    subscriber.onNext(walletKeypairBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    /**
     * On success, overwrites privateKey and publicKey. enCryptMn is replaced only when mnemonic is
     * non-empty, otherwise the previous value stays. The setters run only after all encryption
     * succeeds, so a failure wrapped as ENCRYPT_ERROR leaves the fields unchanged. A null
     * publicKey or password also ends in ENCRYPT_ERROR.
     */
    @Override
    public void saveWallet(String setPassword, String privateKey, String publicKey, String mnemonic) throws ChainException {
        try {
            byte[] hash = Sha256Hash.hash(publicKey.getBytes());
            byte[] pboPassword = SCrypt.scrypt(setPassword.getBytes(), hash, 1024, 8, 1, 32);
            // AES密码
            byte[] aesPassword = Arrays.copyOf(pboPassword, 16);
            // iv
            byte[] iv = Arrays.copyOfRange(pboPassword, 16, 32);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesPassword, "AES"), new IvParameterSpec(iv));
            // The marker is prepended before encrypting. A key of k bytes gives 24+k ciphertext
            // bytes, which is 2*(24+k) hex characters.
            byte[] rivateKeyByte = cipher.doFinal(("AcmewalletDeviceToken666" + privateKey).getBytes());

            if (!TextUtils.isEmpty(mnemonic)) {
                byte[] mnemonicByte = cipher.doFinal(("AcmewalletDeviceToken666" + mnemonic).getBytes());
                setEnCryptMn(Hex.toHexString(mnemonicByte));
            }

            // The public key is stored with the ciphertext because it is the salt every later
            // decryption hashes.
            setPrivateKey(Hex.toHexString(rivateKeyByte));
            setPublicKey(publicKey);
        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    /**
     * Returns "" when no name is set, so getAddress and getWalletName never return null.
     */
    public String getAccountName() {
        if (this.accountName != null) {
            return this.accountName;
        } else {
            return "";
        }
    }

    @NotNull
    @Override
    public String getAddress() {
        return getAccountName();
    }

    @Override
    public String getHeadImg() {
        return this.headImg;
    }

    @Override
    public String getTotalMoney() {
        return this.totalMoney;
    }

    /**
     * The wallet type is the plain type field, 0 by default.
     */
    @Override
    public int getWalletType() {
        return getType();
    }

    public String getEnCryptMn() {
        return this.enCryptMn;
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

    /**
     * Decrypts with oldPassword, checks both markers, then re-encrypts under newPassword with the
     * same public-key salt, so getWalletKeypairByAddress still works afterwards. The fields are
     * updated in place, and the emitted keypair holds the new hex ciphertexts, not plaintext. A
     * missing marker gives PASSWORD_ERROR; any exception gives UPDATEPASSWORD_ERROR.
     */
    @Override
    public Observable<WalletKeypairBean> getWalletKeypair(final String oldPassword, final String newPassword) {
        return Observable.create(new Observable.OnSubscribe<WalletKeypairBean>() {
            @Override
            public void call(Subscriber<? super WalletKeypairBean> subscriber) {
                try {
                    // 创建公钥的hash
                    byte[] hash = Sha256Hash.hash(getPublicKey().getBytes());
                    byte[] pboPassword = SCrypt.scrypt(oldPassword.getBytes(), hash, 1024, 8, 1, 32);
                    // AES密码
                    byte[] oldAesPassword = Arrays.copyOf(pboPassword, 16);
                    // iv
                    byte[] oldIv = Arrays.copyOfRange(pboPassword, 16, 32);
                    WalletKeypairBean keypair = new WalletKeypairBean();
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

                    // 原数据解密步骤
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(oldAesPassword, "AES"), new IvParameterSpec(oldIv));
                    // The new key is derived up front from the same salt. Only the password
                    // changes, not the public key.
                    byte[] pboNewPassword = SCrypt.scrypt(newPassword.getBytes(), hash, 1024, 8, 1, 32);
                    // AES密码
                    byte[] newAesPassword = Arrays.copyOf(pboNewPassword, 16);
                    // iv
                    byte[] newIv = Arrays.copyOfRange(pboNewPassword, 16, 32);
                    // 解密想要的到明文
                    byte[] byteKey = cipher.doFinal(Hex.decode(getPrivateKey()));
                    byte[] byteMn = null;
                    String enCryMn = null;
                    if (!TextUtils.isEmpty(getEnCryptMn())) {
                        byteMn = cipher.doFinal(Hex.decode(getEnCryptMn()));
                        enCryMn = new String(byteMn);
                        if (!"AcmewalletDeviceToken666".equals(enCryMn.substring(0, 24))) {
                            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                            return;
                        }
                    }
                    // The decrypted private key keeps its marker. Re-encrypting the whole string
                    // later preserves the format saveWallet produces.
                    String enCryKey = new String(byteKey);
                    // This check comes before any setter, so a wrong old password leaves the
                    // stored ciphertexts untouched.
                    if (!"AcmewalletDeviceToken666".equals(enCryKey.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }
                    // Re-initialising switches the same cipher object from decryption to
                    // encryption with the new key and IV.
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(newAesPassword, "AES"), new IvParameterSpec(newIv));
                    byte[] newEnCryKey = cipher.doFinal(enCryKey.getBytes());
                    String privateKey = Hex.toHexString(newEnCryKey);
                    setPrivateKey(privateKey);
                    keypair.setPrivateKey(privateKey);
                    // A mnemonic is re-encrypted only if one was stored; otherwise enCryptMn keeps
                    // its old empty value.
                    if (!TextUtils.isEmpty(enCryMn)) {
                        byte[] newEnCryMn = cipher.doFinal(enCryMn.getBytes());
                        String encodeMnemonic = Hex.toHexString(newEnCryMn);
                        setEnCryptMn(encodeMnemonic);
                        keypair.setMnemonic(encodeMnemonic);
                    }
                    subscriber.onNext(keypair);
                } catch (Exception e) {
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }
        });
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The wallet name and the account name are the same field.
     */
    @Override
    public void setWalletName(String walletName) {
        setAccountName(walletName);
    }

    @Override
    public String getWalletName() {
        return getAccountName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a presence byte (0 or 1) before the id so that a null id survives the round trip.
     * Field order must match the protected constructor.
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

    /**
     * Assigns every field as given. getAccountName still maps a null name to "".
     */
    public BosAccountBean(Long id, String headImg, String accountName, String totalMoney, int type, String privateKey, String publicKey, String enCryptMn) {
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
     * Reads in exactly the order writeToParcel writes. The presence byte decides whether a long
     * follows.
     */
    protected BosAccountBean(Parcel in) {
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
}
