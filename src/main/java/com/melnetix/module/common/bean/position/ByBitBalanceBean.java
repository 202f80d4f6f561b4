package com.melnetix.module.common.bean.position;

public class ByBitBalanceBean {
    private int ret_code;
    private String result;
    private String ret_msg;

    public int getRet_code() {
        return ret_code;
    }

    public String getResult() {
        return result;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public static class ResultBean {
        private int equity;

        public int getEquity() {
            return equity;
        }
    }
}
