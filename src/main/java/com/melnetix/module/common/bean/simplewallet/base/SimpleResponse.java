package com.melnetix.module.common.bean.simplewallet.base;

public class SimpleResponse {
    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
