package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;

/**
 * A key of an authority in an action trace, with its weight.
 */
public class ActDataOwnerKeys {

    @Expose
    private String key;
    @Expose
    private int weight;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
