/*
 * Holds a list of transaction records and makes both the list and each record Parcelable so they
 * can be passed between Android components. Each record stores most of its fields as strings, plus
 * an int height, a long time and a list of balance beans reused from CosmosBalanceResult, so
 * amounts can be converted with that bean's getActualAmount. Writing and reading happen field by
 * field in one fixed order. The Parcel constructor must read exactly what writeToParcel wrote, or
 * every later field is misread.
 */
package com.melnetix.module.common.bean.cosmos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CosmosTransactions implements Parcelable {

    private List<CosmosTransaction> transactions;

    protected CosmosTransactions(Parcel in) {
        // Reads the list written by writeToParcel and builds each element with the nested record's
        // CREATOR.
        transactions = in.createTypedArrayList(CosmosTransaction.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CosmosTransactions> CREATOR = new Creator<CosmosTransactions>() {
        @Override
        public CosmosTransactions createFromParcel(Parcel in) {
            return new CosmosTransactions(in);
        }

        @Override
        public CosmosTransactions[] newArray(int size) {
            return new CosmosTransactions[size];
        }
    };

    public List<CosmosTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<CosmosTransaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.transactions);
    }

    /**
     * One transaction record; its only constructor reads from a Parcel.
     */
    public static class CosmosTransaction implements Parcelable {

        private String _id;
        private String account;
        private String from;
        private String to;
        private String type;
        private String status;
        private String memo;
        private String tx_hash;
        private int height;
        /**
         * Each entry pairs a denomination with a raw amount string, reusing the balance bean so
         * its prefix-based conversion applies.
         */
        private List<CosmosBalanceResult.ResultBean> amount;
        private long time;

        /**
         * Reads in the same order writeToParcel writes: eight strings, then height, then the
         * amount list, then time. Changing either side alone shifts every later field.
         */
        protected CosmosTransaction(Parcel in) {
            _id = in.readString();
            account = in.readString();
            from = in.readString();
            to = in.readString();
            type = in.readString();
            status = in.readString();
            memo = in.readString();
            tx_hash = in.readString();
            height = in.readInt();
            amount = in.createTypedArrayList(CosmosBalanceResult.ResultBean.CREATOR);
            time = in.readLong();
        }

        public static final Creator<CosmosTransaction> CREATOR = new Creator<CosmosTransaction>() {
            @Override
            public CosmosTransaction createFromParcel(Parcel in) {
                return new CosmosTransaction(in);
            }

            @Override
            public CosmosTransaction[] newArray(int size) {
                return new CosmosTransaction[size];
            }
        };

        public String getAccount() {
            return account;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * record.
         */
        public List<CosmosBalanceResult.ResultBean> getAmount() {
            return amount;
        }

        public String getFrom() {
            return from;
        }

        public int getHeight() {
            return height;
        }

        public String getMemo() {
            return memo;
        }

        public String getStatus() {
            return status;
        }

        public long getTime() {
            return time;
        }

        public String getTo() {
            return to;
        }

        public String getTx_hash() {
            return tx_hash;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAmount(List<CosmosBalanceResult.ResultBean> amount) {
            this.amount = amount;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setTx_hash(String tx_hash) {
            this.tx_hash = tx_hash;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The amount list is written with writeTypedList, so each element writes itself; a null
         * list is read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.account);
            dest.writeString(this.from);
            dest.writeString(this.to);
            dest.writeString(this.type);
            dest.writeString(this.status);
            dest.writeString(this.memo);
            dest.writeString(this.tx_hash);
            dest.writeInt(this.height);
            dest.writeTypedList(this.amount);
            dest.writeLong(this.time);
        }
    }
}
