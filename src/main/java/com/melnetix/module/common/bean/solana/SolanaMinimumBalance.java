package com.melnetix.module.common.bean.solana;

public class SolanaMinimumBalance {
    private Long result;

    public Long getResult() {
        return result;
    }
}
