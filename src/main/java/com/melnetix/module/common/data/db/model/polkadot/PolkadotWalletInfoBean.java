/*
 * Holds one polkadot wallet's fields and carries them across an Android Parcel and into and out of
 * a KeypairsBean. The Parcel constructor reads back exactly what writeToParcel writes, field by
 * field in the same order, with a marker byte telling whether the nullable id follows. getKeypairs
 * snapshots the key material into a new KeypairsBean each time, while setKeypairs only takes the
 * keystore back. No setter validates its input, so null may be stored in any object field.
 */
package com.melnetix.module.common.data.db.model.polkadot;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

/**
 * Wallet record for the polkadot chain. Its field layout matches the alvitra bean, and getBlockchain
 * always reports "polkadot".
 */
public class PolkadotWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * The "0" default survives only the no-argument constructor; the other two constructors assign
     * whatever they are given, null included.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * Backs both isHashMn and hasMnemonic, so the two always agree.
     */
    private boolean hashMn;
    private String encryptType;
    private String jsonInfo;
    private String mnPath;

    /**
     * Order of reads must match writeToParcel one for one; a Parcel is a flat byte sequence, so
     * one misplaced read corrupts every field after it.
     */
    protected PolkadotWalletInfoBean(Parcel in) {
        // Marker 0 means a null id with no long after it; anything else means the id's long
        // follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        headImg = in.readString();
        walletName = in.readString();
        address = in.readString();
        keystore = in.readString();
        totalMoney = in.readString();
        walletType = in.readInt();
        // Non-zero reads as true, the inverse of the 1 or 0 written for hashMn.
        hashMn = in.readByte() != 0;
        encryptType = in.readString();
        jsonInfo = in.readString();
        mnPath = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to recreate objects and arrays of this
     * type from a Parcel.
     */
    public static final Creator<PolkadotWalletInfoBean> CREATOR = new Creator<PolkadotWalletInfoBean>() {
        @Override
        public PolkadotWalletInfoBean createFromParcel(Parcel in) {
            return new PolkadotWalletInfoBean(in);
        }

        @Override
        public PolkadotWalletInfoBean[] newArray(int size) {
            return new PolkadotWalletInfoBean[size];
        }
    };

    /**
     * Only the keystore is taken from the key pair; every other field is left untouched, and a
     * null key pair is ignored.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            setKeystore(keypairs.getKeystore());
        }
    }

    /**
     * Returns a fresh KeypairsBean on each call, so changing it does not alter this wallet; only
     * its keystore can come back, through setKeypairs.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        // jsonInfo is handed out as the key pair's salt.
        keypairsBean.setSalt(getJsonInfo());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return PolkadotWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    public String getEncryptType() {
        return encryptType;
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

    public String getMnPath() {
        return mnPath;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Constant chain tag, independent of the stored fields.
     */
    @Override
    public String getBlockchain() {
        return "polkadot";
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    public boolean isHashMn() {
        return hashMn;
    }

    public String getJsonInfo() {
        return jsonInfo;
    }

    public boolean hasMnemonic() {
        return this.hashMn;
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

    public void setMnPath(String mnPath) {
        this.mnPath = mnPath;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    /**
     * Always true for this type, whatever walletType holds.
     */
    @Override
    public boolean isImported() {
        return true;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract the Parcel constructor depends on; change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id writes just byte 0, while id 12 writes byte 1 followed by long
        // 12.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(headImg);
        dest.writeString(walletName);
        dest.writeString(address);
        dest.writeString(keystore);
        dest.writeString(totalMoney);
        dest.writeInt(walletType);
        dest.writeByte((byte) (hashMn ? 1 : 0));
        dest.writeString(encryptType);
        dest.writeString(jsonInfo);
        dest.writeString(mnPath);
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setHashMn(boolean hashMn) {
        this.hashMn = hashMn;
    }

    /**
     * Assigns each argument as given, with no checks; a null totalMoney replaces the "0" default.
     */
    public PolkadotWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
                                  String totalMoney, int walletType, boolean hashMn, String encryptType, String jsonInfo,
                                  String mnPath) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.hashMn = hashMn;
        this.encryptType = encryptType;
        this.jsonInfo = jsonInfo;
        this.mnPath = mnPath;
    }

    /**
     * All fields start null, false or 0, except totalMoney, which starts as "0".
     */
    public PolkadotWalletInfoBean() {
    }
}
