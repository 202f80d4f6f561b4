/*
 * Holds two link strings and passes them through a Parcel. writeToParcel writes opensea and then
 * enjinx, and the protected Parcel constructor reads them in that order, so swapping either side
 * would swap the values. Null strings survive the round trip as null. The Parcel constructor is
 * the only one declared, so instances cannot be made with new outside this package.
 */
package com.melnetix.module.common.bean.eth.collections;

import android.os.Parcel;
import android.os.Parcelable;

public class EthCollectionLink implements Parcelable {

    private String opensea;
    private String enjinx;

    public String getEnjinx() {
        return enjinx;
    }

    public String getOpensea() {
        return opensea;
    }

    public void setEnjinx(String enjinx) {
        this.enjinx = enjinx;
    }

    public void setOpensea(String opensea) {
        this.opensea = opensea;
    }

    protected EthCollectionLink(Parcel in) {
        opensea = in.readString();
        enjinx = in.readString();
    }

    public static final Creator<EthCollectionLink> CREATOR = new Creator<EthCollectionLink>() {
        @Override
        public EthCollectionLink createFromParcel(Parcel in) {
            return new EthCollectionLink(in);
        }

        @Override
        public EthCollectionLink[] newArray(int size) {
            return new EthCollectionLink[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.opensea);
        dest.writeString(this.enjinx);
    }
}
