/*
 * Gson-mapped authority block built the same way as ActDataActive: a key list, an int threshold,
 * and accounts and waits kept as raw JsonElement.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ActDataOwner {

    @Expose
    private JsonElement accounts;

    @Expose
    private List<ActDataOwnerKeys> keys;

    /**
     * A primitive int, so it stays 0 when the JSON has no threshold.
     */
    @Expose
    private int threshold;

    /**
     * Left as JsonElement so any JSON shape passes through without needing a matching Java type.
     */
    @Expose
    private JsonElement waits;

    public JsonElement getAccounts() {
        return accounts;
    }

    public List<ActDataOwnerKeys> getKeys() {
        return keys;
    }

    public int getThreshold() {
        return threshold;
    }

    public JsonElement getWaits() {
        return waits;
    }

    public void setAccounts(JsonElement accounts) {

        this.accounts = accounts;
    }

    public void setKeys(List<ActDataOwnerKeys> keys) {
        this.keys = keys;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setWaits(JsonElement waits) {
        this.waits = waits;
    }

}
