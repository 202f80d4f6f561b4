package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;

/**
 * Data of a newaccount action in an action trace: creator, new name and its owner and active authorities.
 */
public class ActData {

    @Expose
    private String creator;
    @Expose
    private String name;
    @Expose
    private ActDataOwner owner;
    @Expose
    private ActDataActive active;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ActDataOwner getOwner() {
        return owner;
    }

    public void setOwner(ActDataOwner owner) {
        this.owner = owner;
    }

    public ActDataActive getActive() {
        return active;
    }

    public void setActive(ActDataActive active) {
        this.active = active;
    }

}
