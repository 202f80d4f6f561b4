package com.melnetix.module.common.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.SecureRandom;

public class StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True for a non-empty string of the digits 0-9 only.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * True for text that BigDecimal reads as a number, such as "1.5" or "1."; false for null,
     * empty text or a lone "." or "-".
     */
    public static boolean isDecimal(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isHexPrefixed(String text) {
        return text != null && text.length() > 1 && text.charAt(0) == '0'
                && (text.charAt(1) == 'x' || text.charAt(1) == 'X');
    }

    /**
     * A string of the given number of random decimal digits, leading zeros kept.
     */
    public static String randomDigits(int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    public static String zeros(int count) {
        StringBuilder sb = new StringBuilder(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * Reads an integer amount of smallest units (hex when "0x"-prefixed, decimal otherwise),
     * divides it by 10^decimals and cuts it to the given number of decimal places. For example,
     * ("0xde0b6b3a7640000", 18, 4) gives "1.0000".
     */
    public static String formatDecimal(String amount, int decimals, int scale) {
        BigInteger units;
        if (isHexPrefixed(amount)) {
            String digits = amount.substring(2);
            units = digits.isEmpty() ? BigInteger.ZERO : new BigInteger(digits, 16);
        } else {
            units = new BigDecimal(amount.trim()).toBigInteger();
        }
        return new BigDecimal(units).movePointLeft(decimals).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Multiplies a decimal amount by 10^shift and writes the whole result as "0x"-prefixed hex.
     * For example, ("1.5", 18) gives "0x14d1120d7b160000".
     */
    public static String toHexWithShift(String amount, int shift) {
        BigInteger units = new BigDecimal(amount.trim()).movePointRight(shift).setScale(0, RoundingMode.DOWN).toBigIntegerExact();
        return "0x" + units.toString(16);
    }
}
