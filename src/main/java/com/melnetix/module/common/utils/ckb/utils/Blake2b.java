package com.melnetix.module.common.utils.ckb.utils;

import org.bouncycastle.crypto.digests.Blake2bDigest;

import java.nio.charset.StandardCharsets;

/** BLAKE2b-256 with CKB's personalization "ckb-default-hash". */
public class Blake2b {

    private static final byte[] PERSONALIZATION = "ckb-default-hash".getBytes(StandardCharsets.UTF_8);

    private final Blake2bDigest digest = new Blake2bDigest(null, 32, null, PERSONALIZATION);

    public void update(byte[] input) {
        digest.update(input, 0, input.length);
    }

    public byte[] doFinal() {
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    public static byte[] digest(byte[] input) {
        Blake2b blake2b = new Blake2b();
        blake2b.update(input);
        return blake2b.doFinal();
    }

    /** The first 20 bytes of the digest. */
    public static byte[] blake160(byte[] input) {
        byte[] out = new byte[20];
        System.arraycopy(digest(input), 0, out, 0, 20);
        return out;
    }
}
