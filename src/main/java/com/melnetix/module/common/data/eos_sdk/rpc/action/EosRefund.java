/*
 * Represents a refund action whose single argument is the owner account; pack writes just that
 * name, and getAsHex returns the packed bytes as hex from a fresh writer.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;

import app.util.hex.HexCodec;

public class EosRefund implements EosType.Packer {
    private TypeAccountName owner;

    public EosRefund(String owner) {
        this.owner = new TypeAccountName(owner);
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public TypeAccountName getOwner() {
        return this.owner;
    }

    public String getActionName() {
        return "refund";
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.owner.pack(writer);
    }

    /**
     * Replaces the owner by reference, so getAsHex called afterwards reflects the new owner.
     */
    public void setOwner(TypeAccountName owner) {
        this.owner = owner;
    }
}
