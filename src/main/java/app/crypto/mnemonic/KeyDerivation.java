package app.crypto.mnemonic;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

/**
 * BIP32/BIP44 derivation of a chain's first key from a BIP39 seed.
 */
public final class KeyDerivation {

    private KeyDerivation() {
    }

    /**
     * The 32-byte private key at m/44'/coinType'/0'/0/0.
     */
    public static byte[] deriveKeyOnMainNet(byte[] seed, int coinType) {
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(seed);
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(44, true));
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(coinType, true));
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(0, true));
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(0, false));
        key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(0, false));
        return key.getPrivKeyBytes();
    }
}
