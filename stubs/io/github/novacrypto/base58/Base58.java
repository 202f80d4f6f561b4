// Stand-in for novacrypto Base58 (not served by any registry): decoding handed to bitcoinj.
package io.github.novacrypto.base58;

public final class Base58 {

    private Base58() {
    }

    public static byte[] base58Decode(CharSequence base58) {
        return org.bitcoinj.core.Base58.decode(base58.toString());
    }
}
