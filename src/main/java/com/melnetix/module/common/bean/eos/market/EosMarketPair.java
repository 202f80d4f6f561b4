package com.melnetix.module.common.bean.eos.market;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class EosMarketPair {
    private EosMarketPair.DataBean data;

    public EosMarketPair.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<EosMarketPair.DataBean.RecentBean> account;
        private List<EosMarketPair.DataBean.RecentBean> recent;

        public List<EosMarketPair.DataBean.RecentBean> getAccount() {
            return account;
        }

        public List<EosMarketPair.DataBean.RecentBean> getRecent() {
            return recent;
        }

        public static class RecentBean implements MultiItemEntity {
            private String account;
            private String time;
            private String price;
            private String from;
            private int type;
            private String quota;
            private int itemType;
            private int action;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFrom() {
                return from;
            }

            public int getType() {
                return type;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public int getItemType() {
                return itemType;
            }

            public void setAction(int action) {
                this.action = action;
            }
        }
    }
}
