package com.melnetix.module.common.bean.quarenia;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class QuareNiaTraSignInfo {

    public static class Amount implements Serializable, Parcelable {
        private String amount;
        private String denom;

        public Amount() {
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDenom() {
            return denom;
        }

        public void setDenom(String denom) {
            this.denom = denom;
        }

        protected Amount(Parcel in) {
            amount = in.readString();
            denom = in.readString();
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
            dest.writeString(amount);
            dest.writeString(denom);
        }
    }
}
