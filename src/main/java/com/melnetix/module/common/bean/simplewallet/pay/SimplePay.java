package com.melnetix.module.common.bean.simplewallet.pay;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class SimplePay implements Serializable, Parcelable {
    private String blockchain;
    private String from;
    private int precision;
    private String amount;
    private String symbol;
    private String to;
    private String dappData;
    private String contract;
    private String memo;
    private String callback;
    private String type;

    public SimplePay() {
    }

    public String getBlockchain() {
        return blockchain;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getPrecision() {
        return precision;
    }

    public String getAmount() {
        return amount;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTo() {
        return to;
    }

    public String getDappData() {
        return dappData;
    }

    public String getContract() {
        return contract;
    }

    public String getMemo() {
        return memo;
    }

    public String getCallback() {
        return callback;
    }

    public void setType(String type) {
        this.type = type;
    }

    protected SimplePay(Parcel in) {
        blockchain = in.readString();
        from = in.readString();
        precision = in.readInt();
        amount = in.readString();
        symbol = in.readString();
        to = in.readString();
        dappData = in.readString();
        contract = in.readString();
        memo = in.readString();
        callback = in.readString();
        type = in.readString();
    }

    public static final Creator<SimplePay> CREATOR = new Creator<SimplePay>() {
        @Override
        public SimplePay createFromParcel(Parcel in) {
            return new SimplePay(in);
        }

        @Override
        public SimplePay[] newArray(int size) {
            return new SimplePay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(blockchain);
        dest.writeString(from);
        dest.writeInt(precision);
        dest.writeString(amount);
        dest.writeString(symbol);
        dest.writeString(to);
        dest.writeString(dappData);
        dest.writeString(contract);
        dest.writeString(memo);
        dest.writeString(callback);
        dest.writeString(type);
    }
}
