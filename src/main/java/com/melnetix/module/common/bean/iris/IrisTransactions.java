/*
 * Parcelable list of transactions. Each holds ids, parties, type, status, memo, a long time, an
 * int height, and amounts typed as CosmosBalanceResult.ResultBean. The outer class writes and
 * reads the list with the typed-list methods, which call each IrisTransaction's writeToParcel and
 * CREATOR in turn. Each transaction writes its fields in a fixed order that differs from the
 * declaration order, and its Parcel constructor must read them back in exactly that order.
 */
package com.melnetix.module.common.bean.iris;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;

import java.util.List;

public class IrisTransactions implements Parcelable {

    private List<IrisTransaction> transactions;

    protected IrisTransactions(Parcel in) {
        // A null list written by writeTypedList reads back as null. Otherwise
        // IrisTransaction.CREATOR rebuilds each element.
        transactions = in.createTypedArrayList(IrisTransaction.CREATOR);
    }

    public List<IrisTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<IrisTransaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(transactions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IrisTransactions> CREATOR = new Creator<IrisTransactions>() {
        @Override
        public IrisTransactions createFromParcel(Parcel in) {
            return new IrisTransactions(in);
        }

        @Override
        public IrisTransactions[] newArray(int size) {
            return new IrisTransactions[size];
        }
    };

    public static class IrisTransaction implements Parcelable {
        private String _id;
        private String tx_hash;
        private String type;
        private long time;
        private String from;
        private String to;
        private String account;
        private String status;
        private String memo;
        private int height;
        /**
         * Amounts use CosmosBalanceResult's element type, not this package's ResultBean, so
         * parceling depends on CosmosBalanceResult.ResultBean.CREATOR.
         */
        private List<CosmosBalanceResult.ResultBean> amount;

        /**
         * The read order is _id, account, from, to, type, status, memo, tx_hash, height, amount,
         * time, matching writeToParcel and not the field list. Moving one read shifts every value
         * after it; for example, swapping the from and to reads would exchange their contents.
         */
        protected IrisTransaction(Parcel in) {

            _id = in.readString();
            account = in.readString();
            from = in.readString();
            to = in.readString();
            type = in.readString();
            status = in.readString();
            memo = in.readString();
            tx_hash = in.readString();
            // Widths must match the write side: readInt pairs with writeInt here, and the amount
            // list sits between height and the long time.
            height = in.readInt();
            amount = in.createTypedArrayList(CosmosBalanceResult.ResultBean.CREATOR);
            time = in.readLong();
        }


        public String get_id() {
            return _id;
        }

        public String getTx_hash() {
            return tx_hash;
        }

        public String getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getAccount() {
            return account;
        }

        public String getStatus() {
            return status;
        }

        public String getMemo() {
            return memo;
        }

        public int getHeight() {
            return height;
        }

        public List<CosmosBalanceResult.ResultBean> getAmount() {
            // Returns the stored list itself, so changes made through it affect this transaction.
            return amount;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setTx_hash(String tx_hash) {
            this.tx_hash = tx_hash;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setAmount(List<CosmosBalanceResult.ResultBean> amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(account);
            dest.writeString(from);
            dest.writeString(to);
            dest.writeString(type);
            dest.writeString(status);
            dest.writeString(memo);
            dest.writeString(tx_hash);
            dest.writeInt(height);
            // writeTypedList writes a length and then each element, or -1 for null, which
            // createTypedArrayList in the constructor reads back as null.
            dest.writeTypedList(amount);
            dest.writeLong(time);

        }


        /**
         * The outer class passes this nested CREATOR to createTypedArrayList. newArray only
         * allocates an array of nulls.
         */
        public static final Creator<IrisTransaction> CREATOR = new Creator<IrisTransaction>() {
            @Override
            public IrisTransaction createFromParcel(Parcel in) {
                return new IrisTransaction(in);
            }

            @Override
            public IrisTransaction[] newArray(int size) {
                return new IrisTransaction[size];
            }
        };
    }
}
