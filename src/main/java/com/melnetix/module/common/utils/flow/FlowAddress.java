package com.melnetix.module.common.utils.flow;

import org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

public class FlowAddress {

    public static final int LENGTH = 8;

    private final byte[] bytes;

    public FlowAddress(String hex) {
        String clean = hex.startsWith("0x") ? hex.substring(2) : hex;
        byte[] raw = Hex.decode(clean.length() % 2 == 0 ? clean : "0" + clean);
        this.bytes = new byte[LENGTH];
        System.arraycopy(raw, 0, bytes, LENGTH - raw.length, raw.length);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getBase16Value() {
        return Hex.toHexString(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlowAddress && Arrays.equals(bytes, ((FlowAddress) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "0x" + getBase16Value();
    }
}
