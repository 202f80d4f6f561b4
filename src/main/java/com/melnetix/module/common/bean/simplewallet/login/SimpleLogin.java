/*
 * Login request that Android can pass between components as a Parcel, extending BaseSimpleWallet
 * with a login URL, memo and callback. The Parcel constructor and writeToParcel form a pair: the
 * base class's data goes first, then the three strings. Both sides must keep that exact order, or
 * values land in the wrong fields.
 */
package com.melnetix.module.common.bean.simplewallet.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

public class SimpleLogin extends BaseSimpleWallet implements Parcelable {


    private String loginUrl;
    private String loginMemo;
    private String callback;

    /**
     * Protected, so outside its package and subclasses, instances come from CREATOR when a Parcel
     * is unpacked; it reads in the same order writeToParcel writes.
     */
    protected SimpleLogin(Parcel in) {
        super(in);
        loginUrl = in.readString();
        loginMemo = in.readString();
        callback = in.readString();
    }

    public static final Creator<SimpleLogin> CREATOR = new Creator<SimpleLogin>() {
        @Override
        public SimpleLogin createFromParcel(Parcel in) {
            return new SimpleLogin(in);
        }

        @Override
        public SimpleLogin[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SimpleLogin[size];
        }
    };

    public String getCallback() {
        return callback;
    }

    public String getLoginMemo() {
        return loginMemo;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setLoginMemo(String loginMemo) {
        this.loginMemo = loginMemo;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(loginUrl);
        dest.writeString(loginMemo);
        dest.writeString(callback);
    }
}
