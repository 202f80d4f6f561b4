package com.melnetix.module.common.bean.ckb;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class CkbTransactionsBean {
    private List<CkbTransactionsBean.DataBean> data;

    public List<CkbTransactionsBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String attributes;
        private String id;

        public DataBean() {
        }

        public String getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        protected DataBean(Parcel in) {
            attributes = in.readString();
            id = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attributes);
            dest.writeString(id);
        }

        public static class AttributesBean {

            public static class DisplayInputsBean {
                private String address_hash;
                private String capacity;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }
            }

            public static class DisplayOutputsBean {
                private String address_hash;
                private String capacity;

                public String getAddress_hash() {
                    return address_hash;
                }

                public String getCapacity() {
                    return capacity;
                }
            }
        }
    }
}
