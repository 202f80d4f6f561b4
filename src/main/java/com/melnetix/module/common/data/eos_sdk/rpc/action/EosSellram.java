/*
 * Represents sellram arguments, an account and a byte count, packed as the account name followed
 * by the count through putLongLE; getAsHex hex-encodes the result.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;

import app.util.hex.HexCodec;

public class EosSellram implements EosType.Packer {
    @Expose
    private TypeAccountName account;
    /**
     * No range check here; the long is passed to putLongLE unchanged, negative values included.
     */
    @Expose
    private long bytes;

    public EosSellram(String account, long bytes) {
        this(new TypeAccountName(account), bytes);
    }

    public EosSellram(TypeAccountName account, long bytes) {
        this.account = account;
        this.bytes = bytes;
    }

    public String getActionName() {
        return "sellram";
    }

    /**
     * Uses a new writer per call, so each call packs the current fields from scratch.
     */
    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.account.pack(writer);
        writer.putLongLE(this.bytes);
    }
}
