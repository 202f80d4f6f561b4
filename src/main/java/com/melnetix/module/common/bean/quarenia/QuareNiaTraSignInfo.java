package com.melnetix.module.common.bean.quarenia;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class QuareNiaTraSignInfo {

    public static class Amount implements Serializable, Parcelable {
        private QuareNiaTraSignInfo.Amount amount;

        public Amount() {
        }

        public QuareNiaTraSignInfo.Amount getAmount() {
            return amount;
        }

        protected Amount(Parcel in) {
            amount = in.readParcelable(QuareNiaTraSignInfo.Amount.class.getClassLoader());
        }

        public static final Creator<Amount> CREATOR = new Creator<Amount>() {
            @Override
            public Amount createFromParcel(Parcel in) {
                return new Amount(in);
            }

            @Override
            public Amount[] newArray(int size) {
                return new Amount[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(amount, flags);
        }
    }
}
