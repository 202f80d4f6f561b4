/*
 * Packs a deleteauth action's arguments, account then permission, into bytes and returns them as
 * hex for use as action data.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionName;

import app.util.hex.HexCodec;

public class DeleteAuth implements EosType.Packer {

    private TypeAccountName account;
    private TypePermissionName permission;

    public DeleteAuth(TypeAccountName account, TypePermissionName permission) {
        this.account = account;
        this.permission = permission;
    }

    /**
     * Packs into a fresh writer on each call, so the hex reflects the fields at call time.
     */
    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(512);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public String getActionName() {
        return "deleteauth";
    }

    @Override
    public void pack(EosType.Writer writer) {
        // Account must be written before permission; swapping the two calls changes the encoded
        // bytes.
        this.account.pack(writer);
        this.permission.pack(writer);
    }

}
