/*
 * Holds one saved contact entry (name, address, chain name, note, index letter, header image, kyc
 * value, type, chain logo resource and label) and implements Android Parcelable so it can be
 * passed between components. The Parcel constructor and writeToParcel must handle fields in the
 * same order, and the id travels behind a presence byte so a null id survives the round trip.
 */
package com.melnetix.module.common.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactAddressBean implements Parcelable {

    /**
     * Boxed so that null can mean no id has been assigned; the parcel format records that case
     * explicitly.
     */
    private Long id;
    private String name;
    private String address;
    private String blockchain;
    private String note;
    private String letter;
    private String headerimg;
    private int kyc;
    private String type;
    private int blockchainLogo;
    private String label;

    /**
     * Rebuilds a bean by reading fields in exactly the order writeToParcel wrote them; reordering
     * one side without the other shifts every later value into the wrong field.
     */
    protected ContactAddressBean(Parcel in) {
        // A zero marker byte means the writer had a null id and no long follows; any other byte
        // means the next long is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        address = in.readString();
        blockchain = in.readString();
        note = in.readString();
        letter = in.readString();
        headerimg = in.readString();
        kyc = in.readInt();
        type = in.readString();
        blockchainLogo = in.readInt();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBlockchainLogo(int blockchainLogo) {
        this.blockchainLogo = blockchainLogo;
    }

    public void setKyc(int kyc) {
        this.kyc = kyc;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public int getKyc() {
        return kyc;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The Android framework looks up this factory by the field name CREATOR to unparcel the type;
     * it delegates to the Parcel constructor.
     */
    public static final Creator<ContactAddressBean> CREATOR = new Creator<ContactAddressBean>() {
        @Override
        public ContactAddressBean createFromParcel(Parcel in) {
            return new ContactAddressBean(in);
        }

        @Override
        public ContactAddressBean[] newArray(int size) {
            return new ContactAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id, or 1 followed by the value, because writeLong takes a primitive
        // and unboxing null would throw; the reader checks this byte before reading the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(blockchain);
        dest.writeString(note);
        dest.writeString(letter);
        dest.writeString(headerimg);
        dest.writeInt(kyc);
        dest.writeString(type);
        dest.writeInt(blockchainLogo);
    }

    public int getBlockchainLogo() {
        return blockchainLogo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The argument order puts blockchainLogo right after blockchain, unlike the field and parcel
     * order, so positional calls must follow this signature.
     */
    public ContactAddressBean(Long id, String name, String address, String blockchain, int blockchainLogo, String note, String letter, String headerimg, int kyc, String type) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.blockchain = blockchain;
        this.blockchainLogo = blockchainLogo;
        this.note = note;
        this.letter = letter;
        this.headerimg = headerimg;
        this.kyc = kyc;
        this.type = type;
    }

    /**
     * Leaves every reference field null and both ints at 0.
     */
    public ContactAddressBean() {

    }
}
