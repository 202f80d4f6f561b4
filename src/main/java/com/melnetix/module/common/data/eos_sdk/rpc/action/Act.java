/*
 * Holds one action as Gson reads it from JSON, keeping both the decoded arguments in data and
 * their serialized form in hex_data; getters and setters only copy references.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Act {

    @Expose
    private String account;
    @Expose
    private List<AuthorizationBean> authorization;
    @Expose
    private ActData data;
    /**
     * Kept as a plain string beside data, and nothing here derives one from the other, so setting
     * one leaves the other as it was.
     */
    @Expose
    private String hex_data;
    @Expose
    private String name;

    public String getAccount() {
        return account;
    }

    public List<AuthorizationBean> getAuthorization() {
        return authorization;
    }

    public ActData getData() {
        return data;
    }

    public String getHex_data() {
        return hex_data;
    }

    public String getName() {
        return name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthorization(List<AuthorizationBean> authorization) {
        this.authorization = authorization;
    }

    public void setData(ActData data) {
        this.data = data;
    }

    public void setHex_data(String hex_data) {
        this.hex_data = hex_data;
    }

    public void setName(String name) {
        this.name = name;
    }

}
