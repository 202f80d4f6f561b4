/*
 * Builds MD5 signatures over request parameters. buildQueryString joins the key-sorted pairs, the
 * secret is appended either directly or as a secret_key pair, and md5Hex turns the result into
 * upper-case hex. Any failure yields an empty string.
 */
package exchange.okex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Md5Signer {
    private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String md5Sign(Map<String, String> params, String secret) {
        try {
            // For {b=2, a=1} and secret s the hashed text is "a=1&b=2s", while md5SignWithSecret
            // hashes "a=1&b=2&secret_key=s".
            return md5Hex(buildQueryString(params) + secret);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String md5SignWithSecret(Map<String, String> params, String secret) {
        try {
            return md5Hex(buildQueryString(params) + "&secret_key=" + secret);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String buildQueryString(Map<String, String> params) {
        String QueryString = "";
        // Values are joined as they are, without URL encoding; an empty map gives an empty string.
        List<String> names = new ArrayList(params.keySet());
        Collections.sort(names);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String value = params.get(name);
            if (i == names.size() - 1) {
                QueryString = QueryString + name + "=" + value;
            } else {
                QueryString = QueryString + name + "=" + value + "&";
            }
        }
        return QueryString;
    }

    public static String md5Hex(String str) {
        try {
            // Null or whitespace-only input returns an empty string rather than the hash of that
            // text.
            if (str == null || str.trim().length() == 0) {
                return "";
            }
            byte[] bytes = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes two hex digits, high nibble first; masking keeps negative
                // bytes in range, so 0xFF gives "FF" and 0x3C gives "3C", and the 16-byte digest
                // yields 32 characters.
                sb.append("" + hexDigits[(bytes[i] & 240) >> 4] + hexDigits[bytes[i] & 15]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
