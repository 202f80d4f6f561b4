package com.melnetix.module.common.bean.eth.collections;

import android.os.Parcel;
import android.os.Parcelable;

public class EthCollectionOwner implements Parcelable {

    public EthCollectionOwner() {
    }

    protected EthCollectionOwner(Parcel in) {
    }

    public static final Creator<EthCollectionOwner> CREATOR = new Creator<EthCollectionOwner>() {
        @Override
        public EthCollectionOwner createFromParcel(Parcel in) {
            return new EthCollectionOwner(in);
        }

        @Override
        public EthCollectionOwner[] newArray(int size) {
            return new EthCollectionOwner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
