package com.melnetix.module.common.data.eos_sdk.crypto.ec;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Text forms of EOS keys and signatures: legacy "EOS..." and WIF keys, and the "PUB_K1_",
 * "PVT_K1_" and "SIG_K1_" forms, each base58 with a 4-byte checksum.
 */
public final class EosEcUtil {

    public static final String LEGACY_PUBLIC_PREFIX = "EOS";
    public static final String K1 = "K1";

    private EosEcUtil() {
    }

    public static byte[] ripemd160(byte[] data) {
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[20];
        digest.doFinal(out, 0);
        return out;
    }

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Checksum of the "_K1_" forms: ripemd160 over the data followed by the curve name. */
    private static byte[] curveChecksum(byte[] data, String curve) {
        return Arrays.copyOf(ripemd160(concat(data, curve.getBytes(StandardCharsets.US_ASCII))), 4);
    }

    public static String encodeWithCurve(String prefix, byte[] data, String curve) {
        return prefix + "_" + curve + "_" + Base58.encode(concat(data, curveChecksum(data, curve)));
    }

    public static String encodeLegacyPublic(byte[] compressedKey) {
        return LEGACY_PUBLIC_PREFIX + Base58.encode(concat(compressedKey, Arrays.copyOf(ripemd160(compressedKey), 4)));
    }

    public static String encodeWif(byte[] privateKey) {
        byte[] data = concat(new byte[]{(byte) 0x80}, privateKey);
        return Base58.encode(concat(data, Arrays.copyOf(sha256(sha256(data)), 4)));
    }

    /**
     * Decodes "PUB_K1_...", "PVT_K1_...", "SIG_K1_..." or the legacy forms, checking the checksum.
     */
    public static byte[] decode(String text, String expectedPrefix) {
        if (text == null) {
            throw new IllegalArgumentException("empty key");
        }
        String value = text.trim();
        if (value.startsWith(expectedPrefix + "_")) {
            String[] parts = value.split("_", 3);
            if (parts.length != 3) {
                throw new IllegalArgumentException("bad key form");
            }
            byte[] raw = Base58.decode(parts[2]);
            byte[] data = Arrays.copyOf(raw, raw.length - 4);
            byte[] check = Arrays.copyOfRange(raw, raw.length - 4, raw.length);
            if (!Arrays.equals(check, curveChecksum(data, parts[1]))) {
                throw new IllegalArgumentException("checksum mismatch");
            }
            return data;
        }
        if ("PUB".equals(expectedPrefix)) {
            String body = value.startsWith(LEGACY_PUBLIC_PREFIX) ? value.substring(LEGACY_PUBLIC_PREFIX.length())
                    : value.substring(Math.max(0, value.length() - 50));
            byte[] raw = Base58.decode(body);
            byte[] data = Arrays.copyOf(raw, raw.length - 4);
            if (!Arrays.equals(Arrays.copyOfRange(raw, raw.length - 4, raw.length), Arrays.copyOf(ripemd160(data), 4))) {
                throw new IllegalArgumentException("checksum mismatch: " + text);
            }
            return data;
        }
        if ("PVT".equals(expectedPrefix)) {
            byte[] raw = Base58.decode(value);
            byte[] data = Arrays.copyOf(raw, raw.length - 4);
            byte[] hash = sha256(sha256(data));
            if (!Arrays.equals(Arrays.copyOfRange(raw, raw.length - 4, raw.length), Arrays.copyOf(hash, 4))) {
                throw new IllegalArgumentException("checksum mismatch");
            }
            return Arrays.copyOfRange(data, 1, 33);
        }
        throw new IllegalArgumentException("unknown key form: " + text);
    }
}
