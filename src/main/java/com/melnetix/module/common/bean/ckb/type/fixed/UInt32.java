package com.melnetix.module.common.bean.ckb.type.fixed;

public class UInt32 {
    private String value;
    private byte[] head;

    public UInt32() {
    }

    public UInt32(byte[] head) {
        this.head = head;
    }

    public String getValue() {
        return value;
    }
}
