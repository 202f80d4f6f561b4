/*
 * Encodes a vote action's arguments: pack writes voter, bpname and stake in that order, and
 * getAsHex packs into a fresh byte writer and returns the bytes as hex. Strings given to the first
 * constructor are turned into the typed values first.
 */
package com.melnetix.module.common.bean.soltarix;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

public class SoltaRixVoter implements EosType.Packer {

    @Expose
    private TypeAccountName voter;

    @Expose
    private TypeAccountName bpname;

    @Expose
    private TypeAsset stake;

    public SoltaRixVoter(String voter,String bpname,String stake){
        this(new TypeAccountName(voter),new TypeAccountName(bpname),new TypeAsset(stake));
    }

    public SoltaRixVoter(TypeAccountName voter,TypeAccountName bpname,TypeAsset stake){
        this.voter = voter;
        this.bpname = bpname;
        this.stake = stake;
    }

    public String getAsHex() {
        // A new writer per call means nothing carries over between calls.
        EosType.Writer writer = new EosByteWriter(256);
        pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public String getActionName(){
        return "vote";
    }

    @Override
    public void pack(EosType.Writer writer) {
        voter.pack(writer);
        bpname.pack(writer);
        // stake follows both names; the encoded layout depends on this order.
        stake.pack(writer);
    }
}
