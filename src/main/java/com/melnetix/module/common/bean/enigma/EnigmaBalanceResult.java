/*
 * Holds a parsed balance response: a height string and a list of denomination/amount pairs, both
 * passable between Android components as Parcelables. Each ResultBean turns its raw integer amount
 * into a display value by reading the first character of its denom as a precision prefix. It also
 * turns the rest of the denom into an upper-case symbol. Each parcel constructor reads fields in
 * the same order its writeToParcel writes them, so each pair must change together.
 */
package com.melnetix.module.common.bean.enigma;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class EnigmaBalanceResult implements Parcelable {

    private String height;
    private List<ResultBean> result;

    /**
     * Reads height and then the typed list, mirroring writeToParcel below; any change in order
     * would misread every field after it.
     */
    protected EnigmaBalanceResult(Parcel in) {
        height = in.readString();
        result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    public static final Creator<EnigmaBalanceResult> CREATOR = new Creator<EnigmaBalanceResult>() {
        @Override
        public EnigmaBalanceResult createFromParcel(Parcel in) {
            return new EnigmaBalanceResult(in);
        }

        @Override
        public EnigmaBalanceResult[] newArray(int size) {
            return new EnigmaBalanceResult[size];
        }
    };

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(height);
        // writeTypedList writes a marker for a null list, so createTypedArrayList on the reading
        // side gives back null rather than an empty list.
        dest.writeTypedList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ResultBean implements Parcelable {

        private String denom;
        private String amount;

        public ResultBean() {
        }

        public ResultBean(String denom, String amount) {
            this.denom = denom;
            this.amount = amount;
        }

        /**
         * Reads denom and then amount, the same order ResultBean.writeToParcel writes them.
         */
        protected ResultBean(Parcel in) {
            denom = in.readString();
            amount = in.readString();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getDenom() {
            return denom;
        }

        public void setDenom(String denom) {
            this.denom = denom;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * 根据denom获取真实的amount值
         * @return
         */
        public String getActualAmount() {
            // Example: denom "uabc" with amount "1500000" takes prefix "u", so precision 6, and
            // 1500000 / 10^6 gives "1.5". The divisor is a power of ten, so the exact divide
            // always terminates without a scale, and toPlainString keeps exponent notation out of
            // the result. An empty denom throws StringIndexOutOfBoundsException, and a non-numeric
            // amount throws NumberFormatException.
            String denomPre = denom.substring(0, 1);
            return new BigDecimal(amount).divide(BigDecimal.TEN.pow(getPrecision(denomPre))).toPlainString();
        }

        /**
         * 根据denom获取真实的符号
         * @return
         */
        public String getActualSymbol() {
            // Drops the first character whether or not it was a known prefix, so "uabc" gives
            // "ABC" and "abc" gives "BC".
            return denom.substring(1, denom.length()).toUpperCase();
        }

        private int getPrecision(String pre) {
            // Maps "n", "u" and "m" to 9, 6 and 3 decimal places; any other prefix, upper-case
            // ones included, falls back to 6.
            switch (pre) {
                case "n":
                    return 9;
                case "u":
                    return 6;
                case "m":
                    return 3;
                default: // 使用默认精度
                    return 6;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(denom);
            dest.writeString(amount);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
