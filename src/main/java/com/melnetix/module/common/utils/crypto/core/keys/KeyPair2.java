package com.melnetix.module.common.utils.crypto.core.keys;

/**
 * A public key with its private key, as raw bytes.
 */
public class KeyPair2 {

    private final byte[] publicKey;
    private final byte[] privateKey;

    public KeyPair2(byte[] publicKey, byte[] privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }
}
