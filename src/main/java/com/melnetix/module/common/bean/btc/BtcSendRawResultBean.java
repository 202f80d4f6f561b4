package com.melnetix.module.common.bean.btc;

public class BtcSendRawResultBean {
    private String error;
    private String result;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
