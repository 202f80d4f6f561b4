package com.melnetix.module.common.bean.near;

public class NearRpcRequestSingle {
    private String jsonrpc;
    private String method;
    private Object params;
    private int id;

    public NearRpcRequestSingle(String jsonrpc, String method, Object params, int id) {
        this.jsonrpc = jsonrpc;
        this.method = method;
        this.params = params;
        this.id = id;
    }
}
