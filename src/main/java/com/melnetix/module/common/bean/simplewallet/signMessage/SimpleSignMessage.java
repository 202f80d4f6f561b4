/*
 * Sign-message request passed between Android components as a Parcel, adding a description, the
 * message, an isHash flag and a callback to BaseSimpleWallet. The Parcel constructor reads back
 * exactly what writeToParcel writes: base data first, then desc, message, the flag and callback.
 * Adding a field means changing both methods at the same position.
 */
package com.melnetix.module.common.bean.simplewallet.signMessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

public class SimpleSignMessage extends BaseSimpleWallet implements Parcelable {

    private String desc;
    private String message;
    private boolean isHash;
    private String callback;

    protected SimpleSignMessage(Parcel in) {
        super(in);
        desc = in.readString();
        message = in.readString();
        // The flag travels as one byte: writeToParcel sends 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        isHash = in.readByte() != 0;
        callback = in.readString();
    }

    public static final Creator<SimpleSignMessage> CREATOR = new Creator<SimpleSignMessage>() {
        @Override
        public SimpleSignMessage createFromParcel(Parcel in) {
            return new SimpleSignMessage(in);
        }

        @Override
        public SimpleSignMessage[] newArray(int size) {
            return new SimpleSignMessage[size];
        }
    };

    public String getCallback() {
        return callback;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getIsHash() {
        return isHash;
    }

    public String getMessage() {
        return message;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsHash(boolean isHash) {
        this.isHash = isHash;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(desc);
        dest.writeString(message);
        // Must stay between message and callback to match the read in the constructor, or every
        // later value would be read from the wrong position.
        dest.writeByte((byte) (isHash ? 1 : 0));
        dest.writeString(callback);
    }
}
