package com.melnetix.module.common.bean.position;

public class LBankUserBean {
    private String result;
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
