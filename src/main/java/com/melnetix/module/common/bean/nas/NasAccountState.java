package com.melnetix.module.common.bean.nas;

public class NasAccountState {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String balance;
        private String nonce;

        public String getBalance() {
            return balance;
        }

        public String getNonce() {
            return nonce;
        }
    }
}
