package com.melnetix.module.common.bean.position;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RankDataBean {
    private List<RankDataBean.ListBean> list;
    private String update;
    private String baseCoin;

    public List<RankDataBean.ListBean> getList() {
        return list;
    }

    public String getUpdate() {
        return update;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public static class ListBean implements Parcelable {
        private String money;
        private String ID;
        private String nickName;
        private String percentChange;

        public ListBean() {
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getID() {
            return ID;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPercentChange() {
            return percentChange;
        }

        protected ListBean(Parcel in) {
            money = in.readString();
            ID = in.readString();
            nickName = in.readString();
            percentChange = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(money);
            dest.writeString(ID);
            dest.writeString(nickName);
            dest.writeString(percentChange);
        }
    }
}
