package com.melnetix.module.common.bean.ckb.type.fixed;

import java.math.BigInteger;
import java.util.List;

public class UInt64 {
    private List<BigInteger> value;
    private byte[] baseQuantity;

    public UInt64() {
    }

    public UInt64(byte[] baseQuantity) {
        this.baseQuantity = baseQuantity;
    }

    public List<BigInteger> getValue() {
        return value;
    }
}
