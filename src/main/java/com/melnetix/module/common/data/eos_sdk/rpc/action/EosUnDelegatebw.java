package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

/**
 * Data of an undelegatebw action: from, receiver, then the network and CPU stake to return.
 */
public class EosUnDelegatebw implements EosType.Packer {
    @Expose
    private TypeAccountName from;
    @Expose
    private TypeAccountName receiver;
    @Expose
    private TypeAsset unstake_net_quantity;
    @Expose
    private TypeAsset unstake_cpu_quantity;

    public EosUnDelegatebw(String from, String receiver, String unstakeNet, String unstakeCpu) {
        this(new TypeAccountName(from), new TypeAccountName(receiver), new TypeAsset(unstakeNet), new TypeAsset(unstakeCpu));
    }

    public EosUnDelegatebw(TypeAccountName from, TypeAccountName receiver, TypeAsset unstakeNet, TypeAsset unstakeCpu) {
        this.from = from;
        this.receiver = receiver;
        this.unstake_net_quantity = unstakeNet;
        this.unstake_cpu_quantity = unstakeCpu;
    }

    public String getActionName() {
        return "undelegatebw";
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

    public TypeAsset getUnstake_net_quantity() {
        return this.unstake_net_quantity;
    }

    public TypeAsset getUnstake_cpu_quantity() {
        return this.unstake_cpu_quantity;
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.from.pack(writer);
        this.receiver.pack(writer);
        this.unstake_net_quantity.pack(writer);
        this.unstake_cpu_quantity.pack(writer);
    }
}
