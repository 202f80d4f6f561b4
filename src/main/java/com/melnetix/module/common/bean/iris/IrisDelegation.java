/*
 * Holds one delegation record: delegator and validator addresses, shares and height, all stored as
 * strings with matching getters and setters.
 */
package com.melnetix.module.common.bean.iris;

public class IrisDelegation {

    private String delegator_addr;
    private String validator_addr;
    /**
     * shares and height stay strings, so any arithmetic or ordering on them needs parsing by the
     * caller, for example with BigDecimal.
     */
    private String shares;
    private String height;

    public String getDelegator_addr() {
        return delegator_addr;
    }

    public String getValidator_addr() {
        return validator_addr;
    }

    public String getShares() {
        return shares;
    }

    public String getHeight() {
        return height;
    }

    public void setDelegator_addr(String delegator_addr) {
        this.delegator_addr = delegator_addr;
    }

    public void setValidator_addr(String validator_addr) {
        this.validator_addr = validator_addr;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
