/*
 * Holds one test-network wallet record and carries it between Android components as a Parcelable.
 * The setters store values exactly as given. getAddress lowercases on read, and getKeypairs
 * rebuilds a KeypairsBean from the JSON in keypairsStr. writeToParcel and the Parcel constructor
 * must stay in lockstep, writing and reading the same ten fields in the same order, and Android
 * reaches that constructor through CREATOR. Null strings never reach the parcel, so after a round
 * trip any null string comes back as an empty one.
 */
package com.melnetix.module.common.data.db.model.dalritor;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Wallet record for the DalriTor test network. String fields start as empty strings and totalMoney
 * as "0", so the no-arg constructor leaves no null strings.
 */
public class DalriTorTestWalletInfoBean implements BaseDalriTorWalletInfoBean {

    /**
     * Boxed so a record can exist without an id; the no-arg constructor leaves it null.
     */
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

    public DalriTorTestWalletInfoBean() {
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setBackup(int isBackup) {

    }

    @Override
    public KeypairsBean getKeypairs() {
        // Parses the JSON in keypairsStr on every call, so changes to the returned object are not
        // stored back. With the default empty keypairsStr, Gson returns null, so callers must
        // check the result.
        return new Gson().fromJson(keypairsStr, KeypairsBean.class);
    }

    @Override
    public void setKeypairs(KeypairsBean keypairsBean) {

    }

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class<? extends BaseWalletAbstract> getWalletClass() {
        return DalriTorTestWalletInfoBean.class;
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

    @Override
    public String getAddress() {
        // Lowercases only on read. setAddress keeps the caller's casing in the field and in the
        // parcel, so "F1AbC" is stored as is but returned as "f1abc".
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
        // Fixed chain key shared by every instance of this class; the main-network bean returns
        // "dalritor" instead.
        return "filecointest";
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
        // TextUtils.isEmpty is true for null as well as for "", so a null field is written as ""
        // and read back from the parcel as "" rather than null.
        dest.writeString(TextUtils.isEmpty(this.headImg) ? "" : this.headImg);
        dest.writeString(TextUtils.isEmpty(this.walletName) ? "" : this.walletName);
        dest.writeString(TextUtils.isEmpty(this.address) ? "" : this.address);
        dest.writeString(TextUtils.isEmpty(this.keystore) ? "" : this.keystore);
        dest.writeString(TextUtils.isEmpty(this.mnemonicCode) ? "" : this.mnemonicCode);
        dest.writeString(TextUtils.isEmpty(this.totalMoney) ? "" : this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeByte(this.protocol);
        dest.writeString(TextUtils.isEmpty(this.keypairsStr) ? "" : this.keypairsStr);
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

    /**
     * Takes each argument as given with no defaulting, so a null passed here leaves that field
     * null, unlike the no-arg constructor's empty-string defaults.
     */
    public DalriTorTestWalletInfoBean(Long id, String headImg, String walletName,
            String address, String keystore, String mnemonicCode,
            String totalMoney, int walletType, byte protocol, String keypairsStr) {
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
    }

    protected DalriTorTestWalletInfoBean(Parcel in) {
        // Reads in the exact order writeToParcel wrote. Because a missing id was written as 0, a
        // record parceled without an id comes back with id 0L, not null.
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
    }

    /**
     * Android looks up this public static field by name to rebuild the bean from a parcel, so its
     * name and type must stay as they are.
     */
    public static final Parcelable.Creator<DalriTorTestWalletInfoBean> CREATOR = new Parcelable.Creator<DalriTorTestWalletInfoBean>() {
        @Override
        public DalriTorTestWalletInfoBean createFromParcel(Parcel source) {
            return new DalriTorTestWalletInfoBean(source);
        }

        @Override
        public DalriTorTestWalletInfoBean[] newArray(int size) {
            return new DalriTorTestWalletInfoBean[size];
        }
    };
}
