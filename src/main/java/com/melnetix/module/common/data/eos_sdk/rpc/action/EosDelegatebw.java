/*
 * Represents delegatebw arguments: the sending and receiving accounts, two stake amounts and a
 * transfer flag. pack writes them in declaration order, net stake before cpu stake, and encodes
 * the flag as the variable-length unsigned value 1 or 0. getAsHex runs pack on a fresh writer and
 * hex-encodes the result, and the setters allow any field to change first.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

public class EosDelegatebw implements EosType.Packer {
    @Expose
    private TypeAccountName from;
    @Expose
    private TypeAccountName receiver;
    @Expose
    private TypeAsset stake_net_quantity;
    @Expose
    private TypeAsset stake_cpu_quantity;
    @Expose
    private boolean transfer;

    /**
     * Converts both stake strings into TypeAsset at construction, net first and then cpu; passing
     * them swapped swaps the two stakes in the packed data.
     */
    public EosDelegatebw(String from, String receiver, String stake_net, String stake_cpu, boolean transfer) {
        this(new TypeAccountName(from), new TypeAccountName(receiver), new TypeAsset(stake_net), new TypeAsset(stake_cpu), transfer);
    }

    /**
     * Stores references as given; every field object must be non-null by the time pack runs, since
     * each is dereferenced there.
     */
    public EosDelegatebw(TypeAccountName from, TypeAccountName receiver, TypeAsset stake_net, TypeAsset stake_cpu, boolean transfer) {
        this.from = from;
        this.receiver = receiver;
        this.stake_net_quantity = stake_net;
        this.stake_cpu_quantity = stake_cpu;
        this.transfer = transfer;
    }

    public String getActionName() {
        return "delegatebw";
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public TypeAccountName getFrom() {
        return this.from;
    }

    public TypeAccountName getReceiver() {
        return this.receiver;
    }

    public TypeAsset getStake_cpu_quantity() {
        return this.stake_cpu_quantity;
    }

    public TypeAsset getStake_net_quantity() {
        return this.stake_net_quantity;
    }

    public boolean isTransfer() {
        return this.transfer;
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.from.pack(writer);
        this.receiver.pack(writer);
        // Net quantity must come before cpu quantity, the same sequence the constructor parameters
        // follow.
        this.stake_net_quantity.pack(writer);
        this.stake_cpu_quantity.pack(writer);
        // true becomes 1 and false becomes 0, each passed through putVariableUInt.
        writer.putVariableUInt((long)(this.transfer ? 1 : 0));
    }

    public void setFrom(TypeAccountName from) {
        this.from = from;
    }

    public void setReceiver(TypeAccountName receiver) {
        this.receiver = receiver;
    }

    public void setStake_cpu_quantity(TypeAsset stake_cpu_quantity) {
        this.stake_cpu_quantity = stake_cpu_quantity;
    }

    public void setStake_net_quantity(TypeAsset stake_net_quantity) {
        this.stake_net_quantity = stake_net_quantity;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }
}
