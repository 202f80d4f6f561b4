package com.melnetix.module.common.bean.tortaria;

public class TortariaSystemBean {
    private String result;

    public String getResult() {
        return result;
    }
}
