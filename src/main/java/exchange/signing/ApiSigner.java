/*
 * Both methods build the same canonical string from the request parameters plus the API key and
 * differ only in the last step. The parameters are split on '&', sorted, rejoined, MD5-hashed,
 * Base64-encoded and upper-cased. `signHmac` then applies HmacSigner with the API secret as key.
 * `signRsa` signs with RsaUtil, treating the secret as a private key.
 */
package exchange.signing;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

import java.nio.charset.Charset;
import java.util.Arrays;

public class ApiSigner {


    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String signHmac(String params, String apiKey, String apiSecret) {
        String result = "";
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isNotEmpty(params)) {
            // For params "timestamp=5&echostr=a" and key "k" the pieces are [timestamp=5,
            // echostr=a, api_key=k]. Sorting gives "api_key=k&echostr=a&timestamp=5" after the
            // join below.
            String[] newParam = StringUtils.split(params + "&" + "api_key=" + apiKey, "&");
            Arrays.sort(newParam);
            for (int i = 0; i < newParam.length; i++) {
                sb.append(newParam[i]);
                sb.append("&");
            }
            // Drops the '&' left after the last sorted piece.
            result = sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            sb.append("api_key=");
            sb.append(apiKey);
            result = sb.toString();
        }
        String md5Base64 = new String(Base64.encodeBase64(DigestUtils.md5(result)));

        StringBuffer sbFixPerMD5 = new StringBuffer();
        sbFixPerMD5.append(md5Base64.toUpperCase());
        String signature = sbFixPerMD5.toString();
        // The upper-cased digest is the message and the API secret is the HMAC key, so the result
        // is lowercase hex.
        return HmacSigner.hmacSha256(signature, apiSecret);
    }

    public static String signRsa(String params, String apiKey, String apiSecret) {
        String result = "";
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isNotEmpty(params)) {
            String[] newParam = StringUtils.split(params + "&" + "api_key=" + apiKey, "&");
            Arrays.sort(newParam);
            for (int i = 0; i < newParam.length; i++) {
                sb.append(newParam[i]);
                sb.append("&");
            }
            result = sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            sb.append("api_key=");
            sb.append(apiKey);
            result = sb.toString();
        }
        String md5Base64 = new String(Base64.encodeBase64(DigestUtils.md5(result)));

        StringBuffer sbFixPerMD5 = new StringBuffer();
        sbFixPerMD5.append(md5Base64.toUpperCase());
        String signature = sbFixPerMD5.toString();
        // RsaUtil.sign returns null on any failure, so this method can return null.
        return RsaUtil.sign(signature, apiSecret);
    }
}
