package com.melnetix.module.common.bean.position.bittrex;

import java.util.List;

public class BittrexBalance {
    private boolean success;
    private List<BittrexBalance.ResultBean> result;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public List<BittrexBalance.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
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
