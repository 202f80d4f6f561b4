/*
 * Holds two nonce values as BigInteger, which has no upper limit. Both stay null until set, and
 * nothing here compares or updates them.
 */
package com.melnetix.module.common.bean.eth;

import java.math.BigInteger;

public class EthNonce {

    private BigInteger latestNonce;
    private BigInteger peddingNonce;

    public BigInteger getLatestNonce() {
        return latestNonce;
    }

    public BigInteger getPeddingNonce() {
        return peddingNonce;
    }

    public void setLatestNonce(BigInteger latestNonce) {
        this.latestNonce = latestNonce;
    }

    public void setPeddingNonce(BigInteger peddingNonce) {
        this.peddingNonce = peddingNonce;
    }
}
