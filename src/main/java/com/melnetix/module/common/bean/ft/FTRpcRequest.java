package com.melnetix.module.common.bean.ft;

import java.util.List;

public class FTRpcRequest {
    private String jsonrpc;
    private String method;
    private List<Object> params;
    private int id;

    public FTRpcRequest(String jsonrpc, String method, List<Object> params, int id) {
        this.jsonrpc = jsonrpc;
        this.method = method;
        this.params = params;
        this.id = id;
    }
}
