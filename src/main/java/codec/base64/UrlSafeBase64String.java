package codec.base64;

import java.math.BigInteger;

/**
 * URL 安全的 base64 字符串
 */
public class UrlSafeBase64String extends Base64String {

    public UrlSafeBase64String(String base64UrlValue) {
        super(base64UrlValue);
    }

    public static UrlSafeBase64String fromBytes(byte[] bytes) {
        // Uses '-' and '_' with no '=' padding. Decoding goes through normalizeToStandard, so
        // these strings still decode.
        return new UrlSafeBase64String(Base64Util.encodeToString(bytes, true));
    }

    /**
     * Returns if the given object is equal to this instance.
     * <p>
     * The object to compare with needs to be of the same type as this instance and the
     * Base64 URL encoded strings need to be equal.
     * </p>
     *
     * @param obj the object to compare
     * @return {@code true} if the given object is equal to this instance
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof UrlSafeBase64String && toString().equals(obj.toString());
    }

    /**
     * Encodes whole unsigned bytes through toByteArrayPadded, so 255 encodes one byte, not the two
     * that toByteArray gives.
     */
    public static UrlSafeBase64String fromBigInteger(BigInteger bigInteger) {
        return fromBytes(BigIntegerUtil.toByteArrayPadded(bigInteger));
    }


    public static UrlSafeBase64String fromUtf8String(String utf8value) {
        // The text is encoded as UTF-8 bytes.
        return fromBytes(utf8value.getBytes(Base64String.UTF8_CHARSET));
    }

}
