package com.melnetix.module.common.bean.terra;

public class TerraTx {
    private String txhash;
    private String height;
    private String raw_log;

    public String getTxhash() {
        return txhash;
    }

    public String getHeight() {
        return height;
    }

    public String getRaw_log() {
        return raw_log;
    }
}
