/*
 * Parcelable wallet request that adds a dapp URL, a callback and a description to the fields of
 * BaseSimpleWallet. The base class's fields travel first in the Parcel. The constructor calls
 * super(in) before reading its own three strings, and writeToParcel calls super before writing
 * them, so both sides stay aligned.
 */
package com.melnetix.module.common.bean.simplewallet.url;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

public class SimpleUrl extends BaseSimpleWallet implements Parcelable {

    private String dappUrl;
    private String callback;
    private String desc;

    public SimpleUrl(Parcel in) {
        super(in);
        this.dappUrl = in.readString();
        this.callback = in.readString();
        this.desc = in.readString();
    }

    public String getCallback() {
        return callback;
    }

    public String getDappUrl() {
        return dappUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDappUrl(String dappUrl) {
        this.dappUrl = dappUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The own fields follow in the order dappUrl, callback, desc, matching the reads in the
        // constructor; reordering either side shifts every later value.
        dest.writeString(this.dappUrl);
        dest.writeString(this.callback);
        dest.writeString(this.desc);
    }

    public static final Creator<SimpleUrl> CREATOR = new Creator<SimpleUrl>() {
        @Override
        public SimpleUrl createFromParcel(Parcel source) {
            return new SimpleUrl(source);
        }

        @Override
        public SimpleUrl[] newArray(int size) {
            return new SimpleUrl[size];
        }
    };
}
