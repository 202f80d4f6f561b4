package com.melnetix.module.common.utils.wallet.hd.core;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

/**
 * The change keys of an account, m/purpose'/coin'/account'/1/index, and the index the next change
 * output goes to.
 */
public class ChangeKeys {

    private static final int CHANGE_CHAIN = 1;

    private final NetworkParameters params;
    private final DeterministicKey chainKey;
    private int changeIndex;

    ChangeKeys(NetworkParameters params, DeterministicKey accountKey) {
        this.params = params;
        this.chainKey = HDKeyDerivation.deriveChildKey(accountKey, CHANGE_CHAIN);
    }

    public synchronized int getChangeIndex() {
        return changeIndex;
    }

    public synchronized void setChangeIndex(int changeIndex) {
        this.changeIndex = changeIndex;
    }

    public HdAddress deriveAddress(int index) {
        return new HdAddress(params, HDKeyDerivation.deriveChildKey(chainKey, index));
    }
}
