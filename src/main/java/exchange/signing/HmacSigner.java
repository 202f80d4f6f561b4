/*
 * Computes HMAC-SHA256 and renders the MAC as lowercase hex. On any exception `hmacSha256` logs
 * the stack trace and returns "". `toHex` returns "" for a null or empty array.
 */
package exchange.signing;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    private static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(HmacSigner.class);

    public static String toHex(byte[] bin) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; bin != null && i < bin.length; i++) {
            // Masking with 0xFF turns signed bytes into 0..255, so -1 becomes "ff" instead of
            // "ffffffff".
            String strHex = Integer.toHexString(bin[i] & 0xFF);
            // Single-digit values are padded, so 10 becomes "0a" and every byte takes exactly two
            // characters.
            if (strHex.length() == 1) builder.append('0');
            builder.append(strHex);
        }
        return builder.toString().toLowerCase();
    }


    public static String hmacSha256(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            hash = HmacSigner.toHex(bytes);
        } catch (Exception e) {
            LOG.error("Error HmacSHA256 : {}", org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(e));
        }
        return hash;
    }



}
