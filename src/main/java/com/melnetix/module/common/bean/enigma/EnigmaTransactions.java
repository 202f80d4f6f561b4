/*
 * Holds a list of transaction records and makes both the list and each record Parcelable for
 * passing between Android components. Its nested record has the same fields and Parcel order as
 * the record in CosmosTransactions, except that its amount list holds IrisBalanceResult.ResultBean
 * entries. The two records are separate types, and each CREATOR builds only its own class, so they
 * are not interchangeable in a Parcel. Reading and writing follow one fixed field order that both
 * sides must keep.
 */
package com.melnetix.module.common.bean.enigma;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.iris.IrisBalanceResult;

import java.util.List;

public class EnigmaTransactions implements Parcelable {

    private List<CosmosTransaction> transactions;

    protected EnigmaTransactions(Parcel in) {
        // Uses this file's nested CosmosTransaction CREATOR, not the one in CosmosTransactions,
        // despite the shared name.
        transactions = in.createTypedArrayList(CosmosTransaction.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<EnigmaTransactions> CREATOR = new Creator<EnigmaTransactions>() {
        @Override
        public EnigmaTransactions createFromParcel(Parcel in) {
            return new EnigmaTransactions(in);
        }

        @Override
        public EnigmaTransactions[] newArray(int size) {
            return new EnigmaTransactions[size];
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
     * Shares its simple name with the record in CosmosTransactions, so qualify it where both are
     * in scope. Its only constructor reads from a Parcel.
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
         * Entries are built through IrisBalanceResult.ResultBean.CREATOR, so they parcel with
         * whatever layout that bean defines.
         */
        private List<IrisBalanceResult.ResultBean> amount;
        private long time;

        /**
         * Reads eight strings, then height, then the amount list, then time, matching
         * writeToParcel exactly; reordering either side alone misreads every later field.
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
            amount = in.createTypedArrayList(IrisBalanceResult.ResultBean.CREATOR);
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
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<IrisBalanceResult.ResultBean> getAmount() {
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

        public void setAmount(List<IrisBalanceResult.ResultBean> amount) {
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
         * Writes the amount list with writeTypedList, so each element writes itself; a null list
         * is read back as null.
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
