package com.melnetix.module.common.bean.solana;

public class SolanaDataSize {
    private int dataSize;

    public SolanaDataSize(int dataSize) {
        this.dataSize = dataSize;
    }
}
