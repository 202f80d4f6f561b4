/*
 * Holds one ONT transaction as twenty-three fields and carries it across Android Parcels: an
 * optional Long id, twenty-one strings and an int status. Amounts, fees, gas values, block number
 * and nonce are kept as strings, so no parsing or arithmetic happens here. writeToParcel and the
 * Parcel constructor must visit the fields in the same order. The id goes through writeValue and
 * readValue so that a null id survives the round trip. Apart from the parcel code, every method is
 * a plain getter or setter.
 */
package com.melnetix.module.common.data.db.model.ont;

import android.os.Parcel;
import android.os.Parcelable;

public class OntTransactionRecord implements Parcelable {
    private Long id;
    private String hash;
    private String blockHash;
    /**
     * Defaults to "0" for instances made with the no-arg constructor. The full constructor, the
     * setter and the parcel replace it, even with null.
     */
    private String blockNumber = "0";
    private String timestamp;
    private String from;
    private String fee;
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
    /**
     * Starts empty rather than null on the no-arg path, so a reader sees an empty string until a
     * contract address is set.
     */
    private String contractAddress = "";
    private String alias;
    private String gasLimit;
    /**
     * Also starts empty on the no-arg path, and the full constructor or the parcel can replace it
     * with null.
     */
    private String data = "";
    /**
     * Starts as "0" on the no-arg path, like blockNumber, and is likewise a string that this class
     * never parses.
     */
    private String nonce = "0";
    /**
     * Stored and parceled as a plain int. This class defines no status values and checks none.
     */
    private int status;

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee() {
        return this.fee;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBlockHash() {
        return this.blockHash;
    }

    /**
     * Returns "0" for a fresh no-arg instance because of the field default, not because any block
     * lookup took place.
     */
    public String getBlockNumber() {
        return this.blockNumber;
    }

    public String getContractAddress() {
        return this.contractAddress;
    }

    public String getData() {
        return this.data;
    }

    public String getFrom() {
        return this.from;
    }

    public String getFromContactImg() {
        return this.fromContactImg;
    }

    public String getFromHeadImg() {
        return this.fromHeadImg;
    }

    public String getFromName() {
        return this.fromName;
    }

    public String getGasLimit() {
        return this.gasLimit;
    }

    public String getGasPrice() {
        return this.gasPrice;
    }

    public String getHash() {
        return this.hash;
    }

    public Long getId() {
        return this.id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTo() {
        return to;
    }

    public String getToContactImg() {
        return this.toContactImg;
    }

    public String getToHeadeImg() {
        return this.toHeadeImg;
    }

    public String getToName() {
        return this.toName;
    }

    public String getValue() {
        return value;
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

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNote(String note) {
        this.note = note;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag along with the id, so a null id is recorded and read back as
     * null, which writeLong could not do. The string order that follows must match the Parcel
     * constructor exactly, so a new field has to go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.hash);
        dest.writeString(this.blockHash);
        dest.writeString(this.blockNumber);
        dest.writeString(this.timestamp);
        dest.writeString(this.from);
        dest.writeString(this.fee);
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
        dest.writeInt(this.status);
    }

    /**
     * readValue returns Object, which is cast to Long here, and a null that was written reads back
     * as null. The strings are then read in writeToParcel's order, ending with the status int.
     */
    protected OntTransactionRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.hash = in.readString();
        this.blockHash = in.readString();
        this.blockNumber = in.readString();
        this.timestamp = in.readString();
        this.from = in.readString();
        this.fee = in.readString();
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
        this.status = in.readInt();
    }

    /**
     * Android's Parcelable mechanism finds this static field by name and uses it to rebuild
     * records and arrays through the Parcel constructor.
     */
    public static final Creator<OntTransactionRecord> CREATOR = new Creator<OntTransactionRecord>() {
        @Override
        public OntTransactionRecord createFromParcel(Parcel source) {
            return new OntTransactionRecord(source);
        }

        @Override
        public OntTransactionRecord[] newArray(int size) {
            return new OntTransactionRecord[size];
        }
    };

    /**
     * Assigns all twenty-three fields directly. Passing null overrides the defaults of
     * blockNumber, contractAddress, data and nonce.
     */
    public OntTransactionRecord(Long id, String hash, String blockHash, String blockNumber, String timestamp, String from, String fee, String gasPrice, String to, String value, String note, String fromName, String toName, String fromHeadImg, String fromContactImg, String toContactImg, String toHeadeImg, String contractAddress, String alias, String gasLimit, String data, String nonce, int status) {
        this.id = id;
        this.hash = hash;
        this.blockHash = blockHash;
        this.blockNumber = blockNumber;
        this.timestamp = timestamp;
        this.from = from;
        this.fee = fee;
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
     * Leaves the defaults in place: blockNumber and nonce are "0", contractAddress and data are
     * empty, status is 0, and the rest are null.
     */
    public OntTransactionRecord() {
    }
}
