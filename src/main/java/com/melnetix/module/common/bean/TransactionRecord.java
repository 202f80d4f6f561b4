/*
 * Holds one transaction entry as a set of strings (hashes, block, parties, gas figures, value,
 * display names and images) and lets it travel between Android components through a Parcel.
 * Setters store values as given, while the getters for from, to and contract address lowercase
 * them on the way out. writeToParcel and the Parcel constructor walk the same twenty-three fields
 * in the same order, and CREATOR hands that constructor to the platform when it rebuilds an
 * instance.
 */
package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionRecord implements TransactionInterface {


    /**
     * Exposed through getTid and setTid rather than under its own name.
     */
    private String _id;
    private String hash;
    private String blockHash;
    /**
     * The initializers here and on contractAddress, data and nonce apply only to objects made with
     * the no-arg constructor; the Parcel constructor overwrites them with whatever was written,
     * null included.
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

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getBlockHash() {
        return blockHash;
    }

    @Override
    public String getBlockNumber() {
        return blockNumber;
    }

    @Override
    public String getContractAddress() {

        // A null contract address comes back as an empty string rather than null, so callers can
        // call string methods on the result; any other value is lowercased, e.g. "0xAbC" becomes
        // "0xabc".
        return contractAddress != null ? contractAddress.toLowerCase() : "";
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getFrom() {
        // Unlike getContractAddress, a null sender stays null; otherwise the value is lowercased,
        // so "0xAB12" is returned as "0xab12" while the field itself keeps its case.
        return from != null ? from.toLowerCase() : from;
    }

    @Override
    public String getFromContactImg() {
        return fromContactImg;
    }

    @Override
    public String getFromHeadImg() {


        return fromHeadImg;
    }

    @Override
    public String getFromName() {
        return fromName;
    }

    @Override
    public String getGasLimit() {
        return gasLimit;
    }

    @Override
    public String getGasPrice() {
        return gasPrice;
    }

    @Override
    public String getGasUsed() {
        return gasUsed;
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public String getNonce() {
        return nonce;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getTid() {
        return _id;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getTo() {
        // Same rule as getFrom: null passes through and any other value is lowercased.
        return to != null ? to.toLowerCase() : to;
    }

    @Override
    public String getToContactImg() {
        return toContactImg;
    }

    @Override
    public String getToHeadeImg() {


        return toHeadeImg;
    }

    @Override
    public String getToName() {
        return toName;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    @Override
    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    @Override
    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void setFrom(String from) {
        // Stored unchanged; lowercasing happens only in getFrom, so writeToParcel sends the
        // original casing.
        this.from = from;
    }

    @Override
    public void setFromContactImg(String fromContactImg) {
        this.fromContactImg = fromContactImg;
    }

    @Override
    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    @Override
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    @Override
    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    @Override
    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    @Override
    public void setGasUsed(String gasUsed) {
        this.gasUsed = gasUsed;
    }

    @Override
    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setTid(String tid) {
        this._id = tid;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public void setToContactImg(String toContactImg) {
        this.toContactImg = toContactImg;
    }

    @Override
    public void setToHeadeImg(String toHeadeImg) {
        this.toHeadeImg = toHeadeImg;
    }

    @Override
    public void setToName(String toName) {
        this.toName = toName;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getAttachAddress() {
        return "";
    }

    @Override
    public void setAttachAddress(String attachAddress) {

    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are among the flattened fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields are written, not getter results, so from, to and contractAddress keep their
        // original case and nulls survive the trip. This order is a contract with the Parcel
        // constructor: a field added, removed or moved in one list must change the same way in the
        // other, or every later field is read into the wrong slot.
        dest.writeString(this._id);
        dest.writeString(this.hash);
        dest.writeString(this.blockHash);
        dest.writeString(this.blockNumber);
        dest.writeString(this.timestamp);
        dest.writeString(this.from);
        dest.writeString(this.gasUsed);
        dest.writeString(this.gasPrice);
        dest.writeString(this.to);
        dest.writeString(this.value);
        dest.writeString(this.note);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeString(this.fromHeadImg);
        dest.writeString(this.fromContactImg);
        dest.writeString(this.toContactImg);
        dest.writeString(this.toHeadeImg);
        dest.writeString(this.contractAddress);
        dest.writeString(this.alias);
        dest.writeString(this.gasLimit);
        dest.writeString(this.data);
        dest.writeString(this.nonce);
        dest.writeString(this.status);
    }

    /**
     * Keeps the field initializers, so a new record reports block number "0" and nonce "0" until
     * they are set.
     */
    public TransactionRecord() {
    }

    protected TransactionRecord(Parcel in) {
        // One readString per field, in exactly the writeToParcel order: _id first, status last.
        this._id = in.readString();
        this.hash = in.readString();
        this.blockHash = in.readString();
        this.blockNumber = in.readString();
        this.timestamp = in.readString();
        this.from = in.readString();
        this.gasUsed = in.readString();
        this.gasPrice = in.readString();
        this.to = in.readString();
        this.value = in.readString();
        this.note = in.readString();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.fromHeadImg = in.readString();
        this.fromContactImg = in.readString();
        this.toContactImg = in.readString();
        this.toHeadeImg = in.readString();
        this.contractAddress = in.readString();
        this.alias = in.readString();
        this.gasLimit = in.readString();
        this.data = in.readString();
        this.nonce = in.readString();
        this.status = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild records, calling
     * createFromParcel for single objects and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<TransactionRecord> CREATOR = new Parcelable.Creator<TransactionRecord>() {
        @Override
        public TransactionRecord createFromParcel(Parcel source) {
            return new TransactionRecord(source);
        }

        @Override
        public TransactionRecord[] newArray(int size) {
            // Returns an array of nulls; the platform fills its slots.
            return new TransactionRecord[size];
        }
    };
}
