/*
 * Converts between bytes, hex strings, text and BigInteger values, with helpers to add or strip a
 * lowercase "0x" prefix. Byte encoders always write two lowercase digits per byte, zero-padded.
 * Decoders differ in strictness: hexToBytes checks length and digits and throws, while decodeHex
 * and hexToText do no checks. The bytesToHex overloads funnel into two offset/length versions, one
 * taking a separator and one a prefix flag.
 */
package app.util.hex;

import java.math.BigInteger;

public class HexCodec {

    public static final String HEX_PREFIX = "0x";

    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, null);
    }

    private static boolean hasHexPrefix(String input) {
        // Null or strings shorter than two characters have no prefix.
        if (input != null && input.length() > 1) {
            // Only lowercase "0x" counts as a prefix; "0X" stays in place.
            return input.charAt(0) == '0' && input.charAt(1) == 'x';
        }

        return false;
    }

    /**
     * Upper-cases the input so both cases decode; e.g. "4a" gives 4*16+10=74, the byte for 'J'. A
     * trailing odd character is ignored, and the bytes become a String in the platform default
     * charset.
     */
    public static String hexToText(String hex) {
        char[] hexChars = hex.toUpperCase().toCharArray();
        byte[] bytes = new byte[hex.length() / 2];
        String hexString = "0123456789ABCDEF";
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (hexString.indexOf(hexChars[i * 2]) * 16 + hexString.indexOf(hexChars[i * 2 + 1]));
            bytes[i] = (byte) (bytes[i] & 0xFF);
        }
        return new String(bytes);
    }


    /**
     * Relies on BigInteger parsing, so a leading minus sign such as "-ff" counts as hex. Empty or
     * null input throws inside the try and yields false.
     */
    public static boolean isHex(String value) {
        try {
            new BigInteger(value, 16);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Encodes the string's bytes in the platform default charset as uppercase digits, two per
     * byte; e.g. "J" gives "4A".
     */
    public static String textToHex(String value) {
        char[] hexdigits = "0123456789ABCDEF".toCharArray();
        StringBuilder cs = new StringBuilder("");
        byte[] bytes = value.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            cs.append(hexdigits[(bytes[i] & 0xF0) >> 4]);
            cs.append(hexdigits[bytes[i] & 0x0F]);
        }
        return cs.toString().trim();
    }

    /**
     * Null, "" and a bare "0x" all become "0" and yield zero; otherwise the remainder must be
     * valid hex or BigInteger throws.
     */
    public static BigInteger toBigInteger(String value) {
        String response = stripHexPrefix(value);
        if (response == null || response.isEmpty()) {
            response = "0";
        }

        return new BigInteger(response, 16);
    }


    /**
     * No validation is done; an odd trailing character is dropped, e.g. "abc" yields the single
     * byte 0xab.
     */
    public static byte[] decodeHex(String hexString) {
        hexString = hexString.toLowerCase();
        byte[] bytes = new byte[hexString.length() / 2];
        int j = 0;

        for (int i = 0; i < bytes.length; i++) {
            char c = hexString.charAt(j++);
            bytes[i] = (byte) ((Character.digit(c, 16) & 0xff) << 4);
            c = hexString.charAt(j++);
            bytes[i] |= (byte) (Character.digit(c, 16) & 0xff);
        }

        return bytes;
    }

    /**
     * <p>Converts a string containing a hex-encoded byte sequence into a byte array.</p>
     *
     * <p>No formatting is permitted; that means:</p>
     *
     * <ul>
     *   <li>no whitespace</li>
     *   <li>no leading '0x'</li>
     * </ul>
     *
     * <p>The input string must not contain an odd number of characters.</p>
     *
     * @param hexString the string containing the hex data.
     * @return the converted byte array.
     * @throws RuntimeException if the input string is null, has an odd number of 
     *  characters, or contains invalid hex data.
     */
    public static byte[] hexToBytes(String hexString) {

        if ((hexString == null) || ((hexString.length() % 2) != 0)) {
            throw new RuntimeException("Input string must contain an even number of characters");
        }
        final char enc[] = hexString.toCharArray();
        final int len = enc.length;
        final byte[] out = new byte[len / 2];

        // j advances two characters per output byte, so i always equals j/2.
        for (int i = 0, j = 0; j < len; i++) {
            int f = Character.digit(enc[j], 16) << 4;
            j++;
            f = f | Character.digit(enc[j], 16);
            j++;

            // Character.digit returns -1 for a bad character, which makes f negative whichever of
            // the two digits is bad.
            if ((f < 0)) {
                throw new RuntimeException("Invalid hex digit " + enc[j - 2] + enc[j - 1]);
            }

            // Maps 128..255 onto the signed byte range; e.g. "ff" gives 255, which becomes -1.
            if (f > Byte.MAX_VALUE) {
                f -= 256;
            }

            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    /**
     * Decodes strictly, then swaps ends in place; e.g. "0102" gives {0x02, 0x01}. A middle byte of
     * odd-length output stays put.
     */
    public static byte[] hexToBytesReversed(String hexString) {
        final byte[] result = hexToBytes(hexString);

        for (int i=0; i < (result.length / 2); i++) {
            final byte tmp = result[(result.length - i) - 1];
            result[(result.length - i) -1 ] = result[i];
            result[i] = tmp;
        }

        return result;
    }

    public static String bytesToHex(byte[] data, String separator) {
        return bytesToHex(data, 0, data.length, separator);
    }

    /**
     * No zero padding is added, and a negative value yields "0x-" followed by its digits.
     */
    public static String toPrefixedHex(BigInteger bigInt) {
        return HEX_PREFIX + bigInt.toString(16);
    }

    public static String bytesToHex(byte[] data, int offset, int length) {
        return bytesToHex(data, offset, length, (String) null);
    }

    public static String bytesToPrefixedHex(byte[] data) {
        return bytesToHex(data, 0, data.length, true);
    }


    public static String byteToHex(byte b) {
        StringBuilder sb = new StringBuilder();
        appendByteHex(sb, b);
        return sb.toString();
    }

    /**
     * The separator goes only between bytes; e.g. {0x0a, 0xff} with ":" gives "0a:ff". offset plus
     * length must lie within data.
     */
    public static String bytesToHex(byte[] data, int offset, int length, String separator) {

        StringBuilder sb = new StringBuilder();
        for (int i=0; i < length; i++) {
            int value = data[i+offset] & 0xFF;
            if (value < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));

            if ((separator != null) && ((i + 1) < length)) {
                sb.append(separator);
            }
        }

        return sb.toString();
    }

    public static void appendByteHex(StringBuilder sb, byte b) {
        int value = b & 0xFF;
        if (value < 0x10) {
            sb.append("0");
        }
        sb.append(Integer.toHexString(value));
    }

    public static String toHex(BigInteger value) {
        return value.toString(16);
    }

    public static String stripHexPrefix(String input) {
        return hasHexPrefix(input) ? input.substring(2) : input;
    }

    public static String bytesToHex(byte[] bytes, boolean hexPrefix) {
        return bytesToHex(bytes, 0, bytes.length, hexPrefix);
    }

    /**
     * "%02x" pads each byte to two lowercase digits; masking with 255 keeps negative bytes from
     * printing as large values.
     */
    public static String bytesToHex(byte[] bytes, int offset, int length, boolean hexPrefix) {
        StringBuilder result = new StringBuilder();

        if (hexPrefix) {
            result.append("0x");
        }

        for (int i = offset; i < offset + length; ++i) {
            byte byteValue = bytes[i];
            result.append(String.format("%02x", byteValue & 255));
        }

        return result.toString();
    }
}
