/*
 * Holds one alvitra wallet's fields and moves them through an Android Parcel and through a
 * KeypairsBean. writeToParcel and the Parcel constructor are a matched pair that must keep the
 * same field order, with a presence byte in front of the nullable id. getKeypairs copies the
 * stored key material into a fresh KeypairsBean, but setKeypairs takes back only the keystore. The
 * fields are plain mutable state with no validation, so any setter may store null.
 */
package com.melnetix.module.common.data.db.model.alvitra;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.PolkadotWalletAbstract;

/**
 * Wallet record for the alvitra chain, stored in the database and passed between Android components
 * as a Parcelable. getBlockchain always reports "alvitra".
 */
public class AlvitraWalletInfoBean implements Parcelable, PolkadotWalletAbstract {

    private Long id;
    private String headImg;
    private String walletName;
    private String address;
    private String keystore;
    /**
     * Starts as "0" only for objects made by the no-argument constructor; the full constructor and
     * the parcel constructor overwrite it, with null if null is passed or was written.
     */
    private String totalMoney = "0";
    private int walletType;
    /**
     * Read by both isHashMn and hasMnemonic, which return the same value.
     */
    private boolean hashMn;
    private String encryptType;
    private String jsonInfo;
    private String mnPath;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong value.
     */
    protected AlvitraWalletInfoBean(Parcel in) {
        // A 0 marker means id was null and no long follows; any other byte means the id comes
        // next.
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
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        hashMn = in.readByte() != 0;
        encryptType = in.readString();
        jsonInfo = in.readString();
        mnPath = in.readString();
    }

    /**
     * Android uses this public static CREATOR field to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<AlvitraWalletInfoBean> CREATOR = new Creator<AlvitraWalletInfoBean>() {
        @Override
        public AlvitraWalletInfoBean createFromParcel(Parcel in) {
            return new AlvitraWalletInfoBean(in);
        }

        @Override
        public AlvitraWalletInfoBean[] newArray(int size) {
            return new AlvitraWalletInfoBean[size];
        }
    };

    /**
     * Copies only the keystore. Address, encryption type, salt, path and the mnemonic flag stay as
     * they were, and a null argument changes nothing.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairs) {
        if (keypairs != null) {
            setKeystore(keypairs.getKeystore());
        }
    }

    /**
     * Builds a new KeypairsBean on each call from the current fields, so edits to the returned
     * object never reach this wallet unless passed back through setKeypairs, which keeps only the
     * keystore.
     */
    @Override
    public KeypairsBean getKeypairs() {
        KeypairsBean keypairsBean = new KeypairsBean();
        keypairsBean.setKeystore(getKeystore());
        keypairsBean.setHashMn(isHashMn());
        keypairsBean.setAddress(getAddress());
        keypairsBean.setEncryptType(getEncryptType());
        // jsonInfo fills the salt slot of the key pair.
        keypairsBean.setSalt(getJsonInfo());
        keypairsBean.setMnPath(getMnPath());
        return keypairsBean;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return AlvitraWalletInfoBean.class;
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
     * Fixed chain tag that does not depend on any stored field.
     */
    @Override
    public String getBlockchain() {
        return "alvitra";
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
     * Every instance reports itself as imported, whatever walletType holds.
     */
    @Override
    public boolean isImported() {
        return true;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; keep both in step whenever a
     * field is added or moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 5 writes byte 1 and then long 5, while a null id writes only byte 0.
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
     * Sets every field directly, with no defaults or checks; passing null for totalMoney replaces
     * the "0" default.
     */
    public AlvitraWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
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
     * Leaves every field null, false or 0 except totalMoney, which starts as "0".
     */
    public AlvitraWalletInfoBean() {
    }
}
