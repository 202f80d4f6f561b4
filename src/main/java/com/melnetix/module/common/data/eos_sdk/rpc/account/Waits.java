/*
 * Holds two integers, wait_sec and weight, and writes them to a Parcel as two consecutive ints.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.account;

import android.os.Parcel;
import android.os.Parcelable;

public class Waits implements Parcelable {

    private int wait_sec;
    private int weight;

    /**
     * Both values are stored unchanged with no bounds check, so negative values pass through and
     * are parcelled as they are.
     */
    public Waits(int wait_sec, int weight) {
        this.wait_sec = wait_sec;
        this.weight = weight;
    }

    public int getWait_sec() {
        return wait_sec;
    }

    public int getWeight() {
        return weight;
    }

    public void setWait_sec(int wait_sec) {
        this.wait_sec = wait_sec;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Reads wait_sec first and weight second; because both are ints, a mismatched order on either
     * side would not fail but would silently swap the values, so (30, 1) written would come back
     * as (1, 30).
     */
    protected Waits(Parcel in) {
        wait_sec = in.readInt();
        weight = in.readInt();
    }

    public static final Creator<Waits> CREATOR = new Creator<Waits>() {
        @Override
        public Waits createFromParcel(Parcel in) {
            return new Waits(in);
        }

        @Override
        public Waits[] newArray(int size) {
            return new Waits[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.wait_sec);
        dest.writeInt(this.weight);
    }
}
