/*
 * Groups a list of transaction hashes with a count, two addresses and a tmID, and passes them
 * through Android Parcel. writeToParcel and the Parcel constructor handle the six fields in one
 * shared order, while every other method reads or writes a single field.
 */
package com.melnetix.module.common.data.db.model.btc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BtcTxHashRecord implements Parcelable {

    private Long id;
    /**
     * Starts as an empty ArrayList, but setTxHashList and the full constructor replace it with the
     * caller's list object, which may be null. getTxHashList returns this same object, so changes
     * made through it change the record.
     */
    private List<String> txHashList = new ArrayList<>();//交易hash队列
    /**
     * Stored separately from the list; nothing here keeps it equal to txHashList.size().
     */
    private int count;
    private String normalRootAddress;
    private String normalSegWitAddress;
    /**
     * Primitive long, so unlike id it is never null and defaults to 0; it goes through writeLong
     * rather than writeValue.
     */
    private long tmID;


    public void setId(Long id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNormalRootAddress(String normalRootAddress) {
        this.normalRootAddress = normalRootAddress;
    }

    public void setNormalSegWitAddress(String normalSegWitAddress) {
        this.normalSegWitAddress = normalSegWitAddress;
    }

    public int getCount() {
        return this.count;
    }

    public Long getId() {
        return this.id;
    }

    public String getNormalRootAddress() {
        return normalRootAddress;
    }

    public String getNormalSegWitAddress() {
        return normalSegWitAddress;
    }

    public long getTmID() {
        return tmID;
    }

    public List<String> getTxHashList() {
        return txHashList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // writeStringList also accepts a null list, and createStringArrayList returns null for it,
        // so a null list stays null after the round trip.
        dest.writeStringList(this.txHashList);
        dest.writeInt(this.count);
        dest.writeString(this.normalRootAddress);
        dest.writeString(this.normalSegWitAddress);
        dest.writeLong(this.tmID);
    }

    public void setTxHashList(List<String> txHashList) {
        this.txHashList = txHashList;
    }

    /**
     * Reads back in exactly the write order; the list comes back as a new ArrayList, not the
     * sender's object.
     */
    protected BtcTxHashRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.txHashList = in.createStringArrayList();
        this.count = in.readInt();
        this.normalRootAddress = in.readString();
        this.normalSegWitAddress = in.readString();
        this.tmID = in.readLong();
    }

    public void setTmID(long tmID) {
        this.tmID = tmID;
    }

    public BtcTxHashRecord(Long id, List<String> txHashList, int count,
            String normalRootAddress, String normalSegWitAddress, long tmID) {
        this.id = id;
        this.txHashList = txHashList;
        this.count = count;
        this.normalRootAddress = normalRootAddress;
        this.normalSegWitAddress = normalSegWitAddress;
        this.tmID = tmID;
    }

    public BtcTxHashRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BtcTxHashRecord> CREATOR = new Creator<BtcTxHashRecord>() {
        @Override
        public BtcTxHashRecord createFromParcel(Parcel source) {
            return new BtcTxHashRecord(source);
        }

        @Override
        public BtcTxHashRecord[] newArray(int size) {
            return new BtcTxHashRecord[size];
        }
    };
}
