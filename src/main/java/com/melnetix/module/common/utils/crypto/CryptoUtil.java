package com.melnetix.module.common.utils.crypto;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Ed25519 keys and signatures as Solana and NEAR use them: a 32-byte seed, a 32-byte public key
 * and a 64-byte secret key made of seed and public key.
 */
public class CryptoUtil {

    public static final CryptoUtil INSTANCE = new CryptoUtil();

    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger D = BigInteger.valueOf(-121665)
            .multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);

    public KeyPairFactory.KeyPair2 keyPairFromSeed(byte[] seed) {
        return KeyPairFactory.fromSeed(seed);
    }

    /**
     * Whether 32 bytes are the encoding of a point of the ed25519 curve.
     *
     * @return 1 on the curve, 0 off it (as a program-derived address must be)
     */
    public static int checkOnCurve(byte[] point) {
        if (point == null || point.length != 32) {
            return 0;
        }
        byte[] le = point.clone();
        le[31] &= 0x7f;
        byte[] be = new byte[32];
        for (int i = 0; i < 32; i++) {
            be[i] = le[31 - i];
        }
        BigInteger y = new BigInteger(1, be);
        if (y.compareTo(P) >= 0) {
            return 0;
        }
        BigInteger y2 = y.multiply(y).mod(P);
        BigInteger u = y2.subtract(BigInteger.ONE).mod(P);
        BigInteger v = D.multiply(y2).add(BigInteger.ONE).mod(P);
        BigInteger x2 = u.multiply(v.modInverse(P)).mod(P);
        if (x2.signum() == 0) {
            return (point[31] & 0x80) == 0 ? 1 : 0;
        }
        BigInteger legendre = x2.modPow(P.subtract(BigInteger.ONE).shiftRight(1), P);
        return legendre.equals(BigInteger.ONE) ? 1 : 0;
    }

    /**
     * Signs and verifies with one key pair; its static methods make key pairs.
     */
    public static class KeyPairFactory {

        private final byte[] publicKey;
        private final byte[] secretKey;

        /**
         * @param secretKey the 64-byte secret key, or the 32-byte seed alone
         */
        public KeyPairFactory(byte[] publicKey, byte[] secretKey) {
            this.publicKey = publicKey;
            this.secretKey = secretKey;
        }

        /**
         * @return the 64-byte signature followed by the message
         */
        public byte[] sign(byte[] message) {
            byte[] signature = new byte[Ed25519.SIGNATURE_SIZE];
            Ed25519.sign(secretKey, 0, message, 0, message.length, signature, 0);
            byte[] signed = Arrays.copyOf(signature, signature.length + message.length);
            System.arraycopy(message, 0, signed, signature.length, message.length);
            return signed;
        }

        public boolean verify(byte[] message, byte[] signature) {
            if (signature == null || signature.length < Ed25519.SIGNATURE_SIZE) {
                return false;
            }
            return Ed25519.verify(signature, 0, publicKey, 0, message, 0, message.length);
        }

        public static KeyPair2 fromSeed(byte[] seed) {
            byte[] s = Arrays.copyOf(seed, Ed25519.SECRET_KEY_SIZE);
            byte[] pub = new byte[Ed25519.PUBLIC_KEY_SIZE];
            Ed25519.generatePublicKey(s, 0, pub, 0);
            byte[] secret = Arrays.copyOf(s, 64);
            System.arraycopy(pub, 0, secret, 32, 32);
            return new KeyPair2(pub, secret);
        }

        /**
         * From a 64-byte secret key; its public half is derived again from the seed half.
         */
        public static KeyPair2 fromSecretKey(byte[] secretKey) {
            return fromSeed(Arrays.copyOf(secretKey, 32));
        }

        /**
         * From a private key given either as 32-byte seed or as 64-byte secret key.
         */
        public static KeyPair2 fromPrivateKey(byte[] privateKey) {
            return fromSeed(Arrays.copyOf(privateKey, 32));
        }

        public static class KeyPair {

            private final byte[] publicKey;
            private final byte[] secretKey;

            public KeyPair(byte[] publicKey, byte[] secretKey) {
                this.publicKey = publicKey;
                this.secretKey = secretKey;
            }

            public byte[] getPublicKey() {
                return publicKey;
            }

            /**
             * The 64-byte secret key: seed then public key.
             */
            public byte[] getSecretKey() {
                return secretKey;
            }

            /**
             * The same 64 bytes as {@link #getSecretKey()}, the form wallets export.
             */
            public byte[] getPrivateKey() {
                return secretKey;
            }
        }

        public static class KeyPair2 extends KeyPair {

            public KeyPair2(byte[] publicKey, byte[] secretKey) {
                super(publicKey, secretKey);
            }
        }
    }
}
