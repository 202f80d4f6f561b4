/*
 * Represents buyrambytes arguments: payer, receiver and a byte count, packed in that order, with
 * the count written as a little-endian long. getAsHex returns the packed bytes as hex.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;

import app.util.hex.HexCodec;

public class EosBuyrambytes implements EosType.Packer {
    @Expose
    private TypeAccountName payer;
    @Expose
    private TypeAccountName receiver;
    /**
     * A plain long with no range check here; whatever value is set is written as is through
     * putLongLE.
     */
    @Expose
    private long bytes;

    /**
     * Uses 4000 as the byte count when none is given.
     */
    public EosBuyrambytes(String payer, String receiver) {
        this(new TypeAccountName(payer), new TypeAccountName(receiver), 4000L);
    }

    public EosBuyrambytes(String payer, String receiver, long bytes) {
        this(new TypeAccountName(payer), new TypeAccountName(receiver), bytes);
    }

    public EosBuyrambytes(TypeAccountName payer, TypeAccountName receiver, long bytes) {
        this.payer = payer;
        this.receiver = receiver;
        this.bytes = bytes;
    }

    public String getActionName() {
        return "buyrambytes";
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.payer.pack(writer);
        this.receiver.pack(writer);
        // Unlike the name fields, the count is written directly by the writer instead of through a
        // Packer.
        writer.putLongLE(this.bytes);
    }
}
