/*
 * Holds one NEAR wallet record (id, avatar, name, address, balance, type, mnemonic flag, encoded
 * private key, public key, encoded mnemonic) and carries it between Android components through a
 * Parcel. It also converts to and from KeypairsBean for the shared wallet abstraction. setKeypairs
 * takes in only the encoded private key and mnemonic. getKeypairs also copies out the public key,
 * hashMn flag and address, so those must be set through their own setters or a constructor.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.melnetix.module.common.data.db.model.near;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class NearWalletInfoBean implements Parcelable, BaseWalletAbstract {
    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    /**
     * Defaults to "0" only for the no-arg constructor; the full and Parcel constructors overwrite
     * it, and can set null.
     */
    private String totalMoney = "0";
    private int walletType;
    private boolean hashMn;
    private String enPrivateKey;

    private String publicKey;

    private String enCryptMn;

    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        // A null argument leaves both fields unchanged rather than clearing them; publicKey,
        // hashMn and address are not touched here.
        if (keypairs != null) {
            this.enPrivateKey = keypairs.getEncodePrivateKey();
            this.enCryptMn = keypairs.getEncodeMnemonic();
        }
    }

    @Override
    public boolean isImported() {
        // Returns true for every instance, whatever constructor or setters were used.
        return true;
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Builds a new KeypairsBean on each call, so edits to the returned bean do not change this
        // wallet.
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setEncodeMnemonic(getEnCryptMn());
        keypairsBean.setEncodePrivateKey(getEnPrivateKey());
        keypairsBean.setPublicKey(getPublicKey());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        return keypairsBean;
    }

    @Override
    public String getBlockchain() {
        return "near";
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return NearWalletInfoBean.class;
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

    public String getEnCryptMn() {
        return enCryptMn;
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

    public boolean isHashMn() {
        return hashMn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Reads the same field as isHashMn, so the two always agree.
     */
    public boolean hasHashMn() {
        return hashMn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable id is written as a marker byte, 0 for null and 1 for present, and the long
        // follows only when present; the Parcel constructor reads that marker first.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // Writes after the id must stay in the same order as the reads in the Parcel constructor;
        // a new field has to go at the same position in both.
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.address);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        // A Parcel write here has no boolean form, so hashMn goes out as byte 1 or 0 and is read
        // back as "not 0".
        dest.writeByte(this.hashMn ? (byte) 1 : (byte) 0);
        dest.writeString(this.enPrivateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.enCryptMn);
    }

    public void setEnCryptMn(String enCryptMn) {
        this.enCryptMn = enCryptMn;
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

    /**
     * Assigns every argument as given, so a null totalMoney replaces the "0" default.
     */
    public NearWalletInfoBean(Long id, String headImg, String walletName, String address, String totalMoney, int walletType, boolean hashMn, String enPrivateKey, String publicKey, String enCryptMn) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.enPrivateKey = enPrivateKey;
        this.publicKey = publicKey;
        this.enCryptMn = enCryptMn;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    public NearWalletInfoBean() {
    }

    /**
     * Reads in writeToParcel order; for example, a marker byte of 0 sets id to null and consumes
     * no long, so the next read is headImg.
     */
    protected NearWalletInfoBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.hashMn = in.readByte() != 0;
        this.enPrivateKey = in.readString();
        this.publicKey = in.readString();
        this.enCryptMn = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a wallet from a Parcel and newArray to allocate
     * typed arrays; newArray only allocates, leaving every slot null.
     */
    public static final Creator<NearWalletInfoBean> CREATOR = new Creator<NearWalletInfoBean>() {
        @Override
        public NearWalletInfoBean createFromParcel(Parcel source) {
            return new NearWalletInfoBean(source);
        }

        @Override
        public NearWalletInfoBean[] newArray(int size) {
            return new NearWalletInfoBean[size];
        }
    };
}
