/*
 * Groups one Keys, one AccountPermission and one Waits into a single Parcelable object. Each part
 * is written with writeParcelable and rebuilt with its own class loader, so the three nested types
 * must stay Parcelable with matching read and write orders for this bean to round-trip.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.account;

import android.os.Parcel;
import android.os.Parcelable;

public class EosRequiredAuthBean implements Parcelable {

    private Keys keys;
    private AccountPermission accounts;
    private Waits mWaits;

    /**
     * The waits argument is stored in mWaits; any of the three parts may be null.
     */
    public EosRequiredAuthBean(Keys keys, AccountPermission accounts, Waits waits) {
        this.keys = keys;
        this.accounts = accounts;
        mWaits = waits;
    }

    /**
     * Exposes the same CREATOR instance declared below through a static getter.
     */
    public static Parcelable.Creator<EosRequiredAuthBean> getCREATOR() {
        return CREATOR;
    }

    public AccountPermission getAccounts() {
        return accounts;
    }

    public Keys getKeys() {
        return keys;
    }

    public Waits getWaits() {
        return mWaits;
    }

    public void setAccounts(AccountPermission accounts) {
        this.accounts = accounts;
    }

    public void setKeys(Keys keys) {
        this.keys = keys;
    }

    public void setWaits(Waits waits) {
        mWaits = waits;
    }

    /**
     * Reads keys, accounts, then waits, matching the writeToParcel order; a part written as null
     * there is read back as null.
     */
    protected EosRequiredAuthBean(Parcel in) {
        keys = in.readParcelable(Keys.class.getClassLoader());
        accounts = in.readParcelable(AccountPermission.class.getClassLoader());
        mWaits = in.readParcelable(Waits.class.getClassLoader());
    }

    public static final Creator<EosRequiredAuthBean> CREATOR = new Creator<EosRequiredAuthBean>() {
        @Override
        public EosRequiredAuthBean createFromParcel(Parcel in) {
            return new EosRequiredAuthBean(in);
        }

        @Override
        public EosRequiredAuthBean[] newArray(int size) {
            return new EosRequiredAuthBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.keys, flags);
        dest.writeParcelable(this.accounts, flags);
        dest.writeParcelable(this.mWaits, flags);
    }
}
