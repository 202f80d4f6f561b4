package com.melnetix.module.common.data.eos_sdk.rpc.abi;

/**
 * The packed arguments returned by abi_json_to_bin, as hex.
 */
public class JsonToBinResponse {

    private String binargs;

    public String getBinargs() {
        return binargs;
    }

    public void setBinargs(String binargs) {
        this.binargs = binargs;
    }

}
