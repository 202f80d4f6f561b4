package com.melnetix.module.common.data.eos_sdk.rpc.account;

/**
 * Network bandwidth of an account in bytes: used, still available and the maximum.
 */
public class NetLimit {

    private long used;
    private long available;
    private long max;

    public long getUsed() {
        return used;
    }

    public void setUsed(long used) {
        this.used = used;
    }

    public long getAvailable() {
        return available;
    }

    public void setAvailable(long available) {
        this.available = available;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

}
