package com.melnetix.module.common.utils.trx.org.tron.common.utils;

import org.bouncycastle.util.encoders.Hex;

public class ByteArray {

    /**
     * Lower-case hex without prefix; "" for null.
     */
    public static String toHexString(byte[] data) {
        return data == null ? "" : Hex.toHexString(data);
    }

    /**
     * Reads hex, with or without "0x"; an odd number of digits gets a leading zero.
     */
    public static byte[] fromHexString(String data) {
        if (data == null) {
            return new byte[0];
        }
        String hex = data.startsWith("0x") || data.startsWith("0X") ? data.substring(2) : data;
        if (hex.length() % 2 == 1) {
            hex = "0" + hex;
        }
        return Hex.decode(hex);
    }
}
