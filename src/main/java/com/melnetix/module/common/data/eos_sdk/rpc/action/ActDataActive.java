/*
 * Gson-mapped authority block with a key list, a threshold, and raw accounts and waits;
 * ActDataOwner has the same shape.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ActDataActive {
    /**
     * accounts and waits stay as JsonElement, so whatever JSON arrives is kept unparsed and
     * callers must interpret it themselves.
     */
    @Expose
    private JsonElement accounts;
    @Expose
    private List<ActDataOwnerKeys> keys;
    /**
     * A primitive int, so it reads 0 when the field is absent from the JSON.
     */
    @Expose
    private int threshold;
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
