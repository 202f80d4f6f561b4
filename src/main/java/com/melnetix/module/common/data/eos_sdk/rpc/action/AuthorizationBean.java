package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;

/**
 * An authorization of an action in an action trace.
 */
public class AuthorizationBean {

    @Expose
    private String actor;
    @Expose
    private String permission;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

}
