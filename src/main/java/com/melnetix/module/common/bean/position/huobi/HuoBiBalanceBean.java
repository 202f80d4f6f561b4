package com.melnetix.module.common.bean.position.huobi;

import java.util.List;

public class HuoBiBalanceBean {
    private String status;
    private String errmsg;
    private HuoBiBalanceBean.DataBean data;

    public String getStatus() {
        return status;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public HuoBiBalanceBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HuoBiBalanceBean.DataBean.ListBean> list;

        public List<HuoBiBalanceBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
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
}
