/*
 * Pairs a Permission with an integer weight and makes the pair Parcelable, nesting the Permission
 * through its own Parcelable implementation.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountPermission implements Parcelable {

    /**
     * Reads the permission before the weight, the same order writeToParcel uses; the Permission
     * class loader lets the nested object be recreated, and a null permission written by
     * writeParcelable comes back as null.
     */
    public AccountPermission(Parcel in) {
        permission = in.readParcelable(Permission.class.getClassLoader());
        weight = in.readInt();
    }

    public static final Creator<AccountPermission> CREATOR = new Creator<AccountPermission>() {
        @Override
        public AccountPermission createFromParcel(Parcel in) {
            return new AccountPermission(in);
        }

        @Override
        public AccountPermission[] newArray(int size) {
            return new AccountPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.permission, flags);
        dest.writeInt(this.weight);
    }

    private Permission permission;
    private int weight;
    /**
     * Stores both values as given; the weight is not range-checked.
     */
    public AccountPermission(Permission permission, int weight) {
        this.permission = permission;
        this.weight = weight;
    }
    public Permission getPermission() {
        return permission;
    }
    public int getWeight() {
        return weight;
    }
    public void setPermission(Permission permission) {
        this.permission = permission;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
