package com.melnetix.module.common.utils.dalritor.util;

import java.util.List;

/**
 * Unsigned LEB128 varints as used in multiformats prefixes: seven bits per byte, low bits first,
 * the high bit set on every byte but the last. For example 45600 gives a0 e4 02.
 */
public class VarInt {

    /**
     * Inserts the varint of value into out at offset and returns the number of bytes written.
     */
    public static int encodeVarInt(List<Byte> out, int value, int offset) {
        byte[] encoded = encode(value);
        for (int i = 0; i < encoded.length; i++) {
            out.add(offset + i, encoded[i]);
        }
        return encoded.length;
    }

    /**
     * Writes the varint of value into buf at offset and returns the number of bytes written.
     */
    public static int encodeVarInt(byte[] buf, int value, int offset) {
        byte[] encoded = encode(value);
        System.arraycopy(encoded, 0, buf, offset, encoded.length);
        return encoded.length;
    }

    private static byte[] encode(int value) {
        long v = value & 0xFFFFFFFFL;
        byte[] tmp = new byte[5];
        int n = 0;
        while (v >= 0x80) {
            tmp[n++] = (byte) ((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        tmp[n++] = (byte) v;
        byte[] out = new byte[n];
        System.arraycopy(tmp, 0, out, 0, n);
        return out;
    }
}
