package com.melnetix.module.common.data.eos_sdk.rpc.abi;

import com.google.gson.JsonElement;

/**
 * Body of abi_json_to_bin: contract, action and its arguments as JSON.
 */
public class JsonToBinRequest {

    private String code;
    private String action;
    private JsonElement args;

    public JsonToBinRequest() {
    }

    public JsonToBinRequest(String code, String action, JsonElement args) {
        this.code = code;
        this.action = action;
        this.args = args;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonElement getArgs() {
        return args;
    }

    public void setArgs(JsonElement args) {
        this.args = args;
    }

}
