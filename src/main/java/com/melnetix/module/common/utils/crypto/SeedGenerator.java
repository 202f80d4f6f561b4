package com.melnetix.module.common.utils.crypto;

import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Substrate key derivation: the mini secret is the first 32 bytes of the BIP-39 seed, and each
 * hard junction of a path ("//name") derives the next key the way substrate does for sr25519
 * (schnorrkel HDKD) and ed25519.
 */
public class SeedGenerator {

    private static final int CHAIN_CODE_LENGTH = 32;

    /** The PBKDF2 salt: "mnemonic" followed by the password, NFKD-normalised UTF-8. */
    public byte[] encodePassword(String password) {
        return Normalizer.normalize("mnemonic" + (password == null ? "" : password), Normalizer.Form.NFKD)
                .getBytes(StandardCharsets.UTF_8);
    }

    public KeyMaterial deriveKey(String encryptType, byte[] seed, String path) {
        byte[] mini = Arrays.copyOf(seed, 32);
        List<String> junctions = parseHardJunctions(path);
        if ("ed25519".equalsIgnoreCase(encryptType)) {
            for (String junction : junctions) {
                mini = blake2b256(concat(scaleString("Ed25519HDKD"), mini, chainCode(junction)));
            }
            byte[] publicKey = new byte[Ed25519.PUBLIC_KEY_SIZE];
            Ed25519.generatePublicKey(mini, 0, publicKey, 0);
            return new KeyMaterial("ed25519", mini, publicKey);
        }
        byte[][] secret = expandEd25519(mini);
        for (String junction : junctions) {
            MerlinTranscript transcript = new MerlinTranscript("SchnorrRistrettoHDKD");
            transcript.appendMessage("sign-bytes", new byte[0]);
            transcript.appendMessage("chain-code", chainCode(junction));
            transcript.appendMessage("secret-key", secret[0]);
            secret = expandEd25519(transcript.challengeBytes("HDKD-hard", 32));
        }
        return new KeyMaterial("sr25519", concat(secret[0], secret[1]), Ristretto255.multiplyBase(secret[0]));
    }

    /** schnorrkel's ExpansionMode::Ed25519: {key scalar, nonce}. */
    private static byte[][] expandEd25519(byte[] mini) {
        byte[] h;
        try {
            h = MessageDigest.getInstance("SHA-512").digest(mini);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        byte[] key = Arrays.copyOf(h, 32);
        key[0] &= (byte) 248;
        key[31] &= 63;
        key[31] |= 64;
        int low = 0;
        for (int i = 31; i >= 0; i--) {
            int value = key[i] & 0xff;
            int r = value & 0x07;
            key[i] = (byte) ((value >>> 3) + low);
            low = r << 5;
        }
        return new byte[][]{key, Arrays.copyOfRange(h, 32, 64)};
    }

    private static List<String> parseHardJunctions(String path) {
        List<String> junctions = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return junctions;
        }
        if (!path.startsWith("//")) {
            throw new IllegalArgumentException("only hard derivation is supported: " + path);
        }
        for (String part : path.substring(2).split("//", -1)) {
            if (part.isEmpty() || part.contains("/")) {
                throw new IllegalArgumentException("only hard derivation is supported: " + path);
            }
            junctions.add(part);
        }
        return junctions;
    }

    /** A junction's chain code: a number as its u64 little-endian bytes, text SCALE-encoded. */
    private static byte[] chainCode(String junction) {
        byte[] encoded;
        if (junction.matches("\\d+")) {
            long value = Long.parseUnsignedLong(junction);
            encoded = new byte[8];
            for (int i = 0; i < 8; i++) {
                encoded[i] = (byte) (value >>> (8 * i));
            }
        } else {
            encoded = scaleString(junction);
        }
        if (encoded.length > CHAIN_CODE_LENGTH) {
            return blake2b256(encoded);
        }
        return Arrays.copyOf(encoded, CHAIN_CODE_LENGTH);
    }

    private static byte[] scaleString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = bytes.length;
        if (length < 64) {
            out.write(length << 2);
        } else if (length < (1 << 14)) {
            int v = (length << 2) | 1;
            out.write(v);
            out.write(v >>> 8);
        } else {
            int v = (length << 2) | 2;
            out.write(v);
            out.write(v >>> 8);
            out.write(v >>> 16);
            out.write(v >>> 24);
        }
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    private static byte[] blake2b256(byte[] data) {
        Blake2bDigest digest = new Blake2bDigest(256);
        digest.update(data, 0, data.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
