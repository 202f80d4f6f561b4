package com.melnetix.module.common.bean.position;

import java.util.List;

public class BitmaxBalanceBean {
    private int code;
    private List<BitmaxBalanceBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<BitmaxBalanceBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String totalBalance;
        private String asset;

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getAsset() {
            return asset;
        }
    }
}
