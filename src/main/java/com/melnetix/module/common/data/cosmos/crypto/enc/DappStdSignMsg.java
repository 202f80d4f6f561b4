package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The sign document of a transaction a dApp asks for; its messages come as the dApp's JSON.
 */
public class DappStdSignMsg {

    public String chain_id;
    public String account_number;
    public String sequence;
    public Fee fee;
    public String memo;
    public List<JSONObject> msgs;

    public byte[] getToSignByte() {
        JsonObject doc = new JsonObject();
        doc.addProperty("chain_id", chain_id);
        doc.addProperty("account_number", account_number);
        doc.addProperty("sequence", sequence);
        doc.add("fee", new Gson().toJsonTree(fee));
        doc.addProperty("memo", memo);
        JsonArray array = new JsonArray();
        if (msgs != null) {
            for (JSONObject msg : msgs) {
                array.add(new JsonParser().parse(msg.toString()));
            }
        }
        doc.add("msgs", array);
        return SortedJson.bytes(doc);
    }
}
