/*
 * Pairs an EOS public key with an account name under an optional id and carries the pair across
 * Android components as a Parcelable. The writer emits a presence byte, the id if one exists, then
 * the key and the name, and the Parcel constructor reads them back in that same order.
 */
package com.melnetix.module.common.data.db.model.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public class HardwareEosPkAccount implements Parcelable {
    private Long id;
    /**
     * Neither string has a default, so both stay null until a setter or constructor assigns them.
     */
    private String eosPublicKey;
    private String eosAccountName;


    public void setId(Long id) {
        this.id = id;
    }

    public void setEosAccountName(String eosAccountName) {
        this.eosAccountName = eosAccountName;
    }

    public void setEosPublicKey(String eosPublicKey) {
        this.eosPublicKey = eosPublicKey;
    }

    public String getEosAccountName() {
        return eosAccountName;
    }

    public Long getId() {
        return id;
    }

    public String getEosPublicKey() {
        return eosPublicKey;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id becomes the single byte 0. A present id becomes byte 1 followed by the long;
        // for example, id 3 writes 1 and then 3.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.eosPublicKey);
        dest.writeString(this.eosAccountName);
    }


    public HardwareEosPkAccount(Long id, String eosPublicKey, String eosAccountName) {
        this.id = id;
        this.eosPublicKey = eosPublicKey;
        this.eosAccountName = eosAccountName;
    }

    public HardwareEosPkAccount() {
    }

    /**
     * The key is read before the name, as they were written; reversing either method swaps the two
     * strings without any error.
     */
    protected HardwareEosPkAccount(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.eosPublicKey = in.readString();
        this.eosAccountName = in.readString();
    }

    /**
     * The Parcelable mechanism locates this static CREATOR field to rebuild instances and arrays
     * of this type.
     */
    public static final Creator<HardwareEosPkAccount> CREATOR = new Creator<HardwareEosPkAccount>() {
        @Override
        public HardwareEosPkAccount createFromParcel(Parcel source) {
            return new HardwareEosPkAccount(source);
        }

        @Override
        public HardwareEosPkAccount[] newArray(int size) {
            return new HardwareEosPkAccount[size];
        }
    };
}
