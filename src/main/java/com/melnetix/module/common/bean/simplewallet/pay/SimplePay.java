package com.melnetix.module.common.bean.simplewallet.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

public class SimplePay extends BaseSimpleWallet implements Parcelable {
    private String from;
    private String to;
    private String amount;
    private String contract;
    private String symbol;
    private int precision;
    private String dappData;
    private String memo;
    private String callback;

    protected SimplePay(Parcel in) {
        super(in);
        from = in.readString();
        to = in.readString();
        amount = in.readString();
        contract = in.readString();
        symbol = in.readString();
        precision = in.readInt();
        dappData = in.readString();
        memo = in.readString();
        callback = in.readString();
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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String getAmount() {
        return amount;
    }

    public String getContract() {
        return contract;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecision() {
        return precision;
    }

    public String getDappData() {
        return dappData;
    }

    public String getMemo() {
        return memo;
    }

    public String getCallback() {
        return callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(amount);
        dest.writeString(contract);
        dest.writeString(symbol);
        dest.writeInt(precision);
        dest.writeString(dappData);
        dest.writeString(memo);
        dest.writeString(callback);
    }
}
