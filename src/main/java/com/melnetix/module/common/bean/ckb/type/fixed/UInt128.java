package com.melnetix.module.common.bean.ckb.type.fixed;

import java.math.BigInteger;

public class UInt128 {
    private final BigInteger value;

    public UInt128(byte[] bytes) {
        int length = Math.min(bytes.length, 16);
        byte[] bigEndian = new byte[length];
        for (int i = 0; i < length; i++) {
            bigEndian[i] = bytes[length - 1 - i];
        }
        this.value = new BigInteger(1, bigEndian);
    }

    public BigInteger getValue() {
        return value;
    }
}
