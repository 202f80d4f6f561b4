/*
 * Gson-mapped shape of a signable transaction: a type tag plus a value that holds the account
 * number, chain id, fee, memo, message list, sequence and optional signatures.
 */
package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DappStdTx {
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public Value value;

    public static class Value {

        public String account_number;

        public String chain_id;
        @SerializedName("fee")
        public Fee fee;
        @SerializedName("memo")
        public String memo;
        @SerializedName("msg")
        public List<JSONObject> msg;
        public String sequence;
        /**
         * JsonInclude applies only to Jackson, and Gson ignores it; Gson omits null fields by
         * default anyway.
         */
        @JsonInclude(value = JsonInclude.Include.NON_NULL)
        @SerializedName("signatures")
        public ArrayList<Signature> signatures;
    }
}
