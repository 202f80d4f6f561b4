package com.melnetix.module.common.bean;

public class WalletReg {
    private String blockChainKey;
    private String address;

    public WalletReg() {
    }

    public WalletReg(String blockChainKey, String address) {
        this.blockChainKey = blockChainKey;
        this.address = address;
    }
}
