package com.melnetix.module.common.bean.dranovo;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class DranoVoTranRecord {
    private DranoVoTranRecord.DataBean data;

    public DranoVoTranRecord.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DranoVoTranRecord.RecordData> data;

        public List<DranoVoTranRecord.RecordData> getData() {
            return data;
        }
    }

    public static class RecordData implements Serializable, Parcelable {
        private String quantity;
        private String symbol;
        private String timestamp;
        private String txhash;
        private String address;
        private int type;

        public RecordData() {
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTxhash() {
            return txhash;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        protected RecordData(Parcel in) {
            quantity = in.readString();
            symbol = in.readString();
            timestamp = in.readString();
            txhash = in.readString();
            address = in.readString();
            type = in.readInt();
        }

        public static final Creator<RecordData> CREATOR = new Creator<RecordData>() {
            @Override
            public RecordData createFromParcel(Parcel in) {
                return new RecordData(in);
            }

            @Override
            public RecordData[] newArray(int size) {
                return new RecordData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(quantity);
            dest.writeString(symbol);
            dest.writeString(timestamp);
            dest.writeString(txhash);
            dest.writeString(address);
            dest.writeInt(type);
        }
    }
}
