package com.melnetix.module.common.bean.dapp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetLabels {
    private GetLabels.ShareExtraBean shareExtra;
    private List<GetLabels.LabelsBean> labels;

    public GetLabels.ShareExtraBean getShareExtra() {
        return shareExtra;
    }

    public List<GetLabels.LabelsBean> getLabels() {
        return labels;
    }

    public static class LabelsBean {
        private String ID;
        private String title;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ShareExtraBean implements Parcelable {
        private String icon;
        private String qrcode;
        private String slogan;
        private String title;

        public ShareExtraBean() {
        }

        public String getIcon() {
            return icon;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getTitle() {
            return title;
        }

        protected ShareExtraBean(Parcel in) {
            icon = in.readString();
            qrcode = in.readString();
            slogan = in.readString();
            title = in.readString();
        }

        public static final Creator<ShareExtraBean> CREATOR = new Creator<ShareExtraBean>() {
            @Override
            public ShareExtraBean createFromParcel(Parcel in) {
                return new ShareExtraBean(in);
            }

            @Override
            public ShareExtraBean[] newArray(int size) {
                return new ShareExtraBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(qrcode);
            dest.writeString(slogan);
            dest.writeString(title);
        }
    }
}
