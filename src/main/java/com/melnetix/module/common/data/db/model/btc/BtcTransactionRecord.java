/*
 * Holds one Bitcoin transaction as plain fields and carries it between Android components through
 * Parcel. A record is built in one of three ways: empty and then filled through setters, with all
 * 33 fields at once through the long constructor, or from a Parcel through CREATOR. writeToParcel
 * and the Parcel constructor must visit the fields in exactly the same order and with the same
 * types, because a Parcel stores values by position, not by name. No method computes or checks
 * anything; each getter and setter reads or writes a single field.
 */
package com.melnetix.module.common.data.db.model.btc;

import android.os.Parcel;
import android.os.Parcelable;

public class BtcTransactionRecord implements Parcelable {

    /**
     * Boxed Long, so it may be null; writeValue and readValue carry that null through a Parcel,
     * which a plain writeLong could not.
     */
    private Long id;

    private String hash;
    private String blockHash;
    /**
     * The text "0" here, like the nonce default, holds only for records made with the no-argument
     * constructor; the full and Parcel constructors overwrite it, possibly with null.
     */
    private String blockNumber = "0";//区块高度
    private String timestamp;
    private String from;
    private String fee;//交易费用
    private String gasPrice;
    private String to;
    /**
     * inputList and outputList are single strings, not lists; nothing here parses them, so their
     * format is set by whoever writes them.
     */
    private String inputList;
    private String outputList;
    private String value;//交易金额
    private String note;
    private String fromName;
    private String toName;
    private String fromHeadImg;
    private String fromContactImg;
    private String toContactImg;
    private String toHeadeImg;
    private String alias;
    private String gasLimit;
    /**
     * Starts empty rather than null only under the no-argument constructor; the other constructors
     * replace it with whatever they receive.
     */
    private String data = "";
    private String nonce = "0";
    /**
     * Status and confirmation count are plain ints with no range check and default to 0.
     */
    private int status;//交易状态
    private int confirmNumber;//确认数
    private String receiverAddress;//收币地址
    /**
     * This field has two setter names (setIsReceive, setReceive) and two getter names (isReceive,
     * getReceive); all four touch this one field.
     */
    private boolean isReceive;//是否收币
    private int size;//交易体积
    /**
     * The fee rate is kept as a double, so fractional rates survive. It is not derived from fee
     * and size here, and setting one of these three does not update the others.
     */
    private double perFeeByByte;//手续费（聪/B）
    private String normalRootAddress;
    private String segWitRootAddress;
    /**
     * Boxed like id, so it may be null and travels through writeValue.
     */
    private Long tmId;
    /**
     * Like isReceive, this flag has two setter names and two getter names bound to the same field.
     */
    private boolean isSetedValue;//标识是否已经赋值



    public void setId(Long id) {
        this.id = id;
    }

    public void setTmId(Long tmId) {
        this.tmId = tmId;
    }

    /**
     * Same effect as setReceive; both names write the same field.
     */
    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    /**
     * Same effect as setSetedValue.
     */
    public void setIsSetedValue(boolean isSetedValue) {
        this.isSetedValue = isSetedValue;
    }

    public void setInputList(String inputList) {
        this.inputList = inputList;
    }

    public void setNormalRootAddress(String normalRootAddress) {
        this.normalRootAddress = normalRootAddress;
    }

    public void setOutputList(String outputList) {
        this.outputList = outputList;
    }

    /**
     * Takes every field in declaration order and stores each as given, with no null checks or
     * defaults. Passing null for blockNumber, data or nonce replaces their "0" or empty initial
     * values with null.
     */
    public BtcTransactionRecord(Long id, String hash, String blockHash, String blockNumber, String timestamp,
            String from, String fee, String gasPrice, String to, String inputList, String outputList, String value,
            String note, String fromName, String toName, String fromHeadImg, String fromContactImg, String toContactImg,
            String toHeadeImg, String alias, String gasLimit, String data, String nonce, int status, int confirmNumber,
            String receiverAddress, boolean isReceive, int size, double perFeeByByte, String normalRootAddress,
            String segWitRootAddress, Long tmId, boolean isSetedValue) {
        this.id = id;
        this.hash = hash;
        this.blockHash = blockHash;
        this.blockNumber = blockNumber;
        this.timestamp = timestamp;
        this.from = from;
        this.fee = fee;
        this.gasPrice = gasPrice;
        this.to = to;
        this.inputList = inputList;
        this.outputList = outputList;
        this.value = value;
        this.note = note;
        this.fromName = fromName;
        this.toName = toName;
        this.fromHeadImg = fromHeadImg;
        this.fromContactImg = fromContactImg;
        this.toContactImg = toContactImg;
        this.toHeadeImg = toHeadeImg;
        this.alias = alias;
        this.gasLimit = gasLimit;
        this.data = data;
        this.nonce = nonce;
        this.status = status;
        this.confirmNumber = confirmNumber;
        this.receiverAddress = receiverAddress;
        this.isReceive = isReceive;
        this.size = size;
        this.perFeeByByte = perFeeByByte;
        this.normalRootAddress = normalRootAddress;
        this.segWitRootAddress = segWitRootAddress;
        this.tmId = tmId;
        this.isSetedValue = isSetedValue;
    }

    /**
     * Leaves every field at its initializer: blockNumber and nonce "0", data empty, numbers 0,
     * booleans false, other references null.
     */
    public BtcTransactionRecord() {
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBlockHash() {
        return this.blockHash;
    }

    public String getBlockNumber() {
        return this.blockNumber;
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
        return this.nonce;
    }

    public String getNote() {
        return this.note;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTo() {
        return this.to;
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
        return this.value;
    }

    public String getFee() {
        return fee;
    }

    public void setSegWitRootAddress(String segWitRootAddress) {
        this.segWitRootAddress = segWitRootAddress;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public boolean isSetedValue() {
        return isSetedValue;
    }

    public String getNormalRootAddress() {
        return normalRootAddress;
    }

    public String getOutputList() {
        return outputList;
    }

    public double getPerFeeByByte() {
        return perFeeByByte;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getSegWitRootAddress() {
        return segWitRootAddress;
    }

    public int getSize() {
        return size;
    }

    public Long getTmId() {
        return tmId;
    }

    /**
     * Returns the same value as isReceive().
     */
    public boolean getReceive() {
        return this.isReceive;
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

    /**
     * Returns the same value as isSetedValue().
     */
    public boolean getSetedValue() {
        return this.isSetedValue;
    }


    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Inserting, removing or reordering a write without the matching read shifts every later value
     * into the wrong field. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, not writeLong, because id is a boxed Long that may be null.
        dest.writeValue(this.id);
        dest.writeString(this.hash);
        dest.writeString(this.blockHash);
        dest.writeString(this.blockNumber);
        dest.writeString(this.timestamp);
        dest.writeString(this.from);
        dest.writeString(this.fee);
        dest.writeString(this.gasPrice);
        dest.writeString(this.to);
        dest.writeString(this.inputList);
        dest.writeString(this.outputList);
        dest.writeString(this.value);
        dest.writeString(this.note);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeString(this.fromHeadImg);
        dest.writeString(this.fromContactImg);
        dest.writeString(this.toContactImg);
        dest.writeString(this.toHeadeImg);
        dest.writeString(this.alias);
        dest.writeString(this.gasLimit);
        dest.writeString(this.data);
        dest.writeString(this.nonce);
        dest.writeInt(this.status);
        dest.writeInt(this.confirmNumber);
        dest.writeString(this.receiverAddress);
        // The flag goes out as byte 1 or 0 and is read back as "not zero".
        dest.writeByte(this.isReceive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.size);
        dest.writeDouble(this.perFeeByByte);
        dest.writeString(this.normalRootAddress);
        dest.writeString(this.segWitRootAddress);
        // tmId goes through writeValue for the same null reason as id.
        dest.writeValue(this.tmId);
        dest.writeByte(this.isSetedValue ? (byte) 1 : (byte) 0);
    }

    public void setPerFeeByByte(double perFeeByByte) {
        this.perFeeByByte = perFeeByByte;
    }

    public void setConfirmNumber(int confirmNumber) {
        this.confirmNumber = confirmNumber;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getConfirmNumber() {
        return confirmNumber;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getInputList() {
        return inputList;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setSetedValue(boolean setedValue) {
        isSetedValue = setedValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Mirrors writeToParcel, reading each value in the same order with the matching type reader. A
     * field written as null reads back as null, so the "0" and empty initializers do not survive
     * that case.
     */
    protected BtcTransactionRecord(Parcel in) {
        // readValue with the Long class loader returns the boxed value or null, matching the
        // writeValue on the writing side.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.hash = in.readString();
        this.blockHash = in.readString();
        this.blockNumber = in.readString();
        this.timestamp = in.readString();
        this.from = in.readString();
        this.fee = in.readString();
        this.gasPrice = in.readString();
        this.to = in.readString();
        this.inputList = in.readString();
        this.outputList = in.readString();
        this.value = in.readString();
        this.note = in.readString();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.fromHeadImg = in.readString();
        this.fromContactImg = in.readString();
        this.toContactImg = in.readString();
        this.toHeadeImg = in.readString();
        this.alias = in.readString();
        this.gasLimit = in.readString();
        this.data = in.readString();
        this.nonce = in.readString();
        this.status = in.readInt();
        this.confirmNumber = in.readInt();
        this.receiverAddress = in.readString();
        // Any non-zero byte reads as true, mirroring the 1 or 0 that was written.
        this.isReceive = in.readByte() != 0;
        this.size = in.readInt();
        this.perFeeByByte = in.readDouble();
        this.normalRootAddress = in.readString();
        this.segWitRootAddress = in.readString();
        this.tmId = (Long) in.readValue(Long.class.getClassLoader());
        this.isSetedValue = in.readByte() != 0;
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild records from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<BtcTransactionRecord> CREATOR = new Creator<BtcTransactionRecord>() {
        @Override
        public BtcTransactionRecord createFromParcel(Parcel source) {
            return new BtcTransactionRecord(source);
        }

        // Returns an array of nulls of the requested length, which Parcel uses when reading arrays
        // of records.
        @Override
        public BtcTransactionRecord[] newArray(int size) {
            return new BtcTransactionRecord[size];
        }
    };
}
