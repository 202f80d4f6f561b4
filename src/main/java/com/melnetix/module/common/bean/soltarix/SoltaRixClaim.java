/*
 * Encodes a claim action's arguments: pack writes voter then bpname into an EosType writer, and
 * getAsHex runs pack into a fresh byte writer and returns the bytes as a hex string.
 */
package com.melnetix.module.common.bean.soltarix;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;

import app.util.hex.HexCodec;

public class SoltaRixClaim implements EosType.Packer {

    @Expose
    private TypeAccountName voter;

    @Expose
    private TypeAccountName bpname;

    public SoltaRixClaim(String voter,String bpname){
        // Turns each string into a TypeAccountName and delegates to the typed constructor.
        this(new TypeAccountName(voter),new TypeAccountName(bpname));
    }

    public SoltaRixClaim(TypeAccountName voter,TypeAccountName bpname){
        this.voter = voter;
        this.bpname = bpname;
    }

    /**
     * bpname is the empty name (0) with this constructor, as pack and getAsHex read both names.
     */
    public SoltaRixClaim(TypeAccountName voter){
        this.voter = voter;
        this.bpname = new TypeAccountName(0);
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        // Each call packs into a new writer, so unchanged fields give the same hex every time.
        pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public String getActionName(){
        return "claim";
    }

    @Override
    public void pack(EosType.Writer writer) {
        // Wire order is voter then bpname; swapping these calls changes the encoded bytes.
        voter.pack(writer);
        bpname.pack(writer);
    }
}
