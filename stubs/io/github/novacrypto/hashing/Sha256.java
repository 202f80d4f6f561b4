// Stand-in for novacrypto SHA256 (not served by any registry): double SHA-256 handed to bitcoinj.
package io.github.novacrypto.hashing;

import org.bitcoinj.core.Sha256Hash;

public final class Sha256 {

    private Sha256() {
    }

    public static byte[] sha256Twice(byte[] bytes, int offset, int length) {
        return Sha256Hash.hashTwice(bytes, offset, length);
    }
}
