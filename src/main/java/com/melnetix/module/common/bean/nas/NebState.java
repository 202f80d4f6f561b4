package com.melnetix.module.common.bean.nas;

public class NebState {
    private String result;

    public String getResult() {
        return result;
    }
}
