package com.melnetix.module.common.bean.quarenia;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class QuareNiaTransactionRecord {
    private List<QuareNiaTransactionRecord.TransferData> data;
    private List<Long> timesid;

    public List<QuareNiaTransactionRecord.TransferData> getData() {
        return data;
    }

    public List<Long> getTimesid() {
        return timesid;
    }

    public static class TraInfo implements Serializable, Parcelable {
        private String to_address;
        private String from_address;
        private List<QuareNiaTraSignInfo.Amount> amount;

        public TraInfo() {
        }

        public String getTo_address() {
            return to_address;
        }

        public String getFrom_address() {
            return from_address;
        }

        public List<QuareNiaTraSignInfo.Amount> getAmount() {
            return amount;
        }

        protected TraInfo(Parcel in) {
            to_address = in.readString();
            from_address = in.readString();
            amount = in.createTypedArrayList(QuareNiaTraSignInfo.Amount.CREATOR);
        }

        public static final Creator<TraInfo> CREATOR = new Creator<TraInfo>() {
            @Override
            public TraInfo createFromParcel(Parcel in) {
                return new TraInfo(in);
            }

            @Override
            public TraInfo[] newArray(int size) {
                return new TraInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(to_address);
            dest.writeString(from_address);
            dest.writeTypedList(amount);
        }
    }

    public static class TransferData {
        private String tx_json;
        private String hash;
        private String height;

        public String getTx_json() {
            return tx_json;
        }

        public String getHash() {
            return hash;
        }

        public String getHeight() {
            return height;
        }
    }

    public static class TxJson implements Serializable, Parcelable {
        private List<QuareNiaTransactionRecord.TraInfo> msg;
        private String time;
        private String height;
        private String hash;
        private int action;

        public TxJson() {
        }

        public List<QuareNiaTransactionRecord.TraInfo> getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        protected TxJson(Parcel in) {
            msg = in.createTypedArrayList(QuareNiaTransactionRecord.TraInfo.CREATOR);
            time = in.readString();
            height = in.readString();
            hash = in.readString();
            action = in.readInt();
        }

        public static final Creator<TxJson> CREATOR = new Creator<TxJson>() {
            @Override
            public TxJson createFromParcel(Parcel in) {
                return new TxJson(in);
            }

            @Override
            public TxJson[] newArray(int size) {
                return new TxJson[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(msg);
            dest.writeString(time);
            dest.writeString(height);
            dest.writeString(hash);
            dest.writeInt(action);
        }

        public static class MsgBean {
            private String from_address;
            private String to_address;
            private List<QuareNiaTraSignInfo.Amount> amount;

            public String getFrom_address() {
                return from_address;
            }

            public String getTo_address() {
                return to_address;
            }

            public List<QuareNiaTraSignInfo.Amount> getAmount() {
                return amount;
            }

            public static class AmountBean {
                private List<QuareNiaTransactionRecord.TxJson.MsgBean.AmountBean.AmountItemBean> amount;

                public List<QuareNiaTransactionRecord.TxJson.MsgBean.AmountBean.AmountItemBean> getAmount() {
                    return amount;
                }

                public static class AmountItemBean {
                }
            }
        }
    }
}
