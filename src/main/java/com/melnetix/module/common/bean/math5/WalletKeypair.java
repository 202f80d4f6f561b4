/*
 * Holds one wallet's public key, secret material (mnemonic or hex private key), keystore text,
 * derivation path, encryption type and a string map of extras, and carries them across Android
 * components via Parcel. writeToParcel writes six strings, then the extra count and its key/value
 * pairs. The Parcel constructor and readFromParcel read them back in the same order, so a field
 * change must be made in all three. MathWalletKeystoreUtil.generateWalletKeystore reads the
 * pubkey, mnemonic, private key, path and encryption type.
 */
package com.melnetix.module.common.bean.math5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class WalletKeypair implements Parcelable {
    private String pubkey;
    private String mnemonic;
    private String privateKey;
    private String keystore;
    private String path;
    private String encryptionType;
    /**
     * Starts empty so writeToParcel can call size() on a default-built object; setExtra must not
     * be given null for the same reason.
     */
    private HashMap<String, String> extra = new HashMap<>();

    public String getEncryptionType() {
        return encryptionType;
    }

    /**
     * Returns the live map, so changes to it change this object.
     */
    public HashMap<String, String> getExtra() {
        return extra;
    }

    public String getKeystore() {
        return keystore;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getPath() {
        return path;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pubkey);
        dest.writeString(this.mnemonic);
        dest.writeString(this.privateKey);
        dest.writeString(this.keystore);
        dest.writeString(this.path);
        dest.writeString(this.encryptionType);
        // The count goes before the pairs so the reader knows how many to read back; pair order
        // follows HashMap iteration.
        dest.writeInt(this.extra.size());
        for (Map.Entry<String, String> entry : this.extra.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Mirrors the Parcel constructor for an existing object, replacing the extra map with a new
     * one.
     */
    public void readFromParcel(Parcel source) {
        this.pubkey = source.readString();
        this.mnemonic = source.readString();
        this.privateKey = source.readString();
        this.keystore = source.readString();
        this.path = source.readString();
        this.encryptionType = source.readString();
        int extraSize = source.readInt();
        // extraSize is only an initial capacity; entries come from the loop.
        this.extra = new HashMap<>(extraSize);
        for (int i = 0; i < extraSize; i++) {
            String key = source.readString();
            String value = source.readString();
            this.extra.put(key, value);
        }
    }

    public WalletKeypair() {
    }

    /**
     * extra stays the empty map set at its declaration.
     */
    public WalletKeypair(String pubkey, String mnemonic, String privateKey, String keystore, String path,
                         String encryptionType) {
        this.pubkey = pubkey;
        this.mnemonic = mnemonic;
        this.privateKey = privateKey;
        this.keystore = keystore;
        this.path = path;
        this.encryptionType = encryptionType;
    }

    public WalletKeypair(String pubkey, String mnemonic, String privateKey, String keystore, String path) {
        this.pubkey = pubkey;
        this.mnemonic = mnemonic;
        this.privateKey = privateKey;
        this.keystore = keystore;
        this.path = path;
        // Defaults to an empty string rather than null.
        this.encryptionType = "";
    }

    protected WalletKeypair(Parcel in) {
        this.pubkey = in.readString();
        this.mnemonic = in.readString();
        this.privateKey = in.readString();
        this.keystore = in.readString();
        this.path = in.readString();
        this.encryptionType = in.readString();
        int extraSize = in.readInt();
        this.extra = new HashMap<>(extraSize);
        for (int i = 0; i < extraSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.extra.put(key, value);
        }
    }

    /**
     * Parcelable needs this static CREATOR; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<WalletKeypair> CREATOR = new Parcelable.Creator<WalletKeypair>() {
        @Override
        public WalletKeypair createFromParcel(Parcel source) {
            return new WalletKeypair(source);
        }

        @Override
        public WalletKeypair[] newArray(int size) {
            return new WalletKeypair[size];
        }
    };
}
