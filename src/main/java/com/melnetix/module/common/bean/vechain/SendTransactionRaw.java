package com.melnetix.module.common.bean.vechain;

public class SendTransactionRaw {
    private String raw;

    public void setRaw(String raw) {
        this.raw = raw;
    }
}
