/*
 * Converts between hex text, BigInteger values and byte arrays, adding or stripping a lowercase
 * "0x" prefix as needed. Parsing methods strip the prefix and then read base 16. Formatting
 * methods print with BigInteger.toString(16), or two lowercase digits per byte, optionally
 * left-pad with zeros to a fixed width, and then add the prefix back. Bytes read into a BigInteger
 * are treated as an unsigned magnitude.
 */
package codec.hex;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.web3j.utils.Strings;

/**
 * 十六进制字符串与数值、字节数组之间的转换工具
 */
public class HexUtils {
    private static final String HEX_PREFIX = "0x";

    /**
     * 移除前导符
     *
     * @param input 字符串
     * @return String
     */
    public static String stripHexPrefix(final String input) {
        // Only a lowercase "0x" is removed, so "0X1f" comes back unchanged.
        return hasHexPrefix(input) ? input.substring(2) : input;
    }


    public static boolean hasHexPrefix(final String input) {
        // Needs at least two characters; a null input throws NullPointerException from length().
        return input.length() > 1
                && input.charAt(0) == '0'
                && input.charAt(1) == 'x';
    }


    public static String toHexString(byte[] input) {
        return bytesToHex(input, 0, input.length, false);
    }

    /**
     * Checks only that the input is non-null, at least three characters long and starts with "0x";
     * the characters after the prefix are not examined.
     */
    public static boolean isValidHexString(final String input) {

        if (input == null) {
            return false;
        }
        // 长度至少为3
        if (input.length() < 3) {
            return false;
        }
        // must start with 0x
        if (!input.startsWith(HEX_PREFIX)) {
            return false;
        }

        return true;
    }


    public static String addHexPrefix(final String address) {
        if (!hasHexPrefix(address)) {
            return HEX_PREFIX + address;
        } else {
            return address;
        }
    }


    public static BigInteger hexToBigInteger(final String value) {

        String cleanValue = stripHexPrefix(value);
        return parseHexBigInteger(cleanValue);
    }


    public static BigInteger parseHexBigInteger(final String hexString) {

        // Throws NumberFormatException on an empty string or a non-hex character; a leading '-'
        // gives a negative value.
        return new BigInteger(hexString, 16);
    }


    public static String bigIntegerToPrefixedHex(final BigInteger bi) {
        return HexUtils.HEX_PREFIX + bi.toString(16);
    }


    public static String toFixedLengthPrefixedHex(BigInteger i, int size) {

        return formatFixedHex(i, size, true);
    }


    public static BigInteger bytesToBigInteger(final byte[] b, final int start, final int length) {

        // Copies indices start up to start + length, exclusive, and reads them unsigned, so {0xFF}
        // gives 255.
        return bytesToUnsignedBigInteger(Arrays.copyOfRange(b, start, start + length));
    }


    public static String toFixedLengthHex(BigInteger i, int size) {

        return formatFixedHex(i, size, false);
    }


    public static String toPaddedPrefixedHex(BigInteger value) {
        String hex = bigIntegerToHex(value);
        // Pads only up to two digits: 5 gives "0x05", 255 gives "0xff" and 4096 gives "0x1000".
        if (hex.length() >= 2) {
            return HexUtils.HEX_PREFIX + hex;
        }
        return HexUtils.HEX_PREFIX + Strings.zeros(2 - hex.length()) + hex;
    }


    public static BigInteger bytesToUnsignedBigInteger(byte[] vch) {
        return new BigInteger(1, vch);
    }


    public static String bytesToPrefixedHex(byte[] b) {
        return bytesToHex(b, 0, b.length, true);
    }


    public static String bigIntegerToHex(final BigInteger bi) {
        return bi.toString(16);
    }


    private static String formatFixedHex(BigInteger i, int size, boolean prefix) {
        String hex = bigIntegerToHex(i);
        int length = hex.length();
        // Width is checked before sign, and either a too-long hex string or a negative value
        // throws. Otherwise the hex is left-padded to size, so 255 with size 4 gives "00ff", or
        // "0x00ff" with the prefix.
        if (length > size) {
            throw new UnsupportedOperationException("Value " + hex + "is larger then length " + size);
        } else if (i.signum() < 0) {
            throw new UnsupportedOperationException("Value cannot be negative");
        }

        if (length < size) {
            hex = Strings.zeros(size - length) + hex;
        }

        if (!prefix) {
            return hex;
        } else {
            return HexUtils.HEX_PREFIX + hex;
        }
    }


    public static byte[] hexToBytes(String str) {
        str = HexUtils.stripHexPrefix(str);
        int len = str.length();
        if (len == 0) {
            return new byte[] {};
        } else {
            byte[] out;
            int i;
            // With an odd digit count, the first digit forms the top byte on its own, so "abc"
            // gives {0x0a, 0xbc}.
            if (len % 2 != 0) {
                out = new byte[len / 2 + 1];
                out[0] = (byte) Character.digit(str.charAt(0), 16);
                i = 1;
            } else {
                out = new byte[len / 2];
                i = 0;
            }

            for (; i < len; i += 2) {
                int high = Character.digit(str.charAt(i), 16);
                int low = Character.digit(str.charAt(i + 1), 16);
                // (i + 1) / 2 maps each digit pair to its byte slot in both cases. Even strings
                // use i = 0, 2, … and fill slots 0, 1, …, while odd strings use i = 1, 3, … and
                // fill slots 1, 2, ….
                out[(i + 1) / 2] = (byte) ((high << 4) + low);
            }

            return out;
        }
    }


    public static byte[] toFixedLengthBytes(final BigInteger biValue, final int length) {
        final byte[] rv = new byte[length];
        byte[] bytes = biValue.toByteArray();
        // toByteArray may prepend a zero sign byte, which is skipped. For 255 it gives {0x00,
        // 0xFF}, so only 0xFF is copied, right-aligned: length 4 yields {0, 0, 0, 0xFF}. Zero
        // copies nothing and leaves all zeros.
        int start = bytes[0] == 0 ? 1 : 0;
        int count = bytes.length - start;
        if (count > length) {
            throw new RuntimeException("Input is too large to put in byte array of size " + length);
        }
        System.arraycopy(bytes, start, rv, length - count, count);
        return rv;
    }


    public static String bytesToHex(byte[] bytes, int start, int count, boolean isAddPre) {
        StringBuilder builder = new StringBuilder();
        if (isAddPre) {
            builder.append("0x");
        }
        for (int i = start; i < start + count; i++) {
            // Each byte is masked to 0..255 and printed as two lowercase digits, so -1 becomes
            // "ff".
            builder.append(String.format("%02x", bytes[i] & 0xff));
        }


        return builder.toString();
    }


    public static boolean isIntegerValue(BigDecimal bigDecimal) {
        // True for zero, for a non-positive scale, or when only trailing zeros follow the point;
        // 3.00 is true but 2.500 is false.
        return bigDecimal.signum() == 0 || bigDecimal.scale() <= 0 ||
                bigDecimal.stripTrailingZeros().scale() <= 0;
    }


    public static byte packNibbles(int high, int low) {
        // Nothing is masked, so high and low must each be in 0..15: 0xA and 0x3 give 0xA3.
        return (byte) ((high << 4) | low);
    }

}
