/*
 * Static helpers for hex text, byte arrays and BigInteger values. Conversions in either direction
 * share one prefix rule: only a lowercase "0x" counts as a prefix, and it is removed before
 * parsing and added on request when formatting. The padded variants reject values that do not fit
 * the requested width instead of truncating them. isIntegral and packNibbles are small numeric
 * helpers that use no shared state.
 */
package com.melnetix.module.common.utils.crypto2;

import com.melnetix.module.common.utils.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

public final class AddressUtils {

    public static final String HEX_PREFIX = "0x";

    private AddressUtils() {
    }

    public static String stripHexPrefix(String input) {
        return hasHexPrefix(input) ? input.substring(2) : input;
    }

    public static boolean hasHexPrefix(String input) {
        // The length check guards charAt(1); null, "" and "0" all give false, and "0X" is not
        // treated as a prefix.
        return input != null && input.length() > 1 && input.charAt(0) == '0' && input.charAt(1) == 'x';
    }

    public static String formatPrivateKey(String privateKey) {
        // Trims before stripping, so " 0xab " becomes "ab"; a null key throws NullPointerException
        // at trim.
        return stripHexPrefix(privateKey.trim());
    }

    public static String toHexString(byte[] input) {
        return toHexString(input, 0, input.length, false);
    }

    public static String addHexPrefix(String value) {
        if (!AddressUtils.hasHexPrefix(value)) {
            return AddressUtils.HEX_PREFIX + value;
        } else {
            return value;
        }
    }

    public static BigInteger toBigInteger(String input) {
        String inputNoPrefix = stripHexPrefix(input);
        // A null input passes through stripHexPrefix unchanged, so null, "" and "0x" all parse as
        // zero instead of throwing.
        String cleanInput = inputNoPrefix == null || inputNoPrefix.isEmpty() ? "0" : inputNoPrefix;
        return new BigInteger(cleanInput, 16);
    }

    public static String toHexStringWithPrefix(BigInteger bigInteger) {
        return AddressUtils.HEX_PREFIX + bigInteger.toString(16);
    }

    public static String toPaddedHexWithPrefix(BigInteger bigInteger, int length) {
        return toPaddedHex(bigInteger, length, true);
    }

    public static BigInteger toBigInteger(byte[] bytes, int offset, int length) {
        // The copied range must lie within bytes, and the slice is read as an unsigned big-endian
        // number.
        return bytesToBigInteger(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static String toPaddedHexNoPrefix(BigInteger bigInteger, int length) {
        return toPaddedHex(bigInteger, length, false);
    }

    /**
     * Create a byte array from a hex string.
     */
    public static byte[] hexToBytes(String hexString) {
        String hexDigits = AddressUtils.stripHexPrefix(hexString);

        int len = hexDigits.length();

        if (len == 0) {
            // "" and "0x" both yield an empty array.
            return new byte[]{};
        }

        byte[] data;
        int i;
        // With an odd digit count the first digit becomes its own byte. For "abc": data has length
        // 2, data[0] = 0x0a, then the loop starts at i = 1 and writes 0xbc into data[(1+1)/2] =
        // data[1].
        if (len % 2 != 0) {
            data = new byte[len / 2 + 1];
            data[0] = (byte) Character.digit(hexDigits.charAt(0), 16);
            i = 1;
        } else {
            data = new byte[len / 2];
            i = 0;
        }

        for (; i < len; i += 2) {
            // (i + 1) / 2 maps each digit pair to its byte index in both cases: even input starts
            // at i = 0 (index 0), odd input starts at i = 1 (index 1).
            data[(i + 1) / 2] = (byte) ((Character.digit(hexDigits.charAt(i), 16) << 4)
                    + Character.digit(hexDigits.charAt(i + 1), 16));
        }
        return data;
    }

    public static BigInteger bytesToBigInteger(byte[] value) {
        // Signum 1 reads the bytes as an unsigned magnitude, so {0xff} becomes 255 rather than -1.
        return new BigInteger(1, value);
    }

    public static String toHexStringWithPrefix(byte[] input) {
        return toHexString(input, 0, input.length, true);
    }

    public static String toHexNoPrefix(BigInteger b) {
        return b.toString(16);
    }

    /**
     * add '0' to high position
     *
     * @param bigInteger big number
     * @param length     length
     * @param withPrefix withPrefix
     * @return String
     */
    private static String toPaddedHex(BigInteger bigInteger, int length, boolean withPrefix) {
        // For 255 with length 4, "ff" becomes "00ff", or "0x00ff" when withPrefix is true. The
        // length check runs before the sign check, so a long negative value reports the length
        // error.
        String original = toHexNoPrefix(bigInteger);
        int originalLength = original.length();
        if (originalLength > length) {
            throw new UnsupportedOperationException(
                    "Value " + original + "is larger then length " + length);
        } else if (bigInteger.signum() < 0) {
            throw new UnsupportedOperationException("Value cannot be negative");
        }
        if (originalLength < length) {
            original = StringUtils.zeros(length - originalLength) + original;
        }
        return withPrefix ? HEX_PREFIX + original : original;
    }

    /**
     * add '0' to high position
     *
     * @param bigInteger big number
     * @param length     length
     * @return byte array
     */
    public static byte[] toByteArray(BigInteger bigInteger, int length) {
        byte[] result = new byte[length];
        byte[] bytes = bigInteger.toByteArray();

        int bytesLength;
        int srcOffset;
        // BigInteger.toByteArray is two's complement and adds a leading 0x00 when the top bit is
        // set; 255 gives {0x00, 0xff}. That sign byte is skipped so only magnitude bytes are
        // counted.
        if (bytes[0] == 0) {
            bytesLength = bytes.length - 1;
            srcOffset = 1;
        } else {
            bytesLength = bytes.length;
            srcOffset = 0;
        }

        if (bytesLength > length) {
            throw new RuntimeException("Input is too large to put in byte array of size " + length);
        }

        // Copies right-aligned into the zeroed array. For 255 with length 4 the result is {0, 0,
        // 0, 0xff}, and zero gives all zeros.
        System.arraycopy(bytes, srcOffset, result, length - bytesLength, bytesLength);
        return result;
    }

    public static String toHexString(byte[] input, int offset, int length, boolean withPrefix) {
        StringBuilder stringBuilder = new StringBuilder();
        if (withPrefix) {
            stringBuilder.append("0x");
        }
        for (int i = offset; i < offset + length; i++) {
            // Masking with 0xFF makes negative bytes print as two digits; (byte) -1 becomes "ff".
            stringBuilder.append(String.format("%02x", input[i] & 0xFF));
        }

        return stringBuilder.toString();
    }

    /**
     * <b>judging whether the value is an integer </b>
     * <p>True if the value is zero, or if it has no fractional digits:
     * <ul>
     * <li>Stripping any trailing zeros </li>
     * <li>Scale <= 0 </li>
     * </ul>
     *
     * @param variable is "0" or "0.000" or "50.00" or "5000.000000"
     * @return boolean value
     */
    public static boolean isIntegral(BigDecimal variable) {
        // The explicit zero test makes values such as 0.000 count as integral regardless of the
        // scale stripTrailingZeros gives zero. For 50.00 the scale is 2, but after stripping the
        // value is 5E+1 with scale -1, so the result is true.
        boolean variableIsZero = variable.signum() == 0;
        //The value has no fractional digits.
        boolean variableIsInteger = variable.scale() <= 0;
        //Stripping any trailing zeros e.g. 50.00
        boolean variableHasNoZero = variable.stripTrailingZeros().scale() <= 0;
        //has a scale, but only zeros behind the point
        boolean variableHasNoScale = variableIsInteger || variableHasNoZero;
        return variableIsZero || variableHasNoScale;
    }

    public static byte packNibbles(int firstNibbles, int twoNibbles) {
        // Puts the first value in the high four bits and ORs in the second, so (0xa, 0xb) gives
        // 0xab. Each argument needs to be in 0..15 for the two nibbles not to overlap.
        return (byte) (firstNibbles << 4 | twoNibbles);
    }

}
