package com.melnetix.module.common.data.eos_sdk.rpc.account;

import java.util.List;

/**
 * The authority of a permission: threshold and weighted keys, accounts and waits.
 */
public class RequiredAuth {

    private int threshold;
    private List<Keys> keys;
    private List<AccountPermission> accounts;
    private List<Waits> waits;

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public List<Keys> getKeys() {
        return keys;
    }

    public void setKeys(List<Keys> keys) {
        this.keys = keys;
    }

    public List<AccountPermission> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountPermission> accounts) {
        this.accounts = accounts;
    }

    public List<Waits> getWaits() {
        return waits;
    }

    public void setWaits(List<Waits> waits) {
        this.waits = waits;
    }

}
