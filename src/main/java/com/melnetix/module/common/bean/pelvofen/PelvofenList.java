package com.melnetix.module.common.bean.pelvofen;

import android.os.Parcel;
import android.os.Parcelable;

public class PelvofenList {

    public static class DataBean {

        public static class TransfersBean implements Parcelable {
            private String re_symbol;
            private String block_timestamp;
            private String block_num;
            private String hash;
            private String to;
            private String from;
            private int action;
            private String amount;
            private boolean success;

            public TransfersBean() {
            }

            public String getRe_symbol() {
                return re_symbol;
            }

            public String getBlock_timestamp() {
                return block_timestamp;
            }

            public String getBlock_num() {
                return block_num;
            }

            public String getHash() {
                return hash;
            }

            public String getTo() {
                return to;
            }

            public String getFrom() {
                return from;
            }

            public int getAction() {
                return action;
            }

            public String getAmount() {
                return amount;
            }

            public boolean isSuccess() {
                return success;
            }

            protected TransfersBean(Parcel in) {
                re_symbol = in.readString();
                block_timestamp = in.readString();
                block_num = in.readString();
                hash = in.readString();
                to = in.readString();
                from = in.readString();
                action = in.readInt();
                amount = in.readString();
                success = in.readByte() != 0;
            }

            public static final Creator<TransfersBean> CREATOR = new Creator<TransfersBean>() {
                @Override
                public TransfersBean createFromParcel(Parcel in) {
                    return new TransfersBean(in);
                }

                @Override
                public TransfersBean[] newArray(int size) {
                    return new TransfersBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(re_symbol);
                dest.writeString(block_timestamp);
                dest.writeString(block_num);
                dest.writeString(hash);
                dest.writeString(to);
                dest.writeString(from);
                dest.writeInt(action);
                dest.writeString(amount);
                dest.writeByte(success ? (byte) 1 : (byte) 0);
            }
        }
    }
}
