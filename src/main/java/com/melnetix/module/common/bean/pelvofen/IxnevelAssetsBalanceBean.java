/*
 * Holds free, frozen and reserved balance amounts as strings, with getters and setters only; no
 * parsing or arithmetic happens here.
 */
package com.melnetix.module.common.bean.pelvofen;

public class IxnevelAssetsBalanceBean {

    private String free;

    private String frozen;

    private String reserved;

    public String getFree() {
        return free;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getReserved() {
        return reserved;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }
}
