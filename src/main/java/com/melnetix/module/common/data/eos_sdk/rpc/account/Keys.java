/*
 * Holds a key string with an integer weight and writes both directly into a Parcel.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.account;

import android.os.Parcel;
import android.os.Parcelable;

public class Keys implements Parcelable {

    /**
     * Reads the string before the int, mirroring writeToParcel; swapping either side breaks
     * decoding of every Keys instance.
     */
    public Keys(Parcel in) {
        key = in.readString();
        weight = in.readInt();
    }

    public static final Creator<Keys> CREATOR = new Creator<Keys>() {
        @Override
        public Keys createFromParcel(Parcel in) {
            return new Keys(in);
        }

        @Override
        public Keys[] newArray(int size) {
            return new Keys[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null key is restored as null.
        dest.writeString(this.key);
        dest.writeInt(this.weight);
    }

    private String key;
    private int weight;
    public Keys(String key, int weight) {
        this.key = key;
        this.weight = weight;
    }
    public String getKey() {
        return key;
    }
    public int getWeight() {
        return weight;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
