/*
 * Pairs a list of SwftDataBean entries with one selection flag and makes the pair Parcelable.
 * writeToParcel and the protected Parcel constructor must handle the flag and the list in the same
 * order.
 */
package com.melnetix.module.common.bean.swft;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SwftChooseCoinsBean implements Parcelable {

    public SwftChooseCoinsBean() {
    }

    public List<SwftDataBean> swftDataBean;

    /**
     * There is no getter for this flag; it is read directly as a public field and written through
     * setSelected.
     */
    public boolean isSelected;

    public List<SwftDataBean> getSwftDataBean() {
        return swftDataBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSwftDataBean(List<SwftDataBean> swftDataBean) {
        this.swftDataBean = swftDataBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as one byte (1 or 0), then the list; the constructor reads them in
        // that same order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.swftDataBean);
    }

    protected SwftChooseCoinsBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        // A list written as null by writeTypedList comes back as null here rather than as an empty
        // list.
        this.swftDataBean = in.createTypedArrayList(SwftDataBean.CREATOR);
    }

    public static final Parcelable.Creator<SwftChooseCoinsBean> CREATOR = new Parcelable.Creator<SwftChooseCoinsBean>() {
        @Override
        public SwftChooseCoinsBean createFromParcel(Parcel source) {
            return new SwftChooseCoinsBean(source);
        }

        @Override
        public SwftChooseCoinsBean[] newArray(int size) {
            return new SwftChooseCoinsBean[size];
        }
    };
}
