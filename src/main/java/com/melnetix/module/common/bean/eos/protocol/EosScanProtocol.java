package com.melnetix.module.common.bean.eos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class EosScanProtocol implements Parcelable {
    private String address;
    private String symbol;
    private String contract;
    private String memo;
    private String amount;
    private String protocol;
    private int precision;

    public EosScanProtocol() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getMemo() {
        return memo;
    }

    public String getAmount() {
        return amount;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    protected EosScanProtocol(Parcel in) {
        address = in.readString();
        symbol = in.readString();
        contract = in.readString();
        memo = in.readString();
        amount = in.readString();
        protocol = in.readString();
        precision = in.readInt();
    }

    public static final Creator<EosScanProtocol> CREATOR = new Creator<EosScanProtocol>() {
        @Override
        public EosScanProtocol createFromParcel(Parcel in) {
            return new EosScanProtocol(in);
        }

        @Override
        public EosScanProtocol[] newArray(int size) {
            return new EosScanProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(symbol);
        dest.writeString(contract);
        dest.writeString(memo);
        dest.writeString(amount);
        dest.writeString(protocol);
        dest.writeInt(precision);
    }
}
