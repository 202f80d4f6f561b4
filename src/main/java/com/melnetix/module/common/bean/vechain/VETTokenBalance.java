package com.melnetix.module.common.bean.vechain;

public class VETTokenBalance {
    private String data;

    public String getData() {
        return data;
    }
}
