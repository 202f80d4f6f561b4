package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

/**
 * A BIP44 account, m/44'/coin'/account'. Its address is the account's extended public key.
 */
public class HdAccount {

    private final NetworkParameters params;
    private final DeterministicKey key;

    HdAccount(NetworkParameters params, DeterministicKey key) {
        this.params = params;
        this.key = key;
    }

    public String getAddress() {
        return key.serializePubB58(params);
    }

    public HdChain getChild(int chain) {
        return new HdChain(params, HDKeyDerivation.deriveChildKey(key, chain));
    }
}
