package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A signed transaction in the chain's JSON form.
 */
public class StdTx {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public Value value;

    public static class Value {
        @SerializedName("msg")
        public List<Msg> msg;
        @SerializedName("fee")
        public Fee fee;
        @SerializedName("signatures")
        public List<Signature> signatures;
        @SerializedName("memo")
        public String memo;
    }
}
