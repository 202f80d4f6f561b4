package com.melnetix.module.common.bean;

public class GenerateFace {
    private String hash;

    public String getHash() {
        return hash;
    }
}
