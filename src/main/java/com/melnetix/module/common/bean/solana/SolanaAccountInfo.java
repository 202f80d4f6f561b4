package com.melnetix.module.common.bean.solana;

public class SolanaAccountInfo {
    private String result;
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
