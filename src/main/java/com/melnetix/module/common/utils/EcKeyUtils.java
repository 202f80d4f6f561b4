package com.melnetix.module.common.utils;

import java.util.Arrays;

public class EcKeyUtils {

    /**
     * An uncompressed public key (0x04, X, Y) as the 64 bytes X || Y; a key already of 64 bytes
     * is returned as it is.
     */
    public static byte[] encodePublicKey(byte[] publicKey) {
        if (publicKey.length == 65 && publicKey[0] == 0x04) {
            return Arrays.copyOfRange(publicKey, 1, 65);
        }
        if (publicKey.length == 64) {
            return publicKey;
        }
        throw new IllegalArgumentException("not an uncompressed public key");
    }
}
