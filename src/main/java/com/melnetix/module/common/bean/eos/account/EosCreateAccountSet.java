/*
 * Carries a client, type and action string plus a nested data object between Android components as
 * a Parcelable. writeToParcel flattens the fields and CREATOR rebuilds an instance through the
 * protected Parcel constructor, so both must keep the same field order.
 */
package com.melnetix.module.common.bean.eos.account;

import android.os.Parcel;
import android.os.Parcelable;

public class EosCreateAccountSet implements Parcelable {

    private String client;
    private String type;
    private String action;
    private EosCreateAccountSetData data;

    public String getAction() {
        return action;
    }

    public String getClient() {
        return client;
    }

    public EosCreateAccountSetData getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setData(EosCreateAccountSetData data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.client);
        dest.writeString(this.type);
        dest.writeString(this.action);
        dest.writeParcelable(this.data, flags);
    }

    public EosCreateAccountSet() {
    }

    /**
     * Reads in the order writeToParcel writes: client, type, action, then data; changing one side
     * alone shifts every value.
     */
    protected EosCreateAccountSet(Parcel in) {
        this.client = in.readString();
        this.type = in.readString();
        this.action = in.readString();
        // Uses the data class's own class loader so the nested Parcelable can be found; a null
        // data written by writeParcelable reads back as null.
        this.data = in.readParcelable(EosCreateAccountSetData.class.getClassLoader());
    }

    public static final Creator<EosCreateAccountSet> CREATOR = new Creator<EosCreateAccountSet>() {
        @Override
        public EosCreateAccountSet createFromParcel(Parcel source) {
            return new EosCreateAccountSet(source);
        }

        @Override
        public EosCreateAccountSet[] newArray(int size) {
            return new EosCreateAccountSet[size];
        }
    };
}
