package com.melnetix.module.common.bean.ckb.type.fixed;

public class UInt128 {
    private String value;
    private byte[] maxQuoteQuantity;

    public UInt128() {
    }

    public UInt128(byte[] maxQuoteQuantity) {
        this.maxQuoteQuantity = maxQuoteQuantity;
    }

    public String getValue() {
        return value;
    }
}
