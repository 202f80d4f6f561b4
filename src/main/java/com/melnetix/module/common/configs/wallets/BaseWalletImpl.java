/*
 * Holds basic wallet fields (id, name, avatar, balance text, type and address) and can be sent
 * through an Android Parcel. No key material is kept: reading keypairs returns a new empty bean,
 * and setting them has no effect. The wallet always reports itself as not imported and returns a
 * fixed blockchain name.
 */
package com.melnetix.module.common.configs.wallets;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.configs.KeypairsBean;

public class BaseWalletImpl implements BaseWalletAbstract {

    /**
     * Stored as a primitive, so getId() never returns null, while setId(Long) throws
     * NullPointerException when given null.
     */
    private long id;

    private String headImg; // 钱包头像

    private String walletName; // 钱包名

    private String totalMoney; // 钱包总账户余额

    private int walletType;

    private String address;

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public KeypairsBean getKeypairs() {
        // Returns a new bean on every call, so changes made to the returned object are lost.
        return new KeypairsBean();
    }

    @Override
    public void setKeypairs(KeypairsBean keypairs) {

    }

    @Override
    public boolean isImported() {
        return false;
    }

    @Override
    public Class getWalletClass() {
        return BaseWalletImpl.class;
    }

    @Override
    public String getWalletName() {
        return walletName;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    @Override
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getBlockchain() {
        return "mathcloud";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because Parcel values
        // are read back by position. Keypairs are not written.
        dest.writeLong(this.id);
        dest.writeString(this.headImg);
        dest.writeString(this.walletName);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.walletType);
        dest.writeString(this.address);
    }

    public BaseWalletImpl() {
    }

    protected BaseWalletImpl(Parcel in) {
        this.id = in.readLong();
        this.headImg = in.readString();
        this.walletName = in.readString();
        this.totalMoney = in.readString();
        this.walletType = in.readInt();
        this.address = in.readString();
    }

    /**
     * Exposes CREATOR, the factory Android uses to rebuild instances from a Parcel.
     */
    public static Parcelable.Creator<BaseWalletImpl> getCreator() {
        return CREATOR;
    }

    public static final Parcelable.Creator<BaseWalletImpl> CREATOR = new Parcelable.Creator<BaseWalletImpl>() {
        @Override
        public BaseWalletImpl createFromParcel(Parcel source) {
            return new BaseWalletImpl(source);
        }

        @Override
        public BaseWalletImpl[] newArray(int size) {
            return new BaseWalletImpl[size];
        }
    };
}
