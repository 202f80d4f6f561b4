/*
 * Represents transfer arguments (sender, recipient, quantity and memo) and packs them in that
 * order, the memo through putString. getAsHex packs into a fresh writer and hex-encodes the bytes,
 * and setters allow changing fields before that.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAsset;

import app.util.hex.HexCodec;

public class EosTransfer implements EosType.Packer {
    @Expose
    private TypeAccountName from;
    @Expose
    private TypeAccountName to;
    @Expose
    private TypeAsset quantity;
    @Expose
    private String memo;


    public EosTransfer(String from, String to, String quantity, String memo) {
        this(new TypeAccountName(from), new TypeAccountName(to), quantity, memo);
    }

    /**
     * quantity is converted to TypeAsset here, and a null memo becomes the empty string, so pack
     * always has a string to write.
     */
    public EosTransfer(TypeAccountName from, TypeAccountName to, String quantity, String memo) {
        this.from = from;
        this.to = to;
        this.quantity = new TypeAsset(quantity);
        this.memo = memo == null ? "" : memo;
    }

    public String getActionName() {
        return "transfer";
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(512);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public TypeAccountName getFrom() {
        return this.from;
    }

    public String getMemo() {
        return this.memo;
    }

    public TypeAsset getQuantity() {
        return this.quantity;
    }

    public TypeAccountName getTo() {
        return this.to;
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.from.pack(writer);
        this.to.pack(writer);
        // Memo is written last, after the account names and the quantity.
        this.quantity.pack(writer);
        writer.putString(this.memo);
    }

    public void setFrom(TypeAccountName from) {
        this.from = from;
    }

    /**
     * Stores the value as given, without the null-to-empty substitution the constructor applies.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Takes a ready TypeAsset, whereas the constructor accepts the quantity as a string.
     */
    public void setQuantity(TypeAsset quantity) {
        this.quantity = quantity;
    }

    public void setTo(TypeAccountName to) {
        this.to = to;
    }
}
