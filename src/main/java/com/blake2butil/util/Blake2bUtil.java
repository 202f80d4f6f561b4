package com.blake2butil.util;

import org.bouncycastle.crypto.digests.Blake2bDigest;

public class Blake2bUtil {

    /** Unkeyed BLAKE2b with a digest of the given length in bytes. */
    public static byte[] blake2b(byte[] input, int length) {
        Blake2bDigest digest = new Blake2bDigest(length * 8);
        digest.update(input, 0, input.length);
        byte[] out = new byte[length];
        digest.doFinal(out, 0);
        return out;
    }
}
