package com.melnetix.module.common.data.cosmos.crypto.util;

import java.math.BigInteger;

/**
 * Byte helpers for keys and signatures.
 */
public class WUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * The value as exactly numBytes big-endian bytes, dropping a sign byte or padding with zeros.
     */
    public static byte[] integerToBytes(BigInteger value, int numBytes) {
        byte[] bytes = new byte[numBytes];
        byte[] raw = value.toByteArray();
        int copy = Math.min(raw.length, numBytes);
        System.arraycopy(raw, raw.length - copy, bytes, numBytes - copy, copy);
        return bytes;
    }

    public static String ByteArrayToHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
