/*
 * Converts bytes to and from Base64 text held in char arrays, using the standard alphabet and '='
 * padding by default. A static table maps each alphabet character back to its 6-bit value.
 * Overloads accept a custom alphabet, lookup table or pad character. Both directions first handle
 * full 3-byte/4-char groups in a loop, then treat the trailing partial group separately.
 */
package com.melnetix.module.common.neoutils.scrypt.codec;

import java.util.Arrays;

public class Base64 {

    /**
     * chars for "base64" encoding
     */
    private final static char[] encode = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * lookup table for "base64" decoding
     */
    private final static int[] decode = new int[128];
    static {
        // Characters outside the alphabet map to -1. '=' maps to 0, so padding adds zero bits when
        // the last group is decoded.
        Arrays.fill(decode, -1);
        for ( int i = 0; i < encode.length; i++ ) decode[encode[i]] = i;
        decode['='] = 0;
    }

    /**
     * padding char for "base64" encoding
     */
    private final static char pad = '=';

    public static byte[] decode(final char[] data) {
        return decode(data, decode, pad);
    }

    public static char[] encode(final byte[] data) {
        return encode(data, encode, pad);
    }

    /**
     * Each input character must index inside lookup; for the default table that means below 128.
     */
    public static byte[] decode(final char[] c, final int[] lookup, final char padChar)
    {
        final int len = c.length;
        if (len == 0) return new byte[0];

        // Each char carries 6 bits, and every '=' at the end removes one byte. For example, "TWE="
        // gives 4*6>>3 = 3, minus one pad = 2 bytes, while the unpadded "TWE" gives 18>>3 = 2.
        int effectiveLen = len * 6 >> 3;
        if(c[len-1] == padChar) if(c[len-2] == padChar) effectiveLen -= 2; else effectiveLen--;

        // Bytes produced by whole 4-char groups. For "TWE=" this is 0, so all decoding falls to
        // the tail branch.
        final int resultLen = effectiveLen / 3 * 3;
        final byte[] out = new byte[effectiveLen];

        int m = 0;

        int outIndex = 0;
        int inIndex = 0;

        for (; outIndex < resultLen; outIndex += 3) {
            int i = lookup[c[inIndex++]] << 18;
            i |= lookup[c[inIndex++]] << 12;
            i |= lookup[c[inIndex++]] << 6;
            i |= lookup[c[inIndex++]];

            out[outIndex+0] = (byte) (i >> 16);
            out[outIndex+1] = (byte) (i >> 8);
            out[outIndex+2] = (byte) i;
        }
        if (outIndex < effectiveLen) {
            // Left-aligns the 1 to 4 remaining chars into a 24-bit value m. For "TWE=", case 4
            // reads all four chars, with '=' contributing 0.
            switch(len - inIndex) {
                case 1:
                    m |= lookup[c[inIndex]] << 18;
                    break;
                case 2:
                    m |= lookup[c[inIndex + 1]] << 12;
                    m |= lookup[c[inIndex]] << 18;
                    break;
                case 3:
                    m |= lookup[c[inIndex + 2]] << 6;
                    m |= lookup[c[inIndex + 1]] << 12;
                    m |= lookup[c[inIndex]] << 18;
                    break;
                case 4:
                    m |= lookup[c[inIndex + 3]];
                    m |= lookup[c[inIndex + 2]] << 6;
                    m |= lookup[c[inIndex + 1]] << 12;
                    m |= lookup[c[inIndex]] << 18;
            }
            // Takes bytes from the top of m, shifting by 16 and then 8, until effectiveLen bytes
            // are written.
            int shift = 16;
            while (outIndex < effectiveLen) {
                out[outIndex++] = (byte) (m >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    public static char[] encode(final byte[] bytes, final boolean doPadding) {
        // Passing 0 as the pad char turns padding off.
        return encode(bytes, encode, doPadding ? pad : 0x00);
    }

    public static char[] encode(final byte[] bytes, final char[] lookup, final char padChar)
    {
        final int bytesLen = bytes.length;
        if (bytesLen == 0) return new char[0];

        final int resultLen = bytesLen / 3 * 3;
        // Four chars per started 3-byte group. For example, 4 bytes give ((3/3)+1)<<2 = 8.
        final int arrayLen = ( ( bytesLen - 1 ) / 3 + 1 ) << 2;

        int carry;
        // Without padding, the unused pad slots are dropped. For 4 bytes the remainder is 1, so
        // the array is 8-(3-1) = 6 chars.
        final char[] out = new char[ padChar != 0x00 || bytesLen - resultLen == 0 ? arrayLen : arrayLen - ( 3 - bytesLen + resultLen ) ];

        int inIndex = 0;
        int outIndex = 0;

        for (; inIndex < resultLen; inIndex += 3) {
            out[outIndex++] = lookup[(carry= (bytes[inIndex] & 0xff) << 16 | (bytes[inIndex+1] & 0xff) << 8 | (     bytes[inIndex+2] & 0xff)) >>> 18 & 0x3f];
            out[outIndex++] = lookup[carry >>> 12 & 0x3f];
            out[outIndex++] = lookup[carry >>> 6 & 0x3f];
            out[outIndex++] = lookup[carry & 0x3f];
        }

        switch(bytesLen - resultLen) {
            case 1:
                // Shifting the single byte left by 10 places its top 6 bits at 12..17 and its low
                // 2 bits at 10..11. That yields two chars, the second padded with four zero bits.
                out[outIndex++] = lookup[(carry=(bytes[inIndex] & 0xff) << 10) >>> 12 & 0x3f];
                out[outIndex++] = lookup[carry >>> 6 & 0x3f];
                if ( padChar != 0 ) {
                    out[outIndex++] = padChar;
                    out[outIndex++] = padChar;
                }
                break;
            case 2:
                // Two bytes fill bits 2..17, giving three 6-bit chars, the last ending with two
                // zero bits.
                out[outIndex++] = lookup[(carry=(bytes[inIndex] & 0xff) << 10 | (bytes[inIndex+1] & 0xff) << 2) >>> 12 & 0x3f];
                out[outIndex++] = lookup[carry >>> 6 & 0x3f];
                out[outIndex++] = lookup[carry & 0x3f];
                // Only one pad slot remains here, so outIndex is not advanced.
                if ( padChar != 0 ) out[outIndex] = padChar;
        }
        return out;
    }
}
