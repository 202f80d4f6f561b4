package com.melnetix.module.common.bean.swft;

public class SwftCoinInfoBean {
    private String resCode;
    private String resMsg;
    private String data;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getData() {
        return data;
    }
}
