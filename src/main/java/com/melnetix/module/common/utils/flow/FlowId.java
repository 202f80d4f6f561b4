package com.melnetix.module.common.utils.flow;

import org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

public class FlowId {

    private final byte[] bytes;

    public FlowId(byte[] bytes) {
        this.bytes = bytes;
    }

    public static FlowId of(String hex) {
        return new FlowId(Hex.decode(hex.startsWith("0x") ? hex.substring(2) : hex));
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getBase16Value() {
        return Hex.toHexString(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlowId && Arrays.equals(bytes, ((FlowId) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getBase16Value();
    }
}
