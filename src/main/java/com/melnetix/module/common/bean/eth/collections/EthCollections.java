package com.melnetix.module.common.bean.eth.collections;

import android.os.Parcel;
import android.os.Parcelable;

public class EthCollections {
    private java.util.List<CollectionsBean> collections;

    public java.util.List<CollectionsBean> getCollections() {
        return collections;
    }

    public static class CollectionsBean implements Parcelable {
        private String name;
        private String count;
        private String image;
        private String slug;

        public CollectionsBean() {
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public String getSlug() {
            return slug;
        }

        protected CollectionsBean(Parcel in) {
            name = in.readString();
            count = in.readString();
            image = in.readString();
            slug = in.readString();
        }

        public static final Creator<CollectionsBean> CREATOR = new Creator<CollectionsBean>() {
            @Override
            public CollectionsBean createFromParcel(Parcel in) {
                return new CollectionsBean(in);
            }

            @Override
            public CollectionsBean[] newArray(int size) {
                return new CollectionsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(count);
            dest.writeString(image);
            dest.writeString(slug);
        }
    }
}
