package com.melnetix.module.common.utils.ckb;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

import java.math.BigInteger;

/** A BIP-32 key: the master key of a seed, or a key derived from one along a path. */
public class Bip32ECKeyPair {

    private final DeterministicKey key;

    private Bip32ECKeyPair(DeterministicKey key) {
        this.key = key;
    }

    public static Bip32ECKeyPair generateKeyPair(byte[] seed) {
        return new Bip32ECKeyPair(HDKeyDerivation.createMasterPrivateKey(seed));
    }

    /** Each path element is a child index; a set top bit marks a hardened child. */
    public static Bip32ECKeyPair deriveKeyPair(Bip32ECKeyPair master, int[] path) {
        DeterministicKey current = master.key;
        for (int index : path) {
            current = HDKeyDerivation.deriveChildKey(current, new ChildNumber(index));
        }
        return new Bip32ECKeyPair(current);
    }

    public BigInteger getPrivateKey() {
        return key.getPrivKey();
    }

    public byte[] getPublicKeyCompressed() {
        return key.getPubKey();
    }
}
