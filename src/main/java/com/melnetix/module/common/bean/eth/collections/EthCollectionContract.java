package com.melnetix.module.common.bean.eth.collections;

import android.os.Parcel;
import android.os.Parcelable;

public class EthCollectionContract implements Parcelable {
    private String description;
    private String name;
    private String address;
    private String schema;

    public EthCollectionContract() {
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSchema() {
        return schema;
    }

    protected EthCollectionContract(Parcel in) {
        description = in.readString();
        name = in.readString();
        address = in.readString();
        schema = in.readString();
    }

    public static final Creator<EthCollectionContract> CREATOR = new Creator<EthCollectionContract>() {
        @Override
        public EthCollectionContract createFromParcel(Parcel in) {
            return new EthCollectionContract(in);
        }

        @Override
        public EthCollectionContract[] newArray(int size) {
            return new EthCollectionContract[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(schema);
    }
}
