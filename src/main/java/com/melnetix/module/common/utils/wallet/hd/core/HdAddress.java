package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;

/**
 * One BIP44 address key, m/44'/coin'/account'/chain/index.
 */
public class HdAddress {

    private final NetworkParameters params;
    private final DeterministicKey key;

    HdAddress(NetworkParameters params, DeterministicKey key) {
        this.params = params;
        this.key = key;
    }

    public String getAddress() {
        return LegacyAddress.fromKey(params, key).toBase58();
    }

    public String getAddressString() {
        return getAddress();
    }
}
