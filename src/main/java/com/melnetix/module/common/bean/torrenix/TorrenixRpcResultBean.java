package com.melnetix.module.common.bean.torrenix;

public class TorrenixRpcResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
