/*
 * Holds one token transaction as a mutable set of string fields plus a nullable numeric id, and
 * exposes them through the TransactionInterface getters and setters. The string fields cover
 * hashes, addresses, gas figures, amount, note, display names and avatar images. Records are built
 * empty, from the all-arguments constructor, or rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must list the fields in the same order, which is the
 * constructor's argument order rather than the declaration order. The from, to and contract
 * addresses are stored as given but read back lowercased.
 */
package com.melnetix.module.common.data.db.model.eth;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.TransactionInterface;

public class TokenTransactionRecord implements TransactionInterface, Parcelable{

    /**
     * Android looks up this static CREATOR by name to rebuild records passed in Intents or
     * Bundles; createFromParcel delegates to the Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<TokenTransactionRecord> CREATOR = new Creator<TokenTransactionRecord>() {
        @Override
        public TokenTransactionRecord createFromParcel(Parcel in) {
            return new TokenTransactionRecord(in);
        }

        @Override
        public TokenTransactionRecord[] newArray(int size) {
            return new TokenTransactionRecord[size];
        }
    };

    /**
     * Boxed Long so it can be null; the Parcel format writes a presence byte before it so that a
     * null id survives a round trip.
     */
    private Long id;
    private String tid;
    private String hash;
    private String status;
    private String attachAddress;
    private String blockHash;
    /**
     * The initial values of blockNumber, contractAddress, data and nonce apply only with the
     * no-argument constructor; the other two constructors overwrite them, possibly with null.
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
    private String toHeadeImg;
    private String toContactImg;
    private String contractAddress = "";
    private String alias;
    private String gasLimit;
    private String data = "";
    private String nonce = "0";

    /**
     * Reads exactly what writeToParcel writes, in the same order: a presence byte (0 means a null
     * id, otherwise a long follows), then 24 strings ending with status. Reordering one side alone
     * shifts every later field; for example, swapping toContactImg and toHeadeImg only here would
     * exchange the two image values.
     */
    protected TokenTransactionRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        tid = in.readString();
        hash = in.readString();
        attachAddress = in.readString();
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

    /**
     * Arguments follow the Parcel order, not the field declarations, so toContactImg comes before
     * toHeadeImg and status is last; positional callers must match this order. Values are stored
     * unchanged, including any uppercase addresses.
     */
    public TokenTransactionRecord(Long id,String tid, String hash, String attachAddress,
                                  String blockHash, String blockNumber, String timestamp, String from,
                                  String gasUsed, String gasPrice, String to, String value,
                                  String note, String fromName, String toName, String fromHeadImg,
                                  String fromContactImg, String toContactImg, String toHeadeImg,
                                  String contractAddress, String alias, String gasLimit,
                                  String data, String nonce, String status) {
        this.id = id;
        this.tid = tid;
        this.hash = hash;
        this.attachAddress = attachAddress;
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

    public TokenTransactionRecord() {
    }

    public Long getId() {
        return this.id;
    }

    @Override
    public String getAlias() {
        return this.alias;
    }

    @Override
    public String getAttachAddress() {
        return this.attachAddress;
    }

    @Override
    public String getBlockHash() {
        return this.blockHash;
    }

    @Override
    public String getBlockNumber() {
        return this.blockNumber;
    }

    @Override
    public String getContractAddress() {
        // Lowercases on every read while the field keeps its original case. For example, a
        // contract set as "0xAbC" returns "0xabc", but writeToParcel still sends "0xAbC". A null
        // field returns null.
        return this.contractAddress != null ? this.contractAddress.toLowerCase() : null;
    }

    @Override
    public String getData() {
        return this.data;
    }

    @Override
    public String getFrom() {
        // Lowercased the same way as getContractAddress, so two senders compared through this
        // getter match regardless of the case they were stored in.
        return this.from != null ? this.from.toLowerCase() : null;
    }

    @Override
    public String getFromContactImg() {
        return this.fromContactImg;
    }

    @Override
    public String getFromHeadImg() {
        return this.fromHeadImg;
    }

    @Override
    public String getFromName() {
        return this.fromName;
    }

    @Override
    public String getGasLimit() {
        return this.gasLimit;
    }

    @Override
    public String getGasPrice() {
        return this.gasPrice;
    }

    @Override
    public String getGasUsed() {
        return this.gasUsed;
    }

    @Override
    public String getHash() {
        return this.hash;
    }

    @Override
    public String getNonce() {
        return this.nonce;
    }

    @Override
    public String getNote() {
        return this.note;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public String getTid() {
        return this.tid;
    }

    @Override
    public String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String getTo() {
        // Lowercased like getFrom; setTo keeps the raw value.
        return this.to != null ? this.to.toLowerCase() : null;
    }

    @Override
    public String getToContactImg() {
        return this.toContactImg;
    }

    @Override
    public String getToHeadeImg() {
        return this.toHeadeImg;
    }

    @Override
    public String getToName() {
        return this.toName;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void setAttachAddress(String attachAddress) {
        this.attachAddress = attachAddress;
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
        // Stores the value without normalising case; only getContractAddress lowercases it, on
        // read.
        this.contractAddress = contractAddress;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void setFrom(String from) {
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
        this.tid = tid;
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

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte for the nullable id: 0 for null, or 1 followed by the long, matching the
        // check in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Strings go out in the order the Parcel constructor reads them. A new field must be
        // inserted at the same position in both methods.
        dest.writeString(tid);
        dest.writeString(hash);
        dest.writeString(attachAddress);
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
     * Sets the id that writeToParcel emits; null is allowed and travels as the 0 presence byte.
     */
    public void setId(Long id) {
        this.id = id;
    }

}
