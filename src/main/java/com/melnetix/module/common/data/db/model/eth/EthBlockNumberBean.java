/*
 * Stores a block number keyed by an address and a contract, and makes it Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel use the same field
 * order, with a flag byte before the nullable id. Address and contract getters lower-case on read,
 * so values stored in mixed case come back lower-cased.
 */
package com.melnetix.module.common.data.db.model.eth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EthBlockNumberBean implements Parcelable {

    public static final Creator<EthBlockNumberBean> CREATOR = new Creator<EthBlockNumberBean>() {
        @Override
        public EthBlockNumberBean createFromParcel(Parcel in) {
            return new EthBlockNumberBean(in);
        }

        @Override
        public EthBlockNumberBean[] newArray(int size) {
            return new EthBlockNumberBean[size];
        }
    };

    public EthBlockNumberBean() {
    }

    public EthBlockNumberBean(Long id, String ethAddress, String contract, String
            blockNumber) {
        this.id = id;
        this.ethAddress = ethAddress;
        this.contract = contract;
        this.blockNumber = blockNumber;
    }

    /**
     * Mirrors writeToParcel. Flag byte 0 means a null id and 1 means a long id follows, then the
     * three strings in write order.
     */
    protected EthBlockNumberBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        ethAddress = in.readString();
        contract = in.readString();
        blockNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(ethAddress);
        dest.writeString(contract);
        dest.writeString(blockNumber);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setEthAddress(String ethAddress) {
        this.ethAddress = ethAddress;
    }

    /**
     * Returns null or "" unchanged; otherwise the value is lower-cased, so "0xDeF" becomes
     * "0xdef".
     */
    public String getContract() {
        return TextUtils.isEmpty(contract) ? contract : contract.toLowerCase();
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public Long getId() {
        return id;
    }

    public String getEthAddress() {
        return TextUtils.isEmpty(ethAddress) ? ethAddress : ethAddress.toLowerCase();
    }

    private Long id;

    private String ethAddress;
    /**
     * Contract starts as "" and blockNumber as "0" only for the no-arg constructor; the full
     * constructor replaces both with its arguments.
     */
    private String contract = "";
    private String blockNumber = "0";

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }
}
