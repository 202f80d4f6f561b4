package exchange.signing;

import java.util.Base64;

public class ByteEncoder {

    private static final ByteEncoder INSTANCE = new ByteEncoder();

    private ByteEncoder() {
    }

    public static ByteEncoder getInstance() {
        return INSTANCE;
    }

    public static Base64.Encoder encoder() {
        return Base64.getEncoder();
    }

    public static Base64.Decoder decoder() {
        return Base64.getDecoder();
    }

    public String encode(byte[] input) {
        return Base64.getEncoder().encodeToString(input);
    }

    public byte[] decode(String input) {
        return Base64.getDecoder().decode(input);
    }
}
