package com.melnetix.module.common.bean.tortaria;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class TortariaTxBean {
    private List<TortariaTxBean.ItemsBean> items;

    public List<TortariaTxBean.ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable, Parcelable {
        private String call;
        private List<TortariaTxBean.ItemsBean.ArgsBean> args;
        private int time;
        private String number;
        private String hash;
        private String status;
        private String signed;

        public ItemsBean() {
        }

        public String getCall() {
            return call;
        }

        public List<TortariaTxBean.ItemsBean.ArgsBean> getArgs() {
            return args;
        }

        public int getTime() {
            return time;
        }

        public String getNumber() {
            return number;
        }

        public String getHash() {
            return hash;
        }

        public String getStatus() {
            return status;
        }

        public String getSigned() {
            return signed;
        }

        protected ItemsBean(Parcel in) {
            call = in.readString();
            args = in.createTypedArrayList(TortariaTxBean.ItemsBean.ArgsBean.CREATOR);
            time = in.readInt();
            number = in.readString();
            hash = in.readString();
            status = in.readString();
            signed = in.readString();
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(call);
            dest.writeTypedList(args);
            dest.writeInt(time);
            dest.writeString(number);
            dest.writeString(hash);
            dest.writeString(status);
            dest.writeString(signed);
        }

        public static class ArgsBean implements Serializable, Parcelable {
            private String data;

            public ArgsBean() {
            }

            public String getData() {
                return data;
            }

            protected ArgsBean(Parcel in) {
                data = in.readString();
            }

            public static final Creator<ArgsBean> CREATOR = new Creator<ArgsBean>() {
                @Override
                public ArgsBean createFromParcel(Parcel in) {
                    return new ArgsBean(in);
                }

                @Override
                public ArgsBean[] newArray(int size) {
                    return new ArgsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(data);
            }
        }
    }
}
