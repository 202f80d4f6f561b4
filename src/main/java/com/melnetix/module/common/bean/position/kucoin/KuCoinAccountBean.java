package com.melnetix.module.common.bean.position.kucoin;

import java.util.List;

public class KuCoinAccountBean {
    private String code;
    private List<KuCoinAccountBean.DataBean> data;

    public String getCode() {
        return code;
    }

    public List<KuCoinAccountBean.DataBean> getData() {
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
