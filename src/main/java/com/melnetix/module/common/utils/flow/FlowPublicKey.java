package com.melnetix.module.common.utils.flow;

import org.bouncycastle.util.encoders.Hex;

public class FlowPublicKey {

    private final byte[] bytes;

    public FlowPublicKey(String hex) {
        this.bytes = Hex.decode(hex.startsWith("0x") ? hex.substring(2) : hex);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getBase16Value() {
        return Hex.toHexString(bytes);
    }
}
