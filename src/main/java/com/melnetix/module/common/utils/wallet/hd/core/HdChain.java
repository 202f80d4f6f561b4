package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

/**
 * A BIP44 chain of an account: 0 receive, 1 change.
 */
public class HdChain {

    private final NetworkParameters params;
    private final DeterministicKey key;

    HdChain(NetworkParameters params, DeterministicKey key) {
        this.params = params;
        this.key = key;
    }

    public HdAddress getChild(int index) {
        return new HdAddress(params, HDKeyDerivation.deriveChildKey(key, index));
    }
}
