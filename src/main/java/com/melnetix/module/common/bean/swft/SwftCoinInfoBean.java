package com.melnetix.module.common.bean.swft;

public class SwftCoinInfoBean {
    private String resCode;
    private String resMsg;
    private SwftCoinInfoBean.DataBean data;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public SwftCoinInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String depositMax;
        private String depositMin;
        private String instantRate;
        private String minerFee;

        public String getDepositMax() {
            return depositMax;
        }

        public String getDepositMin() {
            return depositMin;
        }

        public String getInstantRate() {
            return instantRate;
        }

        public String getMinerFee() {
            return minerFee;
        }
    }
}
