/*
 * Static byte helpers: a Digest256 hash, a variant keeping the digest from byte 12 onward, a
 * pass-through to ByteSlices.slice, and random entropy filled from a caller's SecureRandom.
 */
package com.melnetix.module.common.widgets.wallet;

import com.google.common.base.Preconditions;

import java.security.SecureRandom;
import java.util.Arrays;

public class CryptoUtils {

    public static byte[] hash(byte[] data) {
        BaseDigest digest256 = new Digest256();
        digest256.update(data);
        return digest256.digest();
    }

    public static byte[] hashTrimmed(byte[] data) {
        byte[] firstHash = hash(data);
        return Arrays.copyOfRange(firstHash, 12, firstHash.length);
    }

    public static byte[] slice(byte[] bytes, int offset, int i) {
        return ByteSlices.slice(bytes, offset, i);
    }

    public static byte[] generateEntropy(SecureRandom rng, int bytes) {
        Preconditions.checkArgument(bytes <= 512, "requested entropy size too large");
        // The size is taken in bits: 256 yields a 32-byte array, and the 512 cap limits the result
        // to 64 bytes.
        byte[] result = new byte[bytes / 8];
        rng.nextBytes(result);
        return result;
    }


}
