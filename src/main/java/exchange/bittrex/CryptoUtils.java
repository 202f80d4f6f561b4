/*
 * Cryptographic helpers for the Bittrex client: an HMAC-SHA512 digest written as uppercase hex,
 * and a random nonce that is also pushed into BittrexBalances.nonce so URL building can reuse it.
 */
package exchange.bittrex;

import com.melnetix.module.common.utils.Base64Utils2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    protected final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();


    /**
     * Key and message are turned into bytes with the platform default charset before hashing. The
     * 64-byte digest becomes a 128-character hex string.
     */
    public static String hmacSha512(String key, String message) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA512");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        SecretKeySpec secrectKey = new SecretKeySpec(key.getBytes(), "HmacSHA512");

        try {
            mac.init(secrectKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return toHex(mac.doFinal(message.getBytes()));
    }


    public static String generateNonce() {
        SecureRandom sr = new SecureRandom();
        // Sixteen bytes from SecureRandom are Base64-encoded to form the nonce.
        byte[] b = new byte[16];
        sr.nextBytes(b);

        String nonce = null;
        try {
            nonce = String.valueOf(Base64Utils2.encodeBase64(b));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the generated nonce is also kept for buildBalancesUrl
        BittrexBalances.nonce = nonce;
        return nonce;
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF keeps the high nibble in 0..15. For byte 0xFF (value -1) the
            // masked value 255 >>> 4 gives index 15, which is 'F'. Unmasked, -1 >>> 4 would index
            // far past the table.
            chars[2 * i] = HEX_DIGITS[(bytes[i] & 0xFF) >>> 4];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
