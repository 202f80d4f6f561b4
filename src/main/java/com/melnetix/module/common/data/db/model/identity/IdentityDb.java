/*
 * Stores an identity: a name, a type, a list of added wallets, and a mnemonic kept only in
 * encrypted, hex-encoded form. encryptMnemonic, decryptMnemonic and updatePassword share one key
 * derivation. The SHA-256 hash of the uuid is the scrypt salt, scrypt turns the password into 32
 * bytes, and these split into a 16-byte AES key and a 16-byte counter IV. A fixed 24-character
 * token is put in front of the mnemonic before encryption and checked after decryption, which is
 * how a wrong password is detected, so the uuid must stay the same between encrypting and
 * decrypting. Parcelable support and a Gson converter for the wallet list let the record move
 * between components and into a database column.
 */
package com.melnetix.module.common.data.db.model.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.identity.IdentityInfo;

import rx.Observable;
import rx.Subscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.spongycastle.util.encoders.Hex;

import app.chain.error.ChainException;

public class IdentityDb implements Parcelable {

    /**
     * CTR with no padding keeps the ciphertext the same length as the plaintext. Decrypting with a
     * wrong key does not fail by itself but yields different bytes, so the token check is the only
     * test of the password.
     */
    private static final String CIPHER_ALGORITHM = "AES/CTR/NoPadding";

    /**
     * Prefix stored in front of the mnemonic; checked after decryption to verify the password.
     */
    private static final String IDENTITY_TOKEN = "MedisharesDeviceToken666";

    private Long id;
    private int identityType;
    private String walletName;
    private String mnemonicCode;

    /**
     * Random for each new instance and used as the encryption salt. The full and Parcel
     * constructors replace it with the stored value; changing it after encryptMnemonic makes the
     * stored mnemonic decrypt to bytes that fail the token check.
     */
    private String uuid = UUID.randomUUID().toString();

    /**
     * Persisted as a JSON string through IdentityInfoListConverter.
     */
    private List<IdentityInfo> addedWallets;

    public IdentityDb(Long id, int identityType, String walletName, String mnemonicCode, String uuid, List<IdentityInfo> addedWallets) {
        this.id = id;
        this.identityType = identityType;
        this.walletName = walletName;
        this.mnemonicCode = mnemonicCode;
        this.uuid = uuid;
        this.addedWallets = addedWallets;
    }

    public void setAddedWallets(List<IdentityInfo> addedWallets) {
        this.addedWallets = addedWallets;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getWalletName() {
        return walletName;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public List<IdentityInfo> getAddedWallets() {
        return addedWallets;
    }

    public Long getId() {
        return id;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public Observable<String> decryptMnemonic(final String password) {
        // Nothing runs until subscription, and the scrypt work then runs on the subscribing
        // thread, so the caller chooses the scheduler.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    byte[] salt = Sha256Hash.hash(getUuid().getBytes());
                    // scrypt with N=1024, r=8 and p=1 yields 32 bytes. Bytes 0-15 become the
                    // AES-128 key and bytes 16-31 the IV, so the same password and uuid always
                    // produce the same key and IV.
                    byte[] aesKey = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] skey = Arrays.copyOf(aesKey, 16);
                    byte[] iv = Arrays.copyOfRange(aesKey, 16, 32);

                    Cipher cipherDecrypt = Cipher.getInstance(CIPHER_ALGORITHM);

                    cipherDecrypt.init(Cipher.DECRYPT_MODE, new SecretKeySpec(skey, "AES"), new IvParameterSpec(iv));

                    // The field must hold hex written by encryptMnemonic or updatePassword;
                    // malformed hex lands in the catch as DECODE_ERROR.
                    byte[] decrypted = cipherDecrypt.doFinal(Hex.decode(getMnemonicCode()));

                    String tokenAndMnemonic = new String(decrypted);

                    // The token is 24 characters long. If fewer than 24 characters were decoded,
                    // substring throws, and the catch reports DECODE_ERROR rather than
                    // PASSWORD_ERROR.
                    if (!IDENTITY_TOKEN.equals(tokenAndMnemonic.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    // Emits only the text after the token, which is the plain mnemonic.
                    subscriber.onNext(tokenAndMnemonic.substring(24, tokenAndMnemonic.length()));

                } catch (Exception e) {
                    subscriber.onError(new ChainException("DECODE_ERROR", "解密错误"));
                }
            }
        });
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Unlike the other two crypto methods, this runs at once and reports failure by throwing. On
     * success it replaces mnemonicCode with the hex ciphertext of the token plus the mnemonic,
     * using the current uuid as salt.
     */
    public void encryptMnemonic(final String password, final String mnemonic) throws ChainException {
        try {
            byte[] salt = Sha256Hash.hash(getUuid().getBytes());
            byte[] aesKey = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);

            byte[] skey = Arrays.copyOf(aesKey, 16);
            byte[] iv = Arrays.copyOfRange(aesKey, 16, 32);

            Cipher cipherEncrypt = Cipher.getInstance(CIPHER_ALGORITHM);
            cipherEncrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(skey, "AES"), new IvParameterSpec(iv));

            byte[] encrypted = cipherEncrypt.doFinal((IDENTITY_TOKEN + mnemonic).getBytes());

            setMnemonicCode(Hex.toHexString(encrypted));
        } catch (Exception e) {
            throw new ChainException("ENCRYPT_ERROR", "加密错误");
        }
    }

    public Observable<String> updatePassword(final String oldPassword, final String newPassword) {
        // Decrypts with the old password and checks the token, then re-encrypts the same
        // token-plus-mnemonic bytes under a key derived from the new password and the unchanged
        // uuid salt.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    byte[] salt = Sha256Hash.hash(getUuid().getBytes());
                    byte[] aesKey = SCrypt.scrypt(oldPassword.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] skey = Arrays.copyOf(aesKey, 16);
                    byte[] iv = Arrays.copyOfRange(aesKey, 16, 32);

                    Cipher cipherDecrypt = Cipher.getInstance(CIPHER_ALGORITHM);

                    cipherDecrypt.init(Cipher.DECRYPT_MODE, new SecretKeySpec(skey, "AES"), new IvParameterSpec(iv));

                    byte[] aesKey1 = SCrypt.scrypt(newPassword.getBytes(), salt, 1024, 8, 1, 32);
                    byte[] skey1 = Arrays.copyOf(aesKey1, 16);
                    byte[] iv1 = Arrays.copyOfRange(aesKey1, 16, 32);

                    byte[] decrypted = cipherDecrypt.doFinal(Hex.decode(getMnemonicCode()));
                    String tokenAndMnemonic = new String(decrypted);
                    // A wrong old password stops here before mnemonicCode is touched, so the
                    // existing ciphertext stays valid for the old password.
                    if (!IDENTITY_TOKEN.equals(tokenAndMnemonic.substring(0, 24))) {
                        subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
                        return;
                    }

                    Cipher cipherEncrypt = Cipher.getInstance(CIPHER_ALGORITHM);
                    cipherEncrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(skey1, "AES"), new IvParameterSpec(iv1));

                    byte[] encrypted = cipherEncrypt.doFinal(tokenAndMnemonic.getBytes());

                    String encodeMs = Hex.toHexString(encrypted);
                    // Only this object's field is replaced here; the salt and the token layout
                    // stay the same.
                    setMnemonicCode(encodeMs);

                    // Emits the plain mnemonic so the caller can use it without a second
                    // decryption.
                    subscriber.onNext(tokenAndMnemonic.substring(24, tokenAndMnemonic.length()));
                } catch (Exception e) {
                    subscriber.onError(new ChainException("UPDATEPASSWORD_ERROR", "更新密码错误"));
                }
            }
        });

    }

    public IdentityDb() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte lets a null id survive the round trip; the Parcel constructor reads it
        // first and then the fields in this same order.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeInt(this.identityType);
        dest.writeString(this.walletName);
        dest.writeString(this.mnemonicCode);
        dest.writeString(this.uuid);
        // Written as a typed list and read back with IdentityInfo.CREATOR in the Parcel
        // constructor.
        dest.writeTypedList(this.addedWallets);
    }

    protected IdentityDb(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.identityType = in.readInt();
        this.walletName = in.readString();
        this.mnemonicCode = in.readString();
        this.uuid = in.readString();
        this.addedWallets = in.createTypedArrayList(IdentityInfo.CREATOR);
    }

    public static final Parcelable.Creator<IdentityDb> CREATOR = new Parcelable.Creator<IdentityDb>() {
        @Override
        public IdentityDb createFromParcel(Parcel source) {
            return new IdentityDb(source);
        }

        @Override
        public IdentityDb[] newArray(int size) {
            return new IdentityDb[size];
        }
    };

    /**
     * Turns the wallet list into a JSON string column and back with Gson. The TypeToken keeps the
     * element type, which a plain List.class would lose to erasure, so entries come back as
     * IdentityInfo objects.
     */
    public static class IdentityInfoListConverter implements PropertyConverter<List<IdentityInfo>, String> {
        private final Gson gson = new Gson();

        @Override
        public List<IdentityInfo> convertToEntityProperty(String databaseValue) {
            Type listType = new TypeToken<ArrayList<IdentityInfo>>() {
            }.getType();
            return gson.fromJson(databaseValue, listType);
        }

        @Override
        public String convertToDatabaseValue(List<IdentityInfo> entityProperty) {
            return gson.toJson(entityProperty);
        }
    }
}
