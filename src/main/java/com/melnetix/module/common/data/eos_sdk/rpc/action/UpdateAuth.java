package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAuthority;

import app.util.hex.HexCodec;

/**
 * Data of an updateauth action, with TypeAuthority as the new authority. The packed bytes carry
 * no field names, so pack order alone decides how they are read. getAsHex gives the hex Action
 * takes as data.
 */
public class UpdateAuth implements EosType.Packer {
    private TypeAccountName account;
    private TypePermissionName permission;
    private TypePermissionName parent;
    private TypeAuthority auth;

    public UpdateAuth(String account, String permission, String parent, TypeAuthority auth) {
        // Convenience form that wraps each name string in its type; auth is passed through as
        // given.
        this(new TypeAccountName(account), new TypePermissionName(permission), new TypePermissionName(parent), auth);
    }

    public UpdateAuth(TypeAccountName account, TypePermissionName permission, TypePermissionName parent, TypeAuthority auth) {
        this.account = account;
        this.permission = permission;
        this.parent = parent;
        this.auth = auth;
    }

    public String getActionName() {
        return "updateauth";
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(512);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public TypeAccountName getAccount() {
        return this.account;
    }

    public TypeAuthority getAuth() {
        return this.auth;
    }

    public TypePermissionName getParent() {
        return this.parent;
    }

    public TypePermissionName getPermission() {
        return this.permission;
    }

    @Override
    public void pack(EosType.Writer writer) {
        // The order is account, permission, parent, auth. Every field must be set, since each is
        // packed without a null check.
        this.account.pack(writer);
        this.permission.pack(writer);
        this.parent.pack(writer);
        this.auth.pack(writer);
    }

    public void setAccount(TypeAccountName account) {
        this.account = account;
    }

    public void setAuth(TypeAuthority auth) {
        this.auth = auth;
    }

    public void setParent(TypePermissionName parent) {
        this.parent = parent;
    }

    public void setPermission(TypePermissionName permission) {
        this.permission = permission;
    }
}
