package com.melnetix.module.common.bean.solana;

public class SolanaAccountInfoByBase64 {
    private String result;

    public String getResult() {
        return result;
    }
}
