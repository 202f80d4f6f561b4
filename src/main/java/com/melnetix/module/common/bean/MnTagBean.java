/*
 * Selectable tag label that can be passed between Android components as a Parcelable. A new tag
 * starts unselected, and the flag and text are written and read back in the same order.
 */
package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MnTagBean implements Parcelable {

    private String tagText;
    private boolean isSelect;

    public MnTagBean(String tagText) {
        this.tagText = tagText;
    }

    public String getTagText() {
        return tagText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 or 0, before the text.
        dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.tagText);
    }

    protected MnTagBean(Parcel in) {
        // Any non-zero byte reads as true. Reads must follow the write order: byte, then string.
        this.isSelect = in.readByte() != 0;
        this.tagText = in.readString();
    }

    public static final Creator<MnTagBean> CREATOR = new Creator<MnTagBean>() {
        @Override
        public MnTagBean createFromParcel(Parcel source) {
            return new MnTagBean(source);
        }

        @Override
        public MnTagBean[] newArray(int size) {
            return new MnTagBean[size];
        }
    };
}
