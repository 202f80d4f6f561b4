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
            private AccountBean account;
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

            public AccountBean getAccount() {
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
                account = in.readParcelable(AccountBean.class.getClassLoader());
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
                dest.writeParcelable(account, flags);
                dest.writeString(icon);
                dest.writeTypedList(tags);
                dest.writeString(amount);
                dest.writeString(locked);
                dest.writeString(withdrawUrl);
                dest.writeString(saveUrl);
            }

            public static class AccountBean implements Parcelable {
                private String balance;
                private String gain;

                public AccountBean() {
                }

                public String getBalance() {
                    return balance;
                }

                public String getGain() {
                    return gain;
                }

                protected AccountBean(Parcel in) {
                    balance = in.readString();
                    gain = in.readString();
                }

                public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
                    @Override
                    public AccountBean createFromParcel(Parcel in) {
                        return new AccountBean(in);
                    }

                    @Override
                    public AccountBean[] newArray(int size) {
                        return new AccountBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(balance);
                    dest.writeString(gain);
                }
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
