package com.melnetix.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostMessage {

    public static class ParamsBean {
        private String imageBase64;
        private String type;
        private String imageURL;

        public String getImageBase64() {
            return imageBase64;
        }

        public String getType() {
            return type;
        }

        public String getImageURL() {
            return imageURL;
        }

        public static class AboutBean implements Parcelable {
            private int isDanger;
            private String shareType;
            private String icon;
            private String describe;
            private String title;
            private String tags;
            private PostMessage.ParamsBean.AboutBean.ExtraBean extra;
            private String category;
            private String developer;
            private String blockchain;

            public AboutBean() {
            }

            public int getIsDanger() {
                return isDanger;
            }

            public void setIsDanger(int isDanger) {
                this.isDanger = isDanger;
            }

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public PostMessage.ParamsBean.AboutBean.ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(PostMessage.ParamsBean.AboutBean.ExtraBean extra) {
                this.extra = extra;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getDeveloper() {
                return developer;
            }

            public void setDeveloper(String developer) {
                this.developer = developer;
            }

            public String getBlockchain() {
                return blockchain;
            }

            public void setBlockchain(String blockchain) {
                this.blockchain = blockchain;
            }

            protected AboutBean(Parcel in) {
                isDanger = in.readInt();
                shareType = in.readString();
                icon = in.readString();
                describe = in.readString();
                title = in.readString();
                tags = in.readString();
                extra = in.readParcelable(PostMessage.ParamsBean.AboutBean.ExtraBean.class.getClassLoader());
                category = in.readString();
                developer = in.readString();
                blockchain = in.readString();
            }

            public static final Creator<AboutBean> CREATOR = new Creator<AboutBean>() {
                @Override
                public AboutBean createFromParcel(Parcel in) {
                    return new AboutBean(in);
                }

                @Override
                public AboutBean[] newArray(int size) {
                    return new AboutBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(isDanger);
                dest.writeString(shareType);
                dest.writeString(icon);
                dest.writeString(describe);
                dest.writeString(title);
                dest.writeString(tags);
                dest.writeParcelable(extra, flags);
                dest.writeString(category);
                dest.writeString(developer);
                dest.writeString(blockchain);
            }

            public static class ExtraBean implements Parcelable {
                private String icon;
                private String title;
                private String slogan;
                private String qrcode;

                public ExtraBean() {
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSlogan() {
                    return slogan;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getQrcode() {
                    return qrcode;
                }

                public void setQrcode(String qrcode) {
                    this.qrcode = qrcode;
                }

                protected ExtraBean(Parcel in) {
                    icon = in.readString();
                    title = in.readString();
                    slogan = in.readString();
                    qrcode = in.readString();
                }

                public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
                    @Override
                    public ExtraBean createFromParcel(Parcel in) {
                        return new ExtraBean(in);
                    }

                    @Override
                    public ExtraBean[] newArray(int size) {
                        return new ExtraBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(icon);
                    dest.writeString(title);
                    dest.writeString(slogan);
                    dest.writeString(qrcode);
                }
            }
        }

        public static class DappActivity {
            private String app;
            private String event;
            private String name;
            private String data;

            public String getApp() {
                return app;
            }

            public String getEvent() {
                return event;
            }

            public String getName() {
                return name;
            }

            public String getData() {
                return data;
            }
        }
    }
}
