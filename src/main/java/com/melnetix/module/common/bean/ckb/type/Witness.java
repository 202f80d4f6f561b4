package com.melnetix.module.common.bean.ckb.type;

public class Witness {
    private String arg;

    public Witness() {
    }

    public Witness(String arg) {
        this.arg = arg;
    }
}
