package com.melnetix.module.common.utils.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * SLIP-0010 derivation of an Ed25519 key from a BIP39 seed along a path of hardened indexes,
 * such as m/44'/501'/0'/0'.
 */
public class HdKeyDerivation {

    private static final byte[] ED25519_CURVE = "ed25519 seed".getBytes(StandardCharsets.UTF_8);
    private static final int HARDENED_BIT = 0x80000000;

    /**
     * The 32-byte Ed25519 seed at the path. Every index is taken as hardened, as Ed25519 allows
     * no other.
     */
    public static byte[] derive(String path, byte[] seed) {
        byte[] node = hmacSha512(ED25519_CURVE, seed);
        String[] parts = path.split("/");
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].endsWith("'") ? parts[i].substring(0, parts[i].length() - 1) : parts[i];
            int index = Integer.parseInt(part) | HARDENED_BIT;
            byte[] data = ByteBuffer.allocate(37)
                    .put((byte) 0)
                    .put(node, 0, 32)
                    .putInt(index)
                    .array();
            node = hmacSha512(Arrays.copyOfRange(node, 32, 64), data);
        }
        return Arrays.copyOfRange(node, 0, 32);
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key, "HmacSHA512"));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }
}
