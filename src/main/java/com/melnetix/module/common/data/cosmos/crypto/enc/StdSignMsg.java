package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The document an account signs for a transaction: chain, account number, sequence, fee, memo
 * and messages.
 */
public class StdSignMsg {

    @SerializedName("chain_id")
    public String chain_id;
    @SerializedName("account_number")
    public String account_number;
    @SerializedName("sequence")
    public String sequence;
    @SerializedName("fee")
    public Fee fee;
    @SerializedName("memo")
    public String memo;
    @SerializedName("msgs")
    public List<Msg> msgs;

    public byte[] getToSignByte() {
        return SortedJson.bytes(new Gson().toJsonTree(this));
    }
}
