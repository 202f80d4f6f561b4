package com.melnetix.module.common.bean.eth;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class EthDEFIBean {
    private List<EthDEFIBean.ListBean> list;

    public List<EthDEFIBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String icon;
        private List<EthDEFIBean.ListBean.AppsBean> apps;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<EthDEFIBean.ListBean.AppsBean> getApps() {
            return apps;
        }

        public static class AppsBean implements Parcelable {
            private String name;
            private String APR;
            private String account;
            private String icon;
            private List<EthDEFIBean.ListBean.AppsBean.TagsBean> tags;
            private String amount;
            private String locked;
            private String withdrawUrl;
            private String saveUrl;

            public AppsBean() {
            }

            public String getName() {
                return name;
            }

            public String getAPR() {
                return APR;
            }

            public String getAccount() {
                return account;
            }

            public String getIcon() {
                return icon;
            }

            public List<EthDEFIBean.ListBean.AppsBean.TagsBean> getTags() {
                return tags;
            }

            public String getAmount() {
                return amount;
            }

            public String getLocked() {
                return locked;
            }

            public String getWithdrawUrl() {
                return withdrawUrl;
            }

            public String getSaveUrl() {
                return saveUrl;
            }

            protected AppsBean(Parcel in) {
                name = in.readString();
                APR = in.readString();
                account = in.readString();
                icon = in.readString();
                tags = in.createTypedArrayList(EthDEFIBean.ListBean.AppsBean.TagsBean.CREATOR);
                amount = in.readString();
                locked = in.readString();
                withdrawUrl = in.readString();
                saveUrl = in.readString();
            }

            public static final Creator<AppsBean> CREATOR = new Creator<AppsBean>() {
                @Override
                public AppsBean createFromParcel(Parcel in) {
                    return new AppsBean(in);
                }

                @Override
                public AppsBean[] newArray(int size) {
                    return new AppsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(APR);
                dest.writeString(account);
                dest.writeString(icon);
                dest.writeTypedList(tags);
                dest.writeString(amount);
                dest.writeString(locked);
                dest.writeString(withdrawUrl);
                dest.writeString(saveUrl);
            }

            public static class TagsBean implements Parcelable {
                private String label;

                public TagsBean() {
                }

                public String getLabel() {
                    return label;
                }

                protected TagsBean(Parcel in) {
                    label = in.readString();
                }

                public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                    @Override
                    public TagsBean createFromParcel(Parcel in) {
                        return new TagsBean(in);
                    }

                    @Override
                    public TagsBean[] newArray(int size) {
                        return new TagsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(label);
                }
            }
        }
    }
}
