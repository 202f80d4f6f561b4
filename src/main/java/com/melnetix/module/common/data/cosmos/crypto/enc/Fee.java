/*
 * A transaction fee made of a gas string and a list of Coin amounts, mapped by Gson and passed
 * between Android components through Parcel.
 */
package com.melnetix.module.common.data.cosmos.crypto.enc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fee implements Parcelable {

    @SerializedName("gas")
    public String gas;
    @SerializedName("amount")
    public ArrayList<Coin> amount;

    public Fee() {
    }


    public static final Creator<Fee> CREATOR = new Creator<Fee>() {
        @Override
        public Fee createFromParcel(Parcel source) {
            return new Fee(source);
        }

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }
    };

    /**
     * Reads gas and then amount, the same order in which writeToParcel writes them; changing one
     * order without the other corrupts the read. amount is replaced with a new list before it is
     * filled.
     */
    public void readFromParcel(Parcel input) {
        this.gas = input.readString();
        this.amount = new ArrayList<Coin>();
        input.readTypedList(this.amount, Coin.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gas);
        dest.writeTypedList(this.amount);
    }

    public Fee(String gas, ArrayList<Coin> amount) {
        this.gas = gas;
        this.amount = amount;

    }

    protected Fee(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }
}
