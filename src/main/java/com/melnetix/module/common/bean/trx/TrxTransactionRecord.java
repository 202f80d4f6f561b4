package com.melnetix.module.common.bean.trx;

import android.os.Parcel;
import android.os.Parcelable;

public class TrxTransactionRecord implements Parcelable {
    private String value;
    private String hash;
    private String alias;
    private String from;
    private String to;
    private String contractAddress;
    private String timestamp;
    private int contractType;
    private String blockNumber;
    private String fee;
    private int status;

    public TrxTransactionRecord() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    protected TrxTransactionRecord(Parcel in) {
        value = in.readString();
        hash = in.readString();
        alias = in.readString();
        from = in.readString();
        to = in.readString();
        contractAddress = in.readString();
        timestamp = in.readString();
        contractType = in.readInt();
        blockNumber = in.readString();
        fee = in.readString();
        status = in.readInt();
    }

    public static final Creator<TrxTransactionRecord> CREATOR = new Creator<TrxTransactionRecord>() {
        @Override
        public TrxTransactionRecord createFromParcel(Parcel in) {
            return new TrxTransactionRecord(in);
        }

        @Override
        public TrxTransactionRecord[] newArray(int size) {
            return new TrxTransactionRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(hash);
        dest.writeString(alias);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(contractAddress);
        dest.writeString(timestamp);
        dest.writeInt(contractType);
        dest.writeString(blockNumber);
        dest.writeString(fee);
        dest.writeInt(status);
    }
}
