package com.melnetix.module.common.utils.btc.btcutils.send;

import java.math.BigInteger;

/**
 * A bitcoin fee rate, in satoshis per 1000 bytes, and how it came about.
 */
public class FeeConfig {

    private BigInteger feePerKb = BigInteger.ZERO;
    private boolean congested;
    private boolean valid = true;
    private boolean custom;
    private boolean auto;

    public BigInteger getFeePerKb() {
        return feePerKb;
    }

    public void setFeePerKb(BigInteger feePerKb) {
        this.feePerKb = feePerKb;
    }

    /**
     * Whether the network was congested when the rate was set.
     */
    public void setCongested(boolean congested) {
        this.congested = congested;
    }

    /**
     * Whether the rate may be used.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Whether the user typed the rate in.
     */
    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * Whether the rate came from the fee service.
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
