package com.melnetix.module.common.bean.bsc;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BscCollectionsItemBean {
    private int code;
    private String message;
    private BscCollectionsItemBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BscCollectionsItemBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BscCollectionsItemBean.DataBean.ItemsBean> items;

        public List<BscCollectionsItemBean.DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Parcelable {
            private String name;
            private String image;
            private String token_id;
            private String external_url;

            public ItemsBean() {
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getToken_id() {
                return token_id;
            }

            public String getExternal_url() {
                return external_url;
            }

            protected ItemsBean(Parcel in) {
                name = in.readString();
                image = in.readString();
                token_id = in.readString();
                external_url = in.readString();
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
                dest.writeString(name);
                dest.writeString(image);
                dest.writeString(token_id);
                dest.writeString(external_url);
            }
        }
    }
}
