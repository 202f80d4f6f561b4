/*
 * Represents bidname arguments: the bidder, the name being bid on and the bid amount, packed in
 * that order into bytes that getAsHex returns as hex.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

public class EosBidname implements EosType.Packer {
    @Expose
    private TypeAccountName bidder;
    @Expose
    private TypeAccountName newname;
    @Expose
    private TypeAsset bid;

    public EosBidname(String bidder, String newname, String bid) {
        this(new TypeAccountName(bidder), new TypeAccountName(newname), bid);
    }

    /**
     * The bid string is converted to a TypeAsset once, here at construction, rather than during
     * pack.
     */
    public EosBidname(TypeAccountName bidder, TypeAccountName newname, String bid) {
        this.bidder = bidder;
        this.newname = newname;
        this.bid = new TypeAsset(bid);
    }

    public String getActionName() {
        return "bidname";
    }

    /**
     * Uses a fresh writer per call, so repeated calls return the same hex while the fields are
     * unchanged.
     */
    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.bidder.pack(writer);
        this.newname.pack(writer);
        this.bid.pack(writer);
    }
}
