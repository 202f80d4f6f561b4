/*
 * Describes one selectable token entry (token, decimals, logo, address, gas limit, sub-type) plus
 * a list of nested TargetBean entries, each with its own alias, wallet type, decimals, logo and
 * selection flag. The outer class and TargetBean are both Parcelable. Each writeToParcel writes
 * its fields in a fixed order, and the matching protected Parcel constructor reads them back in
 * that order. The static CREATOR objects call those constructors. Selection is a separate boolean
 * on each object, so marking the outer entry does not affect its targets.
 */
package com.melnetix.module.common.bean.swft;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SwftDataBean implements Parcelable {

    /**
     * This constructor leaves target null, whereas the Parcel constructor always assigns a list.
     */
    public SwftDataBean() {
    }

    private String token;

    private String decimals;

    private String logo;

    private String address;

    private String gasLimit;

    private boolean isSelected;

    private List<TargetBean> target;

    private String subType;

    /**
     * Nested entry kept inside the outer bean's target list and parcelled element by element
     * through its own CREATOR.
     */
    public static class TargetBean implements Parcelable {

        public TargetBean() {
        }

        private String alias;

        private String walletType;

        private String decimals;

        private String logo;

        private boolean isSelected;

        public String getAlias() {
            return alias;
        }

        public String getWalletType() {
            return walletType;
        }

        public String getDecimals() {
            return decimals;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
        }

        public void setDecimals(String decimals) {
            this.decimals = decimals;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.alias);
            dest.writeString(this.walletType);
            dest.writeString(this.decimals);
            dest.writeString(this.logo);
            // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the four strings and the flag in exactly the order writeToParcel wrote them;
         * reordering either side breaks every round trip.
         */
        protected TargetBean(Parcel in) {
            this.alias = in.readString();
            this.walletType = in.readString();
            this.decimals = in.readString();
            this.logo = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        public static final Parcelable.Creator<TargetBean> CREATOR = new Parcelable.Creator<TargetBean>() {
            @Override
            public TargetBean createFromParcel(Parcel source) {
                return new TargetBean(source);
            }

            @Override
            public TargetBean[] newArray(int size) {
                return new TargetBean[size];
            }
        };
    }

    /**
     * Static accessor returning the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<SwftDataBean> getCREATOR() {
        return CREATOR;
    }

    public String getToken() {
        return token;
    }

    public String getDecimals() {
        return decimals;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public List<TargetBean> getTarget() {
        return target;
    }

    public String getSubType() {
        return subType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setTarget(List<TargetBean> target) {
        this.target = target;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is token, decimals, logo, address, gasLimit, flag, target list, subType,
        // and the Parcel constructor must follow it exactly.
        dest.writeString(this.token);
        dest.writeString(this.decimals);
        dest.writeString(this.logo);
        dest.writeString(this.address);
        dest.writeString(this.gasLimit);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // writeList stores each element with writeValue, which records the element's class name.
        // This lets readList find TargetBean's CREATOR through the class loader passed in the
        // constructor.
        dest.writeList(this.target);
        dest.writeString(this.subType);
    }

    protected SwftDataBean(Parcel in) {
        this.token = in.readString();
        this.decimals = in.readString();
        this.logo = in.readString();
        this.address = in.readString();
        this.gasLimit = in.readString();
        this.isSelected = in.readByte() != 0;
        // readList appends into an existing list, so a fresh one is created first. A null target
        // written by writeList is read back as this empty list rather than as null.
        this.target = new ArrayList<TargetBean>();
        in.readList(this.target, TargetBean.class.getClassLoader());
        this.subType = in.readString();
    }

    public static final Parcelable.Creator<SwftDataBean> CREATOR = new Parcelable.Creator<SwftDataBean>() {
        @Override
        public SwftDataBean createFromParcel(Parcel source) {
            return new SwftDataBean(source);
        }

        @Override
        public SwftDataBean[] newArray(int size) {
            return new SwftDataBean[size];
        }
    };
}
