/*
 * Holds a balance and two flags, frozen and sufficient, all kept as strings, so callers must parse
 * them themselves.
 */
package com.melnetix.module.common.bean.pelvofen;

public class PelvofenAssetsBalanceBean {

    private String balance;

    private String isFrozen;

    private String isSufficient;

    public String getBalance() {
        return balance;
    }

    public String getIsFrozen() {
        return isFrozen;
    }

    public String getIsSufficient() {
        return isSufficient;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
    }

    public void setIsSufficient(String isSufficient) {
        this.isSufficient = isSufficient;
    }
}
