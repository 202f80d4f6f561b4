package com.melnetix.module.common.bean.solana;

public class SolanaBalance {
    private String result;

    public String getResult() {
        return result;
    }
}
