package com.melnetix.module.common.bean.position.bigone;

import java.util.List;

public class BigOneBalance {
    private int code;
    private String message;
    private List<BigOneBalance.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BigOneBalance.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String locked_balance;
        private String balance;
        private String asset_symbol;

        public String getLocked_balance() {
            return locked_balance;
        }

        public String getBalance() {
            return balance;
        }

        public String getAsset_symbol() {
            return asset_symbol;
        }
    }
}
