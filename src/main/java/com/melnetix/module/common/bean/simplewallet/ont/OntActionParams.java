package com.melnetix.module.common.bean.simplewallet.ont;

import android.os.Parcel;
import android.os.Parcelable;

public class OntActionParams implements Parcelable {
    private OntActionParams.ParamsBean params;
    private String action;
    private String version;

    public OntActionParams() {
    }

    public OntActionParams.ParamsBean getParams() {
        return params;
    }

    public String getAction() {
        return action;
    }

    public String getVersion() {
        return version;
    }

    protected OntActionParams(Parcel in) {
        params = in.readParcelable(OntActionParams.ParamsBean.class.getClassLoader());
        action = in.readString();
        version = in.readString();
    }

    public static final Creator<OntActionParams> CREATOR = new Creator<OntActionParams>() {
        @Override
        public OntActionParams createFromParcel(Parcel in) {
            return new OntActionParams(in);
        }

        @Override
        public OntActionParams[] newArray(int size) {
            return new OntActionParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(params, flags);
        dest.writeString(action);
        dest.writeString(version);
    }

    public static class ParamsBean implements Parcelable {
        private String dappIcon;
        private String dappName;
        private String callback;
        private String message;
        private String id;
        private String qrcodeUrl;

        public ParamsBean() {
        }

        public String getDappIcon() {
            return dappIcon;
        }

        public String getDappName() {
            return dappName;
        }

        public String getCallback() {
            return callback;
        }

        public String getMessage() {
            return message;
        }

        public String getId() {
            return id;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        protected ParamsBean(Parcel in) {
            dappIcon = in.readString();
            dappName = in.readString();
            callback = in.readString();
            message = in.readString();
            id = in.readString();
            qrcodeUrl = in.readString();
        }

        public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
            @Override
            public ParamsBean createFromParcel(Parcel in) {
                return new ParamsBean(in);
            }

            @Override
            public ParamsBean[] newArray(int size) {
                return new ParamsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dappIcon);
            dest.writeString(dappName);
            dest.writeString(callback);
            dest.writeString(message);
            dest.writeString(id);
            dest.writeString(qrcodeUrl);
        }
    }
}
