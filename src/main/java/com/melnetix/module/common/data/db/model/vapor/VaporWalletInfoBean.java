/*
 * Holds one wallet record tagged "vapor", including its walletID, public key and encoded key
 * material, and exposes it through the shared wallet interface and Android's Parcel mechanism.
 * setKeypairs takes in only the encoded private key and the encoded value stored as enCryptMn.
 * getKeypairs builds a fresh KeypairsBean from six fields, including walletID and publicKey.
 * writeToParcel and the Parcel constructor must keep the same field order, with a presence byte in
 * front of the nullable id.
 */
package com.melnetix.module.common.data.db.model.vapor;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class VaporWalletInfoBean implements Parcelable, BaseWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;  // 地址
    private String keystore;
    private String totalMoney = "0";
    private int walletType;
    private boolean hashMn;
    private String walletID;
    private String enPrivateKey;
    private String publicKey;
    private String enCryptMn;

    public VaporWalletInfoBean() {
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // Writes the fields directly rather than through setters. A null keypair leaves both
        // fields unchanged, and publicKey, walletID, address and hashMn are never updated from the
        // keypair.
        if (keypairs != null) {
            this.enPrivateKey = keypairs.getEncodePrivateKey();
            this.enCryptMn = keypairs.getEncodeMnemonic();
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Returns a new bean on each call. Unlike the Terra and Trx beans, it also fills publicKey
        // and walletID, and it passes the address as stored with no lowercasing.
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setEncodeMnemonic(this.getEnCryptMn());
        keypairs.setEncodePrivateKey(this.getEnPrivateKey());
        keypairs.setPublicKey(this.getPublicKey());
        keypairs.setHashMn(this.getHashMn());
        keypairs.setAddress(this.getAddress());
        keypairs.setWalletID(this.getWalletID());
        return keypairs;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return VaporWalletInfoBean.class;
    }

    @Override
    public boolean isImported() {
        return true;
    }

    @Override
    public String getBlockchain() {
        return "vapor";
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setEnPrivateKey(String enPrivateKey) {
        this.enPrivateKey = enPrivateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getKeystore() {
        return keystore;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public String getEnPrivateKey() {
        return enPrivateKey;
    }

    /**
     * Reads the same field as isHashMn; getKeypairs uses this getter.
     */
    public boolean getHashMn() {
        return hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getWalletID() {
        return walletID;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
    }

    public String getEnCryptMn() {
        return enCryptMn;
    }

    /**
     * Assigns all twelve fields exactly as given, with no checks, so a null totalMoney replaces
     * the "0" default.
     */
    public VaporWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore, String
            totalMoney, int walletType, boolean hashMn, String walletID, String enPrivateKey, String publicKey, String
                                       enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.walletID = walletID;
        this.enPrivateKey = enPrivateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before the id because writeLong has no null form. A null id writes
        // only 0, and an id of 42 writes 1 followed by 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.keystore);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        // hashMn is sent as one byte, 1 for true and 0 for false, in the slot the reader expects
        // right after walletType.
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.walletID);
        dest.writeString(this.enPrivateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
    }

    protected VaporWalletInfoBean(Parcel in) {
        // Mirrors writeToParcel step by step. Adding or reordering a field on only one side shifts
        // every later read onto the wrong value.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        // Any nonzero byte reads back as true.
        this.hashMn = in.readByte() != 0;
        this.walletID = in.readString();
        this.enPrivateKey = in.readString();
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<VaporWalletInfoBean> CREATOR = new Creator<VaporWalletInfoBean>() {
        @Override
        public VaporWalletInfoBean createFromParcel(Parcel source) {
            return new VaporWalletInfoBean(source);
        }

        @Override
        public VaporWalletInfoBean[] newArray(int size) {
            return new VaporWalletInfoBean[size];
        }
    };
}
