package com.melnetix.module.common.bean.solana;

public class SolanaDataSize {
    private int arg;

    public SolanaDataSize() {
    }

    public SolanaDataSize(int arg) {
        this.arg = arg;
    }
}
