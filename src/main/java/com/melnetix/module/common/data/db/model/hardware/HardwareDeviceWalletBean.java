/*
 * Stores one hardware device entry, made of a device name, a BTC address, an ETH address and an
 * EOS public key under an optional id, and carries it across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one field order, with a flag byte before the id.
 * Only the no-argument constructor leaves the strings at their empty defaults.
 */
package com.melnetix.module.common.data.db.model.hardware;

import android.os.Parcel;
import android.os.Parcelable;

public class HardwareDeviceWalletBean implements Parcelable {
    private Long id;
    /**
     * The empty-string defaults hold only for the no-argument constructor; the full and Parcel
     * constructors assign what they receive, so these can become null.
     */
    private String deviceName = "";

    private String btcAddress = "";

    private String ethAddress = "";

    private String eosPublicKey = "";


    public void setBtcAddress(String btcAddress) {
        this.btcAddress = btcAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEosPublicKey(String eosPublicKey) {
        this.eosPublicKey = eosPublicKey;
    }

    public String getBtcAddress() {
        return btcAddress;
    }

    public Long getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEosPublicKey() {
        return eosPublicKey;
    }

    public String getEthAddress() {
        return ethAddress;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 marks a null id. Byte 1 is followed by the long value, and the reader branches on
        // that same byte.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.deviceName);
        dest.writeString(this.btcAddress);
        dest.writeString(this.ethAddress);
        dest.writeString(this.eosPublicKey);
    }

    public void setEthAddress(String ethAddress) {
        this.ethAddress = ethAddress;
    }


    /**
     * The parameters arrive in the order btc then eth, matching the parcel order, so swapping two
     * arguments silently stores the addresses in each other's fields.
     */
    public HardwareDeviceWalletBean(Long id, String deviceName, String btcAddress, String ethAddress, String eosPublicKey) {
        this.id = id;
        this.deviceName = deviceName;
        this.ethAddress = ethAddress;
        this.btcAddress = btcAddress;
        this.eosPublicKey = eosPublicKey;
    }

    public HardwareDeviceWalletBean() {
    }

    /**
     * Reads in the writer's order: flag and id, then name, BTC, ETH and EOS key; any change must
     * be made in both methods at the same position.
     */
    protected HardwareDeviceWalletBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.deviceName = in.readString();
        this.btcAddress = in.readString();
        this.ethAddress = in.readString();
        this.eosPublicKey = in.readString();
    }

    /**
     * The Parcelable mechanism uses this static CREATOR field to rebuild instances through the
     * protected Parcel constructor.
     */
    public static final Creator<HardwareDeviceWalletBean> CREATOR = new Creator<HardwareDeviceWalletBean>() {
        @Override
        public HardwareDeviceWalletBean createFromParcel(Parcel source) {
            return new HardwareDeviceWalletBean(source);
        }

        @Override
        public HardwareDeviceWalletBean[] newArray(int size) {
            return new HardwareDeviceWalletBean[size];
        }
    };
}
