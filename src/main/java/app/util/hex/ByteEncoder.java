package app.util.hex;

import org.bitcoinj.core.Base58;

public class ByteEncoder {

    public static String encode(byte[] input) {
        return Base58.encode(input);
    }

    public static byte[] decode(String input) {
        return Base58.decode(input);
    }
}
