/*
 * Holds one main-network wallet record and carries it between Android components as a Parcelable.
 * It has the test bean's ten fields plus a backup flag. setKeypairs merges a KeypairsBean into the
 * fields one by one and derives the head-image URL from the address, while getKeypairs parses the
 * separate JSON string keypairsStr. writeToParcel and the Parcel constructor must list fields in
 * the same order, with isBackup last. That trailing int is absent from the test bean's parcel, so
 * the two layouts cannot be read as each other.
 */
package com.melnetix.module.common.data.db.model.dalritor;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.chain.api.ApiUrls;

/**
 * Wallet record for the DalriTor main network. Unlike the test bean, it keeps a backup flag
 * (starting at 0) and merges KeypairsBean updates.
 */
public class DalriTorWalletInfoBean implements BaseDalriTorWalletInfoBean {

    private Long id;
    private String headImg = "";//钱包头像
    private String walletName = "";//钱包名称
    private String address = "";//钱包地址
    private String keystore = "";//钱包密钥
    private String mnemonicCode = "";
    private String totalMoney = "0";
    private int walletType;
    private byte protocol;//协议
    private String keypairsStr = "";
    /**
     * Backup flag kept as an int. setBackup and getBackup pass any value through unchanged, and it
     * is the last value in the parcel.
     */
    private int isBackup = 0;

    public DalriTorWalletInfoBean() {
    }

    /**
     * A null argument changes nothing. Each string is copied only when non-empty, so a partial
     * bean keeps the other fields: a KeypairsBean holding only an address updates address and head
     * image and keeps the old keystore and mnemonic. walletType is copied on every non-null call,
     * even when it is zero, and keypairsStr is never written here.
     */
    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {
        if (keypairsBean != null) {
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }
            if (!TextUtils.isEmpty(keypairsBean.getEncodeMnemonic())) {
                setMnemonicCode(keypairsBean.getEncodeMnemonic());
            }
            if (!TextUtils.isEmpty(keypairsBean.getAddress())) {
                setAddress(keypairsBean.getAddress());
                // The head image is built from the same new address through
                // ApiUrls.addressHeadUrl, so here the two always change together.
                setHeadImg(ApiUrls.addressHeadUrl(keypairsBean.getAddress()));
            }
            if (!TextUtils.isEmpty(keypairsBean.getKeystore())) {
                setKeystore(keypairsBean.getKeystore());
            }
            setWalletType(keypairsBean.getWalletType());
        }
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Parses keypairsStr, not the fields that setKeypairs writes. With the default empty
        // string, Gson returns null.
        return new Gson().fromJson(keypairsStr, KeypairsBean.class);
    }

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return DalriTorWalletInfoBean.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public String getMnemonicCode() {
        return mnemonicCode;
    }

    @Override
    public String getKeypairsStr() {
        return keypairsStr;
    }

    public int getBackup() {
        return isBackup;
    }

    @Override
    public String getAddress() {
        // Lowercases only on read: a stored "F1AbC" is returned as "f1abc", while the field and
        // the parcel keep the original casing.
        return address != null ? address.toLowerCase() : address;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getKeystore() {
        return keystore;
    }

    @Override
    public byte getProtocol() {
        return protocol;
    }

    @Override
    public String getBlockchain() {
        return "dalritor";
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // a missing id is written as 0
        if (this.id == null) {
            dest.writeLong(0);
        } else {
            dest.writeLong(this.id);
        }
        // TextUtils.isEmpty treats null and "" alike, so a null string is written as "" and later
        // read back as "".
        dest.writeString(TextUtils.isEmpty(this.headImg) ? "" : this.headImg);
        dest.writeString(TextUtils.isEmpty(this.walletName) ? "" : this.walletName);
        dest.writeString(TextUtils.isEmpty(this.address) ? "" : this.address);
        dest.writeString(TextUtils.isEmpty(this.keystore) ? "" : this.keystore);
        dest.writeString(TextUtils.isEmpty(this.mnemonicCode) ? "" : this.mnemonicCode);
        dest.writeString(TextUtils.isEmpty(this.totalMoney) ? "" : this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeByte(this.protocol);
        dest.writeString(TextUtils.isEmpty(this.keypairsStr) ? "" : this.keypairsStr);
        // Written after keypairsStr and read last by the Parcel constructor; any new field must be
        // added on both sides at the same position.
        dest.writeInt(this.isBackup);
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    @Override
    public void setKeypairsStr(String keypairsStr) {
        this.keypairsStr = keypairsStr;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    @Override
    public void setProtocol(byte protocol) {
        this.protocol = protocol;
    }

    @Override
    public void setBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public DalriTorWalletInfoBean(Long id, String headImg, String walletName, String address, String keystore,
            String mnemonicCode, String totalMoney, int walletType, byte protocol, String keypairsStr, int isBackup) {
        this.id = id;
        this.headImg = headImg;
        this.walletName = walletName;
        this.address = address;
        this.keystore = keystore;
        this.mnemonicCode = mnemonicCode;
        this.totalMoney = totalMoney;
        this.walletType = walletType;
        this.protocol = protocol;
        this.keypairsStr = keypairsStr;
        this.isBackup = isBackup;
    }

    protected DalriTorWalletInfoBean(Parcel in) {
        // Because writeToParcel stores a missing id as 0, a record parceled without an id comes
        // back with id 0L rather than null.
        this.id = in.readLong();
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.address = in.readString();
        this.keystore = in.readString();
        this.mnemonicCode = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.protocol = in.readByte();
        this.keypairsStr = in.readString();
        this.isBackup = in.readInt();
    }

    /**
     * Android rebuilds this class from a parcel through this public static field named CREATOR, so
     * the name and type must stay.
     */
    public static final Parcelable.Creator<DalriTorWalletInfoBean> CREATOR = new Parcelable.Creator<DalriTorWalletInfoBean>() {
        @Override
        public DalriTorWalletInfoBean createFromParcel(Parcel source) {
            return new DalriTorWalletInfoBean(source);
        }

        @Override
        public DalriTorWalletInfoBean[] newArray(int size) {
            return new DalriTorWalletInfoBean[size];
        }
    };
}
