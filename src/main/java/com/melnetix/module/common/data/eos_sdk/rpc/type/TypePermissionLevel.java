package com.melnetix.module.common.data.eos_sdk.rpc.type;

import com.google.gson.annotations.Expose;

/**
 * An account and one of its permissions, as in "alice@active".
 */
public class TypePermissionLevel implements EosType.Packer {

    @Expose
    private TypeAccountName actor;
    @Expose
    private TypePermissionName permission;

    public TypePermissionLevel(String accountWithPermission) {
        String[] parts = accountWithPermission.split("@", 2);
        this.actor = new TypeAccountName(parts[0]);
        this.permission = new TypePermissionName(parts.length > 1 ? parts[1] : "active");
    }

    public TypePermissionLevel(String accountName, String permissionName) {
        this.actor = new TypeAccountName(accountName);
        this.permission = new TypePermissionName(permissionName);
    }

    public String getActor() {
        return actor.toString();
    }

    public String getAccount() {
        return actor.toString();
    }

    public void setActor(String accountName) {
        actor = new TypeAccountName(accountName);
    }

    public String getPermission() {
        return permission.toString();
    }

    public void setPermission(String permissionName) {
        permission = new TypePermissionName(permissionName);
    }

    @Override
    public String toString() {
        return "{\"actor\":\"" + actor + "\",\"permission\":\"" + permission + "\"}";
    }

    @Override
    public void pack(EosType.Writer writer) {
        actor.pack(writer);
        permission.pack(writer);
    }
}
