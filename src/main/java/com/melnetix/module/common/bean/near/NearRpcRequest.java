package com.melnetix.module.common.bean.near;

import java.util.List;

public class NearRpcRequest {
    private String jsonrpc;
    private String method;
    private List<Object> params;
    private int id;

    public NearRpcRequest(String jsonrpc, String method, List<Object> params, int id) {
        this.jsonrpc = jsonrpc;
        this.method = method;
        this.params = params;
        this.id = id;
    }
}
