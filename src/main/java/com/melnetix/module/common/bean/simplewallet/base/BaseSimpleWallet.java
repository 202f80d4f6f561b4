package com.melnetix.module.common.bean.simplewallet.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSimpleWallet implements Parcelable {
    private String protocol;
    private String dappName;
    private String dappIcon;
    private String type;
    private String action;
    private String blockchain;
    private String uuID;

    public BaseSimpleWallet() {
    }

    protected BaseSimpleWallet(Parcel in) {
        protocol = in.readString();
        dappName = in.readString();
        dappIcon = in.readString();
        type = in.readString();
        action = in.readString();
        blockchain = in.readString();
        uuID = in.readString();
    }

    public static BaseSimpleWallet init() {
        BaseSimpleWallet wallet = new BaseSimpleWallet();
        wallet.protocol = "SimpleWallet";
        return wallet;
    }

    public static final Creator<BaseSimpleWallet> CREATOR = new Creator<BaseSimpleWallet>() {
        @Override
        public BaseSimpleWallet createFromParcel(Parcel in) {
            return new BaseSimpleWallet(in);
        }

        @Override
        public BaseSimpleWallet[] newArray(int size) {
            return new BaseSimpleWallet[size];
        }
    };

    public String getProtocol() {
        return protocol;
    }

    public String getDappName() {
        return dappName;
    }

    public String getDappIcon() {
        return dappIcon;
    }

    public void setDappIcon(String dappIcon) {
        this.dappIcon = dappIcon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public String getUuID() {
        return uuID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(protocol);
        dest.writeString(dappName);
        dest.writeString(dappIcon);
        dest.writeString(type);
        dest.writeString(action);
        dest.writeString(blockchain);
        dest.writeString(uuID);
    }
}
