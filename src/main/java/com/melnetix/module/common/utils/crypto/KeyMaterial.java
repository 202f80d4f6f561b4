package com.melnetix.module.common.utils.crypto;

/**
 * A key pair derived from a substrate seed: the secret (sr25519: scalar and nonce, ed25519: seed)
 * with the public key it signs for.
 */
public class KeyMaterial {

    private final SecretKey secretKey;

    public KeyMaterial(String encryptType, byte[] secret, byte[] publicKey) {
        this.secretKey = new SecretKey(encryptType, secret, publicKey);
    }

    public SecretKey getSecretKey() {
        return secretKey;
    }

    public static class SecretKey {
        private final String encryptType;
        private final byte[] secret;
        private final byte[] publicKey;

        SecretKey(String encryptType, byte[] secret, byte[] publicKey) {
            this.encryptType = encryptType;
            this.secret = secret;
            this.publicKey = publicKey;
        }

        public String getEncryptType() {
            return encryptType;
        }

        public byte[] getSecret() {
            return secret.clone();
        }

        public byte[] getPublicKey() {
            return publicKey.clone();
        }
    }
}
