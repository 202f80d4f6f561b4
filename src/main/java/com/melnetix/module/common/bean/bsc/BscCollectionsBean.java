package com.melnetix.module.common.bean.bsc;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BscCollectionsBean {
    private int code;
    private String message;
    private List<BscCollectionsBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BscCollectionsBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String contract;
        private String name;
        private String count;
        private String image;
        private String description;
        private int id;

        public DataBean() {
        }

        public String getContract() {
            return contract;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        protected DataBean(Parcel in) {
            contract = in.readString();
            name = in.readString();
            count = in.readString();
            image = in.readString();
            description = in.readString();
            id = in.readInt();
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
            dest.writeString(contract);
            dest.writeString(name);
            dest.writeString(count);
            dest.writeString(image);
            dest.writeString(description);
            dest.writeInt(id);
        }
    }
}
