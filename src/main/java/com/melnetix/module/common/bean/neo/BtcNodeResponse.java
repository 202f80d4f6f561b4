package com.melnetix.module.common.bean.neo;

public class BtcNodeResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
