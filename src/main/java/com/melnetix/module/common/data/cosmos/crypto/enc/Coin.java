package com.melnetix.module.common.data.cosmos.crypto.enc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An amount of one denomination, both as text, as the chain's JSON carries them.
 */
public class Coin implements Parcelable {

    @SerializedName("denom")
    public String denom;

    @SerializedName("amount")
    public String amount;

    public Coin() {
    }

    public Coin(String denom, String amount) {
        this.denom = denom;
        this.amount = amount;
    }

    protected Coin(Parcel in) {
        denom = in.readString();
        amount = in.readString();
    }

    public static final Creator<Coin> CREATOR = new Creator<Coin>() {
        @Override
        public Coin createFromParcel(Parcel source) {
            return new Coin(source);
        }

        @Override
        public Coin[] newArray(int size) {
            return new Coin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(denom);
        dest.writeString(amount);
    }
}
