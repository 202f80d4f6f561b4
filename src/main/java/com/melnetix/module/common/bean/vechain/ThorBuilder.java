package com.melnetix.module.common.bean.vechain;

public class ThorBuilder {
    private String chainTag16;

    public void setChainTag16(String chainTag16) {
        this.chainTag16 = chainTag16;
    }
}
