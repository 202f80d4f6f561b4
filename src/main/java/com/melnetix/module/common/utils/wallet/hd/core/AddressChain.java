package com.melnetix.module.common.utils.wallet.hd.core;

/**
 * One chain of an account (0 receive, 1 change) with the account's change keys.
 */
public class AddressChain {

    private final int index;
    private final ChangeKeys keys;

    AddressChain(int index, ChangeKeys keys) {
        this.index = index;
        this.keys = keys;
    }

    public int getIndex() {
        return index;
    }

    public ChangeKeys getKeys() {
        return keys;
    }
}
