package exchange.mxc;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import exchange.signing.HmacSigner;

public class UrlEncoder {

    /**
     * UTF-8 percent-encoding as a query value takes it: a space becomes "%20", not "+".
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * HMAC-SHA256 of the payload under the secret key, as lower-case hex.
     */
    public static String sign(String payload, String key) {
        return HmacSigner.hmacSha256(payload, key);
    }
}
