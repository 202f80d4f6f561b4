/*
 * Holds one whitelist configuration record with setters, getters and Android Parcelable support.
 * The record covers an id, address, code, two int flags, a whitelist string and two reserved
 * strings. The partial constructors preset only code, only isErrandBoy, or both, and leave the
 * flags at 0 otherwise. writeToParcel and the Parcel constructor share one field order, so a field
 * added to one must be added to the other in the same position.
 */
package com.melnetix.module.common.data.db.model.whitelist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 白名单配置信息
 */
public class WhiteListWalletConfig implements Parcelable {

    /**
     * id : 1
     * address
     * isBind : 0
     * isErrandBoy : 0
     * whiteList: 白名单地址列表
     */
    private Long id;
    private String address;
    private String code;
    /**
     * Int flag defaulting to 0; nothing in this class limits it to 0 or 1.
     */
    private int isErrandBoy = 0;
    /**
     * Also defaults to 0, and no constructor except the full one sets it.
     */
    private int isBind = 0;
    /**
     * Kept as one string; this class never parses or splits it.
     */
    private String whiteList;
    /**
     * Only passed through accessors, constructors and parcels; no method here reads its contents.
     */
    private String reservedField1;
    private String reservedField2;

    public WhiteListWalletConfig() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsErrandBoy(int isErrandBoy) {
        this.isErrandBoy = isErrandBoy;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public int getIsBind() {
        return isBind;
    }

    public int getIsErrandBoy() {
        return isErrandBoy;
    }

    public String getReservedField1() {
        return reservedField1;
    }

    public String getReservedField2() {
        return reservedField2;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the id (0 for null, 1 followed by the long), then the
        // remaining fields in the order the Parcel constructor reads them.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.address);
        dest.writeString(this.code);
        dest.writeInt(this.isErrandBoy);
        dest.writeInt(this.isBind);
        dest.writeString(this.whiteList);
        dest.writeString(reservedField1);
        dest.writeString(reservedField2);
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets only code; id stays null and both flags keep their default of 0.
     */
    public WhiteListWalletConfig(String code) {
        this.code = code;
    }

    /**
     * Sets only isErrandBoy; isBind keeps its default of 0 and the strings stay null.
     */
    public WhiteListWalletConfig(int isErrandBoy) {
        this.isErrandBoy = isErrandBoy;
    }

    public WhiteListWalletConfig(String code, int isErrandBoy) {
        this.code = code;
        this.isErrandBoy = isErrandBoy;
    }

    protected WhiteListWalletConfig(Parcel in) {
        // Reads in writeToParcel order; a 0 byte means the id was null and no long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        code = in.readString();
        isErrandBoy = in.readInt();
        isBind = in.readInt();
        whiteList = in.readString();
        reservedField1 = in.readString();
        reservedField2 = in.readString();
    }

    public static final Creator<WhiteListWalletConfig> CREATOR = new Creator<WhiteListWalletConfig>() {
        @Override
        public WhiteListWalletConfig createFromParcel(Parcel in) {
            return new WhiteListWalletConfig(in);
        }

        @Override
        public WhiteListWalletConfig[] newArray(int size) {
            return new WhiteListWalletConfig[size];
        }
    };

    /**
     * Assigns every field as given, so the flag defaults of 0 do not apply here.
     */
    public WhiteListWalletConfig(Long id, String address, String code,
            int isErrandBoy, int isBind, String whiteList, String reservedField1,
            String reservedField2) {
        this.id = id;
        this.address = address;
        this.code = code;
        this.isErrandBoy = isErrandBoy;
        this.isBind = isBind;
        this.whiteList = whiteList;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
    }

}
