package com.melnetix.module.common.bean.ft;

public class FtGetNonceBean {
    private double result;

    public double getResult() {
        return result;
    }
}
