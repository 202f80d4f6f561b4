package com.melnetix.module.common.data.eos_sdk.rpc.account;

/**
 * One permission of an account with its parent and authority.
 */
public class Permissions {

    private String perm_name;
    private String parent;
    private RequiredAuth required_auth;

    public String getPerm_name() {
        return perm_name;
    }

    public void setPerm_name(String perm_name) {
        this.perm_name = perm_name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public RequiredAuth getRequired_auth() {
        return required_auth;
    }

    public void setRequired_auth(RequiredAuth required_auth) {
        this.required_auth = required_auth;
    }

}
