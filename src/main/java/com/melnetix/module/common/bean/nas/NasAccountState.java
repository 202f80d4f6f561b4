package com.melnetix.module.common.bean.nas;

public class NasAccountState {
    private String result;

    public String getResult() {
        return result;
    }
}
