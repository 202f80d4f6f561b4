package com.melnetix.module.common.bean.ckb.type.fixed;

public class UInt32 {
    private final long value;

    public UInt32(byte[] bytes) {
        long v = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            v = (v << 8) | (bytes[i] & 0xFF);
        }
        this.value = v;
    }

    public Long getValue() {
        return value;
    }
}
