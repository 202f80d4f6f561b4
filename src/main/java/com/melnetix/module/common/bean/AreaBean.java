package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {
    private String country;
    private String name;
    private String area;
    private String code;

    public AreaBean() {
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    protected AreaBean(Parcel in) {
        country = in.readString();
        name = in.readString();
        area = in.readString();
        code = in.readString();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(name);
        dest.writeString(area);
        dest.writeString(code);
    }
}
