package com.melnetix.module.common.bean.swft;

import java.util.List;

public class SwftCoinListBean {
    private String resCode;
    private List<SwftCoinListBean.DataBean> data;
    private String resMsg;

    public String getResCode() {
        return resCode;
    }

    public List<SwftCoinListBean.DataBean> getData() {
        return data;
    }

    public String getResMsg() {
        return resMsg;
    }

    public static class DataBean {
        private String coinCode;
        private String isSupportAdvanced;

        public String getCoinCode() {
            return coinCode;
        }

        public String getIsSupportAdvanced() {
            return isSupportAdvanced;
        }
    }
}
