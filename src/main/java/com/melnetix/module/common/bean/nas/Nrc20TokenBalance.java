package com.melnetix.module.common.bean.nas;

public class Nrc20TokenBalance {
    private String result;

    public String getResult() {
        return result;
    }
}
