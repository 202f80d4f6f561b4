package com.melnetix.module.common.utils.flow.crypto;

import com.melnetix.module.common.utils.flow.SignatureAlgorithm;

import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public class PrivateKey {

    private final BigInteger key;
    private final SignatureAlgorithm algorithm;

    public PrivateKey(BigInteger key, SignatureAlgorithm algorithm) {
        this.key = key;
        this.algorithm = algorithm;
    }

    public BigInteger getKey() {
        return key;
    }

    public SignatureAlgorithm getAlgorithm() {
        return algorithm;
    }

    /** The 32-byte scalar as hex, without prefix. */
    public String getHex() {
        byte[] raw = key.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return Hex.toHexString(out);
    }
}
