package codec.base64;

import java.util.Arrays;

/**
 * Base64 编解码工具
 */
final class Base64Util {
    /**
     * The 64 characters in Base64 alphabet.
     */
    private static final char BASE64_ALPHABET[] =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * The 64 URL safe characters in Base64 alphabet.
     */
    private static final char URL_SAFE_BASE64_ALPHABET[] =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    /**
     * Decode table for the non URL safe mode.
     */
    private static final int BASE64_DECODE_TABLE[] = new int[256];

    /**
     * Decode table for the URL safe mode.
     */
    private static final int URL_SAFE_BASE64_DECODE_TABLE[] = new int[256];

    static {

        // Characters outside the alphabet map to -1 so decoding can skip them. '=' maps to 0 so
        // padding adds no bits.
        Arrays.fill(BASE64_DECODE_TABLE, -1);
        for (int i = 0, iS = BASE64_ALPHABET.length; i < iS; i++) {
            BASE64_DECODE_TABLE[BASE64_ALPHABET[i]] = i;
        }
        BASE64_DECODE_TABLE['='] = 0;

        // Only countInvalidChars reads this table. Decoding uses the standard table after
        // normalizeToStandard.
        Arrays.fill(URL_SAFE_BASE64_DECODE_TABLE, -1);
        for (int i = 0, iS = URL_SAFE_BASE64_ALPHABET.length; i < iS; i++) {
            URL_SAFE_BASE64_DECODE_TABLE[URL_SAFE_BASE64_ALPHABET[i]] = i;
        }
        URL_SAFE_BASE64_DECODE_TABLE['='] = 0;
    }


    /**
     * 计算编码成base64之后的长度
     *
     * @param num 字节数
     * @param url false: base64 <br>true：url
     * @return int
     */
    public static int encodedLength(final int num, boolean url) {
        // URL-safe output is unpadded, so 1 leftover byte adds 2 chars and 2 add 3: 4 bytes give 6
        // chars. Standard output rounds up to groups of 4, so 4 bytes give 8.
        if (num == 0) {
            return 0;
        } else if (url) {
            final int hextets = num / 3;

            int size = hextets << 2;
            final int remainder = num % 3;
            // remainder mod 3 is either 1 or 2
            if (remainder != 0) {
                size += remainder + 1;
            }

            return size;
        } else {
            // hextets rounded up to next integer, padded into groups of 4 chars
            return ((((num - 1) / 3) + 1) << 2);
        }
    }

    /**
     * 将字节数组编码为base64字符串
     *
     * @return String
     */
    public static String encodeToString(final byte[] encodeBys, boolean isUrlSafe) {
        return new String(encodeChars(encodeBys, isUrlSafe));
    }

    /**
     * 将url安全的base64字符串补齐并转换为标准base64字符串
     *
     * @param string url的字符串
     * @return String
     */
    public static String normalizeToStandard(final String string) {
        // Pads to a multiple of 4 counting only alphabet characters, then maps '-' to '+' and '_'
        // to '/'. "YQ" becomes "YQ==".
        final int len = string.length();

        // count the number of invalid chars in the string.
        final int numDoubleMinus = countInvalidChars(string);
        // Characters in neither alphabet are left out of the length. '=' counts as valid.
        final int numNodes = len - numDoubleMinus;
        // ceil (val/4) * 4
        final int remainder = numNodes % 4;
        // count number of padding characters needed to put the input string into
        // the appropriate length (0 to 3 chars)
        final int pad;
        if (remainder == 0) {
            pad = 0;
        } else {
            pad = (4 - remainder);
        }
        // we need padding to put the string in a size that is a multiple of 4
        final char chars[] = new char[len + pad];
        string.getChars(0, len, chars, 0);

        for (int i = 0; i < pad; i++) {
            chars[len + i] = '=';
        }

        // replace each both '-' and '_' with '+' or '/'
        for (int i = 0; i < len; i++) {
            if (chars[i] == '_') {
                chars[i] = '/';
            } else if (chars[i] == '-') {
                chars[i] = '+';
            }
        }

        return new String(chars);
    }

    /**
     * 返回byte数组
     *
     * @param input base64的字符串
     * @return byte[]
     */
    public static byte[] decodeBase64(String input) {

        // Null and empty input give an empty array instead of throwing.
        if (null == input || input.isEmpty()) {
            return new byte[0];
        }

        String string = normalizeToStandard(input);


        int length = string.length();
        final int rawLen = length - countInvalidChars(string);

        if (rawLen % 4 != 0) {
            return new byte[0];
        }

        // count trailing padding until the first char with a non-zero value
        int paddingCount = 0;
        // Walks back over trailing characters that decode to 0 or less, counting only '='. "QQ=="
        // counts 2, so 4 * 6 / 8 - 2 = 1 output byte.
        while (length > 1 && BASE64_DECODE_TABLE[string.charAt(--length)] <= 0) {

            if (string.charAt(length) == '=') {
                ++paddingCount;
            }
        }

        // preallocate the output
        final byte[] data = new byte[(rawLen * 6 >> 3) - paddingCount];

        for (int i = 0, j = 0, il = data.length; j < il; ) {

            int value = 0;

            // collect 4 valid chars, skipping invalid ones
            for (int k = 0; k < 4; k++) {
                // A -1 entry repeats the same k, so characters such as spaces inside the input are
                // skipped.
                final int c = BASE64_DECODE_TABLE[string.charAt(i++)];
                if (c >= 0) {
                    // Packs four 6-bit values into 24 bits, with the first character highest.
                    value |= c << 18 - k * 6;
                } else {
                    k--;
                }
            }

            // Stops at data.length, so padding never produces output bytes.
            data[j++] = (byte) (value >> 16);

            if (j < il) {
                data[j++] = (byte) (value >> 8);

                if (j < il) {
                    data[j++] = (byte) value;
                }
            }
        }


        return data;
    }


    public static int countInvalidChars(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (BASE64_DECODE_TABLE[c] == -1
                    && URL_SAFE_BASE64_DECODE_TABLE[c] == -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * pretty selects the URL-safe alphabet without padding. false gives standard output with '='.
     * Null or empty input returns an empty array.
     */
    public static char[] encodeChars(byte[] binary, boolean pretty) {
        final int byteLength = binary == null ? 0 : binary.length;
        if (byteLength == 0) {
            return new char[0];
        }

        final int quads = byteLength / 3;
        final int fully = quads * 3;
        final int encLength = encodedLength(byteLength, pretty);
        final char[] encode = new char[encLength];

        int p = 0;
        int e = 0;
        while (p < fully) {
            //每3个字节组成一个24位整数
            final int asInt = (binary[p++] & 0xFF) << 16 |
                    (binary[p++] & 0xFF) << 8 | (binary[p++] & 0xFF);

            if (pretty) {
                encode[e++] = URL_SAFE_BASE64_ALPHABET[(asInt >>> 18) & 0x3f];
                encode[e++] = URL_SAFE_BASE64_ALPHABET[(asInt >>> 12) & 0x3f];
                encode[e++] = URL_SAFE_BASE64_ALPHABET[(asInt >>> 6) & 0x3f];
                encode[e++] = URL_SAFE_BASE64_ALPHABET[asInt & 0x3f];
            } else {
                encode[e++] = BASE64_ALPHABET[(asInt >>> 18) & 0x3f];
                encode[e++] = BASE64_ALPHABET[(asInt >>> 12) & 0x3f];
                encode[e++] = BASE64_ALPHABET[(asInt >>> 6) & 0x3f];
                encode[e++] = BASE64_ALPHABET[asInt & 0x3f];
            }
        }


        // One or two leftover bytes are shifted into 18 bits so the same 6-bit reads apply. One
        // byte 0x61 gives 0x61 << 10, which encodes as "YQ", plus "==" in standard mode.
        final int left = byteLength - fully;
        if (left > 0) {
            // Prepare the int
            int asInt = ((binary[p] & 0xFF) << 10) |
                    (left == 2 ? ((binary[byteLength - 1] & 0xFF) << 2) : 0);

            final char[] charTable = pretty ? URL_SAFE_BASE64_ALPHABET : BASE64_ALPHABET;

            // Set last four chars
            if (pretty) {
                if (left == 2) {
                    // Writes from the end of the array, whose length in URL-safe mode already
                    // excludes padding.
                    encode[encode.length - 3] = charTable[asInt >> 12];
                    encode[encode.length - 2] = charTable[(asInt >>> 6) & 0x3f];
                    encode[encode.length - 1] = charTable[asInt & 0x3f];
                } else {
                    encode[encode.length - 2] = charTable[asInt >> 12];
                    encode[encode.length - 1] = charTable[(asInt >>> 6) & 0x3f];
                }
            } else {
                // Standard mode always completes a padded group of 4.
                encode[encode.length - 4] = charTable[asInt >> 12];
                encode[encode.length - 3] = charTable[(asInt >>> 6) & 0x3f];
                encode[encode.length - 2] = left == 2 ? charTable[asInt & 0x3f] : '=';
                encode[encode.length - 1] = '=';
            }
        }


        return encode;
    }

}
