/*
 * Computes an HMAC-SHA256 signature over a payload made of timestamp, upper-cased method, path, an
 * optional "?query" and an optional body, and hands the digest to ByteEncoder for its text form.
 * One Mac instance is created when the class loads and cloned for every signature.
 */
package exchange.okex;

import exchange.signing.ByteEncoder;

import org.apache.commons.lang3.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    public static Mac hmac;

    static {
        try {
            hmac = Mac.getInstance("HmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(new Error("Can't get Mac's instance."));
        }
    }

    public static String signPayload(String timestamp, String method, String requestPath, String queryString, String body, String secret) throws CloneNotSupportedException, InvalidKeyException, UnsupportedEncodingException {
        // A blank secret or method yields an empty signature instead of an exception.
        if (StringUtils.isBlank((CharSequence) secret) || StringUtils.isBlank((CharSequence) method)) {
            return "";
        }
        String payload = buildPayload(timestamp, method, requestPath, queryString, body);
        SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256");
        // Each call works on its own copy of the shared Mac
        Mac tempMac = (Mac) hmac.clone();
        tempMac.init(secretKeySpec);
        return ByteEncoder.getInstance().encode(tempMac.doFinal(payload.getBytes("UTF-8")));
    }

    /**
     * Blank query and body add nothing; for example timestamp "T", method "get", path "/a", query
     * "x=1" and an empty body give "TGET/a?x=1".
     */
    public static String buildPayload(String timestamp, String method, String requestPath, String queryString, String body) {
        StringBuilder payloadBuilder = new StringBuilder();
        payloadBuilder.append(timestamp);
        payloadBuilder.append(method.toUpperCase());
        payloadBuilder.append(requestPath);
        if (StringUtils.isNotBlank((CharSequence) queryString)) {
            payloadBuilder.append(new StringBuilder().append("?").append(queryString).toString());
        }
        if (StringUtils.isNotBlank((CharSequence) body)) {
            payloadBuilder.append(body);
        }
        return payloadBuilder.toString();
    }
}
