/*
 * Stores one NEO transaction row for display and Parcel transfer. The row holds ids, hash, block
 * data, timestamp, sender and receiver addresses with their names and images, gas, value, note,
 * contract address, alias, data, nonce and status. Apart from the two ids every value is a String.
 * Setters or the all-field constructor fill it, writeToParcel flattens it, and CREATOR calls the
 * protected Parcel constructor to rebuild it; those two must list fields in the same order. Only
 * getContractAddress replaces null with ""; every other getter returns its field as stored.
 */
package com.melnetix.module.common.data.db.model.neo;

import android.os.Parcel;
import android.os.Parcelable;

public class NeoTransactionRecord implements Parcelable{
    /**
     * Nullable Long, written with writeValue so that a null id survives a Parcel round trip.
     */
    private Long id;
    /**
     * A primitive int held apart from id, so it is 0 when never set, not null.
     */
    private int transactionId;
    private String txid;
    private String blockHash;
    /**
     * Defaults to "0" only when built with the no-arg constructor; a setter or the other
     * constructors can replace it with null.
     */
    private String blockNumber = "0";
    private String timestamp;
    private String from;
    private String gasUsed;
    private String to;
    private String value;
    private String note;
    private String fromName;
    private String toName;
    private String fromHeadImg;
    private String fromContactImg;
    private String toContactImg;
    private String toHeadeImg;
    /**
     * Defaults to "". A setter, constructor or Parcel read may still store null, which
     * getContractAddress maps back to "".
     */
    private String contractAddress = "";
    private String alias;
    /**
     * data defaults to "" and nonce to "0", but unlike contractAddress their getters pass a stored
     * null straight through.
     */
    private String data = "";
    private String nonce = "0";
    private String status;

    public NeoTransactionRecord() {
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }


    public void setTxid(String txid){
        this.txid = txid;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getAlias() {
        return alias;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public String getContractAddress() {
        // After setContractAddress(null) this returns "" rather than null, so callers can call
        // string methods on it without a null check.
        if (contractAddress != null){
            return contractAddress;
        } else {
            return "";
        }
    }
    public String getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getFromContactImg() {
        return fromContactImg;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public String getFromName() {
        return fromName;
    }

    public String getGasUsed() {
        return gasUsed;
    }

    public Long getId() {
        return id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTo() {
        return to;
    }

    public String getToContactImg() {
        return toContactImg;
    }

    public String getToHeadeImg() {
        return toHeadeImg;
    }

    public String getToName() {
        return toName;
    }

    public String getValue() {
        return value;
    }

    public String getTxid(){
        return txid;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromContactImg(String fromContactImg) {
        this.fromContactImg = fromContactImg;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGasUsed(String gasUsed) {
        this.gasUsed = gasUsed;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToContactImg(String toContactImg) {
        this.toContactImg = toContactImg;
    }

    public void setToHeadeImg(String toHeadeImg) {
        this.toHeadeImg = toHeadeImg;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setValue(String value) {
        this.value = value;
    }
    /**
     * 0 means the flattened record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value and also accepts null; the constructor
        // reverses it with readValue and Long's class loader.
        dest.writeValue(this.id);
        // Every later write is positional, so this sequence must match the read sequence in the
        // Parcel constructor exactly.
        dest.writeInt(this.transactionId);
        dest.writeString(this.txid);
        dest.writeString(this.blockHash);
        dest.writeString(this.blockNumber);
        dest.writeString(this.timestamp);
        dest.writeString(this.from);
        dest.writeString(this.gasUsed);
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
        dest.writeString(this.data);
        dest.writeString(this.nonce);
        dest.writeString(this.status);
    }

    protected NeoTransactionRecord(Parcel in) {
        // readValue returns an Object, which is cast back to Long and is null when null was
        // written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Each read takes the next entry in the stream; swapping two lines here would quietly put,
        // for example, the to address into from, since both are strings.
        this.transactionId = in.readInt();
        this.txid = in.readString();
        this.blockHash = in.readString();
        this.blockNumber = in.readString();
        this.timestamp = in.readString();
        this.from = in.readString();
        this.gasUsed = in.readString();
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
        this.data = in.readString();
        this.nonce = in.readString();
        this.status = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild records from a Parcel; newArray only allocates an
     * array with null slots.
     */
    public static final Creator<NeoTransactionRecord> CREATOR = new Creator<NeoTransactionRecord>() {
        @Override
        public NeoTransactionRecord createFromParcel(Parcel source) {
            return new NeoTransactionRecord(source);
        }

        @Override
        public NeoTransactionRecord[] newArray(int size) {
            return new NeoTransactionRecord[size];
        }
    };

    /**
     * Parameters follow the same order as the Parcel fields; passing null for blockNumber,
     * contractAddress, data or nonce replaces their defaults.
     */
    public NeoTransactionRecord(Long id, int transactionId, String txid, String blockHash, String blockNumber, String timestamp, String from, String gasUsed, String to, String value, String note, String fromName, String toName, String fromHeadImg, String fromContactImg, String toContactImg, String toHeadeImg, String contractAddress, String alias, String data, String nonce, String status) {
        this.id = id;
        this.transactionId = transactionId;
        this.txid = txid;
        this.blockHash = blockHash;
        this.blockNumber = blockNumber;
        this.timestamp = timestamp;
        this.from = from;
        this.gasUsed = gasUsed;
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
        this.data = data;
        this.nonce = nonce;
        this.status = status;
    }
}
