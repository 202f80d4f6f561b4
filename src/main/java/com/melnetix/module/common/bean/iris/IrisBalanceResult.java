/*
 * Parcelable list of balances, each a denom string and an integer amount string. ResultBean turns
 * these into a display amount and a symbol: the first character of denom picks a decimal scale,
 * and the rest becomes the upper-cased symbol. Parceling goes to ResultBean per element through
 * the typed-list methods.
 */
package com.melnetix.module.common.bean.iris;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class IrisBalanceResult implements Parcelable {
    /**
     * denom : iris
     * amount : 150000
     */

    private List<ResultBean> balances;

    protected IrisBalanceResult(Parcel in) {
        // A null list written by writeTypedList reads back as null. Otherwise ResultBean.CREATOR
        // rebuilds each element.
        balances = in.createTypedArrayList(ResultBean.CREATOR);
    }

    public List<ResultBean> getBalances() {
        return balances;
    }

    public void setBalances(List<ResultBean> balances) {
        this.balances = balances;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(balances);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IrisBalanceResult> CREATOR = new Creator<IrisBalanceResult>() {
        @Override
        public IrisBalanceResult createFromParcel(Parcel in) {
            return new IrisBalanceResult(in);
        }

        @Override
        public IrisBalanceResult[] newArray(int size) {
            return new IrisBalanceResult[size];
        }
    };

    public static class ResultBean implements Parcelable {
        private String denom;
        private String amount;

        public ResultBean(String denom, String amount) {
            this.denom = denom;
            this.amount = amount;
        }

        /**
         * 根据商品Denom获取精度
         */
        private int getPrecision(String network) {

            // Maps the prefix letter to decimal places: n gives 9, u gives 6, m gives 3, and any
            // other letter falls back to 6.
            switch (network) {
                case "n":
                    return 9;
                case "u":
                    return 6;
                case "m":
                    return 3;
                default:
                    return 6;
            }
        }


        /**
         * Needs a non-null numeric amount and a non-empty denom. It divides the amount by ten to
         * the power of the precision; because the divisor is a power of ten, the exact divide
         * always terminates. For example, "uiris" with "150000" gives prefix u, precision 6, and a
         * result of 0.15. toPlainString avoids exponent notation.
         */
        public String getActualAmount() {
            String network = denom.substring(0, 1);
            int precision = getPrecision(network);
            BigDecimal result = new BigDecimal(amount).divide(BigDecimal.TEN.pow(precision));

            return result.toPlainString();
        }

        public String getActualSymbol() {
            // Drops the prefix character, so "uiris" becomes "IRIS". A one-character denom gives
            // an empty symbol.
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.denom);
            dest.writeString(this.amount);
        }

        /**
         * Reads denom then amount, the same order writeToParcel uses.
         */
        protected ResultBean(Parcel in) {
            this.denom = in.readString();
            this.amount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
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
