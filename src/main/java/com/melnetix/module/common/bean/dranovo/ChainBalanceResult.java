package com.melnetix.module.common.bean.dranovo;

public class ChainBalanceResult {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
