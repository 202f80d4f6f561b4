/*
 * Holds a single untyped args value behind a plain getter and setter.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.abi;

public class BinToJsonResponse {

    private Object args;

    public Object getArgs() {
        return args;
    }

    public void setArgs(Object args) {
        this.args = args;
    }
}
