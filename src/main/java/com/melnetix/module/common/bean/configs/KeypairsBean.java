/*
 * Carries one wallet's key material and metadata between Android components as a Parcelable:
 * blockchain and address, raw and encoded private key and mnemonic, keystore, public key,
 * encryption type, salt, wallet id, JSON text, the mnPath and originMnPath strings, a hashMn flag
 * and an int wallet type. writeToParcel and the Parcel constructor must handle all sixteen fields
 * in the same order and with matching call kinds, because a Parcel is read back strictly in
 * sequence. CREATOR is what the framework uses to rebuild instances and arrays on the receiving
 * side.
 */
package com.melnetix.module.common.bean.configs;

import android.os.Parcel;
import android.os.Parcelable;

public class KeypairsBean implements Parcelable {

    private String blockchain;

    private String address;

    private String privateKey;

    private String keystore;

    private String mnemonic;

    private String publicKey;

    private String encodePrivateKey;

    private String encodeMnemonic;

    private boolean hashMn;

    private String encryptType;

    private String salt;

    private String walletID;

    private String json;

    private String mnPath;

    private int walletType;

    private String originMnPath;


    /**
     * Android looks this static field up by the name CREATOR when unparceling; createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<KeypairsBean> CREATOR = new Parcelable.Creator<KeypairsBean>() {
        @Override
        public KeypairsBean createFromParcel(Parcel source) {
            return new KeypairsBean(source);
        }

        @Override
        public KeypairsBean[] newArray(int size) {
            return new KeypairsBean[size];
        }
    };

    /**
     * Returns the one shared CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<KeypairsBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves all strings null, hashMn false and walletType 0.
     */
    public KeypairsBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public String getEncodeMnemonic() {
        return encodeMnemonic;
    }

    public String getEncodePrivateKey() {
        return encodePrivateKey;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public String getJson() {
        return json;
    }

    public String getKeystore() {
        return keystore;
    }

    public String getMnPath() {
        return mnPath;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getOriginMnPath() {
        return originMnPath;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSalt() {
        return salt;
    }

    public String getWalletID() {
        return walletID;
    }

    public int getWalletType() {
        return walletType;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public void setEncodeMnemonic(String encodeMnemonic) {
        this.encodeMnemonic = encodeMnemonic;
    }

    public void setEncodePrivateKey(String encodePrivateKey) {
        this.encodePrivateKey = encodePrivateKey;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setOriginMnPath(String originMnPath) {
        this.originMnPath = originMnPath;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    /**
     * 0 states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Strings, null ones included, go through writeString, and Parcel restores a
     * null as null; the boolean becomes a single byte, 1 or 0. A new field must be written here
     * and read at the same position in the constructor below, or every later field is read from
     * the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blockchain);
        dest.writeString(this.address);
        dest.writeString(this.privateKey);
        dest.writeString(this.keystore);
        dest.writeString(this.mnemonic);
        dest.writeString(this.publicKey);
        dest.writeString(this.encodePrivateKey);
        dest.writeString(this.encodeMnemonic);
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.encryptType);
        dest.writeString(this.salt);
        dest.writeString(this.walletID);
        dest.writeString(this.json);
        dest.writeString(this.mnPath);
        dest.writeInt(this.walletType);
        dest.writeString(this.originMnPath);
    }

    /**
     * Mirrors writeToParcel field by field; reading in another order would silently put values
     * into the wrong fields.
     */
    protected KeypairsBean(Parcel in) {
        this.blockchain = in.readString();
        this.address = in.readString();
        this.privateKey = in.readString();
        this.keystore = in.readString();
        this.mnemonic = in.readString();
        this.publicKey = in.readString();
        this.encodePrivateKey = in.readString();
        this.encodeMnemonic = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.hashMn = in.readByte() != 0;
        this.encryptType = in.readString();
        this.salt = in.readString();
        this.walletID = in.readString();
        this.json = in.readString();
        this.mnPath = in.readString();
        // Read with readInt because it was written with writeInt; mixing sizes here would shift
        // every later read.
        this.walletType = in.readInt();
        this.originMnPath = in.readString();
    }
}
