package com.melnetix.module.common.utils.ckb.utils;

import java.math.BigInteger;

public final class Numeric {

    private Numeric() {
    }

    /**
     * Whether the text is a whole number: decimal digits, or hex digits after "0x".
     */
    public static boolean isIntegerValue(String value) {
        if (value == null) {
            return false;
        }
        String text = value.trim();
        try {
            if (text.startsWith("0x") || text.startsWith("0X")) {
                new BigInteger(text.substring(2), 16);
            } else {
                new BigInteger(text, 10);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
