/*
 * Represents buyram arguments (payer, receiver and a quantity asset) and packs them in that order;
 * getAsHex hex-encodes the packed bytes.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

public class EosBuyram implements EosType.Packer {
    @Expose
    private TypeAccountName payer;
    @Expose
    private TypeAccountName receiver;
    @Expose
    private TypeAsset quant;

    public EosBuyram(String payer, String receiver, String quant) {
        this(new TypeAccountName(payer), new TypeAccountName(receiver), quant);
    }

    /**
     * quant arrives as a string and is converted to TypeAsset here, while payer and receiver are
     * taken as already-built names.
     */
    public EosBuyram(TypeAccountName payer, TypeAccountName receiver, String quant) {
        this.payer = payer;
        this.receiver = receiver;
        this.quant = new TypeAsset(quant);
    }

    public String getActionName() {
        return "buyram";
    }

    /**
     * Builds a new writer each time, so the output always matches the current fields.
     */
    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.payer.pack(writer);
        this.receiver.pack(writer);
        this.quant.pack(writer);
    }
}
