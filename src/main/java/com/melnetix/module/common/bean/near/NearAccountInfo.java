package com.melnetix.module.common.bean.near;

public class NearAccountInfo {
    private String result;

    public String getResult() {
        return result;
    }
}
