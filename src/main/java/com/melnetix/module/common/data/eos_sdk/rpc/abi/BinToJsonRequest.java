package com.melnetix.module.common.data.eos_sdk.rpc.abi;

/**
 * Body of abi_bin_to_json: contract, action and packed arguments as hex.
 */
public class BinToJsonRequest {

    private String code;
    private String action;
    private String binargs;

    public BinToJsonRequest() {
    }

    public BinToJsonRequest(String code, String action, String binargs) {
        this.code = code;
        this.action = action;
        this.binargs = binargs;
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

    public String getBinargs() {
        return binargs;
    }

    public void setBinargs(String binargs) {
        this.binargs = binargs;
    }

}
