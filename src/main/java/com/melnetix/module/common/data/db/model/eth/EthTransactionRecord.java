/*
 * Represents one Ethereum-style transaction record and exposes it through TransactionInterface,
 * which also makes it Parcelable. The record holds chain data (hash, block, gas, value, nonce,
 * status) alongside display data such as names, notes and head or contact images. Every value is
 * kept as a string, and numeric fields are not parsed here. The Parcel constructor and
 * writeToParcel walk the id flag and the twenty-three strings in the same order, so a new field
 * needs the matching position in both. The from, to and contract address getters lower-case on
 * read, while the stored values keep their case.
 */
package com.melnetix.module.common.data.db.model.eth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetix.module.common.bean.TransactionInterface;

public class EthTransactionRecord implements TransactionInterface {

    /**
     * Creator resolves through the Parcelable type that TransactionInterface brings in. Android
     * uses this creator to rebuild records from a Parcel.
     */
    public static final Creator<EthTransactionRecord> CREATOR = new Creator<EthTransactionRecord>() {
        @Override
        public EthTransactionRecord createFromParcel(Parcel in) {
            return new EthTransactionRecord(in);
        }

        @Override
        public EthTransactionRecord[] newArray(int size) {
            return new EthTransactionRecord[size];
        }
    };

    /**
     * Returns the shared CREATOR field itself; no new creator is made.
     */
    public static Parcelable.Creator<EthTransactionRecord> getCreator() {
        return CREATOR;
    }

    public EthTransactionRecord() {
    }

    /**
     * Assigns every field directly, so null arguments replace field defaults such as blockNumber
     * "0" and nonce "0".
     */
    public EthTransactionRecord(Long id, String tid, String hash, String blockHash, String blockNumber, String
            timestamp, String from, String gasUsed, String gasPrice, String to, String value, String note, String fromName, String
                                        toName, String fromHeadImg, String fromContactImg, String toContactImg, String toHeadeImg, String
                                        contractAddress, String alias, String gasLimit, String data, String nonce, String status) {
        this.id = id;
        this.tid = tid;
        this.hash = hash;
        this.blockHash = blockHash;
        this.blockNumber = blockNumber;
        this.timestamp = timestamp;
        this.from = from;
        this.gasUsed = gasUsed;
        this.gasPrice = gasPrice;
        this.to = to;
        this.value = value;
        this.note = note;
        this.fromName = fromName;
        this.toName = toName;
        this.fromHeadImg = fromHeadImg;
        this.fromContactImg = fromContactImg;
        this.toContactImg = toContactImg;
        this.toHeadeImg = toHeadeImg;
        this.contractAddress = contractAddress;
        this.alias = alias;
        this.gasLimit = gasLimit;
        this.data = data;
        this.nonce = nonce;
        this.status = status;
    }

    /**
     * Reads in the exact order of writeToParcel: the flag byte, the optional id long, then the
     * twenty-three strings from tid to status. A single mismatch shifts every later field.
     */
    protected EthTransactionRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        tid = in.readString();
        hash = in.readString();
        blockHash = in.readString();
        blockNumber = in.readString();
        timestamp = in.readString();
        from = in.readString();
        gasUsed = in.readString();
        gasPrice = in.readString();
        to = in.readString();
        value = in.readString();
        note = in.readString();
        fromName = in.readString();
        toName = in.readString();
        fromHeadImg = in.readString();
        fromContactImg = in.readString();
        toContactImg = in.readString();
        toHeadeImg = in.readString();
        contractAddress = in.readString();
        alias = in.readString();
        gasLimit = in.readString();
        data = in.readString();
        nonce = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes flag byte 1 plus the long for a non-null id, or only 0 for null, so id 7 writes 1
     * then 7. The strings follow in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(tid);
        dest.writeString(hash);
        dest.writeString(blockHash);
        dest.writeString(blockNumber);
        dest.writeString(timestamp);
        dest.writeString(from);
        dest.writeString(gasUsed);
        dest.writeString(gasPrice);
        dest.writeString(to);
        dest.writeString(value);
        dest.writeString(note);
        dest.writeString(fromName);
        dest.writeString(toName);
        dest.writeString(fromHeadImg);
        dest.writeString(fromContactImg);
        dest.writeString(toContactImg);
        dest.writeString(toHeadeImg);
        dest.writeString(contractAddress);
        dest.writeString(alias);
        dest.writeString(gasLimit);
        dest.writeString(data);
        dest.writeString(nonce);
        dest.writeString(status);
    }

    /**
     * Nullable; the parcel code carries null through a flag byte instead of substituting a default
     * value.
     */
    private Long id;

    private String tid;

    private String hash;

    private String blockHash;

    /**
     * These defaults apply only with the no-arg constructor: blockNumber and nonce start as "0",
     * and contractAddress and data start as "".
     */
    private String blockNumber = "0";

    private String timestamp;

    private String from;

    private String gasUsed;

    private String gasPrice;

    private String to;

    private String value;

    private String note;

    private String fromName;

    private String toName;

    private String fromHeadImg;

    private String fromContactImg;

    private String toContactImg;

    private String toHeadeImg;

    private String contractAddress = "";

    private String alias;

    private String gasLimit;

    private String data = "";

    private String nonce = "0";

    private String status;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getHash() {
        return this.hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getBlockHash() {
        return this.blockHash;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    /**
     * Returns the raw string, which is "0" until set when the record was built with the no-arg
     * constructor.
     */
    public String getBlockNumber() {
        return this.blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Lower-cases on read, so "0xAB" comes back as "0xab", and null or "" is returned as is.
     * setFrom keeps the original case in the field and in the parcel.
     */
    public String getFrom() {
        return TextUtils.isEmpty(from) ? from : from.toLowerCase();
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGasUsed() {
        return this.gasUsed;
    }

    public void setGasUsed(String gasUsed) {
        this.gasUsed = gasUsed;
    }

    public String getGasPrice() {
        return this.gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    /**
     * Follows the same rule as getFrom: non-empty values are lower-cased, and null and "" pass
     * through.
     */
    public String getTo() {
        return TextUtils.isEmpty(to) ? to : to.toLowerCase();
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Returned exactly as stored; no unit conversion or parsing happens here.
     */
    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFromName() {
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return this.toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFromHeadImg() {
        return this.fromHeadImg;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public String getFromContactImg() {
        return this.fromContactImg;
    }

    public void setFromContactImg(String fromContactImg) {
        this.fromContactImg = fromContactImg;
    }

    public String getToContactImg() {
        return this.toContactImg;
    }

    public void setToContactImg(String toContactImg) {
        this.toContactImg = toContactImg;
    }

    public String getToHeadeImg() {
        return this.toHeadeImg;
    }

    public void setToHeadeImg(String toHeadeImg) {
        this.toHeadeImg = toHeadeImg;
    }

    /**
     * Lower-cased like from and to. With the field default, "" is returned rather than null when
     * no contract was set.
     */
    public String getContractAddress() {
        return TextUtils.isEmpty(contractAddress) ? contractAddress : contractAddress.toLowerCase();
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGasLimit() {
        return this.gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getAttachAddress() {
        return "";
    }

    @Override
    public void setAttachAddress(String attachAddress) {

    }
}
