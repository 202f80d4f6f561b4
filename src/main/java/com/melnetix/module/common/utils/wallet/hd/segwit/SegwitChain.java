package com.melnetix.module.common.utils.wallet.hd.segwit;

/**
 * The next address index to derive on an account.
 */
public class SegwitChain {

    private int node;

    public int getNode() {
        return node;
    }

    public void next() {
        node++;
    }
}
