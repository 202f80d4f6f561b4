/*
 * Carries a two-dimensional byte array through an Android Parcel. It writes a count, then each
 * array's length followed by the array itself, and the CREATOR reads them back in that same order.
 */
package com.melnetix.module.common.utils.btc.btcutils.send;

import android.os.Parcel;
import android.os.Parcelable;

public class HardwareUTXO implements Parcelable
{
    public static final Creator<HardwareUTXO> CREATOR = (Creator<HardwareUTXO>) new Creator<HardwareUTXO>() {
        @Override
        public HardwareUTXO createFromParcel(final Parcel parcel) {
            // A count of zero yields null m_data, so both a null array and an empty array come
            // back as null.
            final int n = parcel.readInt();
            if (n == 0) {
                return new HardwareUTXO();
            }
            final byte[][] array = new byte[n][];
            for (int i = 0; i < n; ++i) {
                // The target array is sized from the length written just before it, because
                // readByteArray needs it to match the length that writeByteArray prefixed.
                array[i] = new byte[parcel.readInt()];
                parcel.readByteArray(array[i]);
            }
            return new HardwareUTXO(array);
        }

        @Override
        public HardwareUTXO[] newArray(final int n) {
            return new HardwareUTXO[n];
        }
    };
    public byte[][] m_data;

    public HardwareUTXO() {
        this.m_data = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        if (this.m_data != null) {
            parcel.writeInt(this.m_data.length);
            for (int i = 0; i < this.m_data.length; ++i) {
                parcel.writeInt(this.m_data[i].length);
                parcel.writeByteArray(this.m_data[i]);
            }
        }
        else {
            parcel.writeInt(0);
        }
    }

    public HardwareUTXO(final byte[][] m_data) {
        this.m_data = m_data;
    }
}
