package com.melnetix.module.common.bean.ckb.type;

public class Witness {
    public String lock;

    public Witness(String lock) {
        this.lock = lock;
    }
}
