package com.melnetix.module.common.utils.dalritor.util;

import java.math.BigInteger;

public class BigIntUtil {

    /** 0x04 followed by x and y, each as an unsigned big-endian number of modBits / 8 bytes. */
    public static byte[] uncompressedPublicKey(int modBits, BigInteger x, BigInteger y) {
        int length = modBits / 8;
        byte[] out = new byte[1 + 2 * length];
        out[0] = 0x04;
        copyUnsigned(x, out, 1, length);
        copyUnsigned(y, out, 1 + length, length);
        return out;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset, int length) {
        byte[] raw = value.toByteArray();
        int n = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - n, out, offset + length - n, n);
    }
}
