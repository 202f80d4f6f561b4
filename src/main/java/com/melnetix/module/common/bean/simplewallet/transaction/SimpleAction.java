/*
 * Parcelable holder of three strings (code, action and binargs) with plain getters and setters. It
 * is written to a Parcel and rebuilt from one field by field, through CREATOR and the protected
 * Parcel constructor.
 */
package com.melnetix.module.common.bean.simplewallet.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleAction implements Parcelable {

    private String code;
    private String action;
    private String binargs;

    public SimpleAction() {
    }

    public String getAction() {
        return action;
    }

    public String getBinargs() {
        return binargs;
    }

    public String getCode() {
        return code;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBinargs(String binargs) {
        this.binargs = binargs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order code, action, binargs must match the read order in the Parcel constructor,
     * because Parcel values are read back by position. A null string round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.action);
        dest.writeString(this.binargs);
    }

    protected SimpleAction(Parcel in) {
        this.code = in.readString();
        this.action = in.readString();
        this.binargs = in.readString();
    }

    public static final Parcelable.Creator<SimpleAction> CREATOR = new Parcelable.Creator<SimpleAction>() {
        @Override
        public SimpleAction createFromParcel(Parcel source) {
            return new SimpleAction(source);
        }

        @Override
        public SimpleAction[] newArray(int size) {
            return new SimpleAction[size];
        }
    };
}
