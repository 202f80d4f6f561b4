package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;

/**
 * An account m/purpose'/coin'/account' whose chains share one set of change keys.
 */
public class AddressAccount {

    private final ChangeKeys keys;

    public AddressAccount(NetworkParameters params, DeterministicKey accountKey) {
        this.keys = new ChangeKeys(params, accountKey);
    }

    public AddressChain getChain(int index) {
        return new AddressChain(index, keys);
    }
}
