/*
 * Wraps a Base64 text value so it can be serialized and turned back into bytes, a non-negative
 * BigInteger or UTF-8 text. The static factories encode their input with Base64Util, using the
 * standard alphabet with padding. The accessors decode through Base64Util.decodeBase64 on every
 * call, so no decoded form is cached.
 */
package codec.base64;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * 该类将base64进行合理的序列化
 */
public class Base64String implements JsonStringable, Serializable {


    private static final long serialVersionUID = 1L;

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Kept exactly as given; the constructor only rejects null and does not check that the text is
     * valid Base64.
     */
    private final String base64Value;

    public Base64String(String base64Value) {
        if (base64Value == null) {
            throw new IllegalArgumentException("The Base64 value must not be null");
        }
        this.base64Value = base64Value;
    }

    public byte[] toByteArray() {
        return Base64Util.decodeBase64(base64Value);
    }

    public BigInteger toBigInteger() {
        // Signum 1 reads the decoded bytes as an unsigned big-endian magnitude, so the bytes
        // {0xFF} give 255, not -1.
        return new BigInteger(1, toByteArray());
    }

    public String decodeToString() {
        return new String(toByteArray(), UTF8_CHARSET);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Base64String && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return base64Value.hashCode();
    }

    @Override
    public String toString() {
        return base64Value;
    }

    public static Base64String fromBytes(byte[] bytes) {
        return new Base64String(Base64Util.encodeToString(bytes, false));
    }

    public static Base64String fromBigInteger(BigInteger bigInteger) {
        // The padded array has no extra sign byte, so 255 encodes one byte, {0xFF}, rather than
        // {0x00, 0xFF}.
        return fromBytes(BigIntegerUtil.toByteArrayPadded(bigInteger));
    }

    public static Base64String fromUtf8String(String utf8value) {
        return fromBytes(utf8value.getBytes(UTF8_CHARSET));
    }

    @Override
    public String toJSONString() {
        return "\"\"";
    }
}
