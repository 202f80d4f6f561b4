package com.melnetix.module.common.bean.eos.trans;

public class ActDataBean {
    private String blocktime;

    public String getBlocktime() {
        return blocktime;
    }
}
