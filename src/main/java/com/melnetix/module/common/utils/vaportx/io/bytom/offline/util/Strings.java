package com.melnetix.module.common.utils.vaportx.io.bytom.offline.util;

/**
 * Hex text to bytes for keys and programs.
 */
public class Strings {

    /**
     * "0a1B" gives {0x0a, 0x1b}. An odd length or a character that is not a hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] hex2Bytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex text of odd length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + (2 * i));
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
