/*
 * Models an account's list of coin balances and lets it pass between Android components as a
 * Parcelable. Each balance is a denomination string paired with a raw integer amount string. The
 * outer list is written with writeTypedList and rebuilt with createTypedArrayList using the nested
 * bean's CREATOR, so both sides must keep that pairing. The nested bean turns the raw amount into
 * a display value by reading a one-letter unit prefix off the denomination.
 */
package com.melnetix.module.common.bean.cosmos;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class CosmosBalanceResult implements Parcelable {

    private List<ResultBean> balances;

    protected CosmosBalanceResult(Parcel in) {
        // Must mirror writeToParcel; a null list written there comes back as null here.
        balances = in.createTypedArrayList(ResultBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<CosmosBalanceResult> CREATOR = new Creator<CosmosBalanceResult>() {
        @Override
        public CosmosBalanceResult createFromParcel(Parcel in) {
            return new CosmosBalanceResult(in);
        }

        @Override
        public CosmosBalanceResult[] newArray(int size) {
            return new CosmosBalanceResult[size];
        }
    };

    public List<ResultBean> getBalances() {
        return balances;
    }

    public void setBalances(List<ResultBean> balances) {
        this.balances = balances;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(balances);
    }

    public static class ResultBean implements Parcelable {

        private String denom;
        private String amount;

        public ResultBean(String denom, String amount) {
            this.denom = denom;
            this.amount = amount;
        }

        /**
         * Maps the unit prefix to the number of decimal places the raw amount carries; any unknown
         * prefix falls back to 6. A null argument makes the switch throw.
         */
        private int getPrecision(String denom) {
            switch (denom) {
                case "u":
                    return 6;
                case "n":
                    return 9;
                case "m":
                    return 3;
                default:
                    return 6;
            }
        }

        /**
         * Takes the first character of denom as the prefix and divides by ten to that power, e.g.
         * denom "uabc" with amount "1500000" gives prefix "u", precision 6, result "1.5". Dividing
         * by a power of ten always terminates, so divide needs no rounding mode, and toPlainString
         * keeps results like "0.000001" out of exponent form. An empty denom or a non-numeric
         * amount throws.
         */
        public String getActualAmount() {
            String denomStr = denom.substring(0, 1);
            return new BigDecimal(amount)
                .divide(BigDecimal.TEN.pow(getPrecision(denomStr)))
                .toPlainString();
        }

        /**
         * Drops the one-character prefix and upper-cases the rest, so "uabc" becomes "ABC".
         */
        public String getActualSymbol() {
            return denom.substring(1, denom.length()).toUpperCase();
        }

        public String getAmount() {
            return amount;
        }

        public String getDenom() {
            return denom;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDenom(String denom) {
            this.denom = denom;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor below.
            dest.writeString(this.denom);
            dest.writeString(this.amount);
        }

        protected ResultBean(Parcel in) {
            this.denom = in.readString();
            this.amount = in.readString();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
