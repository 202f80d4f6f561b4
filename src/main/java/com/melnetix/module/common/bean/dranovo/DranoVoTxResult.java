package com.melnetix.module.common.bean.dranovo;

public class DranoVoTxResult {
    private String height;
    private String txhash;
    private int code;
    private String raw_log;

    public String getHeight() {
        return height;
    }

    public String getTxhash() {
        return txhash;
    }

    public int getCode() {
        return code;
    }

    public String getRaw_log() {
        return raw_log;
    }
}
