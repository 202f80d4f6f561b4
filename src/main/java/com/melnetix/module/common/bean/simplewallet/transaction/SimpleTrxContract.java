/*
 * Parcelable contract made of a type string and a nested ParameterBean, which holds a type URL and
 * a map of values. Neither class has a public constructor, so instances come only from a Parcel
 * through their CREATOR, and the setters can change them afterwards. The outer class writes its
 * ParameterBean as a nested Parcelable before its own type string, and reading follows the same
 * order.
 */
package com.melnetix.module.common.bean.simplewallet.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SimpleTrxContract implements Parcelable {

    private ParameterBean parameter;
    private String type;

    protected SimpleTrxContract(Parcel in) {
        // Reads the nested bean with ParameterBean's class loader so its CREATOR can be found. The
        // order must match writeToParcel: parameter first, then type.
        this.parameter = in.readParcelable(ParameterBean.class.getClassLoader());
        this.type = in.readString();
    }

    public ParameterBean getParameter() {
        return parameter;
    }

    public String getType() {
        return type;
    }

    public void setParameter(ParameterBean parameter) {
        this.parameter = parameter;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.parameter, flags);
        dest.writeString(this.type);
    }

    public static class ParameterBean implements Parcelable {

        private String type_url;
        /**
         * Map values go through Parcel's generic value writing, so each one must be a type a
         * Parcel can hold, or writeToParcel throws at runtime.
         */
        private HashMap<String,Object> value;

        protected ParameterBean(Parcel in) {
            this.type_url = in.readString();
            this.value = in.readHashMap(HashMap.class.getClassLoader());
        }

        public String getType_url() {
            return type_url;
        }

        /**
         * Returns the stored map itself, so changes made through it affect what is later
         * parcelled.
         */
        public Map<String,Object> getValue() {
            return value;
        }

        public void setType_url(String type_url) {
            this.type_url = type_url;
        }

        public void setValue(HashMap<String,Object> value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type_url);
            dest.writeMap(this.value);
        }

        public static final Creator<ParameterBean> CREATOR = new Creator<ParameterBean>() {
            @Override
            public ParameterBean createFromParcel(Parcel source) {
                return new ParameterBean(source);
            }

            @Override
            public ParameterBean[] newArray(int size) {
                return new ParameterBean[size];
            }
        };
    }

    public static final Creator<SimpleTrxContract> CREATOR = new Creator<SimpleTrxContract>() {
        @Override
        public SimpleTrxContract createFromParcel(Parcel source) {
            return new SimpleTrxContract(source);
        }

        @Override
        public SimpleTrxContract[] newArray(int size) {
            return new SimpleTrxContract[size];
        }
    };
}
