package com.melnetix.module.common.bean.bnb;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BnbTransactionRecord {
    private List<BnbTransactionRecord.TxBean> tx;

    public List<BnbTransactionRecord.TxBean> getTx() {
        return tx;
    }

    public static class TxBean implements Parcelable {
        private boolean empty;
        private String timeStamp;
        private String fromAddr;
        private String toAddr;
        private String value;
        private String txAsset;
        private String blockHeight;
        private String txHash;
        private String memo;
        private int action;

        public TxBean() {
        }

        public boolean isEmpty() {
            return empty;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public String getValue() {
            return value;
        }

        public String getTxAsset() {
            return txAsset;
        }

        public String getBlockHeight() {
            return blockHeight;
        }

        public String getTxHash() {
            return txHash;
        }

        public String getMemo() {
            return memo;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        protected TxBean(Parcel in) {
            empty = in.readByte() != 0;
            timeStamp = in.readString();
            fromAddr = in.readString();
            toAddr = in.readString();
            value = in.readString();
            txAsset = in.readString();
            blockHeight = in.readString();
            txHash = in.readString();
            memo = in.readString();
            action = in.readInt();
        }

        public static final Creator<TxBean> CREATOR = new Creator<TxBean>() {
            @Override
            public TxBean createFromParcel(Parcel in) {
                return new TxBean(in);
            }

            @Override
            public TxBean[] newArray(int size) {
                return new TxBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(empty ? (byte) 1 : (byte) 0);
            dest.writeString(timeStamp);
            dest.writeString(fromAddr);
            dest.writeString(toAddr);
            dest.writeString(value);
            dest.writeString(txAsset);
            dest.writeString(blockHeight);
            dest.writeString(txHash);
            dest.writeString(memo);
            dest.writeInt(action);
        }
    }
}
