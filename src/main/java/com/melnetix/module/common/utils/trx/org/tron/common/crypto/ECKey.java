package com.melnetix.module.common.utils.trx.org.tron.common.crypto;

import org.bitcoinj.core.Sha256Hash;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * A secp256k1 key of a TRON account. Its address is 0x41 followed by the last 20 bytes of the
 * Keccak-256 hash of the uncompressed public key (without the 0x04 prefix).
 */
public class ECKey {

    private static final byte ADDRESS_PREFIX = 0x41;

    private final org.bitcoinj.core.ECKey key;

    private ECKey(org.bitcoinj.core.ECKey key) {
        this.key = key;
    }

    public static ECKey fromPrivate(byte[] privKeyBytes) {
        return new ECKey(org.bitcoinj.core.ECKey.fromPrivate(privKeyBytes, false));
    }

    public static ECKey fromPrivate(BigInteger privKey) {
        return new ECKey(org.bitcoinj.core.ECKey.fromPrivate(privKey, false));
    }

    /**
     * A new random key.
     */
    public static ECKey create() {
        return new ECKey(new org.bitcoinj.core.ECKey().decompress());
    }

    /**
     * The 32 bytes of the private key.
     */
    public byte[] getPrivKeyBytes() {
        return key.getPrivKeyBytes();
    }

    public byte[] getPubKey() {
        return key.getPubKeyPoint().getEncoded(false);
    }

    /**
     * The 21 address bytes (0x41 first).
     */
    public byte[] getAddress() {
        return computeAddress(getPubKey());
    }

    /**
     * Signs a 32-byte hash. The signature carries the recovery id, so the signer's address can be
     * read back from it (see signatureToAddress).
     */
    public ECDSASignature sign(byte[] messageHash) {
        Sha256Hash hash = Sha256Hash.wrap(messageHash);
        org.bitcoinj.core.ECKey.ECDSASignature sig = key.sign(hash).toCanonicalised();
        byte[] pub = getPubKey();
        for (int recId = 0; recId < 4; recId++) {
            org.bitcoinj.core.ECKey recovered =
                    org.bitcoinj.core.ECKey.recoverFromSignature(recId, sig, hash, false);
            if (recovered != null && Arrays.equals(recovered.getPubKeyPoint().getEncoded(false), pub)) {
                return new ECDSASignature(sig.r, sig.s, (byte) (recId + 27));
            }
        }
        throw new IllegalStateException("no recovery id fits the signature");
    }

    /**
     * The 21 address bytes of the key that made the signature over messageHash, or null when no
     * key can be recovered.
     */
    public static byte[] signatureToAddress(byte[] messageHash, ECDSASignature signature) {
        int recId = signature.v >= 27 ? signature.v - 27 : signature.v;
        if (recId < 0 || recId > 3) {
            return null;
        }
        org.bitcoinj.core.ECKey recovered = org.bitcoinj.core.ECKey.recoverFromSignature(recId,
                new org.bitcoinj.core.ECKey.ECDSASignature(signature.r, signature.s),
                Sha256Hash.wrap(messageHash), false);
        return recovered == null ? null : computeAddress(recovered.getPubKeyPoint().getEncoded(false));
    }

    private static byte[] computeAddress(byte[] uncompressedPubKey) {
        byte[] hash = org.web3j.crypto.Hash.sha3(Arrays.copyOfRange(uncompressedPubKey, 1, uncompressedPubKey.length));
        byte[] address = new byte[21];
        address[0] = ADDRESS_PREFIX;
        System.arraycopy(hash, hash.length - 20, address, 1, 20);
        return address;
    }

    public static class ECDSASignature {

        public final BigInteger r;
        public final BigInteger s;
        public byte v;

        public ECDSASignature(BigInteger r, BigInteger s, byte v) {
            this.r = r;
            this.s = s;
            this.v = v;
        }

        /**
         * r and s as 32 bytes each, then v (27 or 28): 65 bytes.
         */
        public byte[] toFixByteArray() {
            byte[] result = new byte[65];
            System.arraycopy(toBytes32(r), 0, result, 0, 32);
            System.arraycopy(toBytes32(s), 0, result, 32, 32);
            result[64] = v;
            return result;
        }

        /**
         * Reads the 65-byte form written by toFixByteArray.
         */
        public static ECDSASignature fromFixByteArray(byte[] bytes) {
            if (bytes == null || bytes.length != 65) {
                throw new IllegalArgumentException("a signature is 65 bytes");
            }
            return new ECDSASignature(new BigInteger(1, Arrays.copyOfRange(bytes, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(bytes, 32, 64)), bytes[64]);
        }

        private static byte[] toBytes32(BigInteger value) {
            byte[] raw = value.toByteArray();
            byte[] out = new byte[32];
            if (raw.length > 32) {
                System.arraycopy(raw, raw.length - 32, out, 0, 32);
            } else {
                System.arraycopy(raw, 0, out, 32 - raw.length, raw.length);
            }
            return out;
        }
    }
}
