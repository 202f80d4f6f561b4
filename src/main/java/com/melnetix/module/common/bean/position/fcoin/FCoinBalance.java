package com.melnetix.module.common.bean.position.fcoin;

import java.util.List;

public class FCoinBalance {
    private List<FCoinBalance.DataBean> data;

    public List<FCoinBalance.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String currency;

        public String getBalance() {
            return balance;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
